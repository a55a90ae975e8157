/*
 * Draws a horizontal font-size slider: an A- label on the left, an A+ label on the right, and a
 * track between them with one tick and caption per Data item. A drawable knob sits on the track
 * and the user drags or taps it. newData stores the items and measurePoint turns them into evenly
 * spaced PointExt positions; onSizeChanged recomputes the spacing from the view width and centers
 * the knob on defaultPosition. onTouchEvent moves currentX with the finger and snaps it to a tick
 * on release through smooth2X's animation. It also updates currentProgress, the index whose
 * caption is highlighted, and reports each index change to the listener if one is set.
 */
package com.elrebex.commonuimoudle.textview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.elrebex.commonuimoudle.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 字号选择布局
 */

public class FontSizeView extends View {
    /**
     * Gray used as the fallback for lineColor and for the smaller default caption.
     */
    private final int defaultLineColor = Color.rgb(204, 204, 204);

    /**
     * 线宽度默认
     */
    private int defaultLineWidth;

    /**
     * 圆形默认半径
     */
    private int defaultCircleRadius;

    /**
     * 默认选择的位置
     */
    private int defaultPosition = 1;

    /**
     * 当前进度
     */
    private int currentProgress = 1;

    /**
     * 线的颜色
     */
    private int lineColor = Color.BLACK;

    /**
     * 默认进度文字颜色
     */
    private int textColor = Color.BLACK;

    /**
     * 默认文字颜色
     */
    private int defTextColor = Color.GRAY;

    /**
     * 当前选择的文字颜色
     */
    private int textColorSelect = Color.RED;

    /**
     * 线宽度
     */
    private int lineWidth;

    /**
     * 左侧小字体的size
     */
    private int smallSize = 20;

    /**
     * 基准字号 默认
     */
    private int standerSize = 21;

    /**
     * 右侧大字体的size
     */
    private int bigSize = 24;

    /**
     * 距离两侧的padding值
     */
    private int edgePadding = 20;

    /**
     * 绘制内容Y方向偏移量
     */
    private int offsetY;

    /**
     * 圆形的半径
     */
    private int circleRadius;

    /**
     * X方向最大最小坐标
     */
    float xMin, xMax;


    /**
     * 圆点的颜色
     */
    private int circleColor = Color.WHITE;

    /**
     * mLinePaint draws the track and ticks, and the Min and Plus paints draw the end labels.
     * mTempPaint is reconfigured for every caption in drawTip.
     */
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextMinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPlusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * maxTextWidth reserves the same space at both ends, so the track stays centered between the
     * labels.
     */
    private float maxTextWidth, minTextWidth;
    /**
     * Knob center X in pixels. It follows the finger while dragging and is animated toward a tick
     * by smooth2X.
     */
    private float currentX = 0;

    private int height, width;

    /**
     * points holds one screen position per entry in data, in the same order. measurePoint rebuilds
     * it whenever data or itemWidth changes.
     */
    private final List<PointExt> points = new ArrayList<>();
    private final List<Data> data = new ArrayList<>();

    private Drawable circle;

    /**
     * 左侧小字体的文字
     */
    private final String leftText = "A-";

    /**
     * 右侧大字体的文字
     */
    private final String rightText = "A+";

    private int itemWidth;
    private float circleY;

    /**
     * 滚动动画
     */
    private final ValueAnimator scroller = new ValueAnimator();

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontSizeView(Context context) {
        this(context, null);
    }


