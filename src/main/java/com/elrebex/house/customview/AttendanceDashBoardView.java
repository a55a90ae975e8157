/*
 * Draws a half-circle gauge whose needle and shaded sector show a ratio as an angle from 0 to 180
 * degrees, measured clockwise from the dial's left end. showData turns a count and a total into
 * the shared angle field and calls invalidate. onDraw then fits a square, twice as wide as the
 * visible half dial is tall, into the view and calls drawBackground, drawNormalArea and
 * drawIndicator in that order, so each layer paints over the last. All three draw methods read
 * startX, endX and endY as set by onDraw, and each replaces mPaint with a fresh Paint.
 */
package com.elrebex.house.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.house.R;
import com.elrebex.house.utils.GraphicUtils;

/**
 * 考勤正常率 表盘
 */
public class AttendanceDashBoardView extends View {
    //由布局设置来控制哪种居中
    private static final int CENTER_HORIZONTAL = 0;
    private static final int CENTER_VERTICAL = 1;
    private static final int CENTER_PARTENT = 2;
    private static final int LEFT = 3;
    private static final int RIGHT = 4;
    /**
     * Read from index 0 of the styled attributes, defaulting to CENTER_PARTENT (2).
     */
    private int centerMode;
    private Paint mPaint;
    /**
     * Overwritten in onDraw, first with the view size and then with the dial square's side.
     */
    private int mWidth;
    private int mHight;
    /**
     * Left edge of the dial's square, set in onDraw to centre it horizontally; the draw methods
     * offset x positions by it.
     */
    private float startX;
    private int colorBackground1 = Color.parseColor("#E3E3E3");
    private int colorBackground2 = Color.parseColor("#FCAB24");
    private int colorBackground3 = Color.parseColor("#666666");
    private int colorBackground4 = Color.parseColor("#ACE6F7");
    private int colorBackground5 = Color.parseColor("#FCA723");
    private int colorBackground6 = Color.parseColor("#FEC92C");
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * These are starting values only; onDraw replaces endX and endY before any drawing uses them.
     */
    private float endX = 670;
    private float endY = 670;
    private final int defaultWidth = 400;
    private final int defaultHeight = 400;
    private Context mContext;
    /**
     * Stroke width of the outer ring and its baseline, passed to drawBackground.
     */
    private int outerMostLineWidth = 6;
    /**
     * Inset from the outer ring to the gradient fill, the blue sector, the inner ring and the
     * needle.
     */
    private int spaceOuterInnerLine = 28;
    /**
     * Current gauge angle in degrees, 45 until showData first runs; 0 and 180 draw whole arcs with
     * no gap and no needle.
     */
    int angle = 45;

    /**
     * 继承自view
     *
     * @param context
     */
    public AttendanceDashBoardView(Context context) {
        this(context, null);
    }

