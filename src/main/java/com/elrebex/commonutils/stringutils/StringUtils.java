package com.elrebex.commonutils.stringutils;

public class StringUtils {

    private StringUtils() {
    }

    /** True for null or for text of length 0. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
