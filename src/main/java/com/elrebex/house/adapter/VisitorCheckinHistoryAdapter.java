/*
 * Binds visitor check-in history rows: visit type, time, visitor name and phone, staff name and
 * house. A verification badge appears for two known verify types, and a thumbnail of the first
 * parsed image appears when any images exist. Taps on the thumbnail go to the host through the
 * adapter's child-click listener.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.visitorcheckin.VisitCheckInHistoryBean;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorCheckinHistoryAdapter extends BaseQuickAdapter<VisitCheckInHistoryBean.ResultBean.VisitorListBean, BaseViewHolder> {

    public VisitorCheckinHistoryAdapter(int layoutResId, List<VisitCheckInHistoryBean.ResultBean.VisitorListBean> data) {
        super(layoutResId, data);
        // Registers the thumbnail for child clicks, so the host's child-click listener fires when
        // iv_image is tapped.
        addChildClickViewIds(R.id.iv_image);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        if (index < 5) {
            anim.setStartDelay(index * 150);
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitCheckInHistoryBean.ResultBean.VisitorListBean item) {
        String visitTime = item.getVisitTime();
        helper
                .setText(R.id.tv_visit_type, item.getVisitTypeName())
                .setText(R.id.tv_visit_time, visitTime)
                .setText(R.id.tv_visitor_name, item.getVisitor())
                .setText(R.id.tv_visitor_phone, item.getVisitorPhoneNum())
                .setText(R.id.tv_staff_name, item.getStaffName())
                .setText(R.id.tv_visitor_house, TextUtils.isEmpty(item.getHouseDesc()) ? "" : item.getHouseDesc().trim());

        TextView visitType = helper.getView(R.id.tv_visit_verify_type);
        // Verify type "0" gets a "录入登记" badge and "6" gets a "扫码登记" badge, each with its own text
        // color and background; any other type hides the badge.
        if ("0".equals(item.getVerifyTypeId())) {
            visitType.setVisibility(View.VISIBLE);
            visitType.setTextColor(0xff18A7EB);
            helper.setText(R.id.tv_visit_verify_type, "录入登记");
            visitType.setBackgroundResource(R.drawable.shape_visit_history_type_sign);
        } else if ("6".equals(item.getVerifyTypeId())) {
            visitType.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_visit_verify_type, "扫码登记");
            visitType.setTextColor(0xff40E3AB);
            visitType.setBackgroundResource(R.drawable.shape_visit_history_type_scan);
        } else {
            visitType.setVisibility(View.GONE);
        }


        ImageView imageView = helper.getView(R.id.iv_image);
        // Only the first parsed picture is shown; with no pictures the image view is hidden.
        ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(item.getImageUrls());
        if (normalPicList.size() > 0) {
            imageView.setVisibility(View.VISIBLE);
            // An empty first URL is replaced by a fixed one because Picasso rejects an empty path.
            Picasso.with(getContext()).load(TextUtils.isEmpty(normalPicList.get(0) ) ? "http://sadsa" : normalPicList.get(0)).transform(new ResizeTransform(imageView)).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
