package com.elrebex.commonutils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span drawn centred on the middle of the text line instead of on the baseline, with an
 * optional gap in pixels before the image. The drawable's bounds give its size.
 */
public class CenterImageSpan extends ImageSpan {

    private final int marginLeft;

    public CenterImageSpan(Drawable drawable) {
        this(drawable, 0);
    }

    public CenterImageSpan(Drawable drawable, int marginLeft) {
        super(drawable);
        this.marginLeft = marginLeft;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int imageHeight = rect.height();
            if (imageHeight > fontHeight) {
                // grow the line evenly above and below so the whole image fits
                int extra = (imageHeight - fontHeight) / 2;
                fm.ascent = fm.top = pfm.ascent - extra;
                fm.descent = fm.bottom = pfm.descent + (imageHeight - fontHeight - extra);
            } else {
                fm.ascent = pfm.ascent;
                fm.top = pfm.top;
                fm.descent = pfm.descent;
                fm.bottom = pfm.bottom;
            }
        }
        return marginLeft + rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; the middle of the text sits at y + (descent + ascent) / 2
        int transY = y + (fm.descent + fm.ascent) / 2 - (rect.top + rect.bottom) / 2;
        canvas.save();
        canvas.translate(x + marginLeft, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
