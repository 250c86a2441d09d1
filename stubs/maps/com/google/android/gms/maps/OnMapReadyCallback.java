/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services
 * on a phone: no machine here has them, so under Robolectric the real map never becomes ready.
 * Only the members that the app calls; no tiles are drawn.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
