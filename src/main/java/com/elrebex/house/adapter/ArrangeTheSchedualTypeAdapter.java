/*
 * Binds schedule-type cards in a BaseQuickAdapter list. convert matches each bean's workshift
 * category code against fixed strings. Each match sets the card's header background, body
 * background shape, type-name image and icon, and unknown codes fall to a default style. The
 * bean's work count is then written for every row. startAnim staggers the entry animations of the
 * first five items before handing off to the library.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.workplan.ArrangeTheSchedualBean;

import java.util.List;

public class ArrangeTheSchedualTypeAdapter extends BaseQuickAdapter<ArrangeTheSchedualBean, BaseViewHolder> {


    /**
     * The layout passed here needs the rl_top_dept, rl_bg, iv_type_name, iv_icon and tv_work_num
     * ids, because convert sets all of them on every row.
     */
    public ArrangeTheSchedualTypeAdapter(int layoutResId, List<ArrangeTheSchedualBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void startAnim(Animator anim, int index) {
        // Only items 0 to 4 get a staggered delay of index × 150 ms, so item 4 waits 600 ms. Later
        // items get no added delay. The delay is set before the super call starts the animation.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }
    @Override
    protected void convert(final BaseViewHolder helper, ArrangeTheSchedualBean item) {
        // Matching compares the whole code string exactly, so a code with extra characters or
        // different case goes to default. The setters chain because each one returns the holder.
        switch (item.getWorkshiftCategorytype()) {
            //早班
            case "20160101102100":
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_zaoban)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_zaoban)
                        .setImageResource(R.id.iv_type_name, R.drawable.ic_zaoban)
                        .setImageResource(R.id.iv_icon,R.drawable.ic_ic_morning);
                        ;
                break;
                //中班
            case "20180515101601":
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_zhongban)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_zhongban)
                .setImageResource(R.id.iv_type_name, R.drawable.ic_zhongban)
                .setImageResource(R.id.iv_icon,R.drawable.ic_noon);;
                break;
                //夜班
            case "20180515101609":
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_yeban)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_yeban)
                        .setImageResource(R.id.iv_type_name, R.drawable.ic_yeban)
                .setImageResource(R.id.iv_icon,R.drawable.ic_night);
                break;
                //常班
            case "20180515101618":
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_changban)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_changban)
                        .setImageResource(R.id.iv_type_name, R.drawable.ic_changban)
                        .setImageResource(R.id.iv_icon,R.drawable.ic_common);;
                break;
                //值班
            case "20180515101626":
                // The duty, day and rest cases share the body shape shape_work_plan_xiuxi. Each
                // still sets its own header, type-name image and icon.
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_zhiban)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_xiuxi)
                        .setImageResource(R.id.iv_type_name, R.drawable.ic_zhiban)
                        .setImageResource(R.id.iv_icon, R.drawable.ic_on_duty);
                break;
                //白班
            case "20180515101652":
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_baiban)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_xiuxi)
                        .setImageResource(R.id.iv_type_name, R.drawable.ic_baiban)
                        .setImageResource(R.id.iv_icon, R.drawable.ic_day);
                break;
                //晚班
            case "20180515101643":
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_wanban)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_wanban)
                        .setImageResource(R.id.iv_type_name, R.drawable.ic_wanban)
                        .setImageResource(R.id.iv_icon, R.drawable.ic_evenning);
                break;
                //休息
            case "H001":
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_xiuxi)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_xiuxi)
                        .setImageResource(R.id.iv_type_name, R.drawable.ic_xiuxi)
                        .setImageResource(R.id.iv_icon, R.drawable.ic_rest);
                break;
            default:
                // An unmatched code gets the regular-shift header and body, paired with the rest
                // type-name image and the common icon.
                helper.setBackgroundResource(R.id.rl_top_dept, R.drawable.bg_changban)
                        .setBackgroundResource(R.id.rl_bg, R.drawable.shape_work_plan_changban)
                        .setImageResource(R.id.iv_type_name, R.drawable.ic_xiuxi)
                        .setImageResource(R.id.iv_icon,R.drawable.ic_common);
                break;
        }
        // Runs after the switch for every row, default included. The int count becomes text
        // through String.valueOf, so the library's setText overload that takes a string resource
        // id is not picked.
        helper.setText(R.id.tv_work_num, String.valueOf(item.getWorkCount()));
    }
}
