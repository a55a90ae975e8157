/*
 * Shows a list of meter-reading tasks fetched from the server for the logged-in user, filtered by
 * a task status taken from the fragment arguments. The screen has pull-to-refresh and a page
 * status view for the loading, empty and error states. newInstance stores the message and status,
 * onCreate reads them back, and onCreateView binds the views. initListener then builds the adapter
 * and listeners and starts the first load. loadData is also run by refresh, error retry, onResume,
 * re-showing and setLoadData. Each successful load replaces meterTasksList, which item clicks and
 * getTitleData read. Requests are tagged with the fragment and cancelled in onDestroyView.
 */
package com.elrebex.house.fragment.readmester;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.adapter.MaterReadingTaskListAdapter;
import com.elrebex.house.bean.materreading.MeterReadingTaskListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.HomeMeterReadingTaskDetialListActivity;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.List;

public class ReadMesterTaskRunningFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    private static final String EXTRA_TASKSTATUS = "taskstatus";
    RecyclerView rvMaterReading;
    CustomPageStatusView pageStatusView;
    SwipeRefreshLayout swipelayoutMaterReading;
    private MaterReadingTaskListAdapter materReadingTaskListAdapter;
    private String userId;
    private String token;
    /**
     * Defaults to 1 when no arguments exist. It is sent as finishFlag and also decides whether
     * item clicks open the detail screen.
     */
    private int taskStatus =1;
    /**
     * Optional listener set through setDataChangeCallback. It receives the title text with the
     * task count after each successful load.
     */
    private DataChangeCallback mCallback;
    /**
     * Null until the first successful response, then replaced by each one. Click handling indexes
     * into it by adapter position, so it must be the same list handed to the adapter.
     */
    private List<MeterReadingTaskListBean.ResultBean.MeterTasksBean> meterTasksList;

    public interface DataChangeCallback {
        void onDataChange(String string);
    }

    public ReadMesterTaskRunningFragment() {
        // Required empty public constructor
    }

    /**
     * The message and status go into the arguments Bundle rather than fields, so onCreate can read
     * them back after Android recreates the fragment.
     */
    public static final ReadMesterTaskRunningFragment newInstance(String msg, int taskStatus) {
        ReadMesterTaskRunningFragment fragment = new ReadMesterTaskRunningFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        bundle.putInt(EXTRA_TASKSTATUS, taskStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
            taskStatus = getArguments().getInt(EXTRA_TASKSTATUS);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_readmester_task_running;
    }

    @Override
    protected void initListener() {
        swipelayoutMaterReading.setOnRefreshListener(this);
        // Uses the application context for the layout manager instead of the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvMaterReading.setLayoutManager(linearLayoutManager);
        // The user id and token are read once here and reused by every later loadData call.
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        // Created with null data, so the list starts empty. The onStart, onError and onFinish
        // callbacks in loadData rely on this adapter existing.
        materReadingTaskListAdapter = new MaterReadingTaskListAdapter(R.layout.item_adapter_mater_reading_task_list, null,linearLayoutManager);
        swipelayoutMaterReading.setColorSchemeColors(refreshColorArray);
        materReadingTaskListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvMaterReading.setAdapter(materReadingTaskListAdapter);

        materReadingTaskListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only status 1 opens the detail screen; with any other status, taps do nothing.
                // position maps directly into meterTasksList because the adapter was given that
                // same list.
                if (taskStatus == 1) {
                    Intent intent = new Intent(getActivity(), HomeMeterReadingTaskDetialListActivity.class);
                    MeterReadingTaskListBean.ResultBean.MeterTasksBean meterTasksBean = meterTasksList.get(position);
                    intent.putExtra("planId", meterTasksBean.getPlanId());
                    intent.putExtra("taskId", meterTasksBean.getTaskId());
                    // Request code 600. onResume reloads the list anyway when the user returns.
                    startActivityForResult(intent, 600);
                }
            }
        });

        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int errorCode) {
                // The error code is ignored; any retry simply repeats the same request.
                loadData();
            }
        });

        // Runs after the adapter exists, so initData's guard lets the first load through.
        initData();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        // Returns early until initListener has created the adapter, because every response
        // callback dereferences it.
        if (materReadingTaskListAdapter == null) return;
        loadData();
    }

    private void loadData() {
        // staffId reuses the user id. Only page 1 with pageCount 40 is requested, so at most the
        // first 40 tasks are fetched.
        OkGo.<MeterReadingTaskListBean>post(API.getMaterReadingTaskListUrl())
                .tag(this)
                .params("userId", userId)
                .params("token", token)
                .params("staffId", userId)
                .params("finishFlag", taskStatus)
                .params("sort", "1")
                .params("page", "1")
                .params("pageCount", 40)
                .execute(new JsonCallback<MeterReadingTaskListBean>(MeterReadingTaskListBean.class) {
                    @Override
                    public void onSuccess(final Response<MeterReadingTaskListBean> response) {
                        final MeterReadingTaskListBean body = response.body();
                        // The parser gets the response code, the result status and the adapter,
                        // together with the success and error callbacks below.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), materReadingTaskListAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                meterTasksList = body.getResult().getMeterTasks();
                                // A null task list counts as 0. For example, 3 tasks produce the
                                // title "抄表任务 (共3条)", the same text getTitleData builds.
                                int size = meterTasksList == null? 0 : meterTasksList.size();
                                if (mCallback != null){
                                    mCallback.onDataChange("抄表任务 ("+"共"+size+"条"+")");
                                }
                                materReadingTaskListAdapter.setNewData(meterTasksList);
                                // Returns false when the adapter ends up empty and true when it
                                // holds rows.
                                return materReadingTaskListAdapter.getData().size() == 0 ? false : true;
                            }

                            @Override
                            public void onError(int code, int status) {
                                // Status page 114 is shown only when nothing is displayed yet.
                                // Otherwise the previous rows stay visible.
                                if (materReadingTaskListAdapter.getData()==null||materReadingTaskListAdapter.getData().size() == 0){
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<MeterReadingTaskListBean> response) {
                        // On a failed request, an empty list shows status page 109. If rows are
                        // already shown, they stay and a short toast appears instead.
                        if (materReadingTaskListAdapter.getData()==null||materReadingTaskListAdapter.getData().size() == 0){
                            pageStatusView.displayStatusPage(109);
                        }else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Status page 100 is set after every request, success or failure. Any
                        // exception from it is printed and swallowed so onFinish cannot throw.
                        try {
                            pageStatusView.displayStatusPage(100);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<MeterReadingTaskListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page (102) appears only when the list is empty, so
                        // refreshing over existing rows does not blank them.
                        if (materReadingTaskListAdapter.getData()==null||materReadingTaskListAdapter.getData().size() == 0){
                            pageStatusView.displayStatusPage(102);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped immediately instead of after the response. Visible loading
        // feedback then comes only from the status page, and only when the list is empty.
        swipelayoutMaterReading.setRefreshing(false);
        loadData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        materReadingTaskListAdapter.onAdapterDestory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by BaseFragment is bound here, which fills the three view fields
        // through the ViewBinder.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests tagged with this fragment are cancelled before unbind nulls the views
        // their callbacks use.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }

    /**
     * Public hook so a containing screen can force a reload.
     */
    public void setLoadData(){
        loadData();
    }

    public String getTitleData() {
        int size = meterTasksList == null? 0 : meterTasksList.size();
        String data = "抄表任务 ("+"共"+size+"条"+")";
        return data;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ReadMesterTaskRunningFragment setDataChangeCallback(DataChangeCallback dataChangeCallback){
        mCallback = dataChangeCallback;
        return this;
    }

    /**
     * Reloads on every resume, so coming back from the detail activity refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment becomes visible again through a hide/show transaction.
        if (!hidden) {
            loadData();
        }
    }
}
