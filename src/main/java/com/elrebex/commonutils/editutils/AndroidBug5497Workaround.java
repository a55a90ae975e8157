package com.elrebex.commonutils.editutils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the content above the soft keyboard in full-screen or translucent-status windows, where
 * adjustResize does nothing (Android issue 5497): while the keyboard covers more than a quarter
 * of the window, the view's height is cut to the visible part; afterwards it gets its own height
 * back.
 */
public class AndroidBug5497Workaround {

    private final View content;
    private final int originalHeight;
    private int usableHeightPrevious;

    public static void assistActivity(View content) {
        if (content != null) {
            new AndroidBug5497Workaround(content);
        }
    }

    private AndroidBug5497Workaround(View content) {
        this.content = content;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        this.originalHeight = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeightNow = visible.bottom;
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        usableHeightPrevious = usableHeightNow;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (lp == null) {
            return;
        }
        int windowHeight = content.getRootView().getHeight();
        int keyboardHeight = windowHeight - usableHeightNow;
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        if (keyboardHeight > windowHeight / 4) {
            lp.height = Math.max(0, usableHeightNow - location[1]);
        } else {
            lp.height = originalHeight;
        }
        content.requestLayout();
    }
}
