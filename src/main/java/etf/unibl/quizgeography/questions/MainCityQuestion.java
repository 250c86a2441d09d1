/*
 * Builds a question whose one accepted answer is the name of the given country's main city, and
 * keeps the country with it.
 */
package etf.unibl.quizgeography.questions;

import etf.unibl.quizgeography.country.Country;

import java.io.Serializable;
import java.util.ArrayList;

public class MainCityQuestion extends Question implements Serializable {

    public MainCityQuestion(int question, String hint, Country country) {
        super(question, hint);
        this.country = country;
        answer = new ArrayList<>();
        answer.add(country.getMainCity().getName());
    }
}
