/*
 * Holds one city as an int name value, a latitude, a longitude and an int image id, all fixed by
 * the constructor. It is Serializable, so it can pass through Java serialization.
 */
package etf.unibl.quizgeography.city;

import java.io.Serializable;

public class MainCity implements Serializable {
    private int name;
    private double latitude;
    private double longitude;
    private int idImageSeal;

    public MainCity(int name, double latitude, double longitude, int idImageSeal) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.idImageSeal = idImageSeal;
    }

    public int getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getIdImageSeal() {
        return idImageSeal;
    }
}
