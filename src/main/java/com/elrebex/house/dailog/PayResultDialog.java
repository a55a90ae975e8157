/*
 * Shows a payment result dialog that can be switched between waiting, success and failure states
 * by calling the setStatus methods. Each state sets the icon, the status text and the OK button,
 * and records a numeric code: 0 waiting, 1 success, 2 failure. OK passes that code to the callback
 * given at construction and does not close the dialog itself. The views are bound in onCreate, so
 * the setters can be used only after the dialog has been shown.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.house.R;

public class PayResultDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvStatus;
    private final ResultCallBack mCallback;
    private Button btnOk;
    private ImageView ivStatus;
    /**
     * Starts at 0, so before any setStatus call OK would report the same code as waiting.
     */
    private int Statue;

    public interface ResultCallBack {

        /**
         * 返回支付结果
         *
         * @param code
         */
        void getResult(int code);

    }

    public PayResultDialog(Context context, ResultCallBack mCallback) {
        super(context);
        this.mCallback = mCallback;
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_result_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        ivStatus = (ImageView) findViewById(R.id.iv_result_dialog_status);
        tvStatus = (TextView) findViewById(R.id.tv_result_dialog_status);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        // Neither an outside touch nor back closes the dialog; it ends only when code calls
        // dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setStatusWait() {
        // Spins the icon around its own center, one full turn every 500 ms, with infinite repeats.
        // The linear interpolator keeps the speed constant, and fillAfter keeps the last frame.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(500);// 设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);// 动画的反复次数
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ivStatus.startAnimation(rotateAnimation);
        Statue = 0;
        tvStatus.setText("请稍候。。");
        // OK is disabled while waiting, so code 0 is not reported from this state.
        btnOk.setEnabled(false);
    }

    public void setStatusSuccess() {
        btnOk.setEnabled(true);
        // The spin is stopped before the result image is set, so the final icon stays still.
        ivStatus.clearAnimation();
        ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.result_ok));
        Statue = 1;
        tvStatus.setText("成功，请放行");
    }

    public void setStatusFail() {
        btnOk.setEnabled(true);
        ivStatus.clearAnimation();
        ivStatus.setImageDrawable(mContext.getResources().getDrawable(R.drawable.result_no));
        Statue = 2;
        tvStatus.setText("失败，请稍候重试");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // Only the code is reported; closing the dialog is left to the callback's owner.
            mCallback.getResult(Statue);
        }
    }

    /**
     * Overrides the status text. A later setStatus call writes its own text over this one.
     */
    public void setMessage(String result_msg) {

        tvStatus.setText(result_msg);
    }
}
