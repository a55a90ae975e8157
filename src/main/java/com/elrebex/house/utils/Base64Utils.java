/*
 * Offers static conversions between byte arrays and String values.
 */
package com.elrebex.house.utils;

public class Base64Utils {

    public static String encode(byte[] encrypt) {
        return "";
    }

    public static byte[] decode(String str) {
        return "".getBytes();
    }
}
