/*
 * Shows one pre-order's details. initData reads the order object passed in the launching Intent
 * under the key data, formats its text, times and prices, and fills the views that ButterKnife
 * binds in onCreate. The order status picks which time is shown, the status badge's text and
 * style, and whether rl2 stays visible. initListener sets the title and hides the more button, and
 * onClick closes the screen from the back image. An exception while filling is logged, and the
 * views not yet filled keep what the layout gives them.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.preorders.PreorderUndeliveryOrdersListBean;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.Util;

/**
 * Description: 预购订单详情
 */
public class PreordersDetailActivity extends BaseActivity {
    /**
     * Package-private so the binder in the same package can assign and clear these fields
     * directly.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvGoodsName;
    ImageView ivGoodsImg;
    TextView tvContent;
    TextView tvView4;
    TextView tvGoodsQuotePrice;
    TextView tvSpecifications;
    TextView tvView6;
    TextView tvOrderNum;
    TextView tvView1;
    TextView tvCostMoney;
    TextView tvMagLine1Title;
    TextView tvMagLine1Value;
    TextView tvMagLine2Title;
    TextView tvMagLine2Value;
    TextView tvAddress;
    TextView tvContact;
    TextView tvRemark;
    RelativeLayout rl2;
    TextView tvOrderStatus;
    TextView tvContactPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this call every view field is null; bind searches the activity's current content
        // for the ids.
        ButterKnife.bind(this);
    }


    @Override
    public int getContentView() {
        // Must contain every id the binder looks up, or binding throws.
        return R.layout.activity_preorders_detail;
    }

    @Override
    public void initListener() {
        // Needs textTitle and btnMore already bound, or this throws NullPointerException.
        textTitle.setText("订单详情");
        btnMore.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        try {
            // When the Intent carries no extras, getExtras() returns null. A missing extra makes
            // data null, and one of another type makes the cast throw. Each case ends in the outer
            // catch, so nothing below is shown.
            PreorderUndeliveryOrdersListBean.ResultBean.OrderListBean data = (PreorderUndeliveryOrdersListBean.ResultBean.OrderListBean) intent.getExtras().getSerializable("data");
            String goodsName = "";//商品名称
            String goodsIntroduce = "";//商品介绍
            String goodsPrictures = "";//商品图片
            String quotePrice = "";//报价
            String orderSuccessTime = "";//配送完成时间
            String contactName = "";//联系人
            String contactTel = "";//联系人电话
            String totalCost = "";//总费用
            String houseName = "";//地址
            String remark = "";//备注
            int num = data.getBuyCount();
            // Appending an empty string turns the value into a String; a null value becomes the
            // text null.
            goodsName = data.getGoodsName() + "";
            goodsIntroduce = data.getGoodsIntroduce() + "";
            contactName = data.getContactName() + "";
            contactTel = data.getContactTel() + "";
            double q = data.getQuotePrice();
            // %.2f rounds to two decimals in the default locale, e.g. 12.5 gives 12.50 and 3.456
            // gives 3.46.
            quotePrice = String.format("%.2f", q);
            double v = data.getTotalCost();
            totalCost = String.format("%.2f", v);
            // The user's village name is followed directly by the order's house name, with no
            // separator.
            houseName = UserInformationManager.getInstance().getUserVillageName()+data.getHouseName();
            remark = data.getRemark() + "";
            String orderTime = data.getCreateTime();
            orderSuccessTime = data.getOrderSuccessTime();
            // Reformats yyyy-MM-dd HH:mm:ss into yyyy/MM/dd HH:mm, dropping seconds; if conversion
            // throws, orderTime keeps its raw text, and the second time is handled the same way on
            // its own.
            try {
                Long aLong = Util.stringToLong(orderTime, "yyyy-MM-dd HH:mm:ss");
                orderTime = Util.longToString(aLong, "yyyy/MM/dd HH:mm");
            } catch (Exception e) {
            }
            try {
                Long aLong = Util.stringToLong(orderSuccessTime, "yyyy-MM-dd HH:mm:ss");
                orderSuccessTime = Util.longToString(aLong, "yyyy/MM/dd HH:mm");
            } catch (Exception e) {
            }
            int os = data.getOrderStatus();
            // Only statuses 8, 1 and 0 change the time rows and badge; any other value leaves them
            // as the layout sets them.
            switch (os) {
                case 8://商家取消
                    tvMagLine1Title.setText("取消订单时间");
                    tvMagLine1Value.setText(orderTime + "");
                    tvMagLine2Title.setText("商家取消原因");
                    tvMagLine2Title.setTextColor(getResources().getColor(R.color.color_ff5f7d));
                    tvMagLine2Title.setBackgroundColor(0xFFFFEFF2);
                    tvMagLine2Value.setText(data.getOrderCancelReason() + "");
                    tvOrderStatus.setText("已取消");
                    tvOrderStatus.setTextColor(0xFF666666);
                    tvOrderStatus.setBackground(getResources().getDrawable(R.drawable.bg_xxdd_sg_qx_hdk));
                    break;
                case 1://已完成
                    rl2.setVisibility(View.GONE);
                    tvMagLine1Title.setText("配送完成时间");
                    tvMagLine1Value.setText(orderSuccessTime + "");
                    tvOrderStatus.setText("已完成");
                    tvOrderStatus.setTextColor(0xFF0B89FF);
                    tvOrderStatus.setBackground(getResources().getDrawable(R.drawable.bg_xxdd_sg_ywc_ldk));
                    break;
                case 0://等待商家配送
                    rl2.setVisibility(View.GONE);
                    tvMagLine1Title.setText("下单时间");
                    tvMagLine1Value.setText(orderTime + "");
                    tvOrderStatus.setText("等待商家配送");
                    tvOrderStatus.setTextColor(0xFFFB9A53);
                    tvOrderStatus.setBackground(getResources().getDrawable(R.drawable.bg_yg_dd_ddps));
                    break;
                default:
                    break;
            }
            tvGoodsName.setText(goodsName + "");//商品名称
            tvContent.setText(goodsIntroduce + "");//商品介绍
            tvContact.setText(contactName + "");//联系人
            tvContactPhone.setText(contactTel + "");//联系人电话
            tvGoodsQuotePrice.setText(quotePrice + "");//商品价格
            tvSpecifications.setText("/斤");//规格
            tvOrderNum.setText(num + "");//购买数量
            tvCostMoney.setText("" + totalCost);//总费用
            tvAddress.setText(houseName + "");//地址
            tvRemark.setText(remark + "");//备注
            goodsPrictures = data.getGoodsPrictures();
            // only the first of the comma-separated pictures is shown
            if (!TextUtils.isEmpty(goodsPrictures)) {
                // The regex matches a literal comma, e.g. a.jpg,b.jpg keeps a.jpg. split drops
                // trailing empty strings, so a value of only commas yields a zero-length array and
                // goodsPrictures stays as is. A leading comma gives an empty first element, which
                // the fallback below then replaces.
                String[] split = goodsPrictures.split("\\,");
                if (split.length > 0) {
                    goodsPrictures = split[0];
                }
            }
            // Picasso throws on an empty path, so an empty picture value is swapped for a fixed
            // address; if that or any other load fails, error() shows banner_default.
            String url = TextUtils.isEmpty(goodsPrictures) ? "http://www.baidu.com" : goodsPrictures;
            // fit() waits until ivGoodsImg is measured and scales the image to its size.
            Picasso.with(this).load(url).error(R.drawable.banner_default).fit().into(ivGoodsImg);
        } catch (Exception e) {
            Log.e("PreordersDetailActivity", "initData failed", e);
        }
    }

    @Override
    public void onClick(View view) {
        // Only iv_back gets a listener in the binder, so other ids never reach here and are
        // ignored.
        if (view.getId() == R.id.iv_back) {
            finishAct();
        }
    }
}
