/*
 * Shows a two-level expandable list of temperature checks. Group rows show a title with a count
 * and either the number of people not yet measured or an all-clear icon. Clicking a group toggles
 * it open or shut through ExpandableGroup. Child rows show one person's measurement status for
 * today, the days measured, the name and the temperature, and they pass detail and temperature
 * clicks to the ClickCallback set with setOnclickCallBack. convert casts each item by view type,
 * so items reporting type 0 must be TempMeasureFaceToFaceListLeve0 and items reporting type 1 must
 * be PeopleListBean.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrebex.house.R;
import com.elrebex.house.bean.backhomepeople.TempMeasureFaceToFaceListBean;
import com.elrebex.house.bean.backhomepeople.TempMeasureFaceToFaceListLeve0;

import java.util.List;

public class TempMeasureFaceToFaceListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match what each item returns as its item type, since the type picks both
     * the layout and the cast in convert.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public TempMeasureFaceToFaceListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_temp_measure_facetoface_list_adapter_first_node);
        addItemType(TYPE_LEVEL_1, R.layout.item_temp_measure_facetoface_list_adapter_second_node);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    /**
     * Stays null until setOnclickCallBack is called; child clicks are ignored while it is null.
     */
    private ClickCallback mCallBack;

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TempMeasureFaceToFaceListLeve0 leve0 = (TempMeasureFaceToFaceListLeve0) item;
                // A notTemperature of 0 hides the count and shows the all-clear icon; a value of 3
                // shows "3人未测温" and hides the icon.
                helper.setText(R.id.tv_title, leve0.getTitle() + "(" + leve0.getNumber() + ")")
                        .setText(R.id.tv_people_untemp_num, leve0.getNotTemperature() + "人未测温")
                        .setVisible(R.id.tv_people_untemp_num, leve0.getNotTemperature() == 0 ? false : true)
                        .setVisible(R.id.iv_all_people_isok, leve0.getNotTemperature() == 0 ? true : false);
                // The arrow reflects the expanded state at bind time; toggling rebinds the row,
                // which updates the arrow.
                helper.setImageResource(R.id.iv_expend, ((TempMeasureFaceToFaceListLeve0) item).isExpanded() ? R.drawable.ic_sjt_ls : R.drawable.ic_xjt_ls);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not at bind time, so it
                        // stays correct after expanding a group above shifts the rows.
                        int pos = helper.getAdapterPosition();
                        if (leve0.isExpanded()) {
                            TempMeasureFaceToFaceListAdapter.this.collapse(pos);
                        } else {
                            TempMeasureFaceToFaceListAdapter.this.expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean leve1 = (TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean) item;
                // An isTodayTemperature of 0 picks the not-measured text in red; any other value
                // picks the measured text in the normal text color.
                helper.setText(
                        R.id.tv_title, leve1.getIsTodayTemperature() == 0 ? "今日未测温" : "今日已测温")
                        .setTextColor(
                                R.id.tv_title,
                                getContext().getResources().getColor(leve1.getIsTodayTemperature() == 0 ? R.color.color_fe5a5a : R.color.color_text_33333))
                        .setText(R.id.tv_msg, "已测温" + leve1.getDayNumber() + "天")
                        .setText(R.id.tv_people_name, leve1.getPeopleName());

                String temperature = leve1.getTemperature();
                if (!TextUtils.isEmpty(temperature)) {
                    // Values below 50 are labeled as Celsius, others as Fahrenheit, so "36.5"
                    // shows "36.5℃" and "97.8" shows "97.8℉"; an empty value clears the text.
                    if (Double.parseDouble(temperature) < 50) {
                        helper.setText(R.id.tv_people_temp, leve1.getTemperature() + "℃");
                    } else {
                        helper.setText(R.id.tv_people_temp, leve1.getTemperature() + "℉");
                    }
                } else {
                    helper.setText(R.id.tv_people_temp, "");
                }
                // Listeners are replaced on each bind and capture the person bound to this row, so
                // a recycled view never reports its previous person.
                helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null)
                            mCallBack.onItemDetailClick(leve1);
                    }
                });
                helper.getView(R.id.tv_people_temp).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallBack != null)
                            mCallBack.onItemTempClick(leve1);
                    }
                });

                break;
        }
    }

    // BRVAH 2.x had expand(position) and collapse(position) on the adapter; 3.0.14 has not:
    // ExpandableGroup does as they did.
    private void expand(int position) {
        ExpandableGroup.expand(this, position);
    }

    private void collapse(int position) {
        ExpandableGroup.collapse(this, position);
    }

    /**
     * The host receives the clicked person's bean for the detail and temperature taps wired up in
     * convert.
     */
    public interface ClickCallback {
        void onItemDetailClick(TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean leve1);

        void onItemTempClick(TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean leve1);

        void onItemLongClick(TempMeasureFaceToFaceListBean.ResultBean.ListBean.PeopleListBean leve1);
    }

    public void setOnclickCallBack(ClickCallback callBack) {
        this.mCallBack = callBack;
    }

}
