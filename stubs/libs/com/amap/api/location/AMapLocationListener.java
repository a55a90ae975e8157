/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener), a plain
 * stand-in: receives each location fix (or failure) of an AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
