/*
 * Keeps the neighbour-country question's state across view recreation: how many answers were
 * picked, one colour per answer box, and whether the continue button is shown.
 */
package etf.unibl.quizgeography;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContentQuizNeigbourViewModel extends ViewModel {

    /**
     * Counts accepted picks. The fragment accepts at most two and uses zero to know that a history
     * entry must still be created.
     */
    private int numberOfClick;
    private List<Integer> colorList;
    private boolean visibleNextQuestion;

    public ContentQuizNeigbourViewModel() {
        numberOfClick = 0;
        visibleNextQuestion = false;
        // Four entries, all white at the start; the fragment treats white as a box not yet picked
        // and overwrites it with green or red.
        colorList = new ArrayList<>();
        colorList.add(Color.WHITE);
        colorList.add(Color.WHITE);
        colorList.add(Color.WHITE);
        colorList.add(Color.WHITE);
    }

    public void increaseNumberOfClick() {
        numberOfClick++;
    }

    public int getNumberOfClick() {
        return numberOfClick;
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public boolean isVisibleNextQuestion() {
        return visibleNextQuestion;
    }

    public void setVisibleNextQuestion() {
        this.visibleNextQuestion = true;
    }
}
