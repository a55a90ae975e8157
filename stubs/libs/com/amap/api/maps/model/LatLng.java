/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.LatLng), a plain stand-in: a point by
 * latitude (clamped to -90..90) and longitude (brought into -180..180).
 */
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        double lng = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        this.longitude = longitude == 180.0 ? 180.0 : lng;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LatLng)) {
            return false;
        }
        LatLng that = (LatLng) other;
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
