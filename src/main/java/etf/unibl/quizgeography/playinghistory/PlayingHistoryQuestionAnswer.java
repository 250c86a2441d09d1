/*
 * One question of a played game: an int question value, an optional image id and the answers
 * given.
 */
package etf.unibl.quizgeography.playinghistory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayingHistoryQuestionAnswer implements Serializable {
    private int question;
    /**
     * Boxed, so it can be null when the question has no image.
     */
    private Integer idImage;
    private List<Answer> answerList = new ArrayList<>();

    public PlayingHistoryQuestionAnswer(int question, Integer idImage) {
        this.question = question;
        this.idImage = idImage;
    }

    public int getQuestion() {
        return question;
    }

    public Integer getIdImage() {
        return idImage;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    /**
     * Replaces the list reference; a list obtained earlier from getAnswerList no longer affects
     * this object.
     */
    public void setAnswerList(List<Answer> answerList) {
        this.answerList = answerList;
    }
}
