/*
 * A serializable value holder for a quiz country: a name kept as an int, its main city, ids for a
 * flag image and a sight image, and a code string. Java serialization of a Country with a non-null
 * mainCity also requires MainCity to be serializable.
 */
package etf.unibl.quizgeography.country;

import etf.unibl.quizgeography.city.MainCity;

import java.io.Serializable;

public class Country implements Serializable {
	/**
	 * The name is stored as an int, not as text.
	 */
	private int name;
	private MainCity mainCity;
	private int idImageFlag;
	private int idImageSight;
	private String code;

	public int getIdImageSight() {
		return idImageSight;
	}

	public void setIdImageSight(int idImageSight) {
		this.idImageSight = idImageSight;
	}

	/**
	 * Only the name is set here. mainCity and code stay null and the image ids stay 0 until their
	 * setters are called.
	 */
	public Country(int name) {
		this.name = name;
	}

	public Country(int name, MainCity mainCity, int idImageFlag, int idImageSight, String code) {
		this.name = name;
		this.mainCity = mainCity;
		this.idImageFlag = idImageFlag;
		this.idImageSight = idImageSight;
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getName() {
		return name;
	}

	public void setName(int name) {
		this.name = name;
	}

	public MainCity getMainCity() {
		return mainCity;
	}

	public void setMainCity(MainCity mainCity) {
		this.mainCity = mainCity;
	}

	public int getIdImageFlag() {
		return idImageFlag;
	}

	public void setIdImageFlag(int idImageFlag) {
		this.idImageFlag = idImageFlag;
	}
}
