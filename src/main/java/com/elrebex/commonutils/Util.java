package com.elrebex.commonutils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of typed-in values (phone number, password, ID card), masking for display, dates and times,
 * and facts about the app and device.
 */
public class Util {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 16 characters, letters and digits only, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** Province-level codes that open a resident ID number. */
    private static final String ID_PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,83,";
    /** Meta-data key of the distribution channel in the manifest. */
    private static final String CHANNEL_KEY = "JPUSH_CHANNEL";

    private Util() {
    }

    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * An 18-digit (second-generation) resident ID number: a known province code, a real birth date
     * not in the future, and the ISO 7064 check character (X may be typed in either case).
     */
    public static boolean checkIdcard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        if (!ID_PROVINCES.contains("," + idCard.substring(0, 2) + ",")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date birth = format.parse(idCard.substring(6, 14));
            if (birth == null || birth.after(new Date())) {
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birth);
            if (calendar.get(Calendar.YEAR) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /** 13812345678 becomes 138****5678; shorter values keep their first and last quarter. */
    public static String desensitizedPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        int keep = phone.length() / 4;
        return phone.substring(0, keep) + stars(phone.length() - 2 * keep) + phone.substring(phone.length() - keep);
    }

    /** 张三 becomes 张*, 张三丰 becomes 张*丰, longer names keep only the first and last character. */
    public static String desensitizedUsername(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            return name;
        }
        if (name.length() == 2) {
            return name.charAt(0) + "*";
        }
        return name.charAt(0) + stars(name.length() - 2) + name.charAt(name.length() - 1);
    }

    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /** Runs of line breaks, including lines holding only blanks, become one line break. */
    public static String clearContinuousLineFeed(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("(\\r?\\n\\s*)+\\r?\\n", "\n");
    }

    /** The value rounded half up to the given number of decimals, e.g. (33.35, 1) gives "33.4". */
    public static String getDoubleToString(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Now, in milliseconds. */
    public static long getDateMilliscond() {
        return System.currentTimeMillis();
    }

    /** Now, as yyyy-MM-dd HH:mm:ss. */
    public static String getDateStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** The time as the pattern writes it; declared to throw ParseException, which its callers catch. */
    public static String longToString(long time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** The time the text names, in milliseconds; throws when the text does not fit the pattern. */
    public static long stringToLong(String time, String pattern) throws ParseException {
        if (time == null) {
            throw new ParseException("no time", 0);
        }
        Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        if (date == null) {
            throw new ParseException(time, 0);
        }
        return date.getTime();
    }

    /** As stringToLong, but 0 when the text is empty or does not fit the pattern. */
    public static long stringTimeToLong(String time, String pattern) {
        try {
            return stringToLong(time, pattern);
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** The time rewritten from one pattern into another; the text itself when it does not fit. */
    public static String stringTimeToString(String time, String fromPattern, String toPattern) {
        try {
            return longToString(stringToLong(time, fromPattern), toPattern);
        } catch (ParseException e) {
            return time == null ? "" : time;
        }
    }

    /** The time written as a calendar date, e.g. 2021年06月30日 18:00. */
    public static String stringTimeToCalendarString(String time, String pattern) {
        return stringTimeToString(time, pattern, "yyyy年MM月dd日 HH:mm");
    }

    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The channel named in the manifest's meta-data, or defaultChannel when there is none. */
    public static String getChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return defaultChannel;
    }

    /** The name of the process with this id, or null when it cannot be found. */
    public static String getProcessName(int pid) {
        Context context = CommonUtil.getInstance().getApplicationContext();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            if (!TextUtils.isEmpty(name)) {
                // cmdline ends in NUL characters
                return name.trim();
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /** Whether a SIM card is in the device and usable. */
    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
