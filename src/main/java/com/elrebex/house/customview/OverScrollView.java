/*
 * Sets the over-scroll limit once in the constructor and substitutes it in every overScrollBy
 * call.
 */
package com.elrebex.house.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ScrollView;

/**
 * ScrollView that can be pulled up to 100dp past either end and springs back on release.
 */
public class OverScrollView extends ScrollView {

    private final int maxOverScrollY;

    public OverScrollView(Context context) {
        this(context, null);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 100dp in pixels, truncated: at density 3 this is 300px.
        maxOverScrollY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                context.getResources().getDisplayMetrics());
        // Over-scrolling is allowed even when the content is too short to scroll.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        // The parameter shadows the field, so "this." is needed. Without it the caller's limit
        // would be passed back and the 100dp limit lost.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, this.maxOverScrollY, isTouchEvent);
    }
}
