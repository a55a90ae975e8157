/*
 * Shows one repair request to a manager: who requested it, the house, the category, time and
 * description, a grid of photos and the list of processing steps. initData takes the request
 * object from the launching intent, sets up the photo grid and the steps list, then calls
 * synStatus to fill the text and steps. Pulling down to refresh calls loadData; on success it
 * replaces resultBean with the first returned request and runs synStatus again. resultBean is the
 * shared state that the tap handlers also read, so they always act on the most recently loaded
 * request.
 */
package com.elrebex.house.ui;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.RepairServicePicAdapter;
import com.elrebex.house.bean.repairAreportevent.RepairServiceListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员-报修详情
 */

public class HomeManagerRepairServiceDetailActivity extends BaseActivity {

    /**
     * View fields are filled by the view binder. They are null before binding and again after
     * unbind.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    ImageView ivLocationIcon;
    TextView tvUserHouse;
    RoundImageView ivUserHead;
    TextView tvUserName;
    TextView tvLine;
    ImageView ivCall;
    RelativeLayout rlCallPhone;
    TextView tvServiceCategry;
    TextView tvServiceTime;
    RelativeLayout rl1;
    TextView tvServiceContent;
    RecyclerView rvPic;
    TextView tvView;
    RelativeLayout rlTitleProcess;
    RecyclerView rvRepair;
    TextView tvBottomHolder;
    ScrollView sc;
    SwipeRefreshLayout swiplayout;
    /**
     * The request on screen. It is set from the intent extra in initData and replaced after each
     * successful refresh.
     */
    private RepairServiceListBean.ResultBean.VisitServiceListBean resultBean;

