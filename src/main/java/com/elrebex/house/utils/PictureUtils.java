package com.elrebex.house.utils;

import java.util.List;

public class PictureUtils {

    /**
     * The full-size picture URLs of a picture field ("large|small,large|small" or plain URLs
     * joined by commas).
     */
    public static List<String> getPictureList(String pictures) {
        return ImageDecodeUtils.getNormalPicList(pictures);
    }
}
