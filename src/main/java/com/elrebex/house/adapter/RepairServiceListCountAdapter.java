/*
 * Binds each repair service entry in a list to a row. A status code picks a label and a badge
 * background, text fields fill the row, and the first small picture is loaded with Picasso; when
 * there is no image string, the picture view is hidden. Implementing LoadMoreModule lets the
 * BaseQuickAdapter library attach its load-more support to this adapter. startAnim staggers entry
 * animations, and convert runs on every bind, including for recycled rows.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.bean.repairAreportevent.RepairServiceListBean;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairServiceListCountAdapter extends BaseQuickAdapter<RepairServiceListBean.ResultBean.VisitServiceListBean, BaseViewHolder> implements LoadMoreModule {
       public RepairServiceListCountAdapter(int layoutResId, List<RepairServiceListBean.ResultBean.VisitServiceListBean> data) {
              super(layoutResId, data);
       }

       @Override
       protected void startAnim(Animator anim, int index) {
              // The delay grows by 150 ms per position for positions 0 to 4 (position 4 waits 600
              // ms); later rows keep the animator's own delay.
              if (index < 5) {
                     anim.setStartDelay(index * 150);//按位置依次延迟150毫秒进入
              }
              super.startAnim(anim, index);
       }

       @Override
       protected void convert(BaseViewHolder helper, RepairServiceListBean.ResultBean.VisitServiceListBean item) {
              // This initial label stays for any status code not matched below, together with the
              // red background chosen before the switch.
              String status_string = "%%%%%%%%%%%%%%%%%%%%";


              int drawable = R.drawable.shape_repair_service_status_bg_red;
              TextView tvStatus = helper.getView(R.id.tv_service_satus);
              switch (item.getStatus()) {

                     // Several codes share results: 2000 and 3000 give the same label in blue,
                     // 2001, 3001 and 3003 share a label in red, and 3002 and 3004 share one in
                     // green.
                     case 1000:
                            status_string = "待指派";
                            drawable = R.drawable.shape_repair_service_status_bg_red;
                            break;
                     case 2000:
                            status_string = "已指派";
                            drawable = R.drawable.shape_repair_service_status_bg_blue;
                            break;
                     case 2001:
                            status_string = "已取消";
                            drawable = R.drawable.shape_repair_service_status_bg_red;
                            break;
                     case 3000:
                            status_string = "已指派";
                            drawable = R.drawable.shape_repair_service_status_bg_blue;
                            break;
                     case 3001:
                            status_string = "已取消";
                            drawable = R.drawable.shape_repair_service_status_bg_red;
                            break;
                     case 3002:
                            status_string = "已完成";
                            drawable = R.drawable.shape_repair_service_status_bg_green;
                            break;
                     case 3003:
                            status_string = "已取消";
                            drawable = R.drawable.shape_repair_service_status_bg_red;
                            break;
                     case 3004:
                            status_string = "已完成";
                            drawable = R.drawable.shape_repair_service_status_bg_green;
                            break;
              }
              tvStatus.setBackgroundResource(drawable);
              // Appending "" turns a null category or house name into the text "null".
              helper.setText(R.id.tv_service_categry, item.getServiceCategory() + "")
                      .setText(R.id.tv_service_content, item.getServiceDiscribe())
                      .setText(R.id.tv_service_time, item.getCreateDate())
                      .setText(R.id.tv_host_room, item.getHouseName() + "")
                      .setText(R.id.tv_service_satus, status_string)
                      .setText(R.id.tv_hostor_message, item.getUserRealName());
              ImageView imageView = helper.getView(R.id.iv_service_pic);
              // Visibility is restored on each bind because a recycled row may have been hidden by
              // the else branch for an earlier item without images.
              imageView.setVisibility(View.VISIBLE);
              if (!TextUtils.isEmpty(item.getImageUrls())) {
                     // If decoding yields no entries or an empty first entry, a fixed fallback
                     // address is loaded, and the error drawable covers a failed load.
                     ArrayList<String> list = ImageDecodeUtils.getSmallPicList(item.getImageUrls());
                     String url;
                     if (list.size() != 0 && !TextUtils.isEmpty(list.get(0))) {
                            url = list.get(0);
                     } else {
                            url = "HTTP://aaa";
                     }
                     Picasso.with(getContext()).load(url).transform(new ResizeTransform(imageView)).placeholder(R.drawable.banner_default).error(R.drawable.banner_default).into(imageView);

              } else {
                     // GONE removes the picture's space from the row layout instead of leaving an
                     // empty gap.
                     imageView.setVisibility(View.GONE);
              }



       }

}
