package com.elrebex.commonutils.bitmap;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Util {

    private Base64Util() {
    }

    /**
     * The UTF-8 text that the Base64 string encodes; throws IllegalArgumentException when the
     * string is not Base64.
     */
    public static String decode(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
