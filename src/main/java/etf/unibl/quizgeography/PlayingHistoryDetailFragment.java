/*
 * Shows the questions and answers of one saved game as a vertical list. onCreateView takes the
 * PlayingHistoryData passed under the "details" argument and starts RetrieveTask. That task loads
 * the game's questions, each with its answers, through DBHelper using the game's id. It shows a
 * progress dialog while loading and installs the adapter only when the list is not empty.
 * onActivityCreated hides the host activity's floating button and continue button and clears its
 * score text.
 */
package etf.unibl.quizgeography;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import etf.unibl.quizgeography.database.DBHelper;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryDetailAdapter;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryQuestionAnswer;

import java.lang.ref.WeakReference;
import java.util.List;

public class PlayingHistoryDetailFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private PlayingHistoryData playingHistoryData;
    private DBHelper dbHelper;
    private RecyclerView.LayoutManager layoutManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_playing_history_detail, container, false);

        dbHelper=new DBHelper(getContext());
        recyclerView=view.findViewById(R.id.playing_detail_recycle_view);
        layoutManager=new LinearLayoutManager(getContext());
        Bundle bundle=getArguments();
        recyclerView.setLayoutManager(layoutManager);
        // With no arguments nothing is loaded and the list stays without an adapter.
        if(bundle!=null) {
            // This must be set before the task starts, because the background step reads its id.
            this.playingHistoryData=(PlayingHistoryData)bundle.getSerializable("details");

            new PlayingHistoryDetailFragment.RetrieveTask(this).execute();


        }
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().findViewById(R.id.fab).setVisibility(View.GONE);
        getActivity().findViewById(R.id.continue_btn).setVisibility(View.GONE);
        ((TextView)getActivity().findViewById(R.id.score_view)).setText("");


    }

    /**
     * Holds the fragment only through a weak reference. The constructor builds the progress dialog
     * from the fragment's context, so the task must be created while the fragment is attached, as
     * it is in onCreateView.
     */
    private class RetrieveTask extends AsyncTask<Void,Void,List<PlayingHistoryQuestionAnswer>> {
        ProgressDialog progressDialog;
        private WeakReference<PlayingHistoryDetailFragment> fragmentReference;
        public RetrieveTask(PlayingHistoryDetailFragment fragment) {

            this.fragmentReference = new WeakReference<>(fragment);
            progressDialog=new ProgressDialog(fragmentReference.get().getContext());
        }

        @Override
        protected List<PlayingHistoryQuestionAnswer> doInBackground(Void... voids) {


            // If the fragment has been collected, the task returns null, and onPostExecute treats
            // that like an empty result.
            if(fragmentReference.get()!=null){

                       Log.d("databaseLog","citam iz baze");
                        return fragmentReference.get().dbHelper.getPlayingHistoryQuestion((fragmentReference.get().playingHistoryData.getId()));
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading ...");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(List<PlayingHistoryQuestionAnswer> historyQuestionAnswers) {
            progressDialog.dismiss();
            // The dialog is dismissed first so it closes even when nothing is shown. A null or
            // empty result leaves the list without an adapter.
            if(historyQuestionAnswers!=null&&historyQuestionAnswers.size()>0){
                fragmentReference.get().adapter=new PlayingHistoryDetailAdapter(getContext(),historyQuestionAnswers);
                fragmentReference.get().recyclerView.setAdapter(fragmentReference.get().adapter);
            }
        }
    }
}
