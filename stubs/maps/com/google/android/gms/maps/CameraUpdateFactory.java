/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services
 * on a phone: no machine here has them, so under Robolectric the real map never becomes ready.
 * Only the members that the app calls; no tiles are drawn.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
