/*
 * Draws the switch from one float, position, which runs from 0 (off) to 1 (on). The state methods
 * set toggleOn at once. animateTo then moves position over 200 ms and invalidates on each frame,
 * while jumpTo sets it directly. onDraw reads position to blend the track colour, shrink the white
 * inner track and place the spot, so any value in between is a mid-slide frame.
 */
package com.elrebex.commonutils.weight.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round spot, the spot on the right when on. A
 * tap toggles it, unless the screen sets its own click listener, which then decides the state.
 * toggleOn/toggleOff slide the spot; setToggleOn/setToggleOff jump.
 */
public class ToggleButton extends View {

    private static final int ON_COLOR = 0xFF0B89FF;
    private static final int OFF_BORDER_COLOR = 0xFFDADBDA;
    private static final int OFF_COLOR = Color.WHITE;
    private static final int SPOT_COLOR = Color.WHITE;

    private boolean toggleOn;
    /** Where the spot is drawn: 0 off, 1 on. */
    private float position;
    private ValueAnimator animator;
    private final float borderWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 2dp border in pixels (6 px at density 3): the ring between the outer track and the
        // inner fill, and the gap around the spot.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
        // The default listener flips the state on each tap. A later setOnClickListener replaces
        // it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    /** Flips the state, sliding the spot. */
    public void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    public void toggleOn() {
        toggleOn = true;
        animateTo(1f);
    }

    public void toggleOff() {
        toggleOn = false;
        animateTo(0f);
    }

    public void setToggleOn() {
        toggleOn = true;
        jumpTo(1f);
    }

    public void setToggleOff() {
        toggleOn = false;
        jumpTo(0f);
    }

    private void jumpTo(float target) {
        // Cancelling a running slide stops its updates from overwriting the new position.
        if (animator != null) {
            animator.cancel();
        }
        position = target;
        invalidate();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current position, not from 0 or 1, lets a reversed tap mid-slide carry
        // on from where the spot is.
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp; resolveSize uses an exact spec as given and caps the request at an
        // AT_MOST limit.
        int w = resolveSize(Math.round(50 * density), widthMeasureSpec);
        int h = resolveSize(Math.round(30 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;

        // track: the border colour turns into the on colour as the spot moves right
        paint.setStyle(Paint.Style.FILL);
        // Example: at position 0.5, each channel lies halfway between the two colours.
        paint.setColor(blend(OFF_BORDER_COLOR, ON_COLOR, position));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // inside of the off track, shrinking away as the switch turns on
        float scale = 1f - position;
        if (scale > 0f) {
            // The inner part keeps the border ring and scales about the centre. It reaches zero
            // size at position 1, where this branch is skipped.
            float innerW = (w - 2 * borderWidth) * scale;
            float innerH = (h - 2 * borderWidth) * scale;
            float cx = left + w / 2f;
            float cy = top + h / 2f;
            rect.set(cx - innerW / 2f, cy - innerH / 2f, cx + innerW / 2f, cy + innerH / 2f);
            paint.setColor(OFF_COLOR);
            canvas.drawRoundRect(rect, innerH / 2f, innerH / 2f, paint);
        }

        float spotRadius = radius - borderWidth;
        // The spot's centre runs from one radius inside the left edge to one radius inside the
        // right. With w 150 and h 90, the radius is 45 and the spot travels 60 px.
        float spotX = left + radius + (w - 2 * radius) * position;
        paint.setColor(SPOT_COLOR);
        canvas.drawCircle(spotX, top + radius, spotRadius, paint);
        // A 1 px outline in the border colour sets the white spot apart from the white inner
        // track.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(OFF_BORDER_COLOR);
        canvas.drawCircle(spotX, top + radius, spotRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        // Each channel is interpolated linearly and rounded: f 0 gives from, f 1 gives to.
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
