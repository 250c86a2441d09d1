/*
 * Builds a question whose one accepted answer is the given country's name, and keeps that country
 * with the question.
 */
package etf.unibl.quizgeography.questions;

import etf.unibl.quizgeography.country.Country;

import java.io.Serializable;
import java.util.ArrayList;

public class FlagQuestion extends Question implements Serializable {

    public FlagQuestion(int question, String hint, Country country) {
        super(question, hint);
        answer = new ArrayList<>();
        answer.add(country.getName());
        this.country = country;
    }
}
