package etf.unibl.quizgeography.questions;

import etf.unibl.quizgeography.country.Country;

import java.io.Serializable;
import java.util.ArrayList;

public class LandmarkQuestion extends Question implements Serializable {

    public LandmarkQuestion(int id, String questionText, Country country) {
        super(id, questionText);
        this.country = country;
        answer = new ArrayList<>();
        answer.add(country.getName());
    }
}
