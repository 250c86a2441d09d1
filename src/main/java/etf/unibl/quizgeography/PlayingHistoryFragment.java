/*
 * Lists every saved game, highest result first, and lets the user share a game's result.
 * onCreateView sets up the list and starts RetrieveTask. The task reads all game rows through
 * DBHelper on a background thread and sorts them by result in descending order. In onPostExecute
 * it builds a PlayingHistoryAdapter that receives MainActivity's navigation controller and a click
 * handler that shares the clicked game through the Facebook ShareDialog. onActivityCreated hides
 * the host's floating button and continue button and clears its score text.
 */
package etf.unibl.quizgeography;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import etf.unibl.quizgeography.database.DBHelper;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryAdapter;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayingHistoryFragment extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private DBHelper dbHelper;
    public PlayingHistoryFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_playing_history, container, false);
        recyclerView=view.findViewById(R.id.history_recycle_view);
        dbHelper=new DBHelper(getContext());
        this.layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        new RetrieveTask(this).execute();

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
     * Keeps weak references to both the fragment and the host activity. It is created in
     * onCreateView, where getActivity and the context are available for the cast and the progress
     * dialog.
     */
    private class RetrieveTask extends AsyncTask<Void,Void,List<PlayingHistoryData>>{
        ProgressDialog progressDialog;
        private WeakReference<PlayingHistoryFragment> fragmentReference;
        private WeakReference<MainActivity> activityWeakReferenceMainActivity;

        public RetrieveTask(PlayingHistoryFragment fragment) {

                    this.fragmentReference=new WeakReference<>(fragment);
                    // The cast requires the host to be a MainActivity, because its navigation
                    // controller is handed to the adapter later.
                    this.activityWeakReferenceMainActivity=new WeakReference<>((MainActivity) getActivity());
            progressDialog=new ProgressDialog(fragmentReference.get().getContext());
        }
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage(getContext().getResources().getString(R.string.loading_text_label));
            progressDialog.show();
        }

        @Override
        protected List<PlayingHistoryData> doInBackground(Void... voids) {
            if(fragmentReference.get()!=null){
                ArrayList<PlayingHistoryData> playingHistoryData=fragmentReference.get().dbHelper.getPlayingHistoryData();

                // Sorts by result in descending order, so results 3, 7, 5 come out as 7, 5, 3.
                // Collections.sort is stable, so games with equal results keep the order the query
                // returned them in.
                Collections.sort(playingHistoryData,(PlayingHistoryData o1, PlayingHistoryData o2)->{
                    if(o1.getResult()>o2.getResult()){
                        return -1;
                    }else  if(o1.getResult()< o2.getResult()){
                        return 1;
                    }
                    return 0;
                });
                return playingHistoryData;
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<PlayingHistoryData> playingHistoryData) {
            progressDialog.dismiss();
            // If the fragment was detached while loading, it stops right after closing the dialog,
            // because the activity and context calls below need an attached fragment.
            if(!isAdded()){
                return;
            }
            // One dialog is built per load and shared by every item's click handler.
            ShareDialog shareDialog=new ShareDialog(getActivity());
            adapter=new PlayingHistoryAdapter(playingHistoryData, new PlayingHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(PlayingHistoryData data) {
                    // The quote is the game's date, the localized result label, a colon and the
                    // score; a score of 8 gives "<date> <label>:8". The link is a fixed store
                    // address.
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setQuote(data.getDate()+" "+getContext().getResources().getString(R.string.result_text_label)+":"+data.getResult()).setContentUrl(Uri.parse("https://play.google.com/store/apps?hl=en_US&gl=US"))
                            .build();
                    // When link sharing is not available on the device, the click does nothing.
                    if(ShareDialog.canShow(ShareLinkContent.class)){
                        shareDialog.show(linkContent);
                    }
                }
            },activityWeakReferenceMainActivity.get().getNavController());
            recyclerView.setAdapter(adapter);
        }


    }
}
