/*
 * Shows a server-fetched list of patrol records and lets the user narrow it with two popup
 * filters. initListener wires clicks, pull-to-refresh and the list adapter; initData reads the
 * user id and token, starts the first load and creates the popup. loadData's callbacks use the
 * adapter built in initListener, so that setup must exist before a load returns. A status choice
 * changes the status parameter sent to the server, while an abnormal choice filters the returned
 * list locally; either choice triggers a fresh load. ChangeToPosition keeps the filter headers'
 * arrows, colours and dim background in step with popup events.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.SecutityPatrolHistoryAdapter;
import com.elrebex.house.bean.securityxuncha.SecurityPatrolQuaryHistoryBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.customview.popupwindow.PopWindowPatrol;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class HomeSecurityPatrolHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tvTypeStatus;
    ImageView ivTypeStatus;
    RelativeLayout rlTypeStatus;
    TextView tvHasAbnomal;
    ImageView ivHasAbnomal;
    RelativeLayout rlHasAbnomal;
    RecyclerView rvSecurityPatrol;
    TextView viewBackground;
    SwipeRefreshLayout securityPatrolSwipelayout;
    CustomPageStatusView pageStatusView;

    private SecutityPatrolHistoryAdapter secutityPatrolHistoryAdapter;
    /**
     * Rows currently shown after the local abnormal filter. The adapter is given this list, and
     * item clicks read it by the position the adapter reports.
     */
    private List<SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean> patrolData = new ArrayList<>();
    /**
     * 用户登录状态
     */
    private String token;

    private static int SORTTYPEASCENDING = 0;
    /**
     * Sort code sent as the sort parameter on every load.
     */
    private static int SORTTYPDECREASE = 1;
    private int sortType = SORTTYPDECREASE;
    private PopWindowPatrol popWindowPatrol;
    private String statusTypeName;
    private String statusAbnormalName;
    /**
     * Status filter id sent to the server. It starts as "9" and is replaced by whatever id the
     * popup returns for a status choice, including the "全部" entry.
     */
    private String status = "9";
    /**
     * Local abnormal filter: "1" keeps records with abnormal events, "2" keeps records with none.
     * Any other value, including the initial "0" and the "" set for "全部", keeps every record.
     */
    private String statusAbnormal = "0";
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_security_patrol_history;
    }

    @Override
    public void initListener() {
        // Back, both filter headers and the dim background all route to onClick.
        rlBack.setOnClickListener(this);
        btnMore.setVisibility(View.GONE);
        rlTypeStatus.setOnClickListener(this);
        rlHasAbnomal.setOnClickListener(this);
        viewBackground.setOnClickListener(this);

        // A pull gesture calls onRefresh, which reloads with the current filters.
        securityPatrolSwipelayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSecurityPatrol.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive through setList after each load.
        secutityPatrolHistoryAdapter = new SecutityPatrolHistoryAdapter(this, R.layout.item_adapter_security_patrol_history, null);
        // Header spacer inflated without a parent and added above the rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_30px_headview, null);
        secutityPatrolHistoryAdapter.addHeaderView(headView);
        secutityPatrolHistoryAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        rvSecurityPatrol.setAdapter(secutityPatrolHistoryAdapter);

        secutityPatrolHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomeSecurityPatrolHistoryActivity.this, HomeSecurityPatrolHistoryDetailActivity.class);
                // The tapped record goes to the detail screen whole, as a Serializable extra under
                // the key "patrolListBean".
                SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean patrolListBean = patrolData.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("patrolListBean", patrolListBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        //标题样式
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        // A missing or empty title extra falls back to the default title.
        if(TextUtils.isEmpty(funtionTitle)){
            funtionTitle = "巡查记录";
        }
        textTitle.setText(funtionTitle);
        // refreshColorArray is not declared in this class, so it comes from BaseActivity.
        securityPatrolSwipelayout.setColorSchemeColors(refreshColorArray);
        // Id and token are read once here and reused by every later load; deptId, by contrast, is
        // read fresh on each request.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();
        // The first load starts before the popup exists, so no filter can change until
        // CreatePopuWindow has run.
        loadData();
        CreatePopuWindow();

        // Retry from the error page reloads with the filters currently set.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int prestatus) {
                loadData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_type_status:
                // popWindowPatrol is created in initData, so this guard covers clicks that arrive
                // before that.
                if (popWindowPatrol == null) {
                    return;
                }
                // TYPE_STATUS marks the status filter. ChangeToPosition and onItemSelectCallBack
                // branch on it.
                popWindowPatrol.showPopupWindow(rlTypeStatus, PopWindowPatrol.TYPE_STATUS, PopWindowPatrol.TYPE_STATUS);
                break;
            case R.id.rl_has_abnomal:
                if (popWindowPatrol == null) {
                    return;
                }
                // TYPE_HASE_ABNORMAL marks the abnormal filter.
                popWindowPatrol.showPopupWindow(rlTypeStatus, PopWindowPatrol.TYPE_HASE_ABNORMAL, PopWindowPatrol.TYPE_HASE_ABNORMAL);
                break;
            case R.id.view_background:
                // Tapping the dim background closes the open popup.
                popWindowPatrol.dismiss();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
        // Refreshing is switched off straight after the asynchronous request starts, so the
        // spinner disappears at once. Progress then shows only through the page status view, and
        // only when the list is empty.
        securityPatrolSwipelayout.setRefreshing(false);
    }

    /**
     * 创建PopuWindow
     */
    private void CreatePopuWindow() {
        // The popup reports show, switch, dismiss and selection events through this callback; the
        // first three only restyle the headers.
        popWindowPatrol = new PopWindowPatrol(this, new PopWindowPatrol.onShowCallBack() {
            //PopuWindow显示时回调
            @Override
            public void onPopWindowShowCallBack(String callBackMessage, int currentPosition) {
                ChangeToPosition(callBackMessage, currentPosition);
            }

            //PopuWindow切换时回调
            @Override
            public void onPopWindowChangeCallBack(String callBackMessage, int preButPosition, int currentPosition) {
                ChangeToPosition(callBackMessage, currentPosition);
            }

            //当PopuWindowLised销毁时回调
            @Override
            public void onPopWindowDismissCallBack(String callBackMessage, int preButPosition) {
                // Dismissal is reported as TYPE_VISIT_NO, which resets both arrows and hides the
                // dim background.
                ChangeToPosition(callBackMessage, PopWindowPatrol.TYPE_VISIT_NO);
            }

            //当结果被获取时返回
            @Override
            public void onItemSelectCallBack(String callBackMessage, String callBackMessageId, int pisition, int currentPosition) {
                // For TYPE_STATUS the status id changes the server query. For TYPE_HASE_ABNORMAL
                // the change only affects the local filter. Every branch, including TYPE_VISIT_NO
                // and unknown codes, ends in a reload.
                switch (currentPosition) {
                    case PopWindowPatrol.TYPE_STATUS:
                        // Choosing "全部" restores the default header label, but the id the popup
                        // returned is still sent as status.
                        if ("全部".equals(callBackMessage)) {
                            statusTypeName = "巡查状态";
                        } else {
                            statusTypeName = callBackMessage;
                        }
                        status = callBackMessageId;
                        tvTypeStatus.setText(statusTypeName);
                        break;

                    case PopWindowPatrol.TYPE_HASE_ABNORMAL:
                        if ("全部".equals(callBackMessage)) {
                            statusAbnormalName = "有无异常";

                            // An empty value falls through to the keep-all branch in loadData.
                            statusAbnormal = "";
                        } else {
                            statusAbnormalName = callBackMessage;
                            statusAbnormal = callBackMessageId;
                        }
                        tvHasAbnomal.setText(statusAbnormalName);
                        break;
                    case PopWindowPatrol.TYPE_VISIT_NO:
                        // Unlike ChangeToPosition, this branch resets the arrows and hides the
                        // background but leaves the header text colours as they are.
                        ivTypeStatus.setImageResource(R.drawable.ic_option_gather);
                        ivHasAbnomal.setImageResource(R.drawable.ic_option_gather);
                        viewBackground.setVisibility(View.GONE);
                        break;
                }
                // Every selection reloads from the server, even when only the local abnormal
                // filter changed.
                loadData();
            }
        });
    }

    /**
     * 对点击事件的处理
     *
     * @param currentPosition
     */
    private void ChangeToPosition(String callBackMessage, int currentPosition) {
        // Shows the dim background first; only TYPE_VISIT_NO hides it again. TYPE_LAYER resets
        // colours but leaves the background shown.
        viewBackground.setVisibility(View.VISIBLE);
        // Example: opening the status popup gives the status header the theme colour and selected
        // arrow, while the abnormal header turns grey with the plain arrow.
        switch (currentPosition) {
            case PopWindowPatrol.TYPE_STATUS:
                ivTypeStatus.setImageResource(R.drawable.title_ic_option_selected);
                ivHasAbnomal.setImageResource(R.drawable.ic_option_gather);
                tvTypeStatus.setTextColor(getResources().getColor(R.color.apptheme));
                // Grey rgb(102, 102, 102) marks a header that is not selected.
                tvHasAbnomal.setTextColor(Color.rgb(102, 102, 102));
                break;

            case PopWindowPatrol.TYPE_HASE_ABNORMAL:
                ivTypeStatus.setImageResource(R.drawable.ic_option_gather);
                ivHasAbnomal.setImageResource(R.drawable.title_ic_option_selected);
                tvTypeStatus.setTextColor(Color.rgb(102, 102, 102));
                tvHasAbnomal.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case PopWindowPatrol.TYPE_LAYER:
                ivTypeStatus.setImageResource(R.drawable.ic_option_gather);
                ivHasAbnomal.setImageResource(R.drawable.ic_option_gather);
                tvTypeStatus.setTextColor(Color.rgb(102, 102, 102));
                tvHasAbnomal.setTextColor(Color.rgb(102, 102, 102));
                break;
            case PopWindowPatrol.TYPE_VISIT_NO:
                ivTypeStatus.setImageResource(R.drawable.ic_option_gather);
                ivHasAbnomal.setImageResource(R.drawable.ic_option_gather);
                viewBackground.setVisibility(View.GONE);
                tvTypeStatus.setTextColor(Color.rgb(102, 102, 102));
                tvHasAbnomal.setTextColor(Color.rgb(102, 102, 102));
                break;
        }

    }

    /**
     * 加载巡查记录数据
     */
    private void loadData() {
        // The request is tagged with this activity so it can be grouped and handled by that tag.
        OkGo.<SecurityPatrolQuaryHistoryBean>post(API.getSecurityPatrolHistoryUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("status", status)
                .params("deptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("sort", SORTTYPDECREASE)
                .execute(new JsonCallback<SecurityPatrolQuaryHistoryBean>(SecurityPatrolQuaryHistoryBean.class) {
                    @Override
                    public void onSuccess(Response<SecurityPatrolQuaryHistoryBean> response) {
                        // The parser receives the response code, the result status and the
                        // adapter, and hands the outcome to one of the two callbacks below.
                        final SecurityPatrolQuaryHistoryBean body = response.body();
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), secutityPatrolHistoryAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                // Old rows are cleared first so a reload never appends to the
                                // previous result.
                                patrolData.clear();
                                List<SecurityPatrolQuaryHistoryBean.ResultBean.PatrolListBean> patrolList = body.getResult().getPatrolList();
                                // A null list counts as success; the adapter is emptied to match
                                // and the empty-result toast is skipped.
                                if (patrolList == null) {
                                    secutityPatrolHistoryAdapter.setList(patrolData);
                                    return true;
                                }
                                // Example: abnormal counts [0, 3, 1] keep the 3 and 1 records
                                // under "1", and only the 0 record under "2".
                                if ("1".equals(statusAbnormal)) {
                                    for (int i = 0; i < patrolList.size(); i++) {
                                        int abnormalEventcount = patrolList.get(i).getAbnormalEventcount();
                                        if (abnormalEventcount > 0) {
                                            patrolData.add(patrolList.get(i));
                                        }
                                    }
                                } else if ("2".equals(statusAbnormal)) {
                                    for (int i = 0; i < patrolList.size(); i++) {
                                        int abnormalEventcount = patrolList.get(i).getAbnormalEventcount();
                                        if (abnormalEventcount == 0) {
                                            patrolData.add(patrolList.get(i));
                                        }
                                    }
                                } else {
                                    patrolData.addAll(patrolList);
                                }
                                // The toast fires when the server returned rows but the local
                                // filter left none.
                                if (patrolData.size() == 0) {
                                    ToastUtils.showToastShort("没有符合条件的数据哦");
                                }
                                secutityPatrolHistoryAdapter.setList(patrolData);
                                // Returns false when the adapter ends up empty, so the parser
                                // learns there is nothing to show.
                                return secutityPatrolHistoryAdapter.getData().size() == 0 ? false : true;
                            }

                            @Override
                            public void onError(int prestatus, int nowstatus) {
                                // The error page is shown only when no rows are displayed;
                                // otherwise the earlier rows stay visible.
                                if (secutityPatrolHistoryAdapter.getData() == null || secutityPatrolHistoryAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<SecurityPatrolQuaryHistoryBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                        // The first toast always appears. The network toast follows only when rows
                        // are still shown, because an empty list shows the error page instead.
                        if (secutityPatrolHistoryAdapter.getData() == null || secutityPatrolHistoryAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<SecurityPatrolQuaryHistoryBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page appears only over an empty list, so a reload keeps
                        // existing rows on screen.
                        if (secutityPatrolHistoryAdapter.getData() == null || secutityPatrolHistoryAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs after success or error and sets page status 100. Any exception
                            // from the status view is printed and otherwise ignored.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
