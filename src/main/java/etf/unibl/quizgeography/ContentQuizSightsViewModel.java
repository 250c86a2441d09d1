/*
 * Holds the landmark question's state across view recreation: a one-way flag that the answer was
 * given, a one-way flag for the continue button, and one background colour per answer box.
 */
package etf.unibl.quizgeography;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContentQuizSightsViewModel extends ViewModel {

    private boolean isClicked;
    private boolean visibleNextQuestion;
    private List<Integer> colorList;

    public ContentQuizSightsViewModel() {
        isClicked = false;
        visibleNextQuestion = false;
        // Four white entries at the start, one per box, indexed 0 to 3.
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

    public boolean isVisibleNextQuestion() {
        return visibleNextQuestion;
    }

    public void setVisibleNextQuestion() {
        this.visibleNextQuestion = true;
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }
}
