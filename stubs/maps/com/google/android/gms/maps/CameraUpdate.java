/*
 * Stand-in for Google Maps (play-services-maps), which draws only through Google Play services
 * on a phone: no machine here has them, so under Robolectric the real map never becomes ready.
 * Only the members that the app calls; no tiles are drawn.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A move of the camera to a target. */
public final class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
