/*
 * Shows a flag question: a flag image, the question text, a scrambled pool of letters as a hint, a
 * text field and an answer button. The question arrives as a serializable under the "question"
 * argument. The typed text, the lock after answering and the continue-button visibility live in
 * ContentQuestionFlagViewModel, so they survive view recreation. The first submission records a
 * history entry with one Answer in the activity's PlayingHistoryData, shows a toast, raises the
 * score if the answer is right, and reveals the activity's continue button.
 */
package etf.unibl.quizgeography;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import etf.unibl.quizgeography.playinghistory.Answer;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryQuestionAnswer;
import etf.unibl.quizgeography.questions.FlagQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ContentQuestionFlag extends Fragment {
    /**
     * Fetched from ViewModelProvider on each view creation, so the input text, the lock state and
     * the continue visibility outlive a rebuilt view.
     */
    private ContentQuestionFlagViewModel model;
    private FlagQuestion flagQuestion;
    private PlayingHistoryData historyData;

    public ContentQuestionFlag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_content_question_flag, container, false);
        List<String> alphabet = Arrays.asList("a", "b","c", "d", "e", "f", "g", "h",
                "i", "j", "k", "l", "m", "n", "o", "p", "r", "s", "t", "u", "v", "w", "x", "y", "z");
        Bundle bundle = getArguments();
        model = new ViewModelProvider(this).get(ContentQuestionFlagViewModel.class);
        EditText editText = view.findViewById(R.id.flag_answer);
        // After an answer, the model keeps the field disabled and still holding the typed text
        // when the view is rebuilt.
        editText.setEnabled(model.isEditable());
        editText.setText(model.getInputString());
        MainActivity activity = (MainActivity)getActivity();
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change is copied into the model, and the restore step above reads it back.
                model.setInputString(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Without arguments only a log line is written; the question, the letters and the answer
        // listener are never set up.
        if(bundle == null) {
            Log.d("instance", "Null je");
        } else {
                Log.d("instance", "Nije null");
                flagQuestion = (FlagQuestion) bundle.getSerializable("question");

                TextView question = view.findViewById(R.id.question_text);
                question.setText(flagQuestion.getQuestion());
                ImageView imageView = view.findViewById(R.id.flag_imageview);
                imageView.setImageResource(flagQuestion.getCountry().getIdImageFlag());
                historyData = activity.getHistoryData();
                final TextView permutedText = view.findViewById(R.id.permuted_text);
                permutedText.setText("");
                // Scrambled letters of the answer plus five random decoy letters
                List<String> letters = new ArrayList<>();
                // Splitting on the empty string gives one string per character of the localized
                // answer, and spaces are dropped, so "Costa Rica" gives nine letters.
                for (String letter : getContext().getResources().getString(flagQuestion.getAnswer().get(0)).split("")) {
                    if(!letter.equals(" ")) {
                        Log.d("flagrandom", letter);
                        letters.add(letter.toUpperCase());
                    }
                }

                // The fixed seed 10 makes this first shuffle the same for a given answer every
                // time; the unseeded shuffle below then mixes in the decoys.
                Collections.shuffle(letters, new Random(10));
                Log.d("flagrandom", letters.toString());
                Random ran = new Random();
                // Five decoys are drawn with replacement, so they may repeat each other or letters
                // of the answer; a four-letter answer gives a pool of nine.
                letters.add(alphabet.get(ran.nextInt(alphabet.size())).toUpperCase());
                letters.add(alphabet.get(ran.nextInt(alphabet.size())).toUpperCase());
                letters.add(alphabet.get(ran.nextInt(alphabet.size())).toUpperCase());
                letters.add(alphabet.get(ran.nextInt(alphabet.size())).toUpperCase());
                letters.add(alphabet.get(ran.nextInt(alphabet.size())).toUpperCase());
                Collections.shuffle(letters);
                for (String letter : letters) {
                    permutedText.setText(permutedText.getText().toString() + letter);
                }

                Button button = view.findViewById(R.id.flag_answer_btn);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the first press is processed, and the model flag keeps later
                        // presses, even after recreation, from adding history entries or score.
                        if(!model.isClicked()) {
                            PlayingHistoryQuestionAnswer questionAnswer = new PlayingHistoryQuestionAnswer(flagQuestion.getQuestion(), flagQuestion.getCountry().getIdImageFlag());
                            historyData.getHistoryQuestionAnswers().add(questionAnswer);
                            Answer answer = new Answer();
                            String editTextString = editText.getText().toString();
                            answer.setAnswer(editTextString);
                            // The typed text is compared case-insensitively with the whole
                            // localized answer, spaces included: for "Costa Rica", "costa rica"
                            // matches but "costarica", typed straight from the scrambled letters,
                            // does not.
                            if (editTextString.equalsIgnoreCase(getContext().getResources().getString(flagQuestion.getAnswer().get(0)))) {
                                Toast.makeText(getContext(),getContext().getResources().getString(R.string.flag_correct_answer), Toast.LENGTH_SHORT).show();
                                activity.increaseScore();
                                answer.setCorrect(true);
                            } else {
                                Toast.makeText(getContext(),getContext().getResources().getString(R.string.flag_incorrect_answer), Toast.LENGTH_SHORT).show();
                                answer.setCorrect(false);
                            }
                            // Locks both the live field and the model, so a rebuilt view also
                            // comes up disabled.
                            editText.setEnabled(false);
                            model.setNotEditable();
                            questionAnswer.getAnswerList().add(answer);
                            model.setClicked();
                            model.setVisibleNextQuestion();
                            // The continue button belongs to the activity layout, and the model
                            // flag set just before lets onActivityCreated restore it.
                            activity.findViewById(R.id.continue_btn).setVisibility(View.VISIBLE);
                            Log.d("historydata", activity.getHistoryData().getHistoryQuestionAnswers().get(activity.getHistoryData().getHistoryQuestionAnswers().size() - 1).getAnswerList().size() + "");

                        }
                    }
                });

        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on each attachment, after the view exists, and sets the activity's continue button
        // from the model: hidden until this question is answered, visible afterwards.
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
