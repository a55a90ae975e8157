/*
 * Shows a centered dialog where the user types a remark and confirms it or cancels. onCreate
 * inflates the layout, binds the views, puts the helper's input filter on the remark field and
 * centers the window, then attaches the listeners before writing the title. Confirm trims the
 * text. Empty text raises a toast; otherwise the text goes to the callback registered through
 * SetOnSelectCallBack, and the dialog closes only in that branch. A counter label is refreshed
 * after every edit, so the callback should be registered before the user can tap confirm.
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
import com.elrebex.house.helper.InputFilterHelper;

import java.util.List;

public class DialogSecurityPatrolCompleteRemark extends Dialog {

    private final Context mContext;
    private String mTitle;
    private TextView tvTitle;
    private TextView tvCancle;
    private TextView tvConfirm;
    private EditText etRemark;
    private TextView tvWordCount;
    public static final int TYPE_PATROL_TYPE = 200;//巡查类型
    public static final int TYPE_VISIT_VERTYDY = 300;

    private VisitorCheckinAdapter visitorCheckinAdapter;

    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList = null;
    private OnClickCallBack mOnClickCallBack;

    /**
     * Keeps only the title; views do not exist until onCreate runs, so the title is written to the
     * label there.
     */
    public DialogSecurityPatrolCompleteRemark(Context context, String mTitle) {
        super(context, R.style.SecurityPatrolDialog);
        mContext = context;
        this.mTitle = mTitle;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_security_patrol_remark);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvWordCount = (TextView) findViewById(R.id.tv_word_count);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        etRemark = (EditText) findViewById(R.id.et_remark);
        InputFilterHelper.setEditTextEmojiFilter(etRemark);
        // The window attributes are changed and then passed back with setAttributes so that the
        // centered gravity takes effect after the content is set.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Listeners are attached before initData, which only copies the stored title into its
        // label.
        initListener();
        initData();
    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog first whether or not a callback exists, then reports
                // the cancel to a registered callback.
                dismiss();
                if (mOnClickCallBack != null) {
                    mOnClickCallBack.onCancelClick();
                    dismiss();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and shows
                // the toast, and the dialog stays open.
                String remark = etRemark.getText().toString().trim();
                if (!TextUtils.isEmpty(remark)) {
                    if (mOnClickCallBack != null) {
                        // The callback gets the trimmed text, so " ok " is reported as "ok".
                        mOnClickCallBack.onCallClick(remark);
                        dismiss();
                    }
                } else {
                    ToastUtils.showToastShort("无法提交一个内容为空的巡查总结。");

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
                // The count uses the untrimmed text, so spaces are counted: typing "ab " shows
                // "3/50". The 50 is only label text built here.
                int length = etRemark.getText().toString().length();
                tvWordCount.setText(length + "/50");
            }
        });

    }


    private void initData() {
        tvTitle.setText(mTitle);
    }


    /**
     * onCallClick receives a non-empty trimmed remark from confirm. onCancelClick fires after the
     * cancel button has closed the dialog.
     */
    public interface OnClickCallBack {
        void onCallClick(String remark);

        void onCancelClick();
    }

    /**
     * Replaces any earlier callback. Both buttons read this field at click time, so it can be set
     * after show().
     */
    public void SetOnSelectCallBack(OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }


    /**
     * Colors the text up to and including the first colon with a fixed color and the rest with
     * colorId. For "Type:Guard", indexOf gives 4, so index is 5: "Type:" gets the fixed color and
     * "Guard" gets colorId. With no colon, indexOf is -1, index becomes 0, the first span is
     * empty, and the whole string takes colorId.
     */
    private CharSequence showTextWithColor(String string, int colorId) {

        int index = 0;
        SpannableString ss = new SpannableString(string);
        // 前景色
        ForegroundColorSpan colorYellow = new ForegroundColorSpan(0xfffd5056);
        ForegroundColorSpan colorBlue = new ForegroundColorSpan(colorId);

        index = string.indexOf(":") + 1;

        ss.setSpan(colorYellow, 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorBlue, index, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
