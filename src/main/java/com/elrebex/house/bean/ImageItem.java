/*
 * Public mutable paths and id for one image; Serializable, unselected when created.
 */
package com.elrebex.house.bean;

import java.io.Serializable;

/**
 * 传递照片的实体类，imagePath为照片的地址，isSelected为是否选中的状态
 */
public class ImageItem implements Serializable {
    public String imagePath;
    public String imageId;
    public String thumbnailPath;
    public boolean isSelected = false;

}
