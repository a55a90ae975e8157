/*
 * Shows one presale goods item passed in through the intent, and lets the user share it, call the
 * shop, and accept or reject working with the seller. initData copies the item's fields into the
 * bound views, builds the share link and banner, and picks the layout from the "from" extra.
 * Accept and reject each go through two dialogs before posting to the server; a success reply
 * switches the visible buttons. Sharing loads a thumbnail once into goodBitmap and hands it with
 * the link to the share helper. Calling needs the phone permission, asked for through
 * EasyPermissions, whose result comes back to the no-argument callPhoneTask.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AdvanceSaleGoodsListBean;
import com.elrebex.house.bean.AgreesaleResultBean;
import com.elrebex.house.bean.RefuseResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.AdvanceSaleGoodsYorNDialog;
import com.elrebex.house.dailog.ShareDialog;
import com.elrebex.house.helper.BannerImageLoader;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.BitmapUtils;
import com.elrebex.house.utils.ImageDecodeUtils;
import com.elrebex.house.wxapi.WechartShareUtil;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 预售商品详情
 */
public class AdvanceSaleGoodsDetailActivity extends BaseActivity implements IWXAPIEventHandler {


    /**
     * 已处理
     */
    public static final int HAD_CONFIRMED = 100;
    /**
     * 未处理
     */
    public static final int HAD_NOT_CONFIRMED = 200;


    /**
     * View fields are package-private so the ViewBinder can assign them; they are null until
     * ButterKnife.bind runs and again after unbind.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvReject;
    TextView tvOk;
    LinearLayout llMenu;
    Banner vpBanner;
    TextView tvPrice;
    TextView tvUnit;
    TextView tvEndTime;
    TextView tv1;
    TextView tvAttention;
    TextView tvGoodsName;
    TextView tvGoodsDesc;
    TextView tvLookDetail;
    TextView tvSalePhone;
    TextView tvOrderCount;
    TextView tvCompleteCount;
    TextView tvTransactionAmount;
    TextView tvFinishedTransactionAmount;
    RelativeLayout rlOrderMsg;


    /**
     * The item read from the "bean" extra in initData; every handler below reads it, so it must be
     * set before any click can arrive.
     */
    private AdvanceSaleGoodsListBean.ResultBean.GoodsListBean mBean;

    /**
     * Holds only the base link until initData appends the goods id; shareWord sends whatever it
     * holds at share time.
     */
    private String shareUrl = "https://www.sales.example/AdvanceSaleDetails/index.html?goodsId=";
    /**
     * Title, text and the comma-separated picture list for sharing, all copied from mBean in
     * initData.
     */
    private String shareTitle;
    private String shareContent;
    private String pictures;

    /**
     * WeChat API handle made in initListener and passed through to the share helper on every
     * share.
     */
    private IWXAPI api;
    /**
     * Thumbnail cache for sharing: null until the first share loads it, after which both share
     * choices reuse it without reloading.
     */
    private Bitmap goodBitmap;




    /**
     * Binding here fills the view fields through the ViewBinder; all methods that read a view
     * field depend on it having run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_advance_sale_goods_detail;
    }


    /**
     * Creates the API object that shareWord needs; a share attempt relies on this having run
     * first.
     */
    @Override
    public void initListener() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // getExtras() must be non-null and carry a serializable "bean" of this type, otherwise the
        // cast or the following getters fail.
        mBean = (AdvanceSaleGoodsListBean.ResultBean.GoodsListBean) intent.getExtras().getSerializable("bean");

        textTitle.setText(mBean.getShopName());
        btnMore.setText("分享");
        btnMore.setVisibility(View.VISIBLE);


        tvGoodsName.setText(mBean.getGoodsName());
        // The price string is parsed as a double and shown with two decimals, for example "12.5"
        // becomes "12.50"; a non-numeric price makes Double.valueOf throw.
        tvPrice.setText("" + String.format("%.2f", Double.valueOf(mBean.getGoodsPrice())));
        // The spec is shown after a slash, so "box" shows as "/box" next to the price.
        tvUnit.setText("/" + mBean.getSpecifications());
        tvGoodsDesc.setText(mBean.getGoodsIntroduce());
        tvAttention.setText(mBean.getRemark());
        // getTime turns the "yyyy-MM-dd HH:mm:ss" end time into "yyyy/MM/dd", dropping the clock
        // time.
        tvEndTime.setText("预售截至：" + getTime(mBean.getEndTime()));
        tvSalePhone.setText(mBean.getShopTel()+"");

