/*
 * Pairs an answer text with a flag saying whether it was right, both changeable through setters.
 * The no-argument constructor leaves the text null and the flag false.
 */
package etf.unibl.quizgeography.playinghistory;

import java.io.Serializable;

public class Answer implements Serializable {
    private String answer;
    private boolean correct;

    public Answer() {
    }

    public Answer(String answer, boolean correct) {
        this.answer = answer;
        this.correct = correct;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
