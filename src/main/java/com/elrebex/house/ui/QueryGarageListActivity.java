/*
 * Shows the garages of the user's managed district in a pull-to-refresh list and returns the
 * tapped one to the caller. initData sets up the list and fires loadData, which posts the user id,
 * token and district id. Its callbacks switch the page status view depending on whether the
 * adapter already holds rows, fill the adapter through DataParserHelper, and stop the refresh
 * spinner. Tapping a row puts that garage's id, number and free-space count into the result intent
 * and closes the screen.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.QuaryGarageListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class QueryGarageListActivity extends BaseActivity{


    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvGarage;
    CustomPageStatusView  pageStatusView;
    SwipeRefreshLayout  srl;


    /**
     * Holds the garage rows; whether its data is empty decides if a request shows a full status
     * page or only a toast.
     */
    private  MyAdapter myAdapter;
    @Override
    public int getContentView() {
        return R.layout.activity_query_garage_list;
    }

    @Override
    public void initListener() {
        // A swipe reloads the whole list with the same parameters as the first load.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("车库选择");
        btnMore.setVisibility(View.GONE);
        srl.setColorSchemeColors(refreshColorArray);
        rvGarage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data and is filled only by the success path of loadData.
        myAdapter = new MyAdapter(R.layout.item_garage_list, null);
        rvGarage.setAdapter(myAdapter);
        loadData();

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<QuaryGarageListBean.ResultBean.GarageListBean> data = adapter.getData();
                QuaryGarageListBean.ResultBean.GarageListBean garageListBean = data.get(position);
                Intent intent = new Intent();
                // The caller gets three extras: garageId, garageName taken from the garage number,
                // and parkingfreingnum as a string, e.g. a free count of 3 becomes "3".
                intent.putExtra("garageId", garageListBean.getGarageId());
                intent.putExtra("garageName", garageListBean.getGarageNo());
                intent.putExtra("parkingfreingnum",""+ garageListBean.getParkingFreingNum());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadData() {
        // The request is tagged with this activity so OkGo can cancel it by that tag; all three
        // parameters come from UserInformationManager, so the list follows whoever is logged in.
        OkGo.<QuaryGarageListBean>post(API.getGarageListUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token",  UserInformationManager.getInstance().getToken())
                .params("deptId",UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<QuaryGarageListBean>(QuaryGarageListBean.class) {

                    @Override
                    public void onStart(Request<QuaryGarageListBean, ? extends Request> request) {
                        super.onStart(request);
                        if (myAdapter.getData()==null||myAdapter.getData().size()==0){
                            // loading page while the list is still empty
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onSuccess(final Response<QuaryGarageListBean> response) {

                        final QuaryGarageListBean noteBean = response.body();

                        DataParserHelper dataParserHelper = pageStatusView.getDataParer();

                        // The helper is given the response code, the result status, the adapter
                        // and the two callbacks below.
                        dataParserHelper.sysnPageStatusByResponseData(noteBean.getCode(), noteBean.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                QuaryGarageListBean.ResultBean result = noteBean.getResult();
                                List<QuaryGarageListBean.ResultBean.GarageListBean> garageList = result.getGarageList();
                                // setNewData replaces rather than appends, so a refresh shows only
                                // the latest server list; the return value reports whether any
                                // rows are left, e.g. an empty garageList yields false.
                                myAdapter.setNewData(garageList);
                                if (myAdapter.getData().size()==0){
                                    return false;
                                }else {
                                    return true;
                                }
                            }

                            @Override
                            public void onError(int status, int code) {

                                // Status page 114 only replaces an empty list; rows already on
                                // screen stay visible.
                                if (!(myAdapter.getData() != null && myAdapter.getData().size() != 0)) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });


                    }

                    @Override
                    public void onError(Response<QuaryGarageListBean> response) {
                        // On a failed request an empty list gives way to status page 109, while a
                        // list that already has rows keeps them and only a short network toast
                        // appears.
                        if (!(myAdapter.getData() != null && myAdapter.getData().size() != 0)) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The status call sits in a try block so an exception from it is printed
                        // instead of skipping the next line, which ends the swipe spinner.
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        srl.setRefreshing(false);
                    }
                });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields above stay null until this call fills them through the ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Only the back area is handled; a click on the more button, which initData hides, has no
     * effect.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finishActivity();
        }
    }

    /**
     * Renders each garage as its number followed by its free-space count in parentheses.
     */
    public class MyAdapter extends BaseQuickAdapter<QuaryGarageListBean.ResultBean.GarageListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<QuaryGarageListBean.ResultBean.GarageListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuaryGarageListBean.ResultBean.GarageListBean item) {
            helper.setText(R.id.tv_garage_msg, item.getGarageNo()+"（剩余车位数："+item.getParkingFreingNum()+"）");
            TextView tvGrageMsg = (TextView) helper.getView(R.id.tv_garage_msg);
            // Both branches set a color because row views are recycled; without the else a reused
            // row could keep the gray of a garage with zero free places.
            if (item.getParkingFreingNum()==0){
                tvGrageMsg.setTextColor(getContext().getResources().getColor(R.color.color_a8a8a8));
            }else {
                tvGrageMsg.setTextColor(getContext().getResources().getColor(R.color.color_text_33333));
            }
        }
    }
}
