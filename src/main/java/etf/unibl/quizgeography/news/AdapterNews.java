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
    private List<News> cityList;

    public AdapterNews(List<News> cityList) {
        this.cityList = cityList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item,parent,false);
        ViewHolder vh=new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        News city=cityList.get(position);
        holder.title.setText(city.getTitle());
        holder.author.setText(city.getAuthor().equals("null") ? "none" : city.getAuthor());
        holder.published.setText(city.getPublishedAt().equals("null") ? "none" :city.getPublishedAt());
        holder.description.setText(city.getDescription().equals("null") ? "none" :city.getDescription());
        holder.link.setText(city.getUrl());

    }

    public int getItemCount() {
        return cityList.size();
    }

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
            title=(TextView)v.findViewById(R.id.title);

            author=(TextView)v.findViewById(R.id.author_name);
            published=(TextView)v.findViewById(R.id.date_published);
            link=(TextView)v.findViewById(R.id.link_news);
            description=v.findViewById(R.id.description_news);

        }
    }
}
