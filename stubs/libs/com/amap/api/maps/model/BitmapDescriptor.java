/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor), a plain stand-in: an
 * icon for the map, given as a drawable resource or a bitmap.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource, 0 for a bitmap icon. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, null for a resource icon. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
