/*
 * Displays one drawable as the view's image and keeps a second, scaled bitmap for masking.
 * drawAngle stores a sweep angle and invalidates the view. onDraw then paints a green pie wedge
 * onto the view, starting at the left edge. It also builds an off-screen bitmap in which the
 * scaled source image survives only where the same wedge was drawn first.
 */
package com.elrebex.house.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elrebex.house.R;
import com.elrebex.house.utils.BitmapTools;

public class CustomMeter extends ImageView{

    private Paint mPaint;
    private Paint mTargetPaint;
    private Bitmap mSourceBitmap;
    private Canvas mTargetCanvas;
    private Bitmap mTargetBitmap;
    private int measuredWidth;
    private int measuredHeight;
    private float mSweepAngle = 0;
    /**
     * Target size used when scaling the source image in init and as the basis of the arc bounds in
     * onDraw; with 300 by 290 the bounds come out as 15,25 to 275,275.
     */
    int mWidth = 300;
    int mHeight = 290;

    public CustomMeter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomMeter(Context context) {
        this(context, null);
    }

    public CustomMeter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTargetPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps source pixels only where the destination already has coverage, which makes
        // the arc drawn before the image act as its mask.
        mTargetPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mSourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_zhengchang);
        mSourceBitmap= BitmapTools.zoomImage(mSourceBitmap,mWidth,mHeight);
        mTargetBitmap = Bitmap.createBitmap(mSourceBitmap.getWidth(), mSourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        mTargetCanvas=new Canvas(mTargetBitmap);
        setImageResource(R.drawable.img_yichang);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new blank bitmap is made on every draw, so the mask never accumulates earlier wedges.
        // It is 120 pixels smaller than the source on each side, and createBitmap throws if either
        // result is zero or less.
        mTargetBitmap = Bitmap.createBitmap(mSourceBitmap.getWidth() - 120, mSourceBitmap.getHeight() - 120, Bitmap.Config.ARGB_8888);
        mTargetCanvas = new Canvas(mTargetBitmap);
        RectF rectF = new RectF(15, 25, mWidth - 25, mHeight - 15);
        // Angles run clockwise from three o'clock, so a start of 180 is nine o'clock and a sweep
        // of 90 ends at twelve. useCenter true closes the arc into a wedge, and a sweep of 360 or
        // more draws the whole oval.
        mTargetCanvas.drawArc(rectF, 180, mSweepAngle, true, mPaint);
        // mPaint is replaced only after the mask arc above has used it. On the first pass that arc
        // uses the paint from init; on later passes it uses the green paint built here.
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);   //抗锯齿
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.GREEN);
        canvas.drawArc(rectF, 180, mSweepAngle, true, mPaint);
        // Must follow the arc so that SRC_IN has coverage to clip against; the image lands at
        // offset 20,20 inside the target bitmap.
        mTargetCanvas.drawBitmap(mSourceBitmap, 20, 20, mTargetPaint);
        Bitmap mTargetBitmap=this.mTargetBitmap;
    }
    public void drawAngle(float angle){
        // Takes the sweep in degrees; invalidate schedules onDraw, which is the only reader of
        // this value.
        this.mSweepAngle=angle;
        invalidate();
    }
}