    private RepairServicePicAdapter picAdapter;
    /**
     * Thumbnail URLs shown in the photo grid. They are filled once in initData; a refresh does not
     * touch them.
     */
    private ArrayList<String> normalPicList = new ArrayList<>();
    private Intent mIntent;
    private StaffRepairServiceProgressAdapter staffRepairServiceProgressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_repair_service_detail;
    }

    @Override
    public void initListener() {
        // Each pull-to-refresh sends one request. The spinner is stopped in loadData's onFinish.
        swiplayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("报修详情");
        btnMore.setText("撤销");
        btnMore.setVisibility(View.GONE);
        mIntent = getIntent();
        // The launching intent must carry extras, with a serializable under this key of the
        // expected type. Without extras getExtras() returns null, and a different type fails the
        // cast.
        resultBean = (RepairServiceListBean.ResultBean.VisitServiceListBean) mIntent.getExtras().getSerializable("repairServiceDetail");
        String imageUrls = resultBean.getImageUrls();
        // The grid shows the small versions of the photos, while a tap opens getNormalPicList's
        // URLs at the same position.
        normalPicList.addAll(ImageDecodeUtils.getSmallPicList(imageUrls));
        //1、设置头像
        if (!TextUtils.isEmpty(resultBean.getHouseOwnerImageUrl())) {
            Picasso.with(this).load(resultBean.getHouseOwnerImageUrl())
                    .placeholder(R.drawable.ic_moren_touxiang_boy)
                    .error(R.drawable.ic_moren_touxiang_boy)
                    .into(ivUserHead);
        }
        //2、缩略图
        rvPic.setLayoutManager(new GridLayoutManager(this, 2));
        picAdapter = new RepairServicePicAdapter(R.layout.item_repair_service_adapter_layout, null);
        picAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Nested scrolling is turned off so the grid moves with the outer ScrollView instead of
        // scrolling on its own.
        rvPic.setNestedScrollingEnabled(false);
        rvPic.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full-size list is rebuilt from resultBean on every tap, so after a refresh
                // it uses the newest URLs.
                String imageUrls = resultBean.getImageUrls();
                ArrayList<String> normalPicList = ImageDecodeUtils.getNormalPicList(imageUrls);
                PictureLookActivity.startActivity(HomeManagerRepairServiceDetailActivity.this, normalPicList, position);
            }
        });
        picAdapter.setNewData(normalPicList);

        //流程布局
        rvRepair.setLayoutManager(new LinearLayoutManager(this));
        staffRepairServiceProgressAdapter = new StaffRepairServiceProgressAdapter(R.layout.item_maneger_count_repair_service_process, null);
        staffRepairServiceProgressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rvRepair.setAdapter(staffRepairServiceProgressAdapter);
        rvRepair.setNestedScrollingEnabled(false);
        staffRepairServiceProgressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The catch covers a null process list or a position outside it. The tap is then
                // ignored and the error printed.
                try {
                    String imageUrl = resultBean.getProcessList().get(position).getImageUrl();
                    if (TextUtils.isEmpty(imageUrl)) return;
                    List<String> pictureList = ImageDecodeUtils.getNormalPicList(imageUrl);
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(pictureList);
                    PictureLookActivity.startActivity(HomeManagerRepairServiceDetailActivity.this, list, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // synStatus writes to staffRepairServiceProgressAdapter, so it has to run after that
        // adapter is created.
        synStatus();
    }

    /**
     * Copies category, time, description, user name and house from resultBean into the views, and
     * reloads the steps list with its total count.
     */
    private void synStatus() {
        tvServiceCategry.setText(resultBean.getServiceCategory());
        tvServiceTime.setText("预约时间: " + resultBean.getServiceTime());
        tvServiceContent.setText(resultBean.getServiceDiscribe());

        // size stays 0 when getProcessList() returns null, because calling size() on it throws and
        // the exception is swallowed.
        int size = 0;
        try {
            size = resultBean.getProcessList().size();
        } catch (Exception e) {
        }
        // The total is set before the new data, so rows bound for this data show the new
        // denominator. For example, 3 steps give the labels 1/3, 2/3 and 3/3.
        staffRepairServiceProgressAdapter.setSize(size);
        staffRepairServiceProgressAdapter.setNewData(resultBean.getProcessList());

        tvUserName.setText(resultBean.getUserRealName());
        tvUserHouse.setText(resultBean.getHouseName());

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * An empty number is ignored. ACTION_CALL dials at once instead of opening the dialer when the
     * CALL_PHONE permission is granted; without it the dialer opens with the number.
     */
    private void callPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
        }
    }

    /**
     * Dispatches on the view id. btn_more does nothing, iv_call dials the number in resultBean,
     * and rl_back closes the screen. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btn_more) {
            if (id != R.id.iv_call) {
                if (id == R.id.rl_back) {
                    finish();
                }
            } else {
                callPhone(resultBean.getUserPhoneNum());
            }
        }
    }

    /**
     * Renders one row per processing step. Each row has a step label, the handler's name and date,
     * the message with a picture-count prefix, a picture icon, and a first line that adds the cost
     * for one operate type.
     */
    public class StaffRepairServiceProgressAdapter extends BaseQuickAdapter<RepairServiceListBean.ResultBean.VisitServiceListBean.ProcessListBean, BaseViewHolder> {
        /**
         * Total number of steps, used as the label denominator. synStatus sets it.
         */
        private int size;

        public void setSize(int size) {
            this.size = size;
        }

        public StaffRepairServiceProgressAdapter(int layoutResId, List<RepairServiceListBean.ResultBean.VisitServiceListBean.ProcessListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void startAnim(Animator anim, int index) {
            // Rows enter one after another: indexes 0 to 4 wait 0, 150, 300, 450 and 600 ms. Rows
            // from index 5 on keep the animator's own delay.
            if (index < 5) {
                anim.setStartDelay(index * 150);
            }
            super.startAnim(anim, index);
        }

        @Override
        protected void convert(BaseViewHolder helper, RepairServiceListBean.ResultBean.VisitServiceListBean.ProcessListBean item) {
            List<String> pictureList = ImageDecodeUtils.getNormalPicList(item.getImageUrl());
            String imageSizeStr = "";
            // The prefix is built only when the step has pictures. For example, two URLs give
            // "【2张图 】"; with none, the message shows alone.
            if (pictureList != null && pictureList.size() != 0) {
                imageSizeStr = "【" + pictureList.size() + "张图 】";
            }
            // The addition runs left to right, so position + 1 is worked out as a number before
            // the string is joined. Position 0 with size 4 gives "1/4".
            helper.setText(R.id.tv_step, helper.getAdapterPosition() + 1 + "/" + size)
                    .setText(R.id.tv_line2, item.getProcessUserName())
                    .setText(R.id.tv_line3, item.getProcessDate())
                    .setText(R.id.tv_commented_message, TextUtils.isEmpty(imageSizeStr) ? showTextWithColor("", item.getMessage(), 0xff666666) :
                            showTextWithColor(imageSizeStr, item.getMessage(), 0xff666666));

            ImageView ivHasPic = helper.getView(R.id.ic_has_pic);
            if (pictureList.size() > 0) {
                ivHasPic.setVisibility(View.VISIBLE);
            } else {
                ivHasPic.setVisibility(View.GONE);
            }
            //运营类型 3000 时显示费用
            if ("3000".equals(item.getOperateType())) {
                helper.setText(R.id.tv_line1, item.getOperateDesc() + "（¥" + item.getCost() + "）");
            } else {
                helper.setText(R.id.tv_line1, item.getOperateDesc());
            }
        }

        /**
         * Joins text1 and text2 into one string, colors the first text1.length() characters with a
         * fixed highlight color and the rest with color. An empty text1 gives a zero-length first
         * span. The second span is skipped when text2 is empty.
         */
        private CharSequence showTextWithColor(String text1, String text2, int color) {
            String newString = text1 + text2;
            SpannableString ss = new SpannableString(newString);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xfffd5056);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
            int end = text1.length();
            ss.setSpan(colorSpan, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(text2)) {
                ss.setSpan(colorSpan2, end, newString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return ss;
        }
    }

    private void loadData() {

        // The request is tagged with this activity so it can be cancelled by tag. staffId and
        // userId both send the logged-in user's id, and serviceId picks the request to reload.
        OkGo.<RepairServiceListBean>post(API.getScheduleRepairUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("staffId", UserInformationManager.getInstance().getUserId())
                .params("serviceId", resultBean.getVisitServiceId())
                .execute(new JsonCallback<RepairServiceListBean>(RepairServiceListBean.class) {
                    @Override
                    public void onSuccess(Response<RepairServiceListBean> response) {
                        RepairServiceListBean body = response.body();
                        // A code other than 200 shows the server message, and the current screen
                        // stays as it is.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort("参数错误：\n" + body.getMessage());
                            return;
                        }
                        // A nonzero status inside a 200 response is reported with the server's
                        // information text, and nothing changes on screen.
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }

                        List<RepairServiceListBean.ResultBean.VisitServiceListBean> serviceBeanList = body.getResult().getVisitServiceList();
                        // An empty or missing list leaves the current request shown. Otherwise
                        // only the first entry is used.
                        if (serviceBeanList != null && serviceBeanList.size() > 0) {
                            resultBean = serviceBeanList.get(0);
                            synStatus();
                        }
                    }

                    @Override
                    public void onError(Response<RepairServiceListBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<RepairServiceListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog shown here is closed in onFinish. onFinish also stops
                        // the swipe spinner after both success and error.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                        swiplayout.setRefreshing(false);
                    }
                });
    }


}
