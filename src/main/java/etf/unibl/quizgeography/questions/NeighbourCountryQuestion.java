package etf.unibl.quizgeography.questions;

import java.io.Serializable;
import java.util.List;

public class NeighbourCountryQuestion extends Question implements Serializable {
    private List<String> listOfCountry;

    public NeighbourCountryQuestion(int id, String questionText, List<Integer> neighbourString) {
        super(id, questionText);
        this.answer = neighbourString;
    }
}
