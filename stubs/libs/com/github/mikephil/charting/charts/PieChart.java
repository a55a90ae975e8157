// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie chart drawn with Canvas; a tap highlights a
// slice and tells the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This stub never draws the description, unlike the library, which draws the description text
     * at the bottom right while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float density;
    private PieData data;
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues;
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float phaseY = 1f;
    private int highlighted = -1;
    private float downX, downY, lastAngle;
    private boolean moved;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Kept for the rotation fling, which this chart does not animate: a drag stops where it is let go. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** Angle in degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360) + 360) % 360;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Entry label size, in dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    /** Grows the slices from nothing to their full size. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::apply);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Highlights the slices the highlights name by their x (the slice index); null clears all. */
    public void highlightValues(Highlight[] highlights) {
        // Only the first highlight is used, so at most one slice is raised; the library raises the
        // slice of every highlight in the array.
        highlighted = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    private List<PieEntry> entries() {
        return data.getDataSet().getEntries();
    }

    /** The circle the pie is drawn in: the view less the extra offsets and the room a highlight needs. */
    private RectF circleBox() {
        float shift = data == null ? 0 : data.getDataSet().getSelectionShift() * density;
        float l = getPaddingLeft() + extraOffsets[0] * density + shift;
        float t = getPaddingTop() + extraOffsets[1] * density + shift;
        float r = getWidth() - getPaddingRight() - extraOffsets[2] * density - shift;
        float b = getHeight() - getPaddingBottom() - extraOffsets[3] * density - shift;
        float radius = Math.max(0, Math.min(r - l, b - t) / 2);
        float cx = (l + r) / 2, cy = (t + b) / 2;
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub draws nothing, unlike the library, which draws a "No chart data
        // available." message.
        if (data == null || entries().isEmpty()) {
            return;
        }
        PieDataSet set = data.getDataSet();
        RectF box = circleBox();
        float radius = box.width() / 2;
        float sum = data.getYValueSum();
        float angle = rotationAngle;
        float gap = radius > 0 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries().size(); i++) {
            float sweep = sum == 0 ? 0 : 360f * Math.abs(entries().get(i).getValue()) / sum * phaseY;
            if (sweep > 0) {
                RectF slice = new RectF(box);
                if (i == highlighted) {
                    double mid = Math.toRadians(angle + sweep / 2);
                    float shift = set.getSelectionShift() * density;
                    slice.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
                }
                paint.setColor(set.getColor(i));
                float space = sweep > gap ? gap : 0;
                canvas.drawArc(slice, angle + space / 2, sweep - space, true, paint);
            }
            angle += sweep;
        }
        float cx = box.centerX(), cy = box.centerY();
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (drawHole && drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * density);
            canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
        drawValuesAndLabels(canvas, set, cx, cy, radius, sum);
        drawLegend(canvas, set);
    }

    /** Values and entry labels sit half way across the ring of each slice. */
    private void drawValuesAndLabels(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float sum) {
        if (!set.isDrawValuesEnabled() && !drawEntryLabels) {
            return;
        }
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0;
        float at = (radius + inner) / 2;
        float angle = rotationAngle;
        for (PieEntry e : entries()) {
            float sweep = sum == 0 ? 0 : 360f * Math.abs(e.getValue()) / sum * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * at, y = cy + (float) Math.sin(mid) * at;
            if (set.isDrawValuesEnabled()) {
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize() * density);
                float shown = usePercentValues ? (sum == 0 ? 0 : e.getValue() / sum * 100f) : e.getValue();
                canvas.drawText(data.formatValue(shown), x, y, paint);
                y += paint.getTextSize();
            }
            if (drawEntryLabels && e.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(e.getLabel(), x, y, paint);
            }
            angle += sweep;
        }
    }

    /** One row per slice at the top right: a square in the slice colour and its label. */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        // The legend is always a column at the top right, using only the y offset and the y
        // spacing. The library's legend defaults to a row at the bottom left and follows its
        // alignment, orientation, draw-inside and x-spacing settings, which the Legend stub does
        // not keep or ignores.
        if (!legend.isEnabled()) {
            return;
        }
        float textSize = 10 * density, form = 8 * density;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        float right = getWidth() - getPaddingRight() - 5 * density;
        float y = getPaddingTop() + legend.getYOffset() * density + textSize;
        for (int i = 0; i < entries().size(); i++) {
            String label = entries().get(i).getLabel() == null ? "" : entries().get(i).getLabel();
            paint.setColor(Color.BLACK);
            canvas.drawText(label, right, y, paint);
            float textWidth = paint.measureText(label);
            paint.setColor(set.getColor(i));
            float formRight = right - textWidth - 3 * density;
            canvas.drawRect(formRight - form, y - form, formRight, y, paint);
            y += textSize + legend.getYEntrySpace() * density;
        }
    }

    /** Angle of a point around the pie centre, in degrees clockwise from 3 o'clock. */
    private float angleOf(float x, float y) {
        RectF box = circleBox();
        double a = Math.toDegrees(Math.atan2(y - box.centerY(), x - box.centerX()));
        return (float) ((a + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastAngle = angleOf(downX, downY);
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > 8 * density) {
                    moved = true;
                }
                if (rotationEnabled && moved) {
                    float now = angleOf(event.getX(), event.getY());
                    setRotationAngle(rotationAngle + now - lastAngle);
                    lastAngle = now;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && highlightPerTap) {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A tap on a slice highlights it; a tap on the highlighted slice or outside the pie clears the highlight. */
    private void onTap(float x, float y) {
        RectF box = circleBox();
        float radius = box.width() / 2;
        double distance = Math.hypot(x - box.centerX(), y - box.centerY());
        int index = -1;
        if (distance <= radius && !(drawHole && distance < radius * holeRadiusPercent / 100f)) {
            float sum = data.getYValueSum();
            float angle = ((angleOf(x, y) - rotationAngle) % 360 + 360) % 360;
            float start = 0;
            for (int i = 0; i < entries().size() && sum > 0; i++) {
                start += 360f * Math.abs(entries().get(i).getValue()) / sum;
                if (angle < start) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            invalidate();
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        highlighted = index;
        invalidate();
        if (listener != null) {
            PieEntry e = entries().get(index);
            listener.onValueSelected(e, new Highlight(index, e.getValue(), 0));
        }
    }
}
