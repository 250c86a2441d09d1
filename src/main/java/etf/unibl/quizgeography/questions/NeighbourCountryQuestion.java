/*
 * Builds a question whose accepted answers are the supplied neighbour list itself, stored by
 * reference rather than copied.
 */
package etf.unibl.quizgeography.questions;

import java.io.Serializable;
import java.util.List;

public class NeighbourCountryQuestion extends Question implements Serializable {
    private List<String> listOfCountry;

    public NeighbourCountryQuestion(int question, String hint, List<Integer> neighbours) {
        super(question, hint);
        this.answer = neighbours;
    }
}
