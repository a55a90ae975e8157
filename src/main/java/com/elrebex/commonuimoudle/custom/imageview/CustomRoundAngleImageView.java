/*
 * Clips the image's drawing to a rounded rectangle the size of the view on every onDraw. The
 * radius is worked out once from 4dp, and the path and rectangle are reused across frames.
 */
package com.elrebex.commonuimoudle.custom.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image clipped to a rectangle with 4dp rounded corners.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();
    private final float mRadius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBounds.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        // Rebuilt on every draw, so the shape follows the view's current size after a resize.
        mClip.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
        // Restoring to the saved count removes the clip after super.onDraw, so drawing that
        // follows onDraw is not clipped.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
