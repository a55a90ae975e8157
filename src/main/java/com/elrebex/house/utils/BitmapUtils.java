/*
 * Lazily created shared instance that turns encoded image bytes into a Bitmap through
 * BitmapFactory, returning null before any decoding when there are no bytes.
 */
package com.elrebex.house.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    private static BitmapUtils instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    /**
     * Decodes encoded image bytes (JPEG, PNG...); null for no bytes.
     */
    public Bitmap Bytes2Bitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
