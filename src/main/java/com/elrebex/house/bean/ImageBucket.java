/*
 * Groups ImageItem objects under a name; count is kept apart from imageList.
 */
package com.elrebex.house.bean;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;

}
