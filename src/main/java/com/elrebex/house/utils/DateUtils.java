package com.elrebex.house.utils;

import java.util.Date;

public class DateUtils {

    /**
     * The last day of a month (1 to 12), so its day of month is the month's number of days.
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        return Util.getTheLastDayofMonth(year, month);
    }
}
