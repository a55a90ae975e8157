/*
 * Same view contract as FileImageBrowseView, except that setImageBrowse takes a list of Strings
 * instead of Files.
 */
package com.elrebex.house.view;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface ImageBrowseView {

    Context getMyContext();
    Intent getDataIntent();

    void setImageBrowse(List<String> urls, int position);

}
