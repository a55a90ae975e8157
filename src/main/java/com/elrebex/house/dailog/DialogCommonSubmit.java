/*
 * Shows a centred list dialog whose rows come from the server and reports which row the user
 * tapped. The constructor stores a title and a type. onCreate binds the views, centres the window
 * and wires the list and the cancel button. initData then sets the title, reads the user id and
 * token, and posts a request whose dictType depends on the type. A successful reply fills both the
 * adapter and dictItemList, which the click handler indexes into. A tap passes the row's name and
 * position to the callback set with SetOnSelectCallBack, then closes the dialog.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

/**
 * 访客类型选择弹窗
 */

public class DialogCommonSubmit extends Dialog {

    private final Context mContext;
    private RecyclerView rvVisitSelect;
    /**
     * 类型   访客类型
     */
    public static final int TYPE_VISIT_TYPE = 200;
    /**
     * 验证类型
     */
    public static final int TYPE_VISIT_VERTYDY = 300;
    private String mTitle;
    private String token;
    private String userId;
    private TextView tvTitle;
    private TextView tvCancle;
    /**
     * Only TYPE_VISIT_TYPE (200) requests "visitType"; every other value, TYPE_VISIT_VERTYDY (300)
     * included, requests "visitVerifyType".
     */
    private final int mType;
    private String dictType;
    private VisitorCheckinAdapter visitorCheckinAdapter;
    /**
     * Null until a reply with code 200 arrives; it is the same list handed to the adapter, so a
     * tapped position indexes straight into it.
     */
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private OnClickCallBack mOnClickCallBack;

    public interface OnClickCallBack {
        public void onCallClick(String type, int pos);
    }

    public DialogCommonSubmit(Context context, String title, int type) {
        super(context, R.style.VisitTypeSelectDialog);
        mContext = context;
        mTitle = title;
        mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        this.setContentView(R.layout.dialog_visit_select_type);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        rvVisitSelect = (RecyclerView) findViewById(R.id.rv_visit_select);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 显示在中间
        lp.gravity = Gravity.CENTER;
        // 赋值给窗口方法
        dialogWindow.setAttributes(lp);
        // initListener must run before initData, because initData starts the request and its
        // success handler calls setNewData on the adapter created in initListener.
        initListener();
        initData();
    }


    private void initListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvVisitSelect.setLayoutManager(layoutManager);
        // The adapter starts with a null list, so the dialog shows no rows until laodData
        // succeeds.
        visitorCheckinAdapter = new VisitorCheckinAdapter(R.layout.item_adapter_visitor_checkin, null);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置动画效果
        visitorCheckinAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvVisitSelect.setAdapter(visitorCheckinAdapter);
        visitorCheckinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = dictItemList.get(position);
                String name = dictItemListBean.getName();
                // With no callback set the tap is ignored and the dialog stays open; with one, the
                // callback runs first and dismiss follows.
                if (mOnClickCallBack == null) {
                    return;
                }
                mOnClickCallBack.onCallClick(name, position);
                dismiss();
            }
        });

    }

    private void initData() {
        tvTitle.setText(mTitle);
        // The id and token are read once, when the dialog is created, and sent as parameters of
        // the request below.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        laodData();
    }

    public void SetOnSelectCallBack(OnClickCallBack listener) {
        this.mOnClickCallBack = listener;
    }

    /**
     * Colours the text up to and including the first ':' with a fixed colour and the rest with
     * color. For example, "Name:Tom" gives index 4: characters 0 to 5 take the fixed colour and 5
     * to 8 take color. With no ':' the index is -1, so the second span covers the whole text.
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

    /**
     * 获取类型数据
     */
    private void laodData() {
        String visitCheckInTypeUrl = API.getVisitCheckInTypeUrl();
        if (mType == TYPE_VISIT_TYPE) {
            dictType = "visitType";
        } else {
            dictType = "visitVerifyType";
        }
        // Tagging the request with this dialog lets OkGo cancel it by tag.
        OkGo.<VisitTypySelectBean>post(visitCheckInTypeUrl)
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("dictType", dictType)
                .execute(new JsonCallback<VisitTypySelectBean>(VisitTypySelectBean.class) {
                    @Override
                    public void onSuccess(Response<VisitTypySelectBean> response) {
                        VisitTypySelectBean visitTypySelectBean = response.body();
                        int code = visitTypySelectBean.getCode();
                        // Any code other than 200 only shows the server's message; the list keeps
                        // whatever it held before, which is empty on first load.
                        if (code != 200) {
                            ToastUtils.showToastShort(visitTypySelectBean.getMessage());
                            return;
                        }
                        dictItemList = visitTypySelectBean.getResult().getDictItemList();
                        visitorCheckinAdapter.setNewData(dictItemList);
                    }

                    @Override
                    public void onError(Response<VisitTypySelectBean> response) {
                        // Network and parse failures only show a toast; the list stays as it was.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });

    }
}
