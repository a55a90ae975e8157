package com.elrebex.house.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The party-organisation H5 page (党组织) in the in-app web view: the common web page screen under
 * its own name, so it is started with its own loadCommonWebview.
 */
public class PartyDevelopmentActivity extends CommonWebViewActivity {

    public static void loadCommonWebview(Context context, String title, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PartyDevelopmentActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
