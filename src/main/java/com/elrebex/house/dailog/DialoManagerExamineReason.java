/*
 * Centered dialog in the CallSecurityDialog style where approval opinion text is entered and
 * confirmed. onCreate wires cancel to plain dismissal. It wires confirm to pass the opinion
 * field's text to the listener registered through SetOnRegisterCancelCallClickListener and then
 * dismiss.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.house.R;

public class DialoManagerExamineReason extends Dialog {


    private final Context mContext;
    private OnClickListener_RegisterCall mOnClickCancel;

    public DialoManagerExamineReason(Context context) {
        super(context, R.style.CallSecurityDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manager_examine);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        final TextView reason = (TextView) findViewById(R.id.shengpi_yijian);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        //点击事件的处理
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Reads the field's text at tap time; with no listener registered the tap only logs and
        // the dialog stays open.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.e("打印");
                //把审批意见回调出去
                if (mOnClickCancel != null) {
                    mOnClickCancel.onCallClick(reason.getText().toString());
                    dismiss();
                }
            }
        });


    }

    private void callphoneNumer() {


    }


    /**
     * Can be set before or after the dialog is shown, since the click handler reads the field only
     * when tapped.
     */
    public void SetOnRegisterCancelCallClickListener(OnClickListener_RegisterCall onClickCancel) {
        this.mOnClickCancel = onClickCancel;
    }


    public interface OnClickListener_RegisterCall {
        /**
         * Receives the opinion field's text as typed, which may be empty.
         */
        void onCallClick(String strPhoneNumber);
    }


    /**
     * Colors text up to and including the first colon with the fixed color constant and the rest
     * with color. For "Note:ok" position is 5, so "Note:" gets the fixed color and "ok" the given
     * one. Without a colon, indexOf gives -1, position is 0, and the whole string takes color.
     */
    private CharSequence showTextWithColor(String str, int color) {
        SpannableString ss = new SpannableString(str);
        ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(0xfffd5056);
        ForegroundColorSpan secondColorSpan = new ForegroundColorSpan(color);
        int position = str.indexOf(":") + 1;
        ss.setSpan(firstColorSpan, 0, position, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(secondColorSpan, position, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
