/*
 * The Builder's constructor builds a 280dp card: a hidden title, a message at least 80dp high, a
 * hairline, and a row where cancel, a vertical line and confirm share the width. Setters only
 * change these views' text and visibility, so they work before or after show(). A tap on either
 * button dismisses the dialog when auto-dismiss is on, then passes getDialog() to the listener.
 * onCancel does nothing unless overridden.
 */
package com.elrebex.commonuimoudle.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.commonuimoudle.base.BaseDialog;

/**
 * Message with a confirm and a cancel button; the title shows only when one is set.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mCancelLine;
        private final TextView mConfirmView;

        private boolean mAutoDismiss = true;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            LinearLayout card = DialogViews.card(context, 280);
            int padding = DialogViews.dp(context, 20);

            mTitleView = DialogViews.text(context, 17, DialogViews.COLOR_TEXT);
            mTitleView.setPadding(padding, padding, padding, 0);
            // Hidden until setTitle gets non-empty text, so an untitled dialog has no empty padded
            // strip above the message.
            mTitleView.setVisibility(View.GONE);
            card.addView(mTitleView);

            mMessageView = DialogViews.text(context, 15, DialogViews.COLOR_TEXT);
            mMessageView.setPadding(padding, padding, padding, padding);
            mMessageView.setMinHeight(DialogViews.dp(context, 80));
            card.addView(mMessageView);

            card.addView(DialogViews.line(context, false));
            // Cancel and confirm each have weight 1 and width 0, so they split the row evenly.
            // When setCancel hides cancel and its line, confirm fills the whole row.
            LinearLayout buttons = DialogViews.row(context);
            mCancelView = DialogViews.button(context, "取消", DialogViews.COLOR_HINT);
            mCancelLine = DialogViews.line(context, true);
            mConfirmView = DialogViews.button(context, "确定", DialogViews.COLOR_THEME);
            buttons.addView(mCancelView);
            buttons.addView(mCancelLine);
            buttons.addView(mConfirmView);
            card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            setContentView(card);
            // Replaces the gravity-based default, so this centred dialog fades rather than scales.
            setAnimStyle(BaseDialog.ANIM_IOS);

            // With auto-dismiss off the buttons leave the dialog open; the listener decides.
            mCancelView.setOnClickListener(v -> {
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mListener != null) {
                    // getDialog() is not null here, since a button can only be tapped once show()
                    // has built the dialog. With auto-dismiss on, the listener receives it already
                    // dismissed.
                    mListener.onCancel(getDialog());
                }
            });
            mConfirmView.setOnClickListener(v -> {
                if (mAutoDismiss) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            mTitleView.setText(title);
            // TextUtils.isEmpty treats null and zero length alike, so setTitle(null) or "" hides
            // the title again.
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessageView.setText(message);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /** Empty text hides the cancel button, leaving confirm alone. */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            mCancelLine.setVisibility(visibility);
            return this;
        }

        /** Whether a button tap closes the dialog; true unless set. */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        /**
         * With this default body only onConfirm is abstract, so a listener can be a lambda.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
