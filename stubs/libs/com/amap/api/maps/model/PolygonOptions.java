/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.PolygonOptions), a plain stand-in: the
 * corners and colours of an area drawn on the map.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int fillColor;
    private int strokeColor;
    private float strokeWidth = 10f;

    public PolygonOptions addAll(Iterable<LatLng> corners) {
        for (LatLng corner : corners) {
            points.add(corner);
        }
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
