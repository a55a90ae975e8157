package com.elrebex.house.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that takes the height of all its rows and does not scroll by itself, for grids placed
 * inside a scroll view.
 */
public class NoScrollAndShowAllGridView extends GridView {

    public NoScrollAndShowAllGridView(Context context) {
        super(context);
    }

    public NoScrollAndShowAllGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollAndShowAllGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