    public AttendanceDashBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttendanceDashBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        //中间层 也可以设置style的样式
        super(context, attrs, defStyleAttr);
        mContext = context;
        //获取属性值
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.AttendanceDashBoardView);
        //0, 1, 2表示按屏幕的中点进行View的居中，3表示按当前的父布局中点进行居中，中点布局需要设置给他的父亲
        centerMode = typedArray.getInt(0, CENTER_PARTENT);
        // Returns the TypedArray to the shared pool, so every value must be read before this call.
        typedArray.recycle();
        //初始化view
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Screen size is cached in fields on each measure pass; the sizing below does not use it.
        mScreenWidth = GraphicUtils.getScreenWidth(mContext);
        mScreenHeight = GraphicUtils.getScreenHeight(mContext);
        // The suggested minimums, taken from the background or the minimum size attributes, serve
        // as the defaults for the spec handling.
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        int width2 = getWidth();
        LogUtil.e("YView", "---minimumWidth = " + width);
        LogUtil.e("YView", "---minimumHeight = " + height);
        width = measureWidth(width, widthMeasureSpec);
        height = measureHeight(height, heightMeasureSpec);
        //设置控件实际宽高
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int defaultWidth, int widthMeasureSpec) {
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        LogUtil.e("YViewWidth---speSize = " + specSize);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED://这个是ViewGroup给View的指定的大小，0
                LogUtil.e("YViewWidth", "---speMode = UNSPECIFIED");
                // The parent sets no limit here, so the larger of the minimum and the size hint is
                // used.
                result = Math.max(defaultWidth, specSize);
                break;
            case MeasureSpec.AT_MOST:
                // The padding is added on top of max(default, spec), and the result is then capped
                // at the AT_MOST limit.
                result = Math.max(defaultWidth, specSize);
                // Worked example: with default 0, spec 500 and padding 10 on each side, max gives
                // 500 and then min(520, 500) gives 500.
                result = Math.min(getPaddingLeft() + result + getPaddingRight(), specSize);
                LogUtil.e("YViewWidth", "---speMode = AT_MOST");
                break;
            case MeasureSpec.EXACTLY:
                LogUtil.e("YViewWidth", "---speMode = EXACTLY");
                result = specSize;
                break;
        }
        return result;
    }

    /***
     * 获取高度
     */
    private int measureHeight(int defaultHeight, int heightMeasureSpec) {
        int result = defaultHeight;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.e("YViewHeight", "---speSize = " + specSize);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultHeight, specSize);
                Log.e("YViewHeight", "---speSize = UNSPECIFIED");
                break;
            case MeasureSpec.AT_MOST:
                // The height takes the AT_MOST size from the parent, as the width does.
                result = specSize;
                Log.e("YViewHeight", "---speMode = AT_MOST");
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                Log.e("YViewHeight", "---speSize = EXACTLY");
                break;
        }
        return result;
    }

    /**
     * 初始化配置
     */
    private void initView() {
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();
        mHight = getHeight();
        // The dial is the top half of a circle, so a square of side minEdge needs only minEdge / 2
        // of height; for example, an 800 x 300 view gives min(800, 600) = 600.
        int minEdge = Math.min(mWidth, mHight * 2);
        // Centres the square: (800 - 600) / 2 = 100, so startX = 100, endX = 700, endY = 600, and
        // the baseline sits near y = 300.
        startX = (float) Math.max(0.5 * (mWidth - minEdge), 0);
        mWidth = minEdge;
        mHight = minEdge;
        endX = startX + mWidth;
        endY = mHight;
        // The order matters: the gradient comes first, then the sector, then the needle and inner
        // ring, each drawn over the one before.
        drawBackground(canvas, outerMostLineWidth, colorBackground2);
        drawNormalArea(canvas, 6, colorBackground4);
        drawIndicator(canvas, 6, colorBackground3);
    }

    private void drawBackground(Canvas canvas, int interLineWidth, int interColor) {
        // Integer division happens first: 6 / 2 = 3, plus 0.5 gives 3.5; insetting the bounds by
        // this keeps the stroke inside the square.
        float interLineWidthHalf = (float) (interLineWidth / 2 + 0.5);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(colorBackground1);
        mPaint.setStrokeWidth(interLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        //正切圆
        RectF re1 = new RectF(startX + interLineWidthHalf, interLineWidthHalf,
                endX - interLineWidthHalf, endY - interLineWidthHalf);

        if (angle != 0 && angle != 180) {
            //这里在画两个弧线之间多了4度空隙
            int angleTemp = 2;
            // With angle 45, the first arc runs from 0 by -133 degrees, and the second starts at
            // -137 and sweeps -43 to reach -180, so the gap centres on -135, where the needle
            // points.
            int angle1 = -(180 - this.angle - angleTemp);
            int angle2 = -180 - -(180 - this.angle + angleTemp);
            canvas.drawArc(re1, 0, angle1, false, mPaint);
            canvas.drawArc(re1, -(180 - this.angle + angleTemp), angle2, false, mPaint);
        } else {
            canvas.drawArc(re1, 0, -180, false, mPaint);
        }
        // Closes the half ring with a baseline at endY / 2 + 0.5 minus the half stroke; for endY
        // 600 that is 300.5 - 3.5 = 297.
        canvas.drawLine(startX, (float) (endY / 2 + 0.5) - interLineWidthHalf, endX, (float) (endY / 2 + 0.5) - interLineWidthHalf, mPaint);
        mPaint.setColor(interColor);
        // x0 equals x1, so the gradient runs vertically from the top inset down to endY; the
        // shader supplies the fill colour in place of interColor.
        Shader mShader = new LinearGradient((float) (endY / 2 + 0.5) - interLineWidthHalf, interLineWidthHalf
                , (float) (endY / 2 + 0.5) - interLineWidthHalf, endY - interLineWidthHalf,
                new int[]{colorBackground5, colorBackground6}, null,
                Shader.TileMode.REPEAT);  // 一个重复渐变
        mPaint.setShader(mShader);
        mPaint.setStyle(Paint.Style.FILL);
        //渐变区域矩形
        RectF rectF2 = new RectF(spaceOuterInnerLine + interLineWidthHalf + startX, spaceOuterInnerLine
                + interLineWidthHalf, endX - interLineWidthHalf - spaceOuterInnerLine, endY
                - interLineWidthHalf - spaceOuterInnerLine);
        // With useCenter true, the top half becomes a filled sector; for the 600 square its bounds
        // are 131.5, 31.5, 668.5 and 568.5.
        canvas.drawArc(rectF2, 0, -180, true, mPaint);
    }

    private void drawNormalArea(Canvas canvas, int interLineWidth, int interColor) {
        float interLineWidthHalf = (float) (interLineWidth / 2 + 0.5);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(interLineWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(interColor);
        //正常区域扇形所在矩形
        RectF rectF1 = new RectF(spaceOuterInnerLine + interLineWidthHalf + startX, spaceOuterInnerLine
                + interLineWidthHalf, endX - interLineWidthHalf - spaceOuterInnerLine, endY
                - interLineWidthHalf - spaceOuterInnerLine);
        // Starts at the left end (-180) and sweeps angle degrees clockwise, so angle 45 covers
        // -180 to -135 and ends at the gap in the rings.
        canvas.drawArc(rectF1, -180, angle, true, mPaint);
    }

    private void drawIndicator(Canvas canvas, int interLineWidth, int interColor) {
        float interLineWidthHalf = (float) (interLineWidth / 2 + 0.5);
        // The white stroke is wider than the grey one drawn over it, which leaves a 3-pixel white
        // edge on each side.
        int stickWhiteWidth = 16;
        int stickBlackWidth = 10;
        float stickWhiteWidthHalf = (float) (stickWhiteWidth / 2 + 0.5);
        float stickGrayWidthHalf = (float) (stickBlackWidth / 2 + 0.5);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(stickWhiteWidth);
        mPaint.setColor(Color.WHITE);
        //针的位置
        if (angle != 180 && angle != 0) {
            canvas.save();
            // Moves the origin to (endX / 2, endY / 2); the lines are then drawn at x = startX /
            // 2, so when startX is 0 the needle rises from the dial's centre.
            canvas.translate(endX / 2, endY / 2);
            // Both branches rotate by angle - 90: the needle is drawn pointing up, so 45 turns it
            // 45 degrees anticlockwise toward the upper left, and 135 turns it 45 degrees
            // clockwise.
            if (angle < 90) {
                canvas.rotate(-(90 - angle));
            } else {
                canvas.rotate(angle - 90);
            }
            //指针的白色分界杆
            canvas.drawLine(startX / 2, 0, startX / 2, -(endY / 2 - spaceOuterInnerLine), mPaint);
            mPaint.setStrokeWidth(stickBlackWidth);
            mPaint.setColor(colorBackground3);
            //指针的黑色分界杆
            canvas.drawLine(startX / 2, 0, startX / 2, -(endY / 2 - spaceOuterInnerLine - 10), mPaint);
            // Arrow head: a 40-wide base at endY / 2 - 65 above the pivot and a tip at endY / 2 -
            // 20, which is 235 and 280 for endY 600; the default FILL style fills it in grey.
            Path path = new Path();
            path.moveTo(-(stickBlackWidth * 2) + startX / 2, -(endY / 2 - 65));
            path.lineTo((stickBlackWidth * 2) + startX / 2, -(endY / 2 - 65));
            path.lineTo(startX / 2, -(endY / 2 - stickBlackWidth * 2));
            path.close();
            canvas.drawPath(path, mPaint);
            // Restores the unrotated, untranslated canvas before the inner ring is drawn.
            canvas.restore();
        }
        //内圈弧线及底边
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(interLineWidth);
        mPaint.setColor(interColor);
        mPaint.setStyle(Paint.Style.STROKE);
        RectF rectF2 = new RectF(spaceOuterInnerLine + interLineWidthHalf + startX, spaceOuterInnerLine
                + interLineWidthHalf, endX - interLineWidthHalf - spaceOuterInnerLine, endY
                - interLineWidthHalf - spaceOuterInnerLine);
        if (angle != 0 && angle != 180) {
            //这里在画两个弧线之间多了8度空隙
            int angleTemp = 4;
            // With angle 45: -(180 - 45 - 4) = -131, and the second arc starts at -139 and sweeps
            // -41, so the gaps in both rings centre on -135.
            int angle1 = -(180 - this.angle - angleTemp);
            int angle2 = -180 - -(180 - this.angle + angleTemp);
            canvas.drawArc(rectF2, 0, angle1, false, mPaint);
            canvas.drawArc(rectF2, -(180 - this.angle + angleTemp), angle2, false, mPaint);
        } else {
            canvas.drawArc(rectF2, 0, -180, false, mPaint);
        }
        // The inner baseline is shortened by the inset at both ends but shares the outer
        // baseline's y.
        canvas.drawLine(startX + spaceOuterInnerLine, (float) (endY / 2 + 0.5) - interLineWidthHalf, endX
                - spaceOuterInnerLine, (float) (endY / 2 + 0.5) - interLineWidthHalf, mPaint);
    }

    /**
     * 更新当前的进度
     * 按比例换算为0到180度的角度
     *
     * @param currentData
     * @param totalData
     */
    public void showData(int currentData, int totalData) {
        // A zero total would divide by zero, so it shows an empty gauge instead.
        if (totalData == 0) {
            angle = 0;
        } else {
            // Integer maths truncates: 3 of 4 gives 540 / 4 = 135, and 1 of 3 gives 60. Nothing
            // clamps the result, so a count above the total or a negative count yields angles
            // outside 0 to 180, and 180 * currentData wraps once currentData passes 11,930,464.
            angle = (180 * currentData) / totalData;
        }
        // Only schedules a redraw; onDraw then reads the new angle.
        invalidate();
    }
}
