/*
 * Shows a centered dialog with a remark field and confirm and cancel buttons, both handled by one
 * click listener that checks view ids. Confirm trims the input and refuses empty text with a
 * toast. Otherwise it passes the text to the callback set through setMessageCallback and closes
 * the dialog.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;

public class HomeSecurityCompleteRemarkDialog extends Dialog implements View.OnClickListener {

    private HomeSecurityCompleteRemarkDialog.OnMessageCallBack setMessageCallBack;
    private EditText etRemark;
    /**
     * Holds the trimmed text from the latest confirm tap, including an empty result that was
     * rejected.
     */
    private String mRemark;

    public interface OnMessageCallBack {
        void setMessage(String remark);
    }

    public HomeSecurityCompleteRemarkDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_home_security_patrol);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        TextView tvCancle = (TextView) findViewById(R.id.tv_cancle);
        etRemark = (EditText) findViewById(R.id.et_remark);
        // This dialog is the listener for both buttons; onClick tells them apart by view id.
        tvConfirm.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            mRemark = etRemark.getText().toString().trim();
            // Whitespace-only input trims to length 0, shows the toast, and returns with the
            // dialog still open.
            if (mRemark.length() <= 0) {
                ToastUtils.showToastShort("无效的输入内容");
                return;
            }
            // The callback gets the trimmed text. setMessageCallback has to be called before a
            // non-empty confirm reaches this line.
            setMessageCallBack.setMessage(mRemark);
            dismiss();
        }
    }


    public void setMessageCallback(OnMessageCallBack setMessageCallBack) {
        this.setMessageCallBack = setMessageCallBack;
    }

}
