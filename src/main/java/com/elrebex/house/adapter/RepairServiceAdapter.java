/*
 * Binds each repair visit item to a list row. A status code picks a label and a badge background,
 * the item's text fields are copied into the row, and two images are loaded with Picasso. The
 * library calls startAnim when a row's entry animation runs and convert each time a row is bound,
 * including rows recycled from earlier items, so every view is set on every call. The row picture
 * comes from the first small picture decoded from the item's image string, and the owner's avatar
 * falls back to a default drawable.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class RepairServiceAdapter extends BaseQuickAdapter<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean, BaseViewHolder> {
       public RepairServiceAdapter(int layoutResId, List<ScheduleRepairServiceBean.ResultBean.VisitServiceListBean> data) {
             super(layoutResId, data);
       }

       @Override
       protected void startAnim(Animator anim, int index) {
              // Only positions 0 to 4 get a staggered delay: position 3 starts 450 ms late, while
              // position 5 and beyond keep the animator's own delay, so rows further down do not
              // wait longer and longer.
              if (index < 5) {
                     anim.setStartDelay(index * 150);//按位置依次延迟150毫秒进入
              }
              super.startAnim(anim, index);
       }

       @Override
       protected void convert(BaseViewHolder helper, ScheduleRepairServiceBean.ResultBean.VisitServiceListBean item) {

              // These defaults cover any status code not listed below: such items show the same
              // label and red background as code 2000.
              String status_string = "待处理";
              int drawable = R.drawable.shape_repair_service_status_bg_red;
              switch (item.getStatus()) {

                     case 2000:
                            status_string = "待处理";
                            drawable = R.drawable.shape_repair_service_status_bg_red;
                            break;
                     case 3000:
                            status_string = "处理中";
                            drawable = R.drawable.shape_repair_service_status_bg_blue;
                            break;
                     case 3003:
                            status_string = "无法完成";
                            drawable = R.drawable.shape_repair_service_status_bg_green;
                            break;
                     // Codes 3002 and 3004 give the same label and green background; 3003 is also
                     // green but has its own label.
                     case 3002:
                            status_string = "待支付";
                            drawable = R.drawable.shape_repair_service_status_bg_green;
                            break;
                     case 3004:
                            status_string = "待支付";
                            drawable = R.drawable.shape_repair_service_status_bg_green;
                            break;
              }
              helper.getView(R.id.tv_status).setBackgroundResource(drawable);
              // Concatenating with an empty string turns a null house name into the text "null"
              // instead of passing null to setText.
              helper.setText(R.id.tv_address, "" + item.getHouseName())
                      .setText(R.id.tv_hostor_message, item.getUserRealName())
                      .setText(R.id.tv_repair_type, item.getServiceCategory())
                      .setText(R.id.tv_status, status_string)
                      .setText(R.id.tv_describe, item.getServiceDiscribe())
                      .setText(R.id.tv_service_time, item.getServiceTime());
              // Nothing is loaded when the item has no image string; the picture view is cleared
              // so it does not keep whatever it showed before.
              if (!TextUtils.isEmpty(item.getImageUrls())) {
                     // Only the first decoded small picture is shown. If decoding yields no
                     // entries or an empty first entry, a fixed fallback address is loaded and the
                     // error drawable covers a failed load.
                     ArrayList<String> list = ImageDecodeUtils.getSmallPicList(item.getImageUrls());
                     String url;
                     if (list.size() != 0 && !TextUtils.isEmpty(list.get(0))) {
                            url = list.get(0);
                     } else {
                            url = "HTTP://aaa";
                     }
                     Picasso.with(getContext()).load(url)
                            .transform(new ResizeTransform((ImageView) helper.getView(R.id.iv_service_pic)))
                            .placeholder(R.drawable.banner_default).error(R.drawable.banner_default)
                            .into((ImageView) helper.getView(R.id.iv_service_pic));
              } else {
                     // Cancelling first stops a load started while this recycled view showed
                     // another item from finishing later and replacing the cleared image.
                     Picasso.with(getContext()).cancelRequest((ImageView) helper.getView(R.id.iv_service_pic));
                     ((ImageView) helper.getView(R.id.iv_service_pic)).setImageDrawable(null);
              }
              if (!TextUtils.isEmpty(item.getHouseOwnerImageUrl())) {
                     // The avatar loads through the application context, and RGB_565 stores two
                     // bytes per pixel instead of four.
                     Picasso.with(MApplicationInfo.sAppContext).load(item.getHouseOwnerImageUrl())
                            .config(Bitmap.Config.RGB_565)
                            .error(R.drawable.ic_moren_touxiang_boy).into((ImageView) helper.getView(R.id.iv_user_head));
              } else {
                     // Cancelling before setting the default avatar keeps an older request for
                     // this recycled view from overwriting it.
                     Picasso.with(MApplicationInfo.sAppContext).cancelRequest((ImageView) helper.getView(R.id.iv_user_head));
                     ((ImageView) helper.getView(R.id.iv_user_head)).setImageResource(R.drawable.ic_moren_touxiang_boy);
              }
       }

}
