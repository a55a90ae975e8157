/*
 * Shared date and time format pattern strings, grouped by separator: colon, hyphen, or none.
 */
package com.elrebex.house.utils;

public interface DatePatternUtil {
    //冒号分隔
    String HH_MM_ss = "HH:mm:ss";

    String YYYY_MM_DD_HH_MM_ss = "yyyy-MM-dd HH:mm:ss";

    //横线分隔
    String YYYY_MM_DD = "yyyy-MM-dd";

    //连续
    String HHMMss = "HHmmss";

    String YYYYMMDD = "yyyyMMdd";

    String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
}
