package com.elrebex.house.utils.arrange_schedual_utils;

import java.util.Calendar;

/**
 * Month facts for MonthDateView, whose months run from 0 (January) to 11 as in Calendar.
 */
public class DateUtils {

    /**
     * Number of days of the month.
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Weekday of the month's first day: 1 for Sunday to 7 for Saturday.
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
