/*
 * Binds parcel records into list rows: tracking number, owner name and phone, receive time, room,
 * a status badge and a courier icon. The status code picks the badge text and background, and the
 * courier name string picks the icon, with unknown names falling back to a generic icon. The first
 * five rows animate in with staggered delays.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.express.ExpressListbean;

import java.util.List;

/**
 * 快递列表
 */

public class CommunityExpressAdapter extends BaseQuickAdapter<ExpressListbean.ResultBean.ExpressListBean, BaseViewHolder> {


    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial data.
     */
    public CommunityExpressAdapter(int layoutResId, List<ExpressListbean.ResultBean.ExpressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Index 1 waits 150 ms, index 4 waits 600 ms; later rows keep their own delay.
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressListbean.ResultBean.ExpressListBean item) {

        // Null parts print as "null", e.g. a null phone gives "Name-null".
        String s = item.getOwnerName() + "-" + item.getOwnerPhone();
        // Appending "" turns each value into text, so a null value shows as "null" rather than
        // failing.
        helper.setText(R.id.tv_express_num, item.getExpressNum() + "")
                .setText(R.id.tv_ower, s)
                .setText(R.id.tv_receieve_time, item.getReciveTime() + "")
                .setText(R.id.tv_house_num, item.getRoomName() + "");

        TextView tvOwer = helper.getView(R.id.tv_ower);
        // Long owner strings are cut to a single line ending in an ellipsis.
        tvOwer.setEllipsize(TextUtils.TruncateAt.END);
        tvOwer.setLines(1);
        //设置状态
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Only codes 0 (not collected) and 2 (collected) set the badge; other codes set nothing
        // here.
        switch (item.getStatus()) {
            case 0:
                tvStatus.setText("未出库");
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_red));
                break;
            case 2:
                tvStatus.setText("已出库");
                tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_repair_service_status_bg_green));
                break;
        }
        ImageView ivExpress = helper.getView(R.id.iv_express);

        // A null name maps to "" so the string switch does not throw; "" and any name not listed
        // reach default, the same icon as "其它快递".
        switch (item.getCompanyName() == null ? "" : item.getCompanyName()) {
            case "百世快递":
                ivExpress.setImageResource(R.drawable.ic_baishi_fang);
                break;
            case "天天快递":
                ivExpress.setImageResource(R.drawable.ic_tiantian_fang);
                break;
            case "韵达快递":
                ivExpress.setImageResource(R.drawable.ic_yunda_fang);
                break;
            case "顺丰快递":
                ivExpress.setImageResource(R.drawable.ic_shunfeng_fang);
                break;
            case "中通快递":
                ivExpress.setImageResource(R.drawable.ic_zhongtong_fang);
                break;
            case "圆通速递":
                ivExpress.setImageResource(R.drawable.ic_yuantong_fang);
                break;
            case "申通快递":
                ivExpress.setImageResource(R.drawable.ic_shentong_fang);
                break;
            case "京东快递":
                ivExpress.setImageResource(R.drawable.ic_jingdong_fang);
                break;
            case "中国邮政":
                ivExpress.setImageResource(R.drawable.ic_youzheng_fang);
                break;
            case "德邦快递":
                ivExpress.setImageResource(R.drawable.ic_debang_fang);
                break;
            case "苏宁易购":
                ivExpress.setImageResource(R.drawable.ic_suning_fang);
                break;
            case "其它快递":
                ivExpress.setImageResource(R.drawable.ic_qitakuaidi_fang);
                break;
            default:
                ivExpress.setImageResource(R.drawable.ic_qitakuaidi_fang);
                break;
        }
    }
}
