package com.elrebex.house.utils.ztsc;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Reads the app's own QR codes for the legacy scanners. Such a code is the company header
 * "zhengtu_" followed by the function and its data, joined by "&":
 * "zhengtu_function=userGoodsOut&<recordId>".
 */
public class ScannerParseUtils {

    public static final String COMPANY_HEADER = "zhengtu_";

    private static final String INVALID = "无效的二维码";

    public static ScannerParseResultBean parseScannerCode(String code) {
        ScannerParseResultBean bean = new ScannerParseResultBean();
        if (TextUtils.isEmpty(code)
                || !code.toLowerCase(Locale.ROOT).startsWith(COMPANY_HEADER)) {
            bean.setValid(false);
            bean.setMessage(INVALID);
            return bean;
        }
        String body = code.substring(COMPANY_HEADER.length());
        bean.setValid(true);
        bean.setMessage(body);
        int split = body.indexOf('&');
        if (split < 0) {
            bean.setFunctionName(body);
            bean.setResult("");
        } else {
            bean.setFunctionName(body.substring(0, split));
            bean.setResult(body.substring(split + 1));
        }
        return bean;
    }
}
