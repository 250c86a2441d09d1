/*
 * The final quiz screen, which shows the score held by MainActivity's model. The score is joined
 * to an empty string so that setText receives text and does not read the int as a resource id.
 * This cast, like the ones in onActivityCreated, requires a MainActivity host. onActivityCreated
 * hides the floating and continue buttons, clears the activity's score text and turns off the
 * action bar's up arrow, so the user cannot navigate up from this screen.
 */
package etf.unibl.quizgeography;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class QuestionEndFragment extends Fragment {

    public QuestionEndFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_question_end, container, false);
        ((TextView) view.findViewById(R.id.end_result_number)).
                setText(""+((MainActivity) getActivity()).getModel().getScore());
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().findViewById(R.id.fab).setVisibility(View.GONE);
        getActivity().findViewById(R.id.continue_btn).setVisibility(View.GONE);
        ((TextView)getActivity().findViewById(R.id.score_view)).setText("");
        ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
}
