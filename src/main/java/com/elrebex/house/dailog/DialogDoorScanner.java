/*
 * Centred message dialog with a title, a body text and a single confirm button. The constructor
 * stores the title and body. onCreate binds the views, centres the window, wires confirm, and then
 * initData sets both texts and reads the user id and token. Pressing confirm passes true to the
 * callback set with SetOnSelectCallBack. It does not dismiss the dialog, so closing it is left to
 * the caller.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class DialogDoorScanner extends Dialog {

    private final Context mContext;
    private TextView tvContent;
    /**
     * 类型   访客类型
     */
    public static final int TYPE_VISIT_TYPE = 200;
    /**
     * 验证类型
     */
    public static final int TYPE_VISIT_VERTYDY = 300;
    private String mTitle;
    private String mContent;
    private String token;
    private String userId;
    private TextView tvTitle;
    private TextView tvConfirm;
    private String dictType;
    private VisitorCheckinAdapter visitorCheckinAdapter;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private OnClickCallBack mOnClickCallBack;

    public interface OnClickCallBack {
        /**
         * In the shown code the only call passes true, from the confirm button.
         */
        public void onCallClick(boolean confirmed);
    }


    public DialogDoorScanner(Context context, String title, String content) {
        super(context, R.style.VisitTypeSelectDialog);
        mContext = context;
        mTitle = title;
        mContent = content;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        this.setContentView(R.layout.dialog_door_scanner_scanner);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvContent = (TextView) findViewById(R.id.tv_content);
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
        // This handler never calls dismiss, so the dialog stays open unless the callback closes
        // it.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, pressing confirm has no effect.
                if(mOnClickCallBack != null) {
                    mOnClickCallBack.onCallClick(true);
                }
            }
        });

    }

    private void initData() {
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
        // The id and token are read once, at creation, into fields.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
    }

    public void SetOnSelectCallBack(OnClickCallBack listener) {
        this.mOnClickCallBack = listener;
    }

    /**
     * Colours the text up to and including the first ':' with the fixed colour and the rest with
     * color. For example, "Door:A" gives index 4, so the spans are 0–5 and 5–6.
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
