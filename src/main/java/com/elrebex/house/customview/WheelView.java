package com.elrebex.house.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling picker for a list of strings. It shows the selected item in the middle with `offset`
 * items above and below it (blank rows pad both ends), and snaps to the nearest item when a
 * scroll ends.
 *
 * Indexes: setSeletion and getSeletedIndex use the position in the list given to setItems, while
 * the listener receives that position plus the offset.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        /**
         * Runs when a scroll by the user ends on an item; selectedIndex counts the blank rows above
         * the list, so the list position is selectedIndex - offset.
         */
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#0288CE");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");
    private static final int SETTLE_CHECK_MS = 50;

    private LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 1;
    private int itemHeight;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable settleTask = new Runnable() {
        @Override
        public void run() {
            int scrollY = getScrollY();
            if (scrollY != lastScrollY) {
                lastScrollY = scrollY;
                postDelayed(this, SETTLE_CHECK_MS);
                return;
            }
            settle(scrollY);
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Replaces the items and selects the first one.
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = offset;
        rebuild();
        scrollTo(0, 0);
    }

    /**
     * Number of items shown above and below the selected one.
     */
    public void setOffset(int offset) {
        int position = Math.max(0, selectedIndex - this.offset);
        this.offset = Math.max(0, offset);
        selectedIndex = position + this.offset;
        rebuild();
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Selects the item at this list position (a position past either end selects the first or
     * last item) without calling the listener.
     */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            return;
        }
        final int p = Math.max(0, Math.min(position, items.size() - 1));
        selectedIndex = p + offset;
        scrollTo(0, p * itemHeight);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, p * itemHeight);
            }
        });
        refreshItemColors();
    }

    /**
     * List position of the selected item.
     */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    /**
     * The selected item, or null while there are no items.
     */
    public String getSeletedItem() {
        int position = selectedIndex - offset;
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    private void rebuild() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView(""));
        }
        for (String item : items) {
            views.addView(createItemView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView(""));
        }
        refreshItemColors();
        requestLayout();
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void refreshItemColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    private void settle(int scrollY) {
        if (items.isEmpty()) {
            return;
        }
        int position = Math.round((float) scrollY / itemHeight);
        position = Math.max(0, Math.min(position, items.size() - 1));
        if (position * itemHeight != scrollY) {
            smoothScrollTo(0, position * itemHeight);
        }
        selectedIndex = position + offset;
        refreshItemColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0 && !items.isEmpty()) {
            int position = Math.max(0, Math.min(Math.round((float) t / itemHeight), items.size() - 1));
            int index = position + offset;
            if (index != selectedIndex) {
                selectedIndex = index;
                refreshItemColors();
            }
        }
    }

    @Override
    public void fling(int velocityY) {
        // slower flings, so an item can be aimed at
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            removeCallbacks(settleTask);
            postDelayed(settleTask, SETTLE_CHECK_MS);
        }
        return super.onTouchEvent(ev);
    }
}
