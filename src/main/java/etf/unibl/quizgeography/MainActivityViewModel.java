/*
 * Holds one game's state for MainActivity: the score, a running question count, the index within
 * the current question type, the hint count, and a history record stamped with the start date.
 * These are plain counters with increment and reset methods, and MainActivity decides when each
 * one is called.
 */
package etf.unibl.quizgeography;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivityViewModel extends ViewModel {
    private int score;
    /**
     * Counts every continue press over the whole game.
     */
    private int numberOfQuestion;
    /**
     * Index into the current question type's list. MainActivity resets it to 0 at the start of
     * each round.
     */
    private int numberOfQuestionInArray;
    private PlayingHistoryData historyData;
    private int numberOfHints;

    public MainActivityViewModel(){
        score=0;
        numberOfQuestion=0;
        numberOfQuestionInArray=0;
        numberOfHints=0;
        Log.d("history","kreira se view model");
        Date currentTime = new Date();
        // The date is stored as text: a two-digit day, a two-digit month and a four-digit year,
        // separated by dots.
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        String strDate = formatter.format(currentTime);
        historyData= new PlayingHistoryData(strDate);
    }


    public void increaseScore(){
        score++;
    }

    public void increaseNumberOfQuestion(){
        numberOfQuestion++;
    }

    public void increaseNumberOfQuestionInArray(){
        numberOfQuestionInArray++;
    }

    public void resetNumberOfQuestionInArray(){
        numberOfQuestionInArray=0;
    }

    public void resetNumberOfQuestion(){
        numberOfQuestion=0;
    }

    public void  resetScore(){
        score=0;
    }
    public void increaseHintNumber(){
        numberOfHints++;
    }

    public void resetPlayingHistoryData() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        String strDate = formatter.format(currentTime);
        this.historyData = new PlayingHistoryData(strDate);
    }

    public int getScore() {
        return score;
    }

    public PlayingHistoryData getHistoryData() {
        return historyData;
    }



    public int getNumberOfQuestion() {
        return numberOfQuestion;
    }

    public int getNumberOfQuestionInArray() {
        return numberOfQuestionInArray;
    }

    public int getNumberOfHints() {
        return numberOfHints;
    }
}
