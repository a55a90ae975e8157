/*
 * View contract that exposes a Context and a data Intent, and accepts a list of files with a
 * position index.
 */
package com.elrebex.house.view;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.List;

public interface FileImageBrowseView {

    Context getMyContext();
    Intent getDataIntent();

    void setImageBrowse(List<File> srcs, int position);

}
