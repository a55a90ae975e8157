package com.elrebex.house.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The last day of a month (1 to 12), so its day of month is the month's number of days.
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 23, 59, 59);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }
}
