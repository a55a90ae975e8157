/*
 * Shows a floating panel of text that can be dragged up and down inside a safe area. It collapses
 * to the left after a swipe, or after autoClose milliseconds without touch. When collapsed, only a
 * strip as wide as the open button's layout width stays inside the parent, and tapping that strip
 * reopens the panel. onInterceptTouchEvent takes over gestures that move past offset, so drags
 * that begin on child views still reach onTouchEvent.
 */
package com.elrebex.house.util.tts;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrebex.commonuimoudle.ext.ExtIdsKt;
import com.elrebex.house.R;

/**
 * 悬浮窗样式
 */
public class TtsFloatView extends FrameLayout {

    public TtsFloatView(Context context) {
        super(context);
    }

    public TtsFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TtsFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TtsFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both start points are recorded here because, once a child takes ACTION_DOWN,
                // this view's onTouchEvent never sees it, yet later moves are measured from downX
                // and downY.
                interceptX = ev.getX();
                interceptY = ev.getY();
                downX = interceptX;
                downY = interceptY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a move beyond offset on either axis is claimed, so small finger jitter
                // still lets children handle taps.
                if (Math.abs(ev.getX() - interceptX) > offset || Math.abs(ev.getY() - interceptY) > offset) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                layoutY = getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    boolean isClose;
    long autoClose = 3500;
    int overAnimOffset = ExtIdsKt.px(R.dimen.qb_px_50);//回弹动画的越界距离，也是左滑关闭的阈值

    /**
     * Both stay 0 until setSafeArea is called, and with a maxY of 0 any drag pins the bottom edge
     * at 0 and pushes the panel above the top.
     */
    int minY,maxY;//上下越界

    public float layoutY = 0;
    int offset = ExtIdsKt.px(R.dimen.qb_px_20);
    public float interceptX = 0;
    public float interceptY = 0;
    public float downX = 0;
    public float downY = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX=event.getX();
                downY = event.getY();
                // A finger held on the panel suspends auto-close; lifting it restarts the full
                // countdown.
                clearTimer();
                break;
            case MotionEvent.ACTION_UP:
                closeTimer();
                layoutY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A leftward travel of more than overAnimOffset since touch-down collapses the
                // panel and ends this move.
                if ((downX - event.getX()) > overAnimOffset){
                    close();
                    return true;
                }
                currentY = event.getY();//移动过程中的Y坐标
                // Event coordinates are relative to the view, which layout moves on each step, so
                // this is the travel since the last move rather than since touch-down.
                int offsetY = (int) (currentY - downY + 0.5);//偏移的距离
                int top = getTop() + offsetY;
                int bottom = getBottom() + offsetY;
                // Clamps to minY and maxY while keeping the height; with maxY 1,000 and height
                // 200, a move that would put the bottom at 1,050 gives top 800 and bottom 1,000.
                if (top < minY) {
                    top = minY;
                    bottom = top + getHeight();
                }
                if (bottom > maxY) {
                    bottom = maxY;
                    top = bottom - getHeight();
                }
                layout(getLeft(), top, getRight(), bottom);
                return true;
            default:
                return super.onTouchEvent(event);
        }

        return true;
    }

    public void show(String txt) {
        TextView tv = findViewById(R.id.tv);
        tv.setText(txt);
        open();
        View open = findViewById(R.id.iv_open);
        open.setOnClickListener(v -> open());
    }

    public void open() {
        open(false);
    }

    /**
     * An x of the button width minus the measured width leaves that width inside the parent's left
     * edge. With a 600 px panel and a 40 px button, the collapsed x is -560, and opening animates
     * from there through -overAnimOffset to 0.
     */
    public void open(boolean imm) {
        if (!isClose) {
            return;
        }
        isClose = false;
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        View v = findViewById(R.id.iv_open);
        v.setVisibility(View.GONE);
        int open = v.getLayoutParams().width;
        int w = getMeasuredWidth();
        if (imm) {
            setX(0);
        } else {
            anim(open - w, -overAnimOffset, 0);
        }
        closeTimer();
    }

    public void close() {
        close(false);
    }

    void close(boolean imm) {
        if (isClose) {
            return;
        }
        isClose = true;
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        View v = findViewById(R.id.iv_open);
        int open = v.getLayoutParams().width;
        v.setVisibility(View.VISIBLE);
        int w = getMeasuredWidth();
        int end = open - w;
        if (imm) {
            setX(end);
        } else {
            anim(0, overAnimOffset + end, end);
        }
    }

    void anim(float... value) {
        ObjectAnimator obj = ObjectAnimator.ofFloat(TtsFloatView.this, "x", value).setDuration(400);
        obj.setInterpolator(new BounceInterpolator());
        obj.start();
    }

    CountDownTimer timer;

    void clearTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void closeTimer() {
        clearTimer();
        // The interval equals the duration, so there are no ticks and close runs once after
        // autoClose ms.
        timer = new CountDownTimer(autoClose, autoClose) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                close();
            }
        }.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        closeTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops close from running on a detached view.
        clearTimer();
    }

    public void setSafeArea(int minY, int maxY){
        this.minY=minY;
        this.maxY=maxY;
    }
}
