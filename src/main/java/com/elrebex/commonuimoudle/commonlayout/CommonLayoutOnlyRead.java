/*
 * Builds a horizontal row in code. The constructor reads android:text from the layout into a label
 * that is set once, then adds a value view that takes all the width left over. setTvContent is the
 * only way to change the value after inflation.
 */
package com.elrebex.commonuimoudle.commonlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Read-only form row: a label on the left (the layout's android:text) and its value on the right.
 */
public class CommonLayoutOnlyRead extends LinearLayout {

    private final TextView mTvContent;

    public CommonLayoutOnlyRead(Context context) {
        this(context, null);
    }

    public CommonLayoutOnlyRead(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only android:text is requested, so index 0 is that attribute. getText returns null when
        // the layout leaves it out, and the label then stays empty. The array is recycled right
        // after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();

        TextView tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setText(title);
        addView(tvTitle);

        mTvContent = new TextView(context);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setTextColor(Color.parseColor("#999999"));
        mTvContent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Width 0 with weight 1 gives the value all the space the label leaves, so END gravity
        // puts its text at the row's right edge.
        addView(mTvContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTvContent(String content) {
        mTvContent.setText(content);
    }
}
