/*
 * Reads the width and height in pixels and the density scale from the context's display metrics.
 * Nothing is cached, so each call reflects the current resources.
 */
package com.elrebex.house.utils;

import android.content.Context;

/**
 * Screen size and density of the device.
 */
public class GraphicUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
