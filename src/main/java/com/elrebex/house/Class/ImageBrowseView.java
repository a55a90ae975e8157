/*
 * Same contract as FileImageBrowseView, except that the images are given as strings.
 */
package com.elrebex.house.Class;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface ImageBrowseView {
    void setImageBrowse(List<String> mData, int position);

    Context getMyContext();

    Intent getDataIntent();

}
