/*
 * The constructor lays out a 280dp card centred horizontally: a 56dp circle showing the mark a
 * subclass passes in, the message, a hairline and one full-width 50dp button. Subclasses choose
 * the mark and its colour and implement onConfirm. The constructor is package-private, so
 * subclasses must live in this package. Setters return B, the subclass type, so chained calls keep
 * methods such as setListener.
 */
package com.elrebex.commonuimoudle.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.commonuimoudle.base.BaseDialog;

/**
 * Body shared by SubmitSuccessDialog and SubmitFailDialog: a round mark, the message and one
 * button. The button closes the dialog, then reports through onConfirm.
 */
public abstract class SubmitResultBuilder<B extends SubmitResultBuilder<?>> extends BaseDialog.Builder<B> {

    private final TextView mMessageView;
    private final TextView mButton;

    SubmitResultBuilder(Context context, String mark, int markColor) {
        super(context);
        LinearLayout card = DialogViews.card(context, 280);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DialogViews.dp(context, 20);

        TextView markView = DialogViews.text(context, 28, 0xFFFFFFFF);
        markView.setText(mark);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(markColor);
        markView.setBackground(circle);
        // Equal width and height make the OVAL drawable a circle; DialogViews.text centres the
        // mark inside it.
        int size = DialogViews.dp(context, 56);
        LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(size, size);
        markParams.topMargin = padding;
        card.addView(markView, markParams);

        mMessageView = DialogViews.text(context, 15, DialogViews.COLOR_TEXT);
        // Half padding on top: with 20dp, that is 10dp between circle and message, against 20dp at
        // the sides and bottom.
        mMessageView.setPadding(padding, padding / 2, padding, padding);
        card.addView(mMessageView);

        card.addView(DialogViews.line(context, false));
        mButton = DialogViews.button(context, "知道了", DialogViews.COLOR_THEME);
        card.addView(mButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DialogViews.dp(context, 50)));

        setContentView(card);
        setAnimStyle(BaseDialog.ANIM_IOS);
        mButton.setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss, so onConfirm receives a dialog that is already closed.
            onConfirm(getDialog());
        });
    }

    @SuppressWarnings("unchecked")
    public B setMessage(CharSequence message) {
        mMessageView.setText(message);
        return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B setBtnText(CharSequence text) {
        mButton.setText(text);
        return (B) this;
    }

    abstract void onConfirm(BaseDialog dialog);
}
