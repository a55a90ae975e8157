/*
 * Shows a centered, title-less update prompt with the given message that the back key and outside
 * touches cannot close. Tapping update or ignore passes the dialog itself to the matching callback
 * method, and nothing here dismisses it, so closing it is left to that callback.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrebex.house.R;

public class UpdateDialogMay extends Dialog {

    UpdateCallback updateCallback;

    String msg;

    /**
     * The theme is passed straight to Dialog, and the message is only read later in onCreate.
     */
    public UpdateDialogMay(Context context, int theme, UpdateCallback updateCallback, String msg) {
        super(context, theme);
        //存储回调接口和提示信息
        this.updateCallback = updateCallback;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.updatedialog_may);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        //更新按钮，在xml中有具体定义
        TextView tvUpdate = (TextView) findViewById(R.id.tv_update);
        TextView tvIgnore = (TextView) findViewById(R.id.tv_ignore);
        TextView tvUpdatesMsg = (TextView) findViewById(R.id.tv_updates_msg);

        // A null or empty message leaves the text the layout already defines in place.
        if ( !TextUtils.isEmpty(msg)) {
            tvUpdatesMsg.setText(msg);
        }
        //设置按钮点击事件，调用回调接口的update和cancel方法
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is done, so a null callback makes both taps throw.
                updateCallback.update(UpdateDialogMay.this);
            }
        });
        tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCallback.cancel(UpdateDialogMay.this);
            }
        });
    }


    /**
     * Each method gets the dialog so the caller can dismiss it or keep it open.
     */
    public interface UpdateCallback {
        public void update(Dialog dialog);

        public void cancel(Dialog dialog);
    }


}
