package com.elrebex.house.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The resident's full details as an H5 page, opened from the resident detail screen (详情). It is
 * the common web page screen: title bar with back, links in the same view, back through the pages.
 */
public class ResidentMailDetailWebActivity extends CommonWebViewActivity {

    public static void loadResidentMailDetailWebview(Context context, String title, String url) {
        Intent intent = new Intent(context, ResidentMailDetailWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
