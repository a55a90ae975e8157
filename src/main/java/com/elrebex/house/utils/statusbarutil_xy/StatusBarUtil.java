/*
 * Makes an activity's status bar transparent with the page laid out beneath it, through one lazily
 * made shared instance.
 */
package com.elrebex.house.utils.statusbarutil_xy;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    private static StatusBarUtil instance;

    public static StatusBarUtil getInstance() {
        if (instance == null) {
            instance = new StatusBarUtil();
        }
        return instance;
    }

    /**
     * Lets the page draw under a transparent status bar.
     */
    public void initTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because, while set, it overrides the colour given to
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN extends content under the bar, and LAYOUT_STABLE keeps insets steady
        // as bars change.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
