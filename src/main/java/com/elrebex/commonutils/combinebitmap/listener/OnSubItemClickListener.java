package com.elrebex.commonutils.combinebitmap.listener;

/**
 * A tap on one of the images in a combined image; position is the image's index in the URLs.
 */
public interface OnSubItemClickListener {
    void onSubItemClick(int position);
}
