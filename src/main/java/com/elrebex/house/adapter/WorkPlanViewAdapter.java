package com.elrebex.house.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.workplan.ArrangeWorkPlanListBean;

import java.util.List;

/**
 * The days of the work-plan calendar (WorkPlanViewFragment), seven to a row: the day of the month
 * and the shift planned that day; cells before and after the month are blank. A selected day is
 * marked: with selectUseAllRed (one day picked) its texts turn red and the background stays,
 * otherwise (a range being picked) the cell takes the theme colour with white texts.
 */
public class WorkPlanViewAdapter extends BaseQuickAdapter<ArrangeWorkPlanListBean, BaseViewHolder> {

    private static final int RED = 0xFFFE5A5A;
    private static final int TEXT = 0xFF333333;
    private static final int SHIFT_TEXT = 0xFF999999;

    public WorkPlanViewAdapter(int layoutResId, List<ArrangeWorkPlanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrangeWorkPlanListBean item) {
        helper.setText(R.id.tv_day_num, item.getDayNum() == null ? "" : item.getDayNum())
                .setText(R.id.tv_work_name, item.getWorkshiftCategoryName() == null ? "" : item.getWorkshiftCategoryName());
        TextView tvDay = helper.getView(R.id.tv_day_num);
        TextView tvWork = helper.getView(R.id.tv_work_name);
        if (item.isSelect() && item.isSelectUseAllRed()) {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            tvDay.setTextColor(RED);
            tvWork.setTextColor(RED);
        } else if (item.isSelect()) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.apptheme));
            tvDay.setTextColor(Color.WHITE);
            tvWork.setTextColor(Color.WHITE);
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            tvDay.setTextColor(TEXT);
            tvWork.setTextColor(SHIFT_TEXT);
        }
    }
}
