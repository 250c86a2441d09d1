/*
 * Lists news headlines for a country code given in the arguments. It fetches them over the network
 * when a mobile or Wi-Fi connection is up and falls back to a local cache otherwise. A successful
 * response is parsed into News objects, shown in a RecyclerView and written to the cache on a
 * background task. A parse failure, a request error or no connection loads cached news for the
 * same code instead, but only when the "sync" preference is on. The two AsyncTask classes reach
 * the fragment's database helper, code and views through a weak reference.
 */
package etf.unibl.quizgeography;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import etf.unibl.quizgeography.database.DBHelper;
import etf.unibl.quizgeography.news.AdapterNews;
import etf.unibl.quizgeography.news.News;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {

    /**
     * Articles from the latest response. The list is replaced on each response and is also wrapped
     * by synchronizedCollection for the insert task.
     */
    List<News> arrayList=new ArrayList<>();

    private NavController navController;
    private String code;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Collection<News> synchronizedCollection;
    /**
     * Whether the cache is used at all, read from the "sync" preference with true as the default.
     */
    public boolean enableCache;
    DBHelper newsDatabase;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager= new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        newsDatabase=new DBHelper(getContext());
        MainActivity activity=(MainActivity)getActivity();
        enableCache=activity.getSharedPreferences().getBoolean("sync",true);
        navController=activity.getNavController();


        Bundle bundle=this.getArguments();
        // The country code keys both the request and the cached rows.
        code=bundle.getString("code");

        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobile=cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Connectivity is checked per transport. Either mobile or Wi-Fi being connected starts the
        // request; otherwise only the cache can fill the list.
        if((mobile!=null && mobile.getState()==NetworkInfo.State.CONNECTED) ||
                (wifi!=null && wifi.getState()==NetworkInfo.State.CONNECTED)){
            RequestQueue queue = Volley.newRequestQueue(getContext());

            if (bundle == null){
                Log.d("args","Nema");
            }
            else {
                Log.d("Code", "" + bundle.getString("code"));
            }

            // The request address is built from the base in the "news_address" preference, the
            // top-headlines path, and the country code and key as query parameters.
            String url =activity.getSharedPreferences().getString("news_address","https://newsapi.org/v2/")+"top-headlines?country="+code+"&apiKey=YOUR_NEWSAPI_KEY";
            // The dialog stays up until the response or error listener dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getContext().getResources().getString(R.string.loading_text_label));
            progressDialog.show();

            JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray responseJSONArray = response.getJSONArray("articles");
                                arrayList=new ArrayList<>();

                                // Every article must carry all six fields. getString throws
                                // JSONException for a missing key, which drops the whole response
                                // and falls back to the cache.
                                for (int i = 0; i < responseJSONArray.length(); i++) {
                                    JSONObject jsonObject = responseJSONArray.getJSONObject(i);
                                    News news = new News(
                                            jsonObject.getString("title"),
                                            jsonObject.getString("author"),
                                            jsonObject.getString("url"),
                                            jsonObject.getString("publishedAt"),
                                            jsonObject.getString("content"),
                                            jsonObject.getString("description")

                                    );
                                    arrayList.add(news);
                                    Log.d("lab06", "Broj elemenata u listi:" + arrayList.size());
                                }

                                // The insert task iterates this wrapper over the same list, so the
                                // cache receives exactly the articles just parsed.
                                synchronizedCollection=Collections.synchronizedCollection(arrayList);
                                executeInsertIntoDatabase();
                                adapter = new AdapterNews(arrayList);
                                recyclerView.setAdapter(adapter);

                                progressDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d("lab06", "Greska Exception");
                                progressDialog.dismiss();
                                // isAdded guards the fallback, because RetrieveTask needs the
                                // fragment's context to build its dialog.
                                if(enableCache && isAdded()){
                                    RetrieveTask task= new RetrieveTask(NewsFragment.this);
                                    task.execute();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.d("ERROR", "error => " + error.toString());
                    progressDialog.dismiss();
                    if(enableCache && isAdded()){
                        RetrieveTask task= new RetrieveTask(NewsFragment.this);
                        task.execute();
                    }

                }
            }){
                // Each request sends a fixed User-Agent header.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("User-Agent", "Mozilla/5.0");

                    return params;
                }
            };

            queue.add(jsonObjectRequest);
        }
        else if(enableCache){
            RetrieveTask task= new RetrieveTask(NewsFragment.this);
            task.execute();
        }

        return view;
    }

    public void executeInsertIntoDatabase(){
        RetrieveTaskInsert task= new RetrieveTaskInsert(NewsFragment.this,arrayList);
        task.execute();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().findViewById(R.id.fab).setVisibility(View.GONE);
        getActivity().findViewById(R.id.continue_btn).setVisibility(View.GONE);
        TextView scoreView= getActivity().findViewById(R.id.score_view);
        scoreView.setText("");
    }
    /**
     * Writes each parsed article into the cache under the fragment's country code, off the main
     * thread.
     */
    private static class RetrieveTaskInsert extends AsyncTask<Void,Void,Void> {

        List<News> news;
        private WeakReference<NewsFragment> fragmentReference;
        RetrieveTaskInsert(NewsFragment newsFragment,List<News> news) {
            this.news=news;
            fragmentReference = new WeakReference<>(newsFragment);
        }


        @Override
        protected Void doInBackground(Void... voids) {

            for (News news:fragmentReference.get().synchronizedCollection) {
                fragmentReference.get().newsDatabase.insertNews(news,fragmentReference.get().code);
            }

            return null;
        }
    }

    /**
     * Reads the cached articles for the fragment's code on a background thread and shows them,
     * with its own progress dialog covering the read.
     */
    private static class RetrieveTask extends AsyncTask<Void,Void,List<News>> {
        ProgressDialog progressDialog;

        private WeakReference<NewsFragment> fragmentReference;
        RetrieveTask(NewsFragment newsFragment) {
            fragmentReference = new WeakReference<>(newsFragment);
            // The dialog is built from the fragment's context at construction, so the fragment
            // must be attached when the task is created.
            progressDialog= new ProgressDialog(fragmentReference.get().getContext());
        }

        @Override
        protected void onPreExecute() {
                progressDialog.setMessage("Loading ...");
                progressDialog.show();

        }

        @Override
        protected List<News> doInBackground(Void... voids) {
            // Returns null when the fragment is gone, which onPostExecute treats the same as an
            // empty cache.
            if(fragmentReference.get()!=null)
            {
                Log.d("databaseLog","citam iz baze");
                return fragmentReference.get().newsDatabase.getCacheNews(fragmentReference.get().code);
            }

            return null;
        }

        @Override
        protected void onPostExecute(List<News> news) {
            progressDialog.dismiss();
            // An empty or missing result leaves the list as it was.
            if(news!=null && news.size()>0) {

                fragmentReference.get().adapter = new AdapterNews(news);
                fragmentReference.get().recyclerView.setAdapter(fragmentReference.get().adapter);
                Log.d("databaseLog","procitao iz baze");
            }
        }
    }
}
