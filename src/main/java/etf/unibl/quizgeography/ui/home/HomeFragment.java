/*
 * Shows the home screen with a start button that begins a new quiz round. A click resets the
 * counters and history in the activity's model and reshuffles the question source. It then shows
 * the score and hands the first main-city question to the question screen through navigation. Once
 * the activity is created, the floating button and continue button are hidden and the score text
 * is cleared.
 */
package etf.unibl.quizgeography.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import etf.unibl.quizgeography.MainActivity;
import etf.unibl.quizgeography.R;
import etf.unibl.quizgeography.home.HomeViewModel;
import etf.unibl.quizgeography.questions.MainCityQuestion;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // The cast assumes the host is MainActivity, because the listener reads its model,
        // question factory and navigation controller.
        MainActivity activity = (MainActivity) getActivity();

        View view = root.findViewById(R.id.start_quiz_btn);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getModel().resetNumberOfQuestionInArray();
                activity.getModel().resetNumberOfQuestion();
                activity.getModel().resetScore();
                activity.getModel().resetPlayingHistoryData();
                // The question source is reshuffled on every start, so each round draws from a new
                // order.
                activity.getQuestionFactory().shuffleDataResource();
                TextView score = activity.findViewById(R.id.score_view);
                score.setVisibility(View.VISIBLE);
                score.setText(getContext().getResources().getString(R.string.score_number) + activity.getModel().getScore());
                Bundle bundle = new Bundle();
                // The first question is read at the index that was just reset. Its hint is stored
                // on the activity, and the question is passed under the "question" key.
                MainCityQuestion question = activity.getQuestionFactory().getMainCityQuestion(activity.getModel()
                        .getNumberOfQuestionInArray());
                activity.setCurrentQuestionHint(question.getHint());
                bundle.putSerializable("question", question);
                activity.getNavController().navigate(R.id.action_nav_home_to_contentQuestion, bundle);
                // The counters move forward only after the question has been read, so the next
                // question comes from the following index.
                activity.getModel().increaseNumberOfQuestionInArray();
                activity.getModel().increaseNumberOfQuestion();
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().findViewById(R.id.fab).setVisibility(View.GONE);
        View continueButton = getActivity().findViewById(R.id.continue_btn);
        // The continue button may be missing from the current layout, so it is hidden only when it
        // is found.
        if (continueButton != null)
        continueButton.setVisibility(View.GONE);
        TextView score = getActivity().findViewById(R.id.score_view);
        score.setText("");

    }
}
