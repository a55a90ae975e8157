/*
 * Gives SubmitResultBuilder a check mark in the theme colour. The single button's tap goes to an
 * optional listener after the dialog has closed.
 */
package com.elrebex.commonuimoudle.dialog;

import android.content.Context;

import com.elrebex.commonuimoudle.base.BaseDialog;

/**
 * Tells the user a submission went through.
 */
public final class SubmitSuccessDialog {

    private SubmitSuccessDialog() {
    }

    public static final class Builder extends SubmitResultBuilder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context, "✓", DialogViews.COLOR_THEME);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        void onConfirm(BaseDialog dialog) {
            // With no listener, the tap only closes the dialog.
            if (mListener != null) {
                mListener.onConfirm(dialog);
            }
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);
    }
}
