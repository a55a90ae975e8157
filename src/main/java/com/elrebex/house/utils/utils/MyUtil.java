package com.elrebex.house.utils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date helpers of the older screens. */
public class MyUtil {

    private MyUtil() {
    }

    /**
     * The date of a record, "yyyy-MM-dd", from the server's time: a "yyyy-MM-dd HH:mm:ss" text (or any text that
     * starts with the date) or milliseconds since the epoch. Empty for null or empty; any other text as it came.
     */
    public static String getTime2(String time) {
        if (time == null || time.trim().isEmpty()) {
            return "";
        }
        String t = time.trim();
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (t.matches("\\d{10,13}")) {
            long millis = Long.parseLong(t);
            return out.format(new Date(t.length() == 10 ? millis * 1000 : millis));
        }
        try {
            return out.format(out.parse(t));
        } catch (ParseException e) {
            return t;
        }
    }
}
