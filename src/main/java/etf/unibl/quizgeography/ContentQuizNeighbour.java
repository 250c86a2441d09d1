/*
 * Shows a neighbour-country question with four answer boxes, where the player picks two because
 * two possible answers count as correct. The question comes from the "question" argument. Picks,
 * box colours and continue visibility live in ContentQuizNeigbourViewModel, and each pick is
 * appended as an Answer to one history entry in the activity's PlayingHistoryData. The score goes
 * up only when both picks are correct, and the continue button appears after the second pick.
 */
package etf.unibl.quizgeography;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import etf.unibl.quizgeography.playinghistory.Answer;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryQuestionAnswer;
import etf.unibl.quizgeography.questions.NeighbourCountryQuestion;

import java.util.Collections;

public class ContentQuizNeighbour extends Fragment {

    private ContentQuizNeigbourViewModel model;
    private NeighbourCountryQuestion question;
    private PlayingHistoryData historyData;
    /**
     * The history entry for this question; it is created on the first pick and shared by both
     * picks.
     */
    PlayingHistoryQuestionAnswer playingHistoryQuestionAnswer;
    MainActivity activity;

    public ContentQuizNeighbour() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_content_quiz_neighbour, container, false);
        model = new ViewModelProvider(this).get(ContentQuizNeigbourViewModel.class);
        Bundle bundle = getArguments();
        activity = (MainActivity)getActivity();

        TextView textView = view.findViewById(R.id.neighbour_country_question);
        // The "question" argument must be present, because it is read without a null check.
        question = (NeighbourCountryQuestion) bundle.getSerializable("question");
        textView.setText(question.getQuestion());
        historyData = activity.getHistoryData();
        // When the view is rebuilt after a pick, the entry is taken to be the last one in the
        // history, since the first pick appended it there.
        if(model.getNumberOfClick() > 0) {
            playingHistoryQuestionAnswer = historyData.getHistoryQuestionAnswers().get(historyData.getHistoryQuestionAnswers().size() - 1);
        }

        final TextView answer1 = view.findViewById(R.id.neighbour_country_txt1);
        final TextView answer2 = view.findViewById(R.id.neighbour_country_txt2);
        final TextView answer3 = view.findViewById(R.id.neighbour_country_txt3);
        final TextView answer4 = view.findViewById(R.id.neighbour_country_txt4);
        // Colours come from the model, so boxes already marked green or red keep their colour
        // after recreation.
        answer1.setBackgroundColor(model.getColorList().get(0));
        answer2.setBackgroundColor(model.getColorList().get(1));
        answer3.setBackgroundColor(model.getColorList().get(2));
        answer4.setBackgroundColor(model.getColorList().get(3));
        answer1.setText(question.getPossibleAnswers().get(0).getName());
        answer2.setText(question.getPossibleAnswers().get(1).getName());
        answer3.setText(question.getPossibleAnswers().get(2).getName());
        answer4.setText(question.getPossibleAnswers().get(3).getName());

        // Each button passes its box and an index from 0 to 3; the index addresses both the
        // possible answers and the colour list.
        view.findViewById(R.id.neighbour_country_answer_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer1, 0);
            }
        });
        view.findViewById(R.id.neighbour_country_answer_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer2, 1);
            }
        });
        view.findViewById(R.id.neighbour_country_answer_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer3, 2);
            }
        });
        view.findViewById(R.id.neighbour_country_answer_btn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer4, 3);
            }
        });

        return view;
    }

    public void onQuestionAnswer(TextView answer, int index) {
        // The entry is created on the first pick, so a question left unanswered adds nothing to
        // the history.
        if(model.getNumberOfClick() == 0) {
            playingHistoryQuestionAnswer = new PlayingHistoryQuestionAnswer(question.getQuestion(), null);
            historyData.getHistoryQuestionAnswers().add(playingHistoryQuestionAnswer);
        }
        // A pick counts only while fewer than two picks were made and the box is still white, so
        // clicking the same box twice, or a third box, does nothing.
        if(model.getNumberOfClick() < 2 && model.getColorList().get(index) == Color.WHITE) {
            Answer ans = new Answer();
            ans.setAnswer("" + question.getPossibleAnswers().get(index).getName());
            // A box is correct when its text equals either of the first two localized answers.
            if (answer.getText().toString().equals(getContext().getResources().getString(question.getAnswer().get(0))) || (answer.getText().toString().equals(getContext().getResources().getString(question.getAnswer().get(1))))) {
                answer.setBackgroundColor(Color.GREEN);
                model.getColorList().set(index, Color.GREEN);
                ans.setCorrect(true);
                // The score rises once, on the second pick, and only if both colours are green:
                // green then green scores, while green then red or red then green does not.
                if (model.getNumberOfClick() == 1 && Collections.frequency(model.getColorList(), Color.GREEN) == 2) {
                    activity.increaseScore();
                }
            } else {
                ans.setCorrect(false);
                answer.setBackgroundColor(Color.RED);
                model.getColorList().set(index, Color.RED);
            }
            Log.d("historydata", "dodajem" + getContext().getResources().getString(Integer.parseInt(ans.getAnswer())));
            Log.d("historydata", "dodajem" + ans);
            playingHistoryQuestionAnswer.getAnswerList().add(ans);
            Log.d("historydata", activity.getHistoryData().getHistoryQuestionAnswers().get(activity.getHistoryData().getHistoryQuestionAnswers().size() - 1).getAnswerList().size() + "");
            // The count is raised after recording, so reaching two here ends the question and
            // reveals the activity's continue button.
            model.increaseNumberOfClick();
            if (model.getNumberOfClick() == 2) {
                activity.findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
                model.setVisibleNextQuestion();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the activity-level continue button from the model each time the fragment
        // attaches, then shows the score view and fab and drops the up arrow.
        if(!model.isVisibleNextQuestion()) {
            getActivity().findViewById(R.id.continue_btn).setVisibility(View.GONE);
        }else {
            getActivity().findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
        }
        getActivity().findViewById(R.id.score_view).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.fab).setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }


}
