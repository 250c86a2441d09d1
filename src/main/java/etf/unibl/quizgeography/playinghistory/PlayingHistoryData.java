/*
 * One played game: a date string, an int result and the list of question records. The id stays 0
 * until setId is called, and the one-argument constructor leaves result at 0.
 */
package etf.unibl.quizgeography.playinghistory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayingHistoryData implements Serializable {
    private int id;
    private String date;
    private int result;
    private List<PlayingHistoryQuestionAnswer> historyQuestionAnswers = new ArrayList<>();

    public PlayingHistoryData(String date) {
        this.date = date;
    }

    public PlayingHistoryData(String date, int result) {
        this.date = date;
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the live list rather than a copy, so callers add records to it directly; the class
     * has no setter for it.
     */
    public List<PlayingHistoryQuestionAnswer> getHistoryQuestionAnswers() {
        return historyQuestionAnswers;
    }
}
