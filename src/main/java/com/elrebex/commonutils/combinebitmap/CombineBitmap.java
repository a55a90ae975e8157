package com.elrebex.commonutils.combinebitmap;

import android.content.Context;

import com.elrebex.commonutils.combinebitmap.helper.Builder;

/**
 * Draws several images (a group's member avatars) into one square image, laid out by a layout
 * manager, and shows it in an ImageView.
 */
public class CombineBitmap {

    private CombineBitmap() {
    }

    public static Builder init(Context context) {
        return new Builder(context);
    }
}
