/*
 * Shows a map centred on the city passed in the "city" argument, with a marker whose title and
 * info window come from that city. The map is requested once the view exists, and the marker is
 * placed in the ready callback. While this screen is shown, the host activity's hint and continue
 * buttons are hidden.
 */
package etf.unibl.quizgeography;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import etf.unibl.quizgeography.city.MainCity;

public class MapsFragment extends Fragment {



    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_maps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is a child fragment in this fragment's layout, so it is found through the child
        // fragment manager. If it is absent, no map callback is registered.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

        if (mapFragment != null) {
            mapFragment.getMapAsync(callback);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().findViewById(R.id.fab).setVisibility(View.GONE);
        getActivity().findViewById(R.id.continue_btn).setVisibility(View.GONE);
    }

    private OnMapReadyCallback callback = new OnMapReadyCallback() {

        /**
         * Called once the map is ready: places a marker with an info window
         * on the city passed in the arguments and centers the camera on it.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            Bundle bundle = getArguments();
            // The city arrives as a serialized MainCity. Its name is a string resource id, which
            // is resolved when the marker title is built.
            MainCity city = (MainCity) bundle.getSerializable("city");
            Log.d("lab06","Usao sam u mapu "+city.getLatitude()+" "+ city.getLongitude());

                LatLng cityPosition = new LatLng(city.getLatitude(), city.getLongitude());
                googleMap.addMarker(new MarkerOptions().position(cityPosition).title(getContext().getResources().getString(city.getName())));
                googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(getContext(), city));

            // Only the camera position changes; the zoom stays at the map's current level.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(cityPosition));
        }
    };
}
