/*
 * Shows a bottom-anchored dialog with a wheel of street names and reports the chosen entry through
 * a callback when confirm is tapped. Callers pass entries through setData, which puts a "暂不选择"
 * placeholder with an empty code in front and copies the names into the string list the wheel
 * shows. onCreate hands that list to the picker, so names set before the first show are the ones
 * the wheel starts with. onItemSelected turns the wheel position into selectItemBean, and the
 * confirm click passes that entry to OnCallback and dismisses.
 */
package com.elrebex.house.dailog.address;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.yalantis.ucrop.util.ScreenUtils;
import com.elrebex.house.R;
import com.elrebex.house.bean.AddressResposeBean;

import java.util.ArrayList;
import java.util.List;

public class StreetSelectDialog extends Dialog implements WheelPicker.OnItemSelectedListener, View.OnClickListener {
    private WheelPicker picker;
    private View tvConfirm;
    private View tvCancle;
    /**
     * Kept index-aligned with list: position i on the wheel shows the name of mAdminListBeans at
     * i, which is how onItemSelected maps a position back to an entry.
     */
    private List<AddressResposeBean.ResultBean.AdminListBean> mAdminListBeans = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * The entry confirm delivers; null until setData or a wheel selection assigns it.
     */
    private AddressResposeBean.ResultBean.AdminListBean selectItemBean;
    private Context mContext;

    public StreetSelectDialog(Context context) {
        super(context, R.style.AddressSelectStytle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_street_select);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width, with the height fixed at 500 pixels, since LayoutParams sizes are in
        // pixels.
        attributes.width = ScreenUtils.getScreenWidth(mContext);
        attributes.height = 500;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(true);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        picker = findViewById(R.id.peer_street_select);
        tvCancle = findViewById(R.id.tv_cancle);
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    private void initListener() {
        picker.setOnItemSelectedListener(this);

        // Curved
        picker.setCurved(true);

        // 是否能循环滚动
        picker.setCyclic(false);

        // 选中条目的文字颜色
        picker.setSelectedItemTextColor(mContext.getResources().getColor(R.color.apptheme));

        picker.setItemSpace(((int) mContext.getResources().getDimension(R.dimen.qb_px_20)));

        // Font size
        picker.setItemTextSize(((int) mContext.getResources().getDimension(R.dimen.qb_px_50)));

        picker.setItemTextColor(mContext.getResources().getColor(R.color.color_text_999999));

        // Indicator
        picker.setIndicator(true);
        picker.setIndicatorSize(2);
        picker.setIndicatorColor(mContext.getResources().getColor(R.color.color_bg_f0f0f0));

        // Curtain
        picker.setCurtain(true);
        picker.setCurtainColor(0x0cffffff);


        picker.setAtmospheric(true);

        // Visible Item count
        picker.setVisibleItemCount(5);

        tvConfirm.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }

    private void initData() {
        if (list != null) {
            picker.setData(list);
        }
    }

    /**
     * Replaces the entries and puts the placeholder at index 0, so three streets give four wheel
     * rows: row 0 is the placeholder and row 2 is the second street. A null argument fails at
     * addAll.
     */
    public void setData(List<AddressResposeBean.ResultBean.AdminListBean> adminListBeans) {

        mAdminListBeans.clear();
        mAdminListBeans.addAll(adminListBeans);

        AddressResposeBean.ResultBean.AdminListBean adminListBean = new AddressResposeBean.ResultBean.AdminListBean();

        adminListBean.setCode("");
        adminListBean.setLevel("street");
        adminListBean.setName("暂不选择");

        mAdminListBeans.add(0, adminListBean);
        // Keeps the previous selection only if the new entries contain an equal one; otherwise the
        // selection falls back to the placeholder.
        if (!mAdminListBeans.contains(selectItemBean)) {
            selectItemBean = adminListBean;
        }

        // Rebuilt after the placeholder is inserted so names and entries keep the same indexes.
        list.clear();
        if (mAdminListBeans != null) {
            for (int i = 0; i < mAdminListBeans.size(); i++) {
                list.add(mAdminListBeans.get(i).getName());
            }
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        try {
            // The modulo keeps the index inside the list. Before setData the list is empty, the
            // modulo throws, and the catch leaves selectItemBean unchanged.
            selectItemBean = mAdminListBeans.get(position % mAdminListBeans.size());
        } catch (Exception e) {
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public StreetSelectDialog setOnItemClick(OnCallback onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();

                break;
            case R.id.tv_confirm:
                if (onItemClick != null) {
                    // selectItemBean is updated in onItemSelected when the wheel reports a
                    // selection; setData keeps it while the new list holds it, else the placeholder.
                    onItemClick.onItemSelect(selectItemBean);
                }
                this.dismiss();

                break;
        }
    }

    private OnCallback onItemClick;

    public interface OnCallback {

        void onItemSelect(AddressResposeBean.ResultBean.AdminListBean adminListBean);

    }
}
