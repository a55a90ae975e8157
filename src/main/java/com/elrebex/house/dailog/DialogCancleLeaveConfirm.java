/*
 * Shows a centered confirmation dialog with a title and four labelled time lines: planned start
 * and end, then actual leave and return. The times arrive as ready-formatted strings in the
 * constructor. Cancel just closes the dialog, while confirm notifies the registered callback with
 * an empty string and then closes. The strings are written into the views once in onCreate, so
 * they must be final before the dialog is first shown.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;

import java.util.List;

public class DialogCancleLeaveConfirm extends Dialog {
    private final Context mContext;
    private DialogCancleLeaveConfirm.OnClickCallBack mOnClickCallBack;
    private TextView tvTitle, tvCancle, tvConfirm, startTime, endTime, realEndTime, realStartTime;
    private String mTitle;

    public static final int TYPE_PATROL_TYPE = 200;
    public static final int TYPE_VISIT_VERTYDY = 300;
    private VisitorCheckinAdapter visitorCheckinAdapter;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    /**
     * Kept until onCreate, since the TextViews do not exist before setContentView.
     */
    private String s_startTime, s_endTime, s_real_startTime, s_real_endTime;

    /**
     * The two planned times come before the two actual times; a null value is rendered as the text
     * "null" by string concatenation.
     */
    public DialogCancleLeaveConfirm(Context context, String mTitle, String startTime, String endTime, String real_startTime, String real_endTime) {
        super(context, R.style.SecurityPatrolDialog);

        this.mContext = context;
        this.mTitle = mTitle;
        this.s_startTime = startTime;
        this.s_endTime = endTime;
        this.s_real_startTime = real_startTime;
        this.s_real_endTime = real_endTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancle_leave_confirm);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        startTime = (TextView) findViewById(R.id.tv_start_time);
        endTime = (TextView) findViewById(R.id.tv_end_time);
        realStartTime = (TextView) findViewById(R.id.tv_real_start_time);
        realEndTime = (TextView) findViewById(R.id.tv_real_end_time);

        // Each value is appended after a fixed label prefix, so the strings passed in should carry
        // no label of their own.
        startTime.setText("请假开始时间： " + s_startTime);
        endTime.setText("请假结束时间： " + s_endTime);

        realStartTime.setText("实际离岗时间： " + s_real_startTime);
        realEndTime.setText("实际返岗时间： " + s_real_endTime);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        initListener();
        initData();
    }


    private void initListener() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // SetOnSelectCallBack has to be called before the user can tap confirm, because this
        // listener calls mOnClickCallBack directly.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives an empty string, so only the fact that confirm was tapped
                // carries meaning.
                mOnClickCallBack.onCallClick("");
                dismiss();
            }
        });
    }

    private void initData() {
        tvTitle.setText(mTitle);
    }

    public void SetOnSelectCallBack(DialogCancleLeaveConfirm.OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }

    /**
     * Invoked once per confirm tap, just before the dialog is dismissed.
     */
    public interface OnClickCallBack {
        void onCallClick(String deptID);
    }

}
