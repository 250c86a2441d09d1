/*
 * Supplies the Google Maps info window for markers: a custom layout with the marker's title and
 * the seal image of the city passed to the constructor. Every marker served by one adapter shows
 * that same seal.
 */
package etf.unibl.quizgeography;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import etf.unibl.quizgeography.city.MainCity;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;
    private View view;
    private MainCity city;

    public CustomInfoWindowAdapter(Context context, MainCity city) {
        this.context = context;
        view = LayoutInflater.from(context)
                .inflate(R.layout.custom_window_info, null);
        this.city = city;
    }

    /**
     * Inflates a new layout on each call and returns it as the whole window, frame included;
     * because the result is non-null, the map does not ask getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.custom_window_info, null);

        String name = marker.getTitle();
        TextView title = view.findViewById(R.id.city_title);
        title.setText(name);

        ImageView imageView = view.findViewById(R.id.city_seal);
        imageView.setImageResource(city.getIdImageSeal());


        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null means no custom contents; this is not reached while getInfoWindow returns a view.
        return null;
    }
}
