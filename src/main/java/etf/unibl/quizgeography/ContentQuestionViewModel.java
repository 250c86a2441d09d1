/*
 * Holds state for a question with four answer boxes, so that it outlives view recreation: a
 * one-way clicked flag, one background colour per box, and one-way flags for showing the continue
 * button and the information buttons.
 */
package etf.unibl.quizgeography;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContentQuestionViewModel extends ViewModel {

    private boolean isClicked;
    private List<Integer> colorList;
    private boolean visibleNextQuestion;
    private boolean visibleViewInformationButtons;

    public ContentQuestionViewModel() {
        isClicked = false;
        visibleNextQuestion = false;
        visibleViewInformationButtons = false;
        // Starts with four white entries, one per answer box, indexed 0 to 3.
        colorList = new ArrayList<>();
        colorList.add(Color.WHITE);
        colorList.add(Color.WHITE);
        colorList.add(Color.WHITE);
        colorList.add(Color.WHITE);

    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked() {
        isClicked = true;
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * here.
     */
    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public boolean isVisibleNextQuestion() {
        return visibleNextQuestion;
    }

    public void setVisibleNextQuestion() {
        this.visibleNextQuestion = true;
    }

    public boolean isVisibleViewInformationButtons() {
        return visibleViewInformationButtons;
    }

    public void setVisibleViewInformationButtons() {
        this.visibleViewInformationButtons = true;
    }
}
