/*
 * A centered dialog that asks for a reason for rejecting a review. The constructor stores the
 * title. onCreate inflates the layout, restricts the input field through InputFilterHelper,
 * centers the window, wires the listeners and shows the title. Cancel only dismisses the dialog.
 * Confirm checks the trimmed text and hands it to the OnClickCallBack registered through
 * SetOnSelectCallBack. A live counter shows how many characters have been typed.
 */
package com.elrebex.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrebex.commonutils.editutils.InputFilterHelper;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;

/**
 * 驳回审核的理由
 */
public class DialogRejectExamineRemark extends Dialog {

    /**
     * 当前dialog是巡查类型
     */
    public final static int TYPE_PATROL_TYPE = 200;

    /**
     * 当前dialog是走访类型
     */
    public final static int TYPE_VISIT_VERTYDY = 300;

    private final Context mContext;
    private TextView tvTitle,tvCancle,tvConfirm,tvWordCount;
    private EditText etRemark;
    private OnClickCallBack mOnClickCallBack;
    private String mTitle;

    /**
     * The title is applied in onCreate through initData. The callback can be set at any time
     * before the confirm button is tapped.
     */
    public DialogRejectExamineRemark(Context context,String title) {
        super(context, R.style.SecurityPatrolDialog);
        this.mContext = context;
        this.mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reject_examine);
        tvTitle = findViewById(R.id.tv_title);
        tvCancle = findViewById(R.id.tv_cancle);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvWordCount = findViewById(R.id.tv_word_count);
        etRemark = findViewById(R.id.et_remark);
        //限制只能输入汉字
        InputFilterHelper.setFilterOnlyChinese(etRemark);
        Window window = getWindow();
        //设置Dialog居中
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        initListener();
        initData();
    }
    private void initListener() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed input is checked in order. "" shows the empty toast, and one character
                // such as "a" shows the two-character toast. "ab" or longer reaches the callback
                // and then dismisses. With no callback registered, valid input neither reports nor
                // closes the dialog.
                String reMark = etRemark.getText().toString().trim();
                if(!TextUtils.isEmpty(reMark)){
                    if(reMark.length() < 2){
                        ToastUtils.normal("驳回原因至少输入两个字");
                    }else{
                        if (mOnClickCallBack != null){
                            mOnClickCallBack.onCallClick(reMark);
                            dismiss();
                        }
                    }
                }else{
                    ToastUtils.normal("请输入驳回原因");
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
                // The counter uses the raw, untrimmed length, so " ab " shows 4/30 even though
                // confirm would send "ab". The 30 here is fixed display text only.
                int length = etRemark.getText().toString().length();
                tvWordCount.setText(length + "/30");
            }
        });
    }


    private void initData() {
        tvTitle.setText(mTitle);
    }

    /**
     * Registers the receiver of the confirmed reason. A later call replaces the earlier one.
     */
    public void SetOnSelectCallBack(OnClickCallBack onClickCallBack){
        this.mOnClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        /**
         * 驳回原因回调
         * @param markName 驳回原因
         */
        void onCallClick(String markName);
    }

    /**
     * 给文字加颜色
     *
     * @param string 需要加色的文本
     * @param color  冒号之后文本的颜色
     * @return 加色后的文本
     */
    private CharSequence showTextWithColor(String string, int color) {
        SpannableString ss = new SpannableString(string);
        ForegroundColorSpan colorLabel = new ForegroundColorSpan(0xFFFD5056);
        ForegroundColorSpan colorStart = new ForegroundColorSpan(color);
        int end = string.indexOf(":") + 1;
        ss.setSpan(colorLabel, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorStart, end, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
