/*
 * Holds the flag question's UI state across view recreation: the typed text, whether the answer
 * was submitted, whether the field is editable, and whether the continue button is shown. Apart
 * from the input text, each flag only moves one way, from its constructor default to the answered
 * state.
 */
package etf.unibl.quizgeography;

import androidx.lifecycle.ViewModel;

public class ContentQuestionFlagViewModel extends ViewModel {
    private String inputString;
    private boolean isClicked;
    private boolean isEditable;
    private boolean visibleNextQuestion;

    public ContentQuestionFlagViewModel() {
        inputString = "";
        isClicked = false;
        isEditable = true;
        visibleNextQuestion = false;
    }

    public void setClicked() {
        isClicked = true;
    }

    public void setNotEditable() {
        isEditable = false;
    }

    public void setVisibleNextQuestion() {
        visibleNextQuestion = true;
    }

    public String getInputString() {
        return inputString;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isVisibleNextQuestion() {
        return visibleNextQuestion;
    }

    public void setInputString(String inputString) {
        this.inputString = inputString;
    }
}
