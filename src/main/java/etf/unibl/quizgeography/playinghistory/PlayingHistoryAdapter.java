/*
 * Lists past game results, each row showing the score and date with two buttons. The share button
 * hands the row's PlayingHistoryData to the OnItemClickListener supplied by the owner. The details
 * button navigates through the supplied NavController to the detail screen, passing the same
 * object in a Bundle.
 */
package etf.unibl.quizgeography.playinghistory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import etf.unibl.quizgeography.R;

import java.util.List;

public class PlayingHistoryAdapter extends RecyclerView.Adapter<PlayingHistoryAdapter.ViewHolder> {
    private List<PlayingHistoryData> historyList;
    private OnItemClickListener listener;
    private NavController navController;
    public PlayingHistoryAdapter(List<PlayingHistoryData> historyList,OnItemClickListener listener, NavController navController) {
        this.historyList = historyList;
        this.listener=listener;
        this.navController=navController;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.playing_history_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so both anonymous click listeners can capture this position's entry; each
        // rebind replaces the listeners with ones for the new entry.
        final PlayingHistoryData data=historyList.get(position);
        holder.result.setText(String.valueOf(data.getResult()));
        holder.date.setText(data.getDate());
        holder.shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onItemClick(data);
            }
        });
        holder.details.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Bundle bundle=new Bundle();
                // Stored under the "details" key with putSerializable, so PlayingHistoryData must
                // be Serializable for the detail screen to read it back.
                bundle.putSerializable("details",data);
                navController.navigate(R.id.action_nav_history_to_playingHistoryDetailFragment,bundle);
            }
        });
    }

    public int getItemCount() {
        return historyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView   result;
        public TextView   date;
        public Button shareButton;
        public Button details;
        public View layout;

        public ViewHolder(View v) {
            super(v);
            layout=v;

            Log.i("lab06",v.toString());
            shareButton=v.findViewById(R.id.facebook_share_button);
            result=v.findViewById(R.id.results_playing);
            Log.i("lab06",v.toString());
            date=v.findViewById(R.id.date_playing);
            details=v.findViewById(R.id.details_playing);

        }
    }

    /**
     * Implemented by the owner to decide what sharing an entry does; the adapter only forwards the
     * clicked entry.
     */
    public interface OnItemClickListener
    {
        void onItemClick(PlayingHistoryData data);
    }

}
