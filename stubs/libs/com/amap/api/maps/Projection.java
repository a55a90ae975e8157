/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.Projection), a plain stand-in: turns a point
 * on the map view into the place shown there, by the Web Mercator projection the map uses, from
 * the view's centre, size and zoom level (256 density-independent pixels around the world at
 * zoom 0).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final LatLng target;
    private final float zoom;
    private final int width;
    private final int height;
    private final float density;

    Projection(LatLng target, float zoom, int width, int height, float density) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /** The place shown at a point of the map view (pixels from its top left corner). */
    public LatLng fromScreenLocation(Point point) {
        double world = 256.0 * density * Math.pow(2, zoom);
        double x = (target.longitude + 180.0) / 360.0 * world + (point.x - width / 2.0);
        double sin = Math.sin(Math.toRadians(target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world + (point.y - height / 2.0);
        double longitude = x / world * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, longitude);
    }
}
