/*
 * Gives SubmitResultBuilder a cross mark in the failure colour. The single button's tap, which has
 * already dismissed the dialog, goes on to an optional listener.
 */
package com.elrebex.commonuimoudle.dialog;

import android.content.Context;

import com.elrebex.commonuimoudle.base.BaseDialog;

/**
 * Tells the user a submission failed, usually with the server's reason.
 */
public final class SubmitFailDialog {

    private SubmitFailDialog() {
    }

    public static final class Builder extends SubmitResultBuilder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context, "✕", DialogViews.COLOR_FAIL);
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
