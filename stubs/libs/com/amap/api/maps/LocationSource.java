/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.LocationSource), a plain stand-in: a supplier
 * of the device's location to the map. The map activates it when its location layer is enabled and
 * deactivates it when disabled.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
