package com.elrebex.house.utils.ztsc;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a full-screen page's inputs above the soft keyboard: while the keyboard is shown the
 * given root view is shortened to the part of the window it leaves visible, and it gets its
 * height back when the keyboard closes.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final int originalHeight;
    private int usableHeightPrevious;

    public static void assistActivity(View content) {
        if (content != null) {
            new AndroidBug5497Workaround(content);
        }
    }

    private AndroidBug5497Workaround(View content) {
        mChildOfContent = content;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        originalHeight = params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        if (params == null) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // the keyboard takes more than a quarter of the screen: it is shown
            params.height = usableHeightSansKeyboard - heightDifference;
        } else {
            params.height = originalHeight;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
