package etf.unibl.quizgeography.questions;

import etf.unibl.quizgeography.country.Country;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    private int id;
    private String questionText;
    private List<Country> possibleAnswers;
    protected List<Integer> answer;
    protected Country country;

    public Question(int id, String questionText) {
        this.id = id;
        this.questionText = questionText;
    }

    public int getQuestion() {
        return id;
    }

    public String getHint() {
        return questionText;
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
