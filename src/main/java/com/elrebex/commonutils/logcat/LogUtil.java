package com.elrebex.commonutils.logcat;

/**
 * Log lines under the tag from CommonUtil's config, or under a tag of the caller's: the same as LoggerUtil.
 */
public class LogUtil extends LoggerUtil {

    private LogUtil() {
    }
}
