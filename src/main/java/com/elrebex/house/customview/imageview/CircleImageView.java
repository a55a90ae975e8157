package com.elrebex.house.customview.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.elrebex.house.customview.RoundImageView;

/**
 * Image view that shows its picture inside a circle centred in the view.
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
