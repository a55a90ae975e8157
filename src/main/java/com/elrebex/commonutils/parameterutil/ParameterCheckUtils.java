package com.elrebex.commonutils.parameterutil;

import android.text.TextUtils;

/**
 * Checks of form input that stop a submit by throwing: the exception's message is the text to
 * show the user, and callers catch it and toast it.
 */
public class ParameterCheckUtils {

    private ParameterCheckUtils() {
    }

    /**
     * Throws IllegalArgumentException(emptyMsg) when the text is null or blank; returns true
     * otherwise.
     */
    public static boolean checkStrNull(String str, String emptyMsg) {
        if (str == null || TextUtils.isEmpty(str.trim())) {
            throw new IllegalArgumentException(emptyMsg);
        }
        return true;
    }

    /**
     * Throws IllegalArgumentException(emptyMsg) when the text is null or blank, and
     * IllegalArgumentException(shortMsg) when it is shorter than minLength; returns true otherwise.
     */
    public static boolean checkStrNullOrShortLength(String str, String emptyMsg, int minLength, String shortMsg) {
        checkStrNull(str, emptyMsg);
        if (str.length() < minLength) {
            throw new IllegalArgumentException(shortMsg);
        }
        return true;
    }
}
