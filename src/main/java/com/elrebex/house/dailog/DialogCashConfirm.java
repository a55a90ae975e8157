/*
 * Shows a centered confirmation dialog with a title and a total-amount line built from a price
 * string. Cancel only closes it, while confirm notifies the registered callback with an empty
 * string and then closes. The title and price are written into the views in initData, which runs
 * at the end of onCreate after the views are looked up.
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

public class DialogCashConfirm extends Dialog {
    private final Context mContext;
    private DialogCashConfirm.OnClickCallBack mOnClickCallBack;
    private TextView tvTitle, tvCancle, tvConfirm,tvPrice;
    /**
     * Both are set once by the constructor and are only displayed, never parsed.
     */
    private String mTitle,mPrice;

    public static final int TYPE_PATROL_TYPE = 200;
    public static final int TYPE_VISIT_VERTYDY = 300;
    private VisitorCheckinAdapter visitorCheckinAdapter;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;

    /**
     * price is shown exactly as given, so any formatting, such as decimal places, must already be
     * applied.
     */
    public DialogCashConfirm(Context context, String mTitle, String price) {
        super(context, R.style.SecurityPatrolDialog);

        this.mContext = context;
        this.mTitle = mTitle;
        this.mPrice = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_confirm);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvPrice = (TextView) findViewById(R.id.tv_price);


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
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SetOnSelectCallBack must have been called earlier, since the callback is used
                // without a check; its argument is always empty.
                mOnClickCallBack.onCallClick("");
                dismiss();
            }
        });
    }

    private void initData() {
        tvTitle.setText(mTitle);
        // The price sits between a fixed prefix and a fixed suffix; for example, "25.00" appears
        // between them unchanged, and a null price would show as "null".
        tvPrice.setText("收费总额 "+mPrice+"元");
    }

    public void SetOnSelectCallBack(DialogCashConfirm.OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }

    /**
     * Called once when confirm is tapped, right before the dialog is dismissed.
     */
    public interface OnClickCallBack {
        void onCallClick(String deptID);
    }

}
