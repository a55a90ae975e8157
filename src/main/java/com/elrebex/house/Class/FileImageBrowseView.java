/*
 * View contract for browsing image files, given as a list plus a start position, with access to
 * its context and intent.
 */
package com.elrebex.house.Class;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;

public interface FileImageBrowseView {
    void setImageBrowse(List<File> mData, int position);

    Context getMyContext();

    Intent getDataIntent();

}
