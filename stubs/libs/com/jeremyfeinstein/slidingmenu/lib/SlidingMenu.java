// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib): a FrameLayout with the menu behind and the
// content above; the content slides right to show the menu, by toggle/showMenu/showContent or by a swipe.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnCloseListener {
        void onClose();
    }

    private View menu;
    private View content;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_FULLSCREEN;
    private int behindOffset;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private float fadeDegree;
    private float behindScrollScale = 0.33f;
    private boolean menuShowing;
    private float openness;
    private ValueAnimator animator;
    private OnOpenedListener openedListener;
    private OnCloseListener closeListener;
    private final int touchSlop;
    private float downX, downY;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    /** The view behind, shown when the content slides away. */
    public void setMenu(View v) {
        if (menu != null) {
            removeView(menu);
        }
        menu = v;
        addView(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        place();
    }

    /** The view above: the screen's own content. */
    public void setContent(View v) {
        if (content != null) {
            removeView(content);
        }
        content = v;
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        place();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** TOUCHMODE_FULLSCREEN lets a swipe anywhere on the content open or close the menu; TOUCHMODE_NONE does not. */
    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(Drawable d) {
        shadowDrawable = d;
        invalidate();
    }

    /** How much of the content stays visible when the menu shows. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        place();
    }

    /** How far the menu darkens while it is closed, 0 (not at all) to 1 (black). */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
        invalidate();
    }

    /** How far the menu moves, in proportion to the content, as it opens. */
    public void setBehindScrollScale(float scale) {
        behindScrollScale = scale;
        place();
    }

    public void setOnOpenedListener(OnOpenedListener l) {
        openedListener = l;
    }

    public void setOnCloseListener(OnCloseListener l) {
        closeListener = l;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    /** Slides the content away; the opened listener hears when the menu is fully shown. */
    public void showMenu() {
        if (menuShowing) {
            return;
        }
        menuShowing = true;
        slideTo(1f, openedListener == null ? null : openedListener::onOpened);
    }

    /** The close listener hears as the content starts to slide back. */
    public void showContent() {
        if (!menuShowing) {
            return;
        }
        menuShowing = false;
        if (closeListener != null) {
            closeListener.onClose();
        }
        slideTo(0f, null);
    }

    private void slideTo(float target, Runnable done) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(openness, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            openness = (float) a.getAnimatedValue();
            place();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && done != null) {
                    done.run();
                }
            }
        });
        animator.start();
    }

    private int menuWidth() {
        return Math.max(0, getWidth() - behindOffset);
    }

    /** Puts the content and the menu where the slide (openness 0 closed to 1 open) wants them. */
    private void place() {
        int width = menuWidth();
        if (content != null) {
            content.setTranslationX(openness * width);
        }
        if (menu != null) {
            menu.setVisibility(openness > 0 ? VISIBLE : INVISIBLE);
            menu.setTranslationX(-(1 - openness) * width * behindScrollScale);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (menu != null) {
            menu.getLayoutParams().width = Math.max(0, w - behindOffset);
            menu.requestLayout();
        }
        place();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // with the menu open, a touch on the content closes it
            return menuShowing && content != null && downX >= content.getTranslationX();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchModeAbove == TOUCHMODE_FULLSCREEN) {
            float dx = ev.getX() - downX;
            return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (touchModeAbove == TOUCHMODE_FULLSCREEN && dx > touchSlop) {
                showMenu();
            } else if (menuShowing) {
                showContent();
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (menu == null || content == null) {
            return;
        }
        int left = (int) content.getTranslationX();
        if (shadowDrawable != null && shadowWidth > 0 && left > 0) {
            shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
            shadowDrawable.draw(canvas);
        }
        if (fadeDegree > 0 && openness > 0 && openness < 1) {
            int alpha = (int) (255 * fadeDegree * (1 - openness));
            canvas.save();
            canvas.clipRect(0, 0, left, getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
    }
}
