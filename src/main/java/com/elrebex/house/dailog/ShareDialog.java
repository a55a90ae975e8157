package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分享: a sheet at the bottom of the screen offering WeChat chat (微信好友) or Moments (朋友圈).
 * The choice closes the sheet and is handed to the callback.
 */
public class ShareDialog extends Dialog {

    public interface ShareCallBack {
        /** Share to a WeChat chat. */
        void weixinCallBack();

        /** Share to WeChat Moments. */
        void friendCallBack();
    }

    public ShareDialog(Context context, final ShareCallBack shareCallBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView weixin = item(context, "微信好友");
        TextView friend = item(context, "朋友圈");
        TextView cancel = item(context, "取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        root.addView(weixin);
        root.addView(friend);
        root.addView(cancel);
        setContentView(root);
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (shareCallBack != null) {
                    shareCallBack.weixinCallBack();
                }
            }
        });
        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (shareCallBack != null) {
                    shareCallBack.friendCallBack();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView item(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return tv;
    }
}
