package etf.unibl.quizgeography;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContentQuizSightsViewModel extends ViewModel {

    private boolean isClicked;
    private boolean visibleNextQuestion;
    private List<Integer> colorLists;

    public ContentQuizSightsViewModel() {
        isClicked = false;
        visibleNextQuestion = false;
        colorLists = new ArrayList<>();
        colorLists.add(Color.WHITE);
        colorLists.add(Color.WHITE);
        colorLists.add(Color.WHITE);
        colorLists.add(Color.WHITE);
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

    public List<Integer> getColorLists() {
        return colorLists;
    }

    public void setColorLists(List<Integer> colorLists) {
        this.colorLists = colorLists;
    }
}