    private void init(Context context, AttributeSet attrs) {
        defaultLineWidth = dp2px(context, 2f);
        defaultCircleRadius = dp2px(context, 38f);
        lineWidth = dp2px(context, 1f);
        offsetY = dp2px(context, 30f);

        scroller.setDuration(180);
        scroller.setInterpolator(new DecelerateInterpolator());

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontSizeView);
        // Only attributes present in the XML are visited, so every other field keeps its
        // initializer or dp default. circleRadius therefore stays 0 unless the circleRadius
        // attribute is given.
        int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            initCustomAttr(typedArray.getIndex(i), typedArray);
        }
        typedArray.recycle();

        // line color
        mLinePaint.setColor(lineColor);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mLinePaint.setStrokeWidth(lineWidth);

        // text color
        int textColor = Color.parseColor("#938f9d");
        // Both end-label paints use the locally parsed color, not the textColor field, so the
        // textFontColor attribute affects only tick captions.
        mTextMinPaint.setColor(textColor);
        mTextMinPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextMinPaint.setTextSize(smallSize);
        minTextWidth = mTextMinPaint.measureText(leftText);

        mTextPlusPaint.setColor(textColor);
        mTextPlusPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPlusPaint.setTextSize(bigSize);
        maxTextWidth = mTextPlusPaint.measureText(rightText);
    }

    private void initCustomAttr(int attr, TypedArray typedArray) {
        if (attr == R.styleable.FontSizeView_lineColor) {
            lineColor = typedArray.getColor(attr, defaultLineColor);

        } else if (attr == R.styleable.FontSizeView_lineWidth) {
            lineWidth = typedArray.getDimensionPixelSize(attr, defaultLineWidth);

        } else if (attr == R.styleable.FontSizeView_offsetY) {
            offsetY = typedArray.getDimensionPixelSize(attr, offsetY);

        } else if (attr == R.styleable.FontSizeView_circleRadius) {
            circleRadius = typedArray.getDimensionPixelSize(attr, defaultCircleRadius);

        } else if (attr == R.styleable.FontSizeView_circleSrc) {
            // The knob drawable is assigned only here, and onDraw calls setBounds on it, so
            // circleSrc must be supplied.
            circle = typedArray.getDrawable(R.styleable.FontSizeView_circleSrc);

        } else if (attr == R.styleable.FontSizeView_textFontColor) {
            textColor = typedArray.getColor(attr, textColor);

        } else if (attr == R.styleable.FontSizeView_textFontColorSelect) {
            textColorSelect = typedArray.getColor(attr, textColorSelect);

        } else if (attr == R.styleable.FontSizeView_defTextColor) {
            defTextColor = typedArray.getColor(attr, defTextColor);

        } else if (attr == R.styleable.FontSizeView_smallSize) {
            smallSize = typedArray.getDimensionPixelSize(attr, smallSize);

        } else if (attr == R.styleable.FontSizeView_standerSize) {
            standerSize = typedArray.getDimensionPixelSize(attr, standerSize);

        } else if (attr == R.styleable.FontSizeView_bigSize) {
            bigSize = typedArray.getDimensionPixelSize(attr, bigSize);

        } else if (attr == R.styleable.FontSizeView_defaultPosition) {
            defaultPosition = typedArray.getInteger(attr, defaultPosition);

        } else if (attr == R.styleable.FontSizeView_edgePadding) {
            edgePadding = typedArray.getDimensionPixelSize(attr, circleRadius);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.height = h;
        this.width = w;
        circleY = h / 2f;

        mTextPlusPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPlusPaint.setTextSize(bigSize);
        maxTextWidth = mTextPlusPaint.measureText(rightText);

        // The divisor uses the point list from the last newData call, so data should be set before
        // the first layout. Example: w = 1000, no padding, maxTextWidth 30, edgePadding 20 and
        // four points give (1000 - 60 - 40) / 3 = 300.
        itemWidth = (w - getPaddingStart() - getPaddingEnd() - (int) maxTextWidth * 2 - 2 * edgePadding) / (points.size() - 1);
        measurePoint();
        // Places the knob on the default tick, so defaultPosition must index an existing point.
        currentX = points.get(defaultPosition).x;
    }


    public void newData(List<Data> newData) {
        data.clear();
        data.addAll(newData);
        // Before the first layout width is 0, so itemWidth is left for onSizeChanged to compute. A
        // single item is skipped because its divisor would be 0.
        if (width > 0 && data.size() > 1) {
            itemWidth = (width - getPaddingStart() - getPaddingEnd() - (int) maxTextWidth * 2 - 2 * edgePadding) / (data.size() - 1);
        }
        measurePoint();
        this.invalidate();
    }


    public void measurePoint() {
        this.points.clear();

        for (int i = 0; i < this.data.size(); i++) {
            PointExt p = new PointExt();
            // Ticks start after an A+-width slot and the edge padding. Continuing the example
            // gives x = 50, 350, 650 and 950, which leaves the same 50 px before the right edge.
            p.x = getPaddingStart() + (int) maxTextWidth + edgePadding + itemWidth * i;
            p.y = height / 2;
            p.data = this.data.get(i);
            this.points.add(p);
        }
        if (!this.points.isEmpty()) {
            xMin = points.get(0).x;
            xMax = points.get(points.size() - 1).x;
        }
    }

    /**
     * Computes a baseline that centers the font's top-to-bottom box in the view height. Example:
     * height 100, top -20 and bottom 5 give fontHeight 25 and baseline 100 - 37.5 - 5 = 57.5. The
     * box then spans 37.5 to 62.5, around the center at 50.
     */
    void drawTextCenterY(Canvas canvas, Paint paint, String txt, float x) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float textBaseY = this.height - (this.height - fontHeight) / 2 - fontMetrics.bottom;
        canvas.drawText(txt, x, textBaseY, paint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lifts the whole drawing, knob included, by offsetY; drawTip places the captions below
        // the track.
        canvas.translate(0, -offsetY);

        // left
        drawTextCenterY(canvas, mTextMinPaint, leftText, getPaddingStart() + (maxTextWidth - minTextWidth) / 2f);

        // right
        drawTextCenterY(canvas, mTextPlusPaint, rightText, getMeasuredWidth() - maxTextWidth - getPaddingEnd());

        // draw line
        canvas.drawLine(points.get(0).x, this.height / 2f, points.get(points.size() - 1).x, this.height / 2f, mLinePaint);

        // draw ticks and labels
        for (int a = 0; a < this.points.size(); a++) {
            PointExt point = this.points.get(a);
            float startY = this.height / 2f - 20;
            float stopY = this.height / 2f + 20;
            // The one-pixel shift matches the + 1f in the knob bounds, so the knob stays centered
            // on its tick.
            float startX = point.x + 1;
            canvas.drawLine(startX, startY, startX, stopY, mLinePaint);
            // Only the tick at currentProgress gets the selected color, so the highlight moves as
            // soon as currentProgress changes, even mid-drag.
            drawTip(canvas, startX, lineWidth, stopY, point.data, currentProgress == a);
        }

        // draw circle
        int left = (int) (currentX + 1f - circleRadius);
        int top = (int) (circleY - circleRadius);
        int right = (int) (currentX + 1f + circleRadius);
        int bottom = (int) (circleY + circleRadius);
        // The knob fills a square of side 2 * circleRadius around (currentX + 1, circleY).
        circle.setBounds(left, top, right, bottom);
        circle.draw(canvas);
    }

    /**
     * Centers the caption on the tick, one line plus 12 dp below its bottom end. A default item
     * gets a second caption, stacked under the first, at 0.8 of the standard size in the line
     * gray.
     */
    private void drawTip(Canvas canvas, float startX, float lineWidth, float stopY, Data data, boolean isSelect) {
        mTempPaint.setTextSize(standerSize);
        if (isSelect) {
            mTempPaint.setColor(textColorSelect);
        } else {
            mTempPaint.setColor(textColor);
        }
        float width = mTempPaint.measureText(data.txt);
        Paint.FontMetrics fontMetrics = mTempPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;

        canvas.drawText(data.txt, startX + (lineWidth - width) / 2f, stopY + fontHeight + dp2px(getContext(), 12), mTempPaint);

        if (data.isDef) {
            String s = "默认";
            mTempPaint.setTextSize(standerSize * 0.8f);
            mTempPaint.setColor(defaultLineColor);
            width = mTempPaint.measureText(s);
            fontMetrics = mTempPaint.getFontMetrics();
            float fontHeight1 = fontMetrics.bottom - fontMetrics.top;
            canvas.drawText(s, startX + (lineWidth - width) / 2f, stopY + fontHeight1 + fontHeight + dp2px(getContext(), 12), mTempPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float xEvent = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves outside the open range between the first and last ticks are ignored, which
                // keeps the knob on the track.
                if (!(xEvent > xMin && xEvent < xMax)) {
                    break;
                }
                this.currentX = xEvent;
                invalidate();

                int index = nearestPointExtIndex(xEvent);
                // The selection switches mid-drag only when the finger is within circleRadius of a
                // tick other than the current one.
                if (index >= 0 && index != currentProgress && Math.abs(points.get(index).x - xEvent) < circleRadius) {
                    currentProgress = index;
                    if (onChangeCallbackListener != null) {
                        onChangeCallbackListener.onChangeListener(index);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release left of the first tick steps back one position rather than jumping to
                // an end, and a release right of the last tick steps forward one. In both cases
                // the knob animates from where it is.
                if (xEvent < xMin) {
                    if (currentProgress > 0) {
                        currentProgress--;
                        smooth2X(points.get(currentProgress).x);

                        if (onChangeCallbackListener != null) {
                            onChangeCallbackListener.onChangeListener(currentProgress);
                        }
                    }
                    break;
                }
                if (xEvent > xMax) {
                    if (currentProgress < points.size() - 1) {
                        currentProgress++;
                        smooth2X(points.get(currentProgress).x);
                        if (onChangeCallbackListener != null) {
                            onChangeCallbackListener.onChangeListener(currentProgress);
                        }
                    }
                    break;
                }

                // Inside the track the knob snaps to the nearest tick even if the index is
                // unchanged. If no tick is within half a step, the knob stays where the finger
                // left it.
                this.currentX = xEvent;

                int cur = nearestPointExtIndex(xEvent);
                if (cur >= 0) {
                    PointExt targetPointExt = points.get(cur);
                    smooth2X(targetPointExt.x);
                    if (cur != currentProgress) {
                        currentProgress = cur;
                        if (onChangeCallbackListener != null) {
                            onChangeCallbackListener.onChangeListener(cur);
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_DOWN:
                if (!(xEvent > xMin && xEvent < xMax)) {
                    break;
                }
                currentX = xEvent;
                invalidate();
                break;
        }

        // Returning true for every event, ACTION_DOWN included, keeps the following MOVE and UP
        // events coming to this view.
        return true;
    }

    /**
     * Starting from currentX lets a new snap interrupt one in progress without a jump. Clearing
     * the old update listeners leaves only this one writing currentX.
     */
    private void smooth2X(float endX) {
        if (scroller.isRunning()) {
            scroller.cancel();
        }
        scroller.setFloatValues(currentX, endX);
        scroller.removeAllUpdateListeners();
        scroller.addUpdateListener(animation -> {
            currentX = (float) animation.getAnimatedValue();
            invalidate();
        });
        scroller.start();
    }


    /**
     * Returns the first tick within half a step of x, or -1. With itemWidth 300 and ticks at 350
     * and 650, x = 500 is exactly 150 from both, fails the strict test and yields -1.
     */
    private int nearestPointExtIndex(float x) {
        for (int i = 0; i < points.size(); i++) {
            PointExt point = points.get(i);
            if (Math.abs(point.x - x) < (itemWidth / 2.0f)) {
                return i;
            }
        }
        return -1;
    }


    private OnChangeCallbackListener onChangeCallbackListener;

    public void setChangeCallbackListener(OnChangeCallbackListener changeCallbackListener) {
        this.onChangeCallbackListener = changeCallbackListener;
    }

    /**
     * Sets the highlighted index and notifies the listener at once. currentX is not moved here;
     * only onSizeChanged places the knob from defaultPosition.
     */
    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        this.currentProgress = defaultPosition;
        if (onChangeCallbackListener != null) {
            onChangeCallbackListener.onChangeListener(defaultPosition);
        }
        invalidate();
    }

    public interface OnChangeCallbackListener {
        void onChangeListener(int position);
    }

    /**
     * Converts dp to pixels with the display density and truncates. For example, 38 dp at density
     * 2.75 is 104.5, which becomes 104.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    static class PointExt extends Point {
        private Data data;
    }

    /**
     * One slider option: caption text, a size value stored with it, and whether it gets the extra
     * default caption.
     */
    public static class Data {
        public String txt;

        public float size;

        public boolean isDef;

        public Data(String txt, float size, boolean isDef) {
            this.txt = txt;
            this.size = size;
            this.isDef = isDef;
        }
    }

}
