/*
 * Centred dialog that asks for a reason for cancelling, with cancel and confirm buttons. onCreate
 * binds the title, the buttons, the word counter and the input field, centres the window, attaches
 * the listeners and shows the title. Confirm trims the entered reason. A blank reason produces a
 * toast, and the dialog stays up. Otherwise the reason goes to the listener registered through
 * SetOnSelectCallBack and the dialog is dismissed. After each edit the counter is redrawn as
 * length/50.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;

import java.util.List;

public class DialogRepairServiceCancleRemark extends Dialog {

    private final Context mContext;
    private EditText etRemark;
    /**
     * 类型   巡更类型
     */
    public static final int TYPE_PATROL_TYPE = 200;
    /**
     * 验证类型
     */
    public static final int TYPE_VISIT_VERTYDY = 300;
    private String mTitle;
    private TextView tvTitle;
    private TextView tvCancle;
    private TextView tvConfirm;
    private TextView tvWordCount;
    private VisitorCheckinAdapter visitorCheckinAdapter;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private OnClickCallBack mOnClickCallBack;

    public interface OnClickCallBack {
        public void onCallClick(String remark);
    }

    public DialogRepairServiceCancleRemark(Context context, String title) {
        // Styled with SecurityPatrolDialog, the same style the approval-remark dialog uses.
        super(context, R.style.SecurityPatrolDialog);
        mContext = context;
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        this.setContentView(R.layout.dialog_repair_service_cancle_remark);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvWordCount = (TextView) findViewById(R.id.tv_word_count);
        etRemark = (EditText) findViewById(R.id.et_remark);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 显示在中间
        lp.gravity = Gravity.CENTER;
        // 赋值给窗口方法
        dialogWindow.setAttributes(lp);
        initListener();
        initData();
    }


    private void initListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trimming, input of only whitespace is treated as blank, and only the
                // trimmed reason is passed on.
                String remark = etRemark.getText().toString().trim();
                if (!TextUtils.isEmpty(remark)) {
                    // If no listener has been registered, confirming a non-empty reason does
                    // nothing and the dialog is not dismissed.
                    if (mOnClickCallBack != null) {
                        mOnClickCallBack.onCallClick(remark);
                        dismiss();
                    }
                } else {
                    ToastUtils.showToastShort("请输入撤销原因。");
                }
            }
        });
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is taken before trimming, so leading and trailing spaces are counted:
                // " x " shows "3/50". The counter is informational only; confirm accepts any
                // non-blank length.
                int length = etRemark.getText().toString().length();
                tvWordCount.setText(length + "/50");
            }
        });


    }

    /**
     * Only the title is filled in here; the input field and the counter keep their layout defaults
     * until the first edit.
     */
    private void initData() {
        tvTitle.setText(mTitle);
    }

    public void SetOnSelectCallBack(OnClickCallBack listener) {
        this.mOnClickCallBack = listener;
    }

    /**
     * Splits at the first ':'. For example, "Why:late" has index 3, so characters 0–4 take the
     * fixed colour and 4–8 take color.
     */
    private CharSequence showTextWithColor(String allText, int color) {
        SpannableString spannableString = new SpannableString(allText);
        //设置颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xfffd5056);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
        int index = allText.indexOf(":");
        //allText字符串，从索引为start到end之间文字颜色改变
        spannableString.setSpan(colorSpan1, 0, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, index + 1, allText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
