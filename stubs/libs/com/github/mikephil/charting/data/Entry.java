// Stand-in for MPAndroidChart (com.github.mikephil.charting): one value of a data set.
package com.github.mikephil.charting.data;

public class Entry {
    protected final float y;

    public Entry(float y) {
        this.y = y;
    }
}
