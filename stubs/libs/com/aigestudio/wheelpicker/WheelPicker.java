// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a vertical wheel of text items; a drag scrolls it and
// the item that settles in the middle is reported to the OnItemSelectedListener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean curved;
    private boolean cyclic;
    private int selectedItemTextColor = Color.BLACK;
    private int itemTextColor = Color.GRAY;
    private int itemSpace = 12;
    private int itemTextSize = 24;
    private boolean indicator;
    private int indicatorSize = 1;
    private int indicatorColor = Color.BLACK;
    private boolean curtain;
    private int curtainColor = 0x88ffffff;
    private boolean atmospheric;
    private int visibleItemCount = 7;
    /** Index of the item in the middle; may run past the ends while cyclic. */
    private int selected;
    /** Pixels the wheel is dragged from the selected item, downwards positive. */
    private float scrollOffset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    /** Items away from the middle are squeezed as on a drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    /** Scrolling past the last item comes back to the first, and the other way. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        requestLayout();
    }

    /** Lines above and below the middle item. */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    /** A coloured band behind the middle item. */
    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    /** Items fade as they move away from the middle. */
    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    /** Rounded up to an odd count so one item sits in the middle. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected = Math.min(selected, Math.max(0, this.data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    private int itemHeight() {
        return itemTextSize + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /** The data index shown at a wheel index, or -1 where the wheel is empty. */
    private int dataIndex(int wheelIndex) {
        int size = data.size();
        if (size == 0) {
            return -1;
        }
        if (cyclic) {
            return ((wheelIndex % size) + size) % size;
        }
        return wheelIndex >= 0 && wheelIndex < size ? wheelIndex : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f, centerY = getHeight() / 2f;
        int h = itemHeight();
        if (curtain) {
            paint.setColor(curtainColor);
            canvas.drawRect(0, centerY - h / 2f, getWidth(), centerY + h / 2f, paint);
        }
        int half = visibleItemCount / 2 + 1;
        int shift = Math.round(scrollOffset / h);
        for (int i = -half; i <= half; i++) {
            int index = dataIndex(selected - shift + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + (i * h) + (scrollOffset - shift * h);
            float distance = Math.min(1f, Math.abs(y - centerY) / (h * (half)));
            float scale = curved ? (float) Math.cos(distance * Math.PI / 2 * 0.9) : 1f;
            paint.setTextSize(itemTextSize * scale);
            paint.setColor(Math.abs(y - centerY) < h / 2f ? selectedItemTextColor : itemTextColor);
            if (atmospheric) {
                paint.setAlpha((int) (255 * (1 - distance * 0.8f)));
            }
            canvas.drawText(String.valueOf(data.get(index)), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        if (indicator) {
            paint.setColor(indicatorColor);
            canvas.drawRect(0, centerY - h / 2f - indicatorSize, getWidth(), centerY - h / 2f, paint);
            canvas.drawRect(0, centerY + h / 2f, getWidth(), centerY + h / 2f + indicatorSize, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Snaps to the nearest item and reports it. Dragging down brings earlier items to the middle. */
    private void settle() {
        int target = selected - Math.round(scrollOffset / itemHeight());
        if (!cyclic) {
            target = Math.max(0, Math.min(data.size() - 1, target));
        }
        scrollOffset = 0;
        invalidate();
        int index = dataIndex(target);
        if (index < 0) {
            return;
        }
        selected = target;
        if (listener != null) {
            listener.onItemSelected(this, data.get(index), index);
        }
    }
}
