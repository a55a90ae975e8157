package com.elrebex.house.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Date, phone-number and version helpers of the legacy screens. Dates are read and written in the
 * device's time zone.
 */
public class Util {

    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    // mainland mobile numbers: 11 digits starting with 13 to 19
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The time now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateStr() {
        return dateToString(new Date(), FORMAT_DATE_TIME);
    }

    /**
     * Declared to throw ParseException as its callers expect; formatting a time never fails.
     */
    public static String longToString(long time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public static Date stringToDate(String time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
    }

    /**
     * Milliseconds of a time written in this format.
     */
    public static long stringToLong(String time, String format) throws ParseException {
        Date date = stringToDate(time, format);
        return date == null ? 0 : dateToLong(date);
    }

    /**
     * The first day of a month (1 to 12) at 00:00:00.
     */
    public static Date getTheFirstDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * The last day of a month (1 to 12) at 23:59:59.
     */
    public static Date getTheLastDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 23, 59, 59);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * The same day and time one month later, as "yyyy-MM-dd HH:mm:ss" (the 31st becomes the
     * month's last day).
     */
    public static String getNextMonth(long time) {
        return addMonths(time, 1);
    }

    public static String getPreMonth(long time) {
        return addMonths(time, -1);
    }

    /**
     * The month after this one (month 1 to 12), as "yyyy-MM".
     */
    public static String getNextMonth(int year, int month) {
        return addMonths(year, month, 1);
    }

    public static String getPreMonth(int year, int month) {
        return addMonths(year, month, -1);
    }

    private static String addMonths(long time, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.MONTH, months);
        return dateToString(calendar.getTime(), FORMAT_DATE_TIME);
    }

    private static String addMonths(int year, int month, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, months);
        return dateToString(calendar.getTime(), "yyyy-MM");
    }

    /**
     * The months "01" to "12"; for the current year only up to this month.
     */
    public static ArrayList<String> getMothlist(boolean isCurrentYear) {
        int last = isCurrentYear ? Calendar.getInstance().get(Calendar.MONTH) + 1 : 12;
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= last; i++) {
            months.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return months;
    }

    public static boolean checkPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * The app's version name, or "" if it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
