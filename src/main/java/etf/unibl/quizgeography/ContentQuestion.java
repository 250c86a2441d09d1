/*
 * Shows one capital-city question with four answer boxes and handles the single answer it accepts.
 * The question arrives as a serialized fragment argument. Box colours, the answered flag and
 * button visibility live in a ViewModel scoped to the fragment, so a re-created view repaints from
 * it instead of starting fresh. The first tap does several things: it records a history entry in
 * the activity's shared PlayingHistoryData, colours the box green or red, may raise the activity's
 * score, and reveals the activity's continue button along with the map and news buttons. The map
 * and news buttons then navigate on, carrying the capital or the code of the question's country.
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
import etf.unibl.quizgeography.questions.MainCityQuestion;

public class ContentQuestion extends Fragment {

    /**
     * Fragment-scoped ViewModel holding the colour of each answer box, whether an answer was
     * given, and whether the continue and information buttons are shown; it outlives view
     * re-creation such as rotation.
     */
    private ContentQuestionViewModel model;
    private MainCityQuestion question;
    private PlayingHistoryData playingHistoryData;
    private MainActivity activity;
    private View mapButton;
    private View newsButton;

    public ContentQuestion() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_content_question, container, false);
        // Obtained before anything reads colours or flags from it; onQuestionAnswer and
        // onActivityCreated also rely on it being set here.
        model = new ViewModelProvider(this).get(ContentQuestionViewModel.class);
        activity = (MainActivity)getActivity();
        final TextView answer1 = view.findViewById(R.id.main_city_answer_txt1);
        final TextView answer2 = view.findViewById(R.id.main_city_answer_txt2);
        final TextView answer3 = view.findViewById(R.id.main_city_answer_txt3);
        final TextView answer4 = view.findViewById(R.id.main_city_answer_txt4);
        // Slot i of the colour list belongs to box i, so a box coloured green or red before
        // re-creation gets the same colour back.
        answer1.setBackgroundColor(model.getColorList().get(0));
        answer2.setBackgroundColor(model.getColorList().get(1));
        answer3.setBackgroundColor(model.getColorList().get(2));
        answer4.setBackgroundColor(model.getColorList().get(3));
        Bundle bundle = getArguments();
        // The fragment needs a "question" argument holding a MainCityQuestion; with no arguments
        // at all, getArguments returns null and this line throws.
        question = (MainCityQuestion) bundle.getSerializable("question");
        TextView textView = view.findViewById(R.id.main_city_question_txt);
        textView.setText(question.getQuestion());
        // Box i shows the capital of possible answer i, passed as a resource id, so the list must
        // hold at least four countries.
        answer1.setText(question.getPossibleAnswers().get(0).getMainCity().getName());
        answer2.setText(question.getPossibleAnswers().get(1).getMainCity().getName());
        answer3.setText(question.getPossibleAnswers().get(2).getMainCity().getName());
        answer4.setText(question.getPossibleAnswers().get(3).getMainCity().getName());
        // Answers are appended to the activity's own history object, so they outlast this
        // fragment.
        playingHistoryData = activity.getHistoryData();

        // Each listener passes its own box and index, tying button, text box, colour slot and
        // possible answer together.
        view.findViewById(R.id.main_city_answer_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer1, 0);
            }
        });
        view.findViewById(R.id.main_city_answer_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer2, 1);
            }
        });
        view.findViewById(R.id.main_city_answer_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer3, 2);
            }
        });
        view.findViewById(R.id.main_city_answer_btn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuestionAnswer(answer4, 3);
            }
        });

        mapButton = view.findViewById(R.id.map_btn);
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The capital of the question's country, whichever box was tapped.
                bundle.putSerializable("city", question.getCountry().getMainCity());
                activity.getNavController().navigate(R.id.action_contentQuestion_to_mapsFragment, bundle);
            }
        });
        newsButton = view.findViewById(R.id.news_btn);
        newsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("code", question.getCountry().getCode());
                activity.getNavController().navigate(R.id.action_contentQuestion_to_newsFragment, bundle);
            }
        });
        // Shows the map and news buttons again after re-creation if an answer was already given;
        // before that the layout's own visibility stays.
        if(model.isVisibleViewInformationButtons()) {
            mapButton.setVisibility(View.VISIBLE);
            newsButton.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Only the first tap counts: the clicked flag is kept in the ViewModel, so later taps, even on
     * a re-created view, do nothing.
     */
    public void onQuestionAnswer(TextView answer, int index) {
        if(!model.isClicked()) {
            // Capital questions carry no picture, hence the null image; the entry joins the
            // history before its answer is filled in.
            PlayingHistoryQuestionAnswer playingHistoryQuestionAnswer = new PlayingHistoryQuestionAnswer(question.getQuestion(), null);
            playingHistoryData.getHistoryQuestionAnswers().add(playingHistoryQuestionAnswer);
            Answer ans = new Answer();
            // Stores the chosen city's name resource id as a decimal string, not the text shown in
            // the box.
            ans.setAnswer("" + question.getPossibleAnswers().get(index).getMainCity().getName());
            // Right when the box text equals the text of the first correct-answer resource: if
            // that resource reads "Beograd" and box 2 shows "Beograd", box 2 turns green and the
            // score rises by one; any other box turns red.
            if (answer.getText().toString().equals(getContext().getResources().getString(question.getAnswer().get(0)))) {
                answer.setBackgroundColor(Color.GREEN);
                // Saved so a re-created view paints the box green again.
                model.getColorList().set(index, Color.GREEN);
                activity.increaseScore();
                ans.setCorrect(true);
            } else {
                ans.setCorrect(false);
                answer.setBackgroundColor(Color.RED);
                model.getColorList().set(index, Color.RED);
            }
            playingHistoryQuestionAnswer.getAnswerList().add(ans);
            model.setClicked();
            // The continue button belongs to the activity layout; the ViewModel flag set next lets
            // onActivityCreated keep it shown after re-creation.
            activity.findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
            model.setVisibleNextQuestion();
            mapButton.setVisibility(View.VISIBLE);
            newsButton.setVisibility(View.VISIBLE);
            model.setVisibleViewInformationButtons();
            Log.d("historydata", activity.getHistoryData().getHistoryQuestionAnswers().size() + "");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the model is already set; continue stays hidden until this
        // question is answered, while the score view and floating button are shown and the up
        // arrow is turned off.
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
