/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services
 * on a phone: no machine here has them, so under Robolectric the real map never becomes ready.
 * Only the members that the app calls; no tiles are drawn.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** Shows the camera's position, each marker as a clickable label, and the info window of the clicked one. */
public final class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final LinearLayout layout;
    private final TextView camera;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    GoogleMap(LinearLayout layout) {
        this.layout = layout;
        camera = new TextView(layout.getContext());
        layout.addView(camera);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getPosition(), options.getTitle());
        TextView label = new TextView(layout.getContext());
        label.setText(marker.getTitle() + " " + marker.getPosition());
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoWindow(marker);
            }
        });
        layout.addView(label);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        camera.setText(update.target.toString());
    }

    private void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView title = new TextView(layout.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        if (infoWindow != null) {
            layout.removeView(infoWindow);
        }
        infoWindow = window;
        layout.addView(window);
    }
}
