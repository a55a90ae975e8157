/*
 * Parses separator-delimited picture strings whose entries are either a lone URL or a large|small
 * pair, and returns ArrayLists of large or small URLs. String2List splits the text, and the two
 * list builders then pick one side of each pair, skipping empty entries. Small URLs that are
 * missing from the text are built by getSmallImgUrl, which appends a fixed resize query.
 */
package com.elrebex.house.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ImageDecodeUtils {
    public static ArrayList<String> getNormalPicList(String contextText) {
        return getNormalPicList(contextText, ",");
    }

    //"大图|小图,大图|小图,大图|小图"
    public static ArrayList<String> getNormalPicList(String contextText, String character) {
        List<String> list = String2List(contextText, character);
        ArrayList<String> listnormal = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return listnormal;
        }
        for (int i = 0; i < list.size(); i++) {
            String content = list.get(i);
            if (!TextUtils.isEmpty(content) && content.contains("|")) {
                try {
                    // For "big|small" this adds "big". For "|" alone, split returns an empty
                    // array, so index 0 throws and the catch skips the entry.
                    listnormal.add(content.split("\\|")[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!TextUtils.isEmpty(content) && !content.contains("|")) {
                // An entry with no pipe is taken as the large URL itself.
                listnormal.add(content);
            }
        }
        return listnormal;
    }


    public static ArrayList<String> getSmallPicList(String contextText) {
        return getSmallPicList(contextText, ",");
    }

    //"dsaddsadasdasd|fdsfdsfsdf,dsaddsadasdasd|fdsfdsfsdf,dsaddsadasdasd|fdsfdsfsdf"
    public static ArrayList<String> getSmallPicList(String contextText, String character) {
        List<String> list = String2List(contextText, character);
        ArrayList<String> listnormal = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return listnormal;
        }
        for (int i = 0; i < list.size(); i++) {
            String content = list.get(i);
            if (!TextUtils.isEmpty(content)) {
                if (content.contains("|")) {
                    try {
                        // An empty small part, as in "a|", falls back to the resized large image so
                        // the entry keeps its place.
                        String[] parts = content.split("\\|", -1);
                        // For "a|b|c" only "b" is kept; any third part is ignored.
                        listnormal.add(parts[1].isEmpty() ? getSmallImgUrl(parts[0]) : parts[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A lone entry "a" becomes "a" followed by the resize query.
                    listnormal.add(getSmallImgUrl(content));
                }
            }
        }
        return listnormal;
    }


    /**
     * String 分割转List<String>
     *
     * @param contextText String
     * @param character   分割符号
     * @return List<String>
     */
    public static List<String> String2List(String contextText, String character) {
        // The result is a mutable ArrayList when empty or unsplit, but a fixed-size Arrays.asList
        // view when split, so callers must not add to it.
        List<String> arrayList = new ArrayList<String>();
        if (TextUtils.isEmpty(contextText)) {
            return arrayList;
        }
        // Drops one trailing separator, so "a,b," yields [a, b].
        if (contextText.endsWith(character)) {
            contextText = contextText.substring(0, contextText.lastIndexOf(character));
        }
        if (contextText.contains(character)) {
            // character is treated as a regex here, and split keeps inner empty strings: "a,,b"
            // gives [a, "", b], which both list builders skip.
            String parts[] = contextText.split(character);
            arrayList = Arrays.asList(parts);
        } else {
            arrayList.add(contextText);
        }
        return arrayList;
    }

    public static String getSmallImgUrl(String content, String divide) {
        if (!TextUtils.isEmpty(content) && content.contains(divide)) {
            // divide is taken literally; only the text before its first occurrence is kept.
            content = content.split(Pattern.quote(divide))[0];
        }
        // Appends a fixed resize query with height and width 480, whatever the input.
        return content + "?x-oss-process=image/resize,m_mfit,h_480,w_480";
    }

    /**
     * Unlike the two-argument form, this keeps the whole content before appending the query.
     */
    public static String getSmallImgUrl(String content) {
        return content + "?x-oss-process=image/resize,m_mfit,h_480,w_480";
    }
}
