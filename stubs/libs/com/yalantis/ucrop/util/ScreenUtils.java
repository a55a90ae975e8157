// Stand-in for PictureSelector 1.x (com.yalantis.ucrop.util): the screen's size.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
