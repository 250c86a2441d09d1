/*
 * Shows a landmark question: an image of a sight, the question text and four answer boxes, of
 * which one is correct. The question comes from the "question" argument. The single-answer lock,
 * the box colours and the continue visibility live in ContentQuizSightsViewModel. The one pick is
 * stored as a history entry with one Answer in the activity's PlayingHistoryData.
 */
package etf.unibl.quizgeography;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import etf.unibl.quizgeography.playinghistory.Answer;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryQuestionAnswer;
import etf.unibl.quizgeography.questions.LandmarkQuestion;

public class ContentQuizSights extends Fragment {


    private ContentQuizSightsViewModel model;
    private LandmarkQuestion question;
    private PlayingHistoryData playingHistoryData;
    /**
     * Created on the pick; it holds the question text, the sight image id and the single Answer.
     */
    private PlayingHistoryQuestionAnswer playingHistoryQuestionAnswer;
    private MainActivity activity;

    public ContentQuizSights() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_content_quiz_sights, container, false);
        model = new ViewModelProvider(this).get(ContentQuizSightsViewModel.class);
        activity = (MainActivity)getActivity();
        final TextView answer1 = view.findViewById(R.id.sight_answer_txt1);
        final TextView answer2 = view.findViewById(R.id.sight_answer_txt2);
        final TextView answer3 = view.findViewById(R.id.sight_answer_txt3);
        final TextView answer4 = view.findViewById(R.id.sight_answer_txt4);
        // Colours are applied from the model first, so a recreated view starts from the colours
        // stored there.
        answer1.setBackgroundColor(model.getColorList().get(0));
        answer2.setBackgroundColor(model.getColorList().get(1));
        answer3.setBackgroundColor(model.getColorList().get(2));
        answer4.setBackgroundColor(model.getColorList().get(3));
        Bundle bundle = getArguments();
        // The "question" argument is required, because it is cast without a null check.
        question = (LandmarkQuestion) bundle.getSerializable("question");
        TextView textView = view.findViewById(R.id.landmark_question_txt);
        textView.setText(question.getQuestion());
        ImageView imageView = view.findViewById(R.id.image_sight);
        // Any exception while setting the sight image is swallowed, which leaves the image view
        // unset while the rest of the question still loads.
        try {
            imageView.setImageResource(question.getCountry().getIdImageSight());
        } catch (Exception e) {
        }
        answer1.setText(question.getPossibleAnswers().get(0).getName());
        answer2.setText(question.getPossibleAnswers().get(1).getName());
        answer3.setText(question.getPossibleAnswers().get(2).getName());
        answer4.setText(question.getPossibleAnswers().get(3).getName());
        playingHistoryData = activity.getHistoryData();

        // The buttons map to indices 0 to 3, matching both the possible answers and the colour
        // list.
        view.findViewById(R.id.landmark_answer_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer1, 0);
            }
        });
        view.findViewById(R.id.landmark_answer_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer2, 1);
            }
        });
        view.findViewById(R.id.landmark_answer_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer3, 2);
            }
        });
        view.findViewById(R.id.landmark_answer_btn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer4, 3);
            }
        });

        return view;
    }

    public void onQuestionAnswer(TextView answer, int index) {
        // Only the first pick counts; after it the model flag makes every button do nothing, even
        // after recreation, so each question gets one history entry and at most one score point.
        if(!model.isClicked()) {
            playingHistoryQuestionAnswer = new PlayingHistoryQuestionAnswer(question.getQuestion(), question.getCountry().getIdImageSight());
            playingHistoryData.getHistoryQuestionAnswers().add(playingHistoryQuestionAnswer);
            Answer ans = new Answer();
            ans.setAnswer("" + question.getPossibleAnswers().get(index).getName());
            // A box is correct only if its text equals the first localized answer, and a match
            // raises the score at once.
            if (answer.getText().toString().equals(getContext().getResources().getString(question.getAnswer().get(0)))) {
                answer.setBackgroundColor(Color.GREEN);
                model.getColorList().add(index, Color.GREEN);
                activity.increaseScore();
                ans.setCorrect(true);
            } else {
                ans.setCorrect(false);
                answer.setBackgroundColor(Color.RED);
                model.getColorList().add(index, Color.RED);
            }
            playingHistoryQuestionAnswer.getAnswerList().add(ans);
            // The lock, the continue button and its model flag are set on either outcome, so a
            // wrong pick also ends the question.
            model.setClicked();
            activity.findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
            model.setVisibleNextQuestion();
            Log.d("historydata", activity.getHistoryData().getHistoryQuestionAnswers().get(activity.getHistoryData().getHistoryQuestionAnswers().size() - 1).getAnswerList().size() + "");

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the activity's continue button from the model on each attachment, then shows
        // the score view and fab and removes the up arrow.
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
