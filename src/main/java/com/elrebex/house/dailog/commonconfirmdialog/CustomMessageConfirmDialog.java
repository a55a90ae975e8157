/*
 * Confirm dialog with a title, a message and two buttons, configured through chained setters
 * before it is shown. On the first show onCreate inflates the layout and copies each non-empty
 * value into its view; anything left empty keeps the layout's own text. Button clicks go to the
 * setOnclickCallBack listener. Cancel notifies it and then dismisses. Confirm only notifies, so
 * the listener has to close the dialog itself, for example with dialogHide.
 */
package com.elrebex.house.dailog.commonconfirmdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elrebex.house.R;

public class CustomMessageConfirmDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    private String positiveName;
    private String negativeName;

    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private Context mContext;

    private setOnclickCallBack listener;

    /**
     * Goes through the theme constructor first and then stores title and content for initData.
     */
    public CustomMessageConfirmDialog(Context context, String title, String content) {
        this(context, R.style.dialog_costum_stytle);
        this.title = title;
        this.content = content;
    }

    public CustomMessageConfirmDialog(Context context) {
        this(context, R.style.dialog_costum_stytle);
    }

    /**
     * 设置标题
     */
    public CustomMessageConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置内容
     */
    public CustomMessageConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * positive button name
     */
    public CustomMessageConfirmDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    /**
     * negative button name
     */
    public CustomMessageConfirmDialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    /**
     * Constructor that the other two delegate to; it keeps the context in mContext.
     */
    public CustomMessageConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        this.title = title;
        this.content = content;
    }


    public interface setOnclickCallBack {
        void onConfirmClick(CustomMessageConfirmDialog msgDialog, String msg);

        void onCancalClick(CustomMessageConfirmDialog msgDialog, String msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_confirm_custom);
        initView();
        initListener();
        initData();

    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        cancelTxt = findViewById(R.id.cancel);
    }

    private void initListener() {
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    /**
     * Runs only from onCreate, which Dialog calls once, so setters called after the first show
     * change the fields but not the visible text.
     */
    private void initData() {
        if (!TextUtils.isEmpty(content)) {
            contentTxt.setText(content);
        }

        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. Only the cancel and submit ids from the layout are
        // wired to this listener.
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancalClick(CustomMessageConfirmDialog.this, "取消了");
                }
                this.dismiss();
                break;
            // Unlike cancel, confirm does not dismiss here, so the caller can keep the dialog
            // open, for example to reject the input.
            case R.id.submit:
                if (listener != null) {
                    listener.onConfirmClick(CustomMessageConfirmDialog.this, "确定了");
                }

                break;
        }
    }

    public CustomMessageConfirmDialog setOnClickCallback(setOnclickCallBack callBack) {
        this.listener = callBack;
        return this;
    }

    /**
     * show and dismiss wrapped to return this so they can end a setter chain.
     */
    public CustomMessageConfirmDialog dialogShow() {
        this.show();
        return this;
    }


    public CustomMessageConfirmDialog dialogHide() {
        this.dismiss();
        return this;
    }

    public boolean isDialogShow() {
        return this.isShowing();
    }


}
