package com.elrebex.commonuimoudle.custom.liststatusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page status shown over a list or as its adapter's empty view: a spinner while loading, a hint
 * when there is no data, and a tap-to-retry hint after a failed load. NORMAL ends a load: the
 * spinner goes, so the content shows, while a no-data or failed hint stays.
 */
public class CustomPageStatusView extends FrameLayout implements PageStatusControl {

    private final ProgressBar mProgress;
    private final TextView mHint;
    private PageStatus mStatus = PageStatus.PAGE_STATUS_NORMAL;
    private LoadRetryListener mRetryListener;

    public CustomPageStatusView(Context context) {
        this(context, null);
    }

    public CustomPageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgress = new ProgressBar(context);
        box.addView(mProgress);
        mHint = new TextView(context);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHint.setTextColor(Color.parseColor("#999999"));
        mHint.setGravity(Gravity.CENTER);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics()));
        mHint.setPadding(padding, padding, padding, padding);
        box.addView(mHint);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mStatus == PageStatus.PAGE_STATUS_LOAD_FAIL && mRetryListener != null) {
                mRetryListener.onErrorRetryCilck(mStatus);
            }
        });
        showStatusView(PageStatus.PAGE_STATUS_NORMAL);
    }

    @Override
    public void showStatusView(PageStatus status) {
        // A list sends NORMAL when its load finishes (onFinish), after onSuccess or onError has
        // shown no data or a failure: the load is over, and what it found stays until the next.
        if (status == PageStatus.PAGE_STATUS_NORMAL
                && (mStatus == PageStatus.PAGE_STATUS_NO_DATA || mStatus == PageStatus.PAGE_STATUS_LOAD_FAIL)) {
            return;
        }
        mStatus = status;
        switch (status) {
            case PAGE_STATUS_LOADING:
                show(true, "加载中...");
                break;
            case PAGE_STATUS_NO_DATA:
                show(false, "暂无数据");
                break;
            case PAGE_STATUS_LOAD_FAIL:
                show(false, "加载失败，点击重试");
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    public void showNoData() {
        showStatusView(PageStatus.PAGE_STATUS_NO_DATA);
    }

    public void showLoadOrNetworkError() {
        showStatusView(PageStatus.PAGE_STATUS_LOAD_FAIL);
    }

    @Override
    public void setOnErrorLoadRetryListener(LoadRetryListener listener) {
        mRetryListener = listener;
    }

    private void show(boolean loading, String hint) {
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mHint.setText(hint);
        setVisibility(VISIBLE);
    }
}
