/*
 * Shows a searchable, paged list of houses in the user's village and returns the tapped house to
 * the calling screen. initListener sets up the refresh layout, an adapter whose rows show house
 * names, a tap handler that sets the result and finishes after 600 ms, and a search watcher that
 * restarts at page 1 on every text change; initData loads the first page. loadData shares pageNum,
 * keyWord and isLoadMore with these handlers: on success it replaces or appends rows depending on
 * isLoadMore, then advances pageNum. pageStatusView shows loading and error pages only while the
 * list has no rows.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.village.VillageHouseListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

public class SelectVillageHouseActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvList;
    TextView viewBackground;
    CustomPageStatusView pageStatusView;
    SmartRefreshLayout mRefreshLayout;
    LinearLayout activityScheduleList;
    EditText etSearchHouse;


    /**
     * Built in initListener with no initial rows; loadData replaces or appends its data, and the
     * tap handler reads rows from it.
     */
    private BaseQuickAdapter<VillageHouseListBean.ResultBean.HouseListBean, BaseViewHolder> mAdapter;
    /**
     * Next page to request: reset to 1 for a new search, a refresh or the initial load, and raised
     * by one after each successful page, so after page 1 loads it is 2.
     */
    private int pageNum = 1;
    //搜索关键词
    private String keyWord;
    // true 为加载更多
    private boolean isLoadMore = false;

    @Override
    public int getContentView() {
        return R.layout.activity_select_village_house;
    }


    @Override
    public void onClick(View v) {
        // Called through the view binder for the back row and the more button; the more button is
        // hidden in initData.
        switch (v.getId()) {
            case R.id.btn_more:
                break;
            case R.id.rl_back:
                finishAct();
                break;
        }
    }


    @Override
    public void initListener() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(SelectVillageHouseActivity.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(SelectVillageHouseActivity.this));
        // The activity itself handles both pull-to-refresh and load-more.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Rows show only the house name; passing null starts the adapter empty.
        mAdapter = new BaseQuickAdapter<VillageHouseListBean.ResultBean.HouseListBean, BaseViewHolder>(R.layout.item_activity_select_village_house, null) {
            @Override
            protected void convert(BaseViewHolder helper, VillageHouseListBean.ResultBean.HouseListBean item) {
                helper.setText(R.id.tv_name, item.getHouseName());
            }
        };

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The result is set 600 ms after the tap; the row is looked up at the tap, so
                // list changes during the delay do not affect it.
                final VillageHouseListBean.ResultBean.HouseListBean item = mAdapter.getData().get(position);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String houseName = item.getHouseName();
                        String houseId = item.getHouseId();

                        // The launching intent is reused as the result, so the caller gets its own
                        // extras back along with houseName, houseId and houseNum, where houseNum
                        // repeats the house name.
                        Intent data = getIntent();
                        data.putExtra("houseName", houseName);
                        data.putExtra("houseId", houseId);
                        data.putExtra("houseNum", houseName);
                        setResult(RESULT_OK, data);

                        finish();

                    }
                }, 600);

            }
        });

        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-reads and trims the whole box, so typing '  A3 ' searches for
                // 'A3', and an emptied box sends an empty keyword.
                keyWord = etSearchHouse.getText().toString().trim();

                pageNum = 1;
                isLoadMore = false;

                // Cancelling earlier requests under this tag first keeps a slower response for an
                // older keyword from landing after the newer one.
                OkGo.getInstance().cancelTag(SelectVillageHouseActivity.this);
                loadData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rvList.setAdapter(mAdapter);

    }

    @Override
    public void initData() {

        textTitle.setText("选择房屋");
        btnMore.setVisibility(View.GONE);


        // Starts from page 1 in replace mode before the first load.
        pageNum = 1;
        isLoadMore = false;
        loadData();


    }

    private void loadData() {
        // Each page asks for 40 houses of the user's village matching keyWord; keyWord stays null
        // until the search box is first edited.
        OkGo.<VillageHouseListBean>post(API.getVillageHouseUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("keyWord", keyWord)
                .params("pageNum", pageNum)
                .params("pageCount", 40)
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .execute(new JsonCallback<VillageHouseListBean>(VillageHouseListBean.class) {
                    @Override
                    public void onSuccess(Response<VillageHouseListBean> response) {
                        final VillageHouseListBean body = response.body();


                        // Passes the code, the result status (0 when the result is null) and the
                        // adapter to the status view's parser, together with the success and error
                        // callbacks below.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult() == null ? 0 : body.getResult().getStatus(), mAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                // In append mode the page's houses go after the existing rows;
                                // otherwise they replace them, so page 1 of a new search discards
                                // the previous results.
                                if (isLoadMore) {
                                    mAdapter.addData(body.getResult().getHouseList());
                                } else {
                                    mAdapter.setNewData(body.getResult().getHouseList());
                                }

                                // pageNum advances only here, after a successful page, and append
                                // mode is switched off again.
                                pageNum++;
                                isLoadMore = false;
                                // Reports whether the list has any rows after this update.
                                return mAdapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int type, int code) {

                                // A rejected response shows status page 114 only when there are no
                                // rows; existing rows stay visible.
                                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }


                        });


                    }

                    @Override
                    public void onError(Response<VillageHouseListBean> response) {
                        // On a request failure an empty list gives way to status page 109, while a
                        // list with rows keeps them and shows a toast.
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<VillageHouseListBean, ? extends Request> request) {
                        super.onStart(request);
                        // Status page 102 is shown only for an empty list, so reloading over
                        // existing rows does not hide them.
                        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Status page 100 is shown after every request; any exception from doing
                        // so is printed and ignored.
                        try {
                            pageStatusView.displayStatusPage(100);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // Marks the next successful response for appending and ends both indicators at once rather
        // than when a response arrives.
        isLoadMore = true;

        refreshLayout.finishLoadMore();

        refreshLayout.finishRefresh();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Resets to page 1 in replace mode, ends the indicators immediately and reloads.
        pageNum = 1;
        isLoadMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadData();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields declared above through the view binder.
        ButterKnife.bind(this);

    }
}
