/*
 * Turns a separator-delimited string of image entries into lists of URLs, where each entry is
 * either one URL or "large|small". String2List does the splitting. getNormalPicList keeps the part
 * before the bar. getSmallPicList keeps the part after it, or builds a resized URL from the large
 * one when no thumbnail is given. For "a.jpg|a_s.jpg,b.jpg," the normal list is [a.jpg, b.jpg] and
 * the small list is [a_s.jpg, b.jpg plus the resize query].
 */
package com.elrebex.house.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ImageDecodeUtils {
    //获取普通大图
    public static ArrayList<String> getNormalPicList(String contextText) {
        return getNormalPicList(contextText, ",");
    }

    /**
     * 普通图像
     */
    public static ArrayList<String> getNormalPicList(String contextText, String character) {

        List<String> list = String2List(contextText, character);

        ArrayList<String> listnormal = new ArrayList<>();
        if (list == null || list.size() == 0) {

        } else {
            for (int i = 0; i < list.size(); i++) {
                String content = list.get(i);
                // An entry of only "|" splits to an empty array, so index 0 throws, the catch logs
                // it and the entry is dropped; "|b.jpg" yields an empty string.
                if (!TextUtils.isEmpty(content) && content.contains("|")) {
                    try {
                        listnormal.add(content.split("\\|")[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(content) && !content.contains("|")) {
                    listnormal.add(content);
                }
            }
        }
        return listnormal;
    }

    public static ArrayList<String> getSmallPicList(String contextText) {
        return getSmallPicList(contextText, ",");
    }

    /**
     * 缩略图
     */
    public static ArrayList<String> getSmallPicList(String contextText, String character) {

        List<String> list = String2List(contextText, character);

        ArrayList<String> listnormal = new ArrayList<>();
        if (list == null || list.size() == 0) {

        } else {
            for (int i = 0; i < list.size(); i++) {
                String content = list.get(i);
                // Empty entries are skipped, so the result can be shorter than the entry count.
                if (!TextUtils.isEmpty(content)) {
                    if (content.contains("|")) {
                        try {
                            // An empty thumbnail part, as in "a.jpg|", falls back to the resized
                            // large image so the entry keeps its place.
                            String[] parts = content.split("\\|", -1);
                            listnormal.add(parts[1].isEmpty() ? getSmallImgUrl(parts[0]) : parts[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        listnormal.add(getSmallImgUrl(content));
                    }

                }
            }
        }
        return listnormal;
    }

    /**
     * split treats the separator as a regular expression, so characters such as "|" or "." need
     * escaping by the caller. Only one trailing separator is stripped, so "a,b," gives [a, b]. The
     * split branch returns a fixed-size list that callers must not add to, and empty text gives an
     * empty list.
     */
    public static List<String> String2List(String contextText, String character) {

        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(contextText)) {
            return list;
        }
        if (contextText.endsWith(character)) {
            contextText = contextText.substring(0, contextText.lastIndexOf(character));
        }
        if (contextText.contains(character)) {
            String[] split = contextText.split(character);
            list = Arrays.asList(split);
        } else {
            list.add(contextText);
        }
        return list;
    }

    /**
     * Cuts the content at the first divide, matched literally through Pattern.quote, then appends
     * the 480 by 480 resize query; "a.jpg|s.jpg" with "|" becomes "a.jpg" plus the query.
     */
    public static String getSmallImgUrl(String content, String divide) {
        if (!TextUtils.isEmpty(content) && content.contains(divide))
            content = content.split(Pattern.quote(divide))[0];
        return content + "?x-oss-process=image/resize,m_mfit,h_480,w_480";
    }

    /**
     * Appends the query to the whole string without splitting it.
     */
    public static String getSmallImgUrl(String content) {
        return content + "?x-oss-process=image/resize,m_mfit,h_480,w_480";
    }
}
