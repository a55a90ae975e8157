/*
 * Forwards scroll changes to one listener. The ScrollView handles each scroll first, then the new
 * and old offsets are passed on together with this view.
 */
package com.elrebex.house.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.elrebex.house.listener.ScrollViewListener;

/**
 * ScrollView that reports each scroll to a ScrollViewListener.
 */
public class CanBeListenScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    public CanBeListenScrollView(Context context) {
        super(context);
    }

    public CanBeListenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanBeListenScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Null means nothing is reported. Only one listener is held, so a later
        // setScrollViewListener call replaces the earlier one.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
