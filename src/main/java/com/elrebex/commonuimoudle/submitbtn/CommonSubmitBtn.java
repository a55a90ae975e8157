/*
 * Puts a spinner and a white text side by side in a centred row, both driven by setBtnStatus. Each
 * state shows its own stored text; the spinner shows only while loading, the view is enabled only
 * in the enabled state, and alpha is halved only when disabled. Texts start empty and the setters
 * only store them, so a text set after setBtnStatus appears at the next status change.
 * performClick refuses taps whenever the view is disabled, which covers both loading and disabled.
 */
package com.elrebex.commonuimoudle.submitbtn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Submit button with three states: enabled, disabled (dimmed) and loading (a spinner beside the
 * loading text). Only the enabled state accepts taps. A background set in the layout replaces the
 * default blue one.
 */
public class CommonSubmitBtn extends LinearLayout {

    public enum BtnStatus {
        BTN_STATUS_ENABLE,
        BTN_STATUS_UNENABLE,
        BTN_STATUS_LOADING
    }

    private final ProgressBar mProgress;
    private final TextView mText;
    private CharSequence mTextEnable = "";
    private CharSequence mTextUnEnable = "";
    private CharSequence mLoadingText = "";
    private BtnStatus mBtnStatus = BtnStatus.BTN_STATUS_ENABLE;

    public CommonSubmitBtn(Context context) {
        this(context, null);
    }

    public CommonSubmitBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Read after super has applied the layout's attributes, so it is null only when the layout
        // set no background.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#1A8CFF"));
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    getResources().getDisplayMetrics()));
            setBackground(background);
        }
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics()));
        mProgress = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(size, size);
        // Half the spinner's 18dp size, 9dp, separates spinner and text.
        progressParams.rightMargin = size / 2;
        addView(mProgress, progressParams);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mText);
        // Applies the starting ENABLE state, which hides the spinner. The text stays empty until a
        // setter is followed by another setBtnStatus call.
        setBtnStatus(mBtnStatus);
    }

    public CommonSubmitBtn setLoadingText(CharSequence text) {
        mLoadingText = text;
        return this;
    }

    public CommonSubmitBtn setBtnTextEnable(CharSequence text) {
        mTextEnable = text;
        return this;
    }

    public CommonSubmitBtn setBtnTextUnEnable(CharSequence text) {
        mTextUnEnable = text;
        return this;
    }

    public BtnStatus getBtnStatus() {
        return mBtnStatus;
    }

    /** Shows the text set for the state, so texts are set before the status. */
    public void setBtnStatus(BtnStatus status) {
        mBtnStatus = status;
        switch (status) {
            case BTN_STATUS_LOADING:
                mText.setText(mLoadingText);
                break;
            case BTN_STATUS_UNENABLE:
                mText.setText(mTextUnEnable);
                break;
            default:
                mText.setText(mTextEnable);
                break;
        }
        mProgress.setVisibility(status == BtnStatus.BTN_STATUS_LOADING ? VISIBLE : GONE);
        // LOADING is disabled as well but keeps full alpha; only UNENABLE is dimmed.
        setEnabled(status == BtnStatus.BTN_STATUS_ENABLE);
        setAlpha(status == BtnStatus.BTN_STATUS_UNENABLE ? 0.5f : 1f);
    }

    /** A disabled button takes no taps, so a click cannot start a second submission. */
    @Override
    public boolean performClick() {
        // super.performClick, and with it the click listener, runs only when enabled; otherwise
        // false reports that no click was handled.
        return isEnabled() && super.performClick();
    }
}
