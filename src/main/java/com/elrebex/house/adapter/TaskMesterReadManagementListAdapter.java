/*
 * Binds one meter-reading task per staff member. Each row shows department and role, the staff
 * name, "read/total" meters, the usage rounded to two decimals with a unit, a percentage progress
 * bar and a head image. The unit and the bar's progress drawable both depend on meterTypeId, which
 * must be set before binding. getUnit is called while the row text is built, so it recolors the
 * bar as a side effect.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.materreading.MesterReadManagerTaskListBean;

import java.util.List;

public class TaskMesterReadManagementListAdapter extends BaseQuickAdapter<MesterReadManagerTaskListBean.ResultBean.MeterTasksBean, BaseViewHolder> {
    public TaskMesterReadManagementListAdapter(int layoutResId, List<MesterReadManagerTaskListBean.ResultBean.MeterTasksBean> data) {
        super(layoutResId, data);
    }

    /**
     * Chooses the unit and the bar drawable in getUnit; while it is null, rows show no unit and
     * keep the layout's default drawable.
     */
    String meterTypeId;

    public void setMeterTypeId(String meterTypeId) {
        this.meterTypeId = meterTypeId;
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesterReadManagerTaskListBean.ResultBean.MeterTasksBean item) {
        // pb and bar below refer to the same ProgressBar view.
        ProgressBar pb = helper.getView(R.id.progressbar);
        // tv_progress_rate is set twice with the same "read/total" text, for example "3/70".
        helper
        .setText(R.id.tv_staff_dept, item.getDeptName() + "-" + item.getStaffRoleName())
        .setText(R.id.tv_progress_rate, item.getReadMeterCount()+ "/" + item.getTotalMeterCount())
        .setText(R.id.view_staff_name, item.getStaffName())
        .setText(R.id.tv_progress_rate, item.getReadMeterCount() + "/" + item.getTotalMeterCount())
        .setText(R.id.tv_reading_count, getCountNum(item.getUsageAmount()) + " " + getUnit(pb));

        ProgressBar bar = helper.getView(R.id.progressbar);
        bar.setMax(100);
        try {
            // Integer percent that truncates. 3 of 70 gives 300/70 = 4, which is then raised to 6
            // so that any nonzero progress stays visible. A zero total throws, is caught, and the
            // bar is reset to 0.
            int i = item.getReadMeterCount() * 100 / item.getTotalMeterCount();
            if (i < 6 && (item.getReadMeterCount() * 100) > 0) {
                i = 6;
            }
            bar.setProgress(i);
        } catch (Exception e) { bar.setProgress(0); }

        // An empty head image URL is replaced by a fixed URL so that Picasso gets a request; the
        // default avatar serves as both the placeholder and the error image.
        Picasso.with(getContext()).load(TextUtils.isEmpty(item.getHeadImage()) ? "http://ss" : item.getHeadImage())
                .placeholder(getDrawable(
                        R.drawable.ic_moren_touxiang_boy))
                .error(getDrawable((R.drawable.ic_moren_touxiang_boy)))
                .into((ImageView) helper.getView(R.id.iv_head_icon));
    }

    /**
     * Rounds to two decimals by multiplying by 100, applying Math.round and dividing by 100.
     * "12.345" becomes 1234.5, then 1235, then "12.35". The result is printed with Double's
     * toString, so "3" gives "3.0" and "12.5" stays "12.5". Input of "0", empty, null or
     * unparsable text returns "0.00".
     */
    private String getCountNum(String useCount) {
        try {
            if ("0".equals(useCount) || TextUtils.isEmpty(useCount)) {
                return "0.00";
            }
            long round = Math.round(Double.parseDouble(useCount) * 100);
            Double aDouble = (double) (round) / 100.00;
            return aDouble + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.00";

    }


    /**
     * Ids "18", "19" and "20" each map to a unit string and a matching progress drawable. Any
     * other id returns an empty unit and leaves the bar's drawable unchanged.
     */
    public String getUnit(ProgressBar pb) {
        String uint = "";
        if (meterTypeId == null) return uint;
        switch (meterTypeId) {
            case "18":
                //电表
                uint = "kw·h";
                pb.setProgressDrawable(getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_electricity));
                break;
            case "19":
                //水表
                uint = "m³";
                pb.setProgressDrawable(getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_water));
                break;
            case "20":
                //气表
                uint = "m³";
                pb.setProgressDrawable(getDrawable(R.drawable.drawable_mester_reading_horizontal_progress_bar_gas));
                break;
            default:
                break;
        }
        return uint;
    }

    /**
     * Each call loads the drawable from the adapter's context, so the placeholder and the error
     * image get separate drawable instances.
     */
    private Drawable getDrawable(int resouce) {
        Resources resources = getContext().getResources();
        Drawable drawable = resources.getDrawable(resouce);
        return drawable;
    }
}
