/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate), a plain stand-in: a change of
 * the map's view, to a centre, a zoom level or both.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
