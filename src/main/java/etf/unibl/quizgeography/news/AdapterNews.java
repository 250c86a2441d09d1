/*
 * Binds a list of News items to RecyclerView rows inflated from news_item, one row per list entry.
 */
package etf.unibl.quizgeography.news;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import etf.unibl.quizgeography.R;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.ViewHolder> {
    private List<News> newsList;

    public AdapterNews(List<News> newsList) {
        // The list is kept by reference, so later changes to it appear once the adapter is
        // notified.
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        News news=newsList.get(position);
        holder.title.setText(news.getTitle());
        // Author, publish date and description equal to the literal text "null" are shown as
        // "none"; the title and link are set as they are.
        holder.author.setText(news.getAuthor().equals("null") ? "none" : news.getAuthor());
        holder.published.setText(news.getPublishedAt().equals("null") ? "none" :news.getPublishedAt());
        holder.description.setText(news.getDescription().equals("null") ? "none" :news.getDescription());
        holder.link.setText(news.getUrl());

    }

    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Looks up the five text views of a row once, so binding only sets text on the cached
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView   title;
        public TextView   description;
        public TextView   published;
        public TextView   author;
        public TextView   link;
        public View layout;

        public ViewHolder(View v) {
            super(v);
            layout=v;

            Log.i("lab06",v.toString());
            title=v.findViewById(R.id.title);

            author=v.findViewById(R.id.author_name);
            published=v.findViewById(R.id.date_published);
            link=v.findViewById(R.id.link_news);
            description=v.findViewById(R.id.description_news);

        }
    }
}
