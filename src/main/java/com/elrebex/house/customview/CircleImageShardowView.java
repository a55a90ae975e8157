/*
 * Builds its shadow paint once in the constructor. The one- and two-argument constructors delegate
 * to the three-argument one, so every path sets shadowRadius. In onDraw a white disc with a shadow
 * layer is painted first, then the canvas is clipped to the same circle and ImageView draws the
 * picture inside it.
 */
package com.elrebex.house.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round head portrait with a soft grey shadow around it. The circle is inset by the shadow's
 * width so the shadow stays inside the view.
 */
public class CircleImageShardowView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float shadowRadius;

    public CircleImageShardowView(Context context) {
        this(context, null);
    }

    public CircleImageShardowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageShardowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp in pixels: at density 2 this gives 6px.
        shadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#40000000"));
        // the shadow layer is drawn in software only
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout there is no circle to compute, so the picture is drawn unclipped.
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Example: a 100x80 view at density 2 gives min(100,80)/2 - 6 = 34px around centre
        // (50,40).
        float radius = Math.min(width, height) / 2f - shadowRadius;
        // A view no wider than twice the shadow has no room for the circle, so the picture is
        // drawn plain.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        // The disc goes down before the picture so its shadow appears behind it.
        canvas.drawCircle(cx, cy, radius, shadowPaint);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring removes the clip, so later drawing on the canvas is not confined to the
        // circle.
        canvas.restoreToCount(save);
    }
}
