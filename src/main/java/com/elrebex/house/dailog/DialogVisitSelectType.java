/*
 * Shows a centered dialog that fetches a list of visit-related dictionary items and lets the user
 * choose one. onCreate binds the views and centers the window. initListener attaches an empty
 * VisitorCheckinAdapter. initData loads the user id and token, then laodData posts a request whose
 * dictType depends on the type given to the constructor. A code-200 reply fills dictItemList and
 * the adapter with the same list. A tap marks only that entry as selected, passes its name and
 * position to the callback, and closes the dialog.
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

public class DialogVisitSelectType extends Dialog {

    private final Context mContext;
    private String mTitle;
    private RecyclerView rvVisitSelect;
    private TextView tvTitle;
    private TextView tvCancle;
    private String dictType;
    private String userId;
    private String token;
    public static final int TYPE_VISIT_TYPE = 200;//访客类型
    public static final int TYPE_VISIT_VERTYDY = 300;//审核状态
    /**
     * Only TYPE_VISIT_TYPE is tested in laodData; any other value, such as TYPE_VISIT_VERTYDY,
     * falls to the second dictionary.
     */
    private final int mType;

    private VisitorCheckinAdapter visitorCheckinAdapter;

    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList = null;
    private OnClickCallBack mOnClickCallBack;

    /**
     * Stores the title and type for onCreate and laodData; no view or request exists yet.
     */
    public DialogVisitSelectType(Context context, String mTitle, int type) {
        super(context, R.style.VisitTypeSelectDialog);
        mContext = context;
        this.mTitle = mTitle;
        mType = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_visit_select_type);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        rvVisitSelect = (RecyclerView) findViewById(R.id.rv_visit_select);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        initListener();
        initData();
    }

    /**
     * 更新列表
     */
    public void refreshAdapter() {
        visitorCheckinAdapter.notifyDataSetChanged();

    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvVisitSelect.setLayoutManager(linearLayoutManager);
        // Null data means no rows, and so no clicks, until a successful reply arrives.
        visitorCheckinAdapter = new VisitorCheckinAdapter(R.layout.item_adapter_visitor_checkin_select_type, null);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        visitorCheckinAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // The adapter is attached while empty; later data arrives through setNewData.
        rvVisitSelect.setAdapter(visitorCheckinAdapter);

        visitorCheckinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes dictItemList, which is the exact list given to the adapter, so
                // rows and elements line up.
                VisitTypySelectBean.ResultBean.DictItemListBean dictItemListBean = dictItemList.get(position);
                String dictLabel = dictItemListBean.getName();
                // Without a callback the tap does nothing: no flag changes and no dismiss.
                if (mOnClickCallBack == null) {
                    return;
                }
                // All entries are cleared and then the tapped one is set, so one entry is marked.
                // With four items and a tap on row 3, only index 3 ends true.
                for (int a = 0; a < dictItemList.size(); a++) {
                    dictItemList.get(a).setSelect(false);
                }
                dictItemList.get(position).setSelect(true);
                mOnClickCallBack.onCallClick(dictLabel, position);
                dismiss();
            }
        });
    }


    /**
     * The credentials must be read before laodData, which puts them into the request.
     */
    private void initData() {
        tvTitle.setText(mTitle);
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        laodData();
    }


    public interface OnClickCallBack {
        void onCallClick(String mVisitType, int position);
    }

    public void SetOnSelectCallBack(OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }


    /**
     * Colors up to and including the first colon with the fixed color and the rest with colorId.
     * For "Visit:Guest", index is 6. With no colon, index is 0 and all of the text gets colorId.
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


    private void laodData() {
        // Type 200 requests "visitType"; any other value, for example 300, requests
        // "visitVerifyType".
        if (mType == TYPE_VISIT_TYPE) {
            dictType = "visitType";

        } else {
            dictType = "visitVerifyType";
        }


        // A form POST tagged with this dialog so it can be cancelled by tag. The three form values
        // come from initData and the branch above.
        OkGo.<VisitTypySelectBean>post(API.getVisitCheckInTypeUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("dictType", dictType)
                .execute(new JsonCallback<VisitTypySelectBean>(VisitTypySelectBean.class) {
                    @Override
                    public void onSuccess(Response<VisitTypySelectBean> response) {

                        VisitTypySelectBean visitTypySelectBean = response.body();
                        // A code other than 200 shows the server message as a toast; the adapter
                        // keeps its previous rows.
                        if (visitTypySelectBean.getCode() != 200) {
                            ToastUtils.showToastShort(visitTypySelectBean.getMessage());
                        } else {
                            // One list object serves both the adapter and the click handler.
                            dictItemList = visitTypySelectBean.getResult().getDictItemList();
                            visitorCheckinAdapter.setNewData(dictItemList);
                        }
                    }


                    @Override
                    public void onError(Response<VisitTypySelectBean> response) {
                        // A transport or parse failure shows a generic retry toast; the list is
                        // not touched.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");

                    }
                });
    }
}
