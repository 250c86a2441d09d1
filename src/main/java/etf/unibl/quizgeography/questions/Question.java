/*
 * Serializable question data, so it can travel in a Bundle as ContentQuestion's argument does. The
 * question text and each correct answer are integer resource ids. Nothing in this class sets
 * answer or country, so a plain Question returns null for both.
 */
package etf.unibl.quizgeography.questions;

import etf.unibl.quizgeography.country.Country;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    private int question;
    private String hint;
    private List<Country> possibleAnswers;
    protected List<Integer> answer;
    protected Country country;

    public Question(int question, String hint) {
        this.question = question;
        this.hint = hint;
    }

    public int getQuestion() {
        return question;
    }

    public String getHint() {
        return hint;
    }

    public List<Integer> getAnswer() {
        return answer;
    }

    public Country getCountry() {
        return country;
    }

    public List<Country> getPossibleAnswers() {
        return possibleAnswers;
    }

    public void setPossibleAnswers(List<Country> possibleAnswers) {
        this.possibleAnswers = possibleAnswers;
    }
}