        // Appending here makes the link point at this item; the base must still be unmodified, so
        // this step is meant to run once.
        shareUrl = shareUrl + mBean.getGoodsId();
        // 初始化BANNER
        initBanner();

        // Concatenating with "" turns each value into a String for the share call.
        shareTitle = "" + mBean.getGoodsName();
        shareContent = "" + mBean.getGoodsIntroduce();
        pictures = "" + mBean.getGoodsPictures();



        // Only HAD_CONFIRMED (100) switches to the handled layout: hides accept and reject, shows
        // the detail link and order totals. Any other value, including the default 0 and
        // HAD_NOT_CONFIRMED, keeps the layout's own visibility.
        if (intent.getIntExtra("from", 0) == HAD_CONFIRMED) {
            tvOk.setVisibility(View.GONE);
            tvReject.setVisibility(View.GONE);
            tvLookDetail.setVisibility(View.VISIBLE);
            rlOrderMsg.setVisibility(View.VISIBLE);


            tvOrderCount.setText(""+mBean.getOrdersCount());
            tvCompleteCount.setText(""+mBean.getOrdersFinishCount());
            tvTransactionAmount.setText(""+mBean.getTotalMoney());
            tvFinishedTransactionAmount.setText(""+mBean.getMoneyRecive());
        }
    }




    //初始化bannner
    private void initBanner() {
        //常用设置
        vpBanner.setIndicator(new CircleIndicator(this));
        // The adapter gets the picture list decoded from the goods pictures; the click listener
        // decodes the same string again, so both lists match and position indexes the same
        // picture.
        vpBanner.setAdapter(new BannerImageLoader(ImageDecodeUtils.getNormalPicList(mBean.getGoodsPictures())));
        vpBanner.isAutoLoop(true);
        // With auto loop on, the banner moves to the next picture every 2300 ms.
        vpBanner.setLoopTime(2300);
        vpBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        vpBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                PictureLookActivity.startActivity(AdvanceSaleGoodsDetailActivity.this,
                        ImageDecodeUtils.getNormalPicList(mBean.getGoodsPictures()), position);
            }
        });

        // Start is called after all settings so looping begins with the indicator, gravity and
        // click listener in place.
        vpBanner.start();
    }

    /**
     * 解析时间
     *
     * @param createTime
     */
    private String getTime(String createTime) {
        // Parses with the full date-time pattern and formats with the date-only pattern; the input
        // must match "yyyy-MM-dd HH:mm:ss" exactly to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        Date d = null;
        try {
            d = sdf.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateNowStr = sdf2.format(d);
        return dateNowStr;
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Single click handler the ViewBinder attaches to seven views; it switches on the view id, and
     * ids without a case, such as the title, do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishAct();
                break;

            // Opens the share dialog; the picture for sharing is loaded only when a share option
            // is chosen.
            case R.id.btn_more:
                showCustomizeDialog();
                break;


            // Reject passes HAD_NOT_CONFIRMED to the dialog and accept passes HAD_CONFIRMED. Only
            // RESULT_YES moves on to the confirmation dialog.
            case R.id.tv_reject:
                AdvanceSaleGoodsYorNDialog.showDialog(AdvanceSaleGoodsDetailActivity.this, HAD_NOT_CONFIRMED, new AdvanceSaleGoodsYorNDialog.ResultCallback() {
                    @Override
                    public void chooseResultCallback(int flag) {
                        if (flag == RESULT_YES) {
                            toBtnDialog(true, mBean.getId());
                        }
                    }
                });

                break;
            case R.id.tv_ok:
                AdvanceSaleGoodsYorNDialog.showDialog(AdvanceSaleGoodsDetailActivity.this, HAD_CONFIRMED, new AdvanceSaleGoodsYorNDialog.ResultCallback() {
                    @Override
                    public void chooseResultCallback(int flag) {
                        if (flag == RESULT_YES) {
                            toBtnDialog(false, mBean.getId());
                        }
                    }
                });
                break;

            // The first label is cancel and maps to the left callback, which only closes; the
            // right callback, labelled confirm, starts the permission-checked call.
            case R.id.tv_call:
                //弹出 提示框
                getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                    @Override
                    public boolean onDoubleLeftCallback() {
                        return true;
                    }

                    @Override
                    public boolean onDoubleRightCallback() {
                        callPhoneTask(mBean.getShopTel());
                        return true;
                    }
                }).syncDoubleOptionDialog("你确定要拨打" + mBean.getShopTel() + "吗？", "取消", "确定");
                break;

            // Passes the same item under the "bean" key to the order detail list screen.
            case R.id.tv_look_detail:
                Intent intent = new Intent(this, AdvanceSaleOrderDetailListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * EasyPermissions runs the method with this request code after the phone permission is
     * granted, then it dials the shop number from mBean.
     */
    @AfterPermissionGranted(300)
    private void callPhoneTask() {
        callPhoneTask(mBean.getShopTel());
    }

    //点击拨打电 话按钮事件
    private void callPhoneTask(String phoneNumber) {
        // Request code 300 must match the @AfterPermissionGranted value so the permission result
        // is routed back to the no-argument overload, which calls this method.
        if (EasyPermissions.hasPermissions(AdvanceSaleGoodsDetailActivity.this, perms)) {
            callPhone(phoneNumber);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_phone_status),
                    300, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what triggers the @AfterPermissionGranted re-run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only CALL_PHONE is requested, which ACTION_CALL in callPhone needs to place a call directly.
     */
    private String[] perms = {Manifest.permission.CALL_PHONE};


    /**
     * The WeChat option passes type 1 and the friend option passes type 0 to the share helper;
     * with no cached bitmap, loadImg is asked to share once the image is ready.
     */
    private void showCustomizeDialog() {
        ShareDialog shareDialog = new ShareDialog(AdvanceSaleGoodsDetailActivity.this,
                new ShareDialog.ShareCallBack() {
                    @Override
                    public void weixinCallBack() {
                        if (goodBitmap == null) {
                            loadImg(1, true);
                        } else {
                            shareWord(1);
                        }
                    }

                    @Override
                    public void friendCallBack() {
                        if (goodBitmap == null) {
                            loadImg(0, true);
                        } else {
                            shareWord(0);
                        }
                    }
                });
        shareDialog.show();
    }

    /**
     * Picks the first picture, loads it as a bitmap into goodBitmap, and, if isShare is true,
     * shares with the given type. Each of the three paths (loaded, load failed, no URL) sets
     * goodBitmap before shareWord runs.
     */
    public void loadImg(int type, boolean isShare) {
        String url = pictures;
        if (!TextUtils.isEmpty(pictures)) {
            // For "a.jpg,b.jpg" the split gives two entries and url becomes "a.jpg"; a string with
            // no comma stays the whole value.
            String[] split = pictures.split("\\,");
            if (split.length > 0) {
                url = split[0];
            }
        }

        if (!TextUtils.isEmpty(url)) {
            Glide.with(this)
                    .asBitmap()
                    .load(TextUtils.isEmpty(url) ? "" : url + "?x-oss-process=image/resize,m_fill,h_100,w_100")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            goodBitmap = resource;
                            if (isShare) {
                                shareWord(type);
                            }

                        }

                        // A failed load falls back to the bundled start_icon_n drawable so the
                        // share still goes ahead.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            goodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon_n);
                            if (isShare) {
                                shareWord(type);
                            }
                        }
                    });
        } else {
            // With no picture URL the same fallback drawable is used and no network load happens.
            goodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start_icon_n);
            if (isShare) {
                shareWord(type);
            }
        }
    }

    //分享
    private void shareWord(int type) {
        // goodBitmap is encoded as JPEG at quality 90 and turned back into a bitmap through
        // BitmapUtils; that bitmap, the link, title, text, type and api go to the share helper.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        goodBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        Bitmap bitmap = BitmapUtils.getInstance().Bytes2Bitmap(baos.toByteArray());
        WechartShareUtil.getInstance().shareWebpageByNetWork(shareUrl, bitmap, shareTitle,
                shareContent, type, api);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    //分享回调
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case 1:
                break;
            case -2:
                break;
            case 0:
                break;
        }
    }


    /**
     * 拒绝或是同意合作的确认对话框
     *
     * @param statu
     */
    protected void toBtnDialog(boolean statu, String id) {
        String statusStr = "";
        if (statu) {
            statusStr = "您确定拒绝与该商家合作吗？";
        } else {
            statusStr = "您确定同意与该商家合作吗？\n同意后，该商品消息将会发送至\n业主，您可以去详细订单中查看售卖情况";
        }

        // The anonymous callback reads this final copy to pick between confirmNo and confirmOk.
        final boolean statuBool = statu;
        getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog
                .onDoubleOptionClickCallBack() {
            @Override
            public boolean onDoubleLeftCallback() {
                if (statuBool) {
                    //拒绝
                    confirmNo(id);
                } else {
                    //同意
                    confirmOk(id);
                }
                return true;
            }

            @Override
            public boolean onDoubleRightCallback() {
                return true;
            }
        }).syncDoubleOptionDialog(statusStr, "确定", "取消");
    }


    //拨打电话
    private void callPhone(String phoneNum) {
        // An empty number returns without starting any call.
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        Intent intent = new Intent();
        // ACTION_CALL places the call without the dialer's confirm step, which is why CALL_PHONE
        // is checked before this runs.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }


    //确定合作
    private void confirmOk(String messageId) {
        // Posts the agree request with the user's id, token and managed district id, fixed "1"
        // device and client values, and the message id; tag(this) lets the request be cancelled by
        // this activity as its tag.
        OkGo.<AgreesaleResultBean>post(API.getAgreeSaleUrl()) //
                .tag(this)//
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("messageId",messageId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<AgreesaleResultBean>(AgreesaleResultBean.class) {

                    @Override
                    public void onSuccess(Response<AgreesaleResultBean> response) {
                        AgreesaleResultBean responseBean = response.body();
                        AgreesaleResultBean.ResultBean bean = responseBean.getResult();

                        // Status 0 is success and switches to the same handled layout initData
                        // shows for HAD_CONFIRMED; any other status leaves the buttons so the user
                        // can retry.
                        if (bean.getStatus() == 0) {
                            ToastUtils.showToastShort("已确认同意合作");
                            tvOk.setVisibility(View.GONE);
                            tvReject.setVisibility(View.GONE);
                            tvLookDetail.setVisibility(View.VISIBLE);
                            rlOrderMsg.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showToastShort("确认失败，请重试");
                        }

                    }

                    @Override
                    public void onError(Response<AgreesaleResultBean> response) {
                        ToastUtils.showToastShort("请求失败");
                    }


                    @Override
                    public void onStart(Request<AgreesaleResultBean, ? extends Request> request) {
                        // The loading dialog shown at start is closed in onFinish, which the
                        // callback runs after the request ends.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        dissmissLoadingDialog();
                    }
                });
    }


    //拒绝合作
    private void confirmNo(String messageId) {
        // Same request shape as confirmOk, sent to the refuse endpoint.
        OkGo.<RefuseResultBean>post(API.getRefuseSaleUrl()) //
                .tag(this)//
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("machineId", "1")
                .params("machineName", "1")
                .params("clientType", "1")
                .params("messageId",messageId)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<RefuseResultBean>(RefuseResultBean.class) {

                    @Override
                    public void onSuccess(Response<RefuseResultBean> response) {
                        RefuseResultBean responseBean = response.body();
                        RefuseResultBean.ResultBean bean = responseBean.getResult();

                        if (bean.getStatus() == 0) {
                            ToastUtils.showToastShort("已确认拒绝合作");
                            // A successful reject hides the whole llMenu bar, so neither accept
                            // nor reject can be pressed again on this screen.
                            llMenu.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToastShort("确认失败，请重试");
                        }

                    }

                    @Override
                    public void onError(Response<RefuseResultBean> response) {
                        ToastUtils.showToastShort("请求失败");
                    }


                    @Override
                    public void onStart(Request<RefuseResultBean, ? extends Request> request) {
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        dissmissLoadingDialog();
                    }
                });
    }

}
