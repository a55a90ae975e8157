/*
 * Shows a leave summary for every user in the manager's district over a chosen time range.
 * initData sets up the list and computes a default range from the start of this month to the start
 * of next month, then calls loadData. loadData posts the user, district and range, fills userList
 * from the reply, sorts it by department and then by name, and marks the first row of each
 * department as a header. A wheel dialog picks one of three ranges; confirming it moves startTime
 * and reloads. Tapping a row opens EveryOneLeaveHistoryActivity with that user and the same range.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.EveryOneLeaveCollectBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.CircleImageTransformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 请假汇总页面
 */
public class EveryOneLeaveCollectActivity extends BaseActivity {


    /**
     * These view fields are package-visible so the generated ViewBinder can assign them; they are
     * null until binding runs.
     */
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvTimeRange;
    RelativeLayout rlTimeRange;
    RecyclerView rvHistoryEveryone;
    SwipeRefreshLayout srl;

    CustomPageStatusView pageStatusView;
    private WheelView wvDaysCount;
    /**
     * userList is shared by the adapter, the row click handler and sortList, so adapter positions
     * index straight into it.
     */
    private List<EveryOneLeaveCollectBean.ResultBean.UserListBean> userList = new ArrayList<>();
    private MyAdapter myAdapter;
    private AlertDialog mDaysCountDialog;
    /**
     * These defaults are replaced in initData before the first request is sent.
     */
    private String startTime = "2000-01-01";
    private String endTime = "2100-01-01";
    /**
     * Shared by initData and the range dialog; initData leaves it one month ahead, and the dialog
     * resets it to now before each use.
     */
    private Calendar calendar;

    @Override
    public int getContentView() {
        return R.layout.activity_every_one_leave_collect;
    }

    @Override
    public void initListener() {
        // A pull-to-refresh reloads with whatever startTime and endTime are current.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        //根据网络状态码重新连接
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int pageStatusType) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The screen title comes from the launching intent's "funtionTitle" extra.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        srl.setColorSchemeColors(refreshColorArray);
        btnMore.setVisibility(View.GONE);
        myAdapter = new MyAdapter(userList);
        rvHistoryEveryone.setLayoutManager(new LinearLayoutManager(this));
        rvHistoryEveryone.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EveryOneLeaveCollectActivity.this, EveryOneLeaveHistoryActivity.class);
                // The adapter position is used directly as an index into userList, which holds the
                // same rows the adapter shows.
                intent.putExtra("userId", userList.get(position).getUserId());
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // The label of the current range is passed along with the raw bounds, so the
                // history screen can show the same range text.
                intent.putExtra("timeStr", tvTimeRange.getText().toString());
                intent.putExtra("userName", userList.get(position).getUserName());
                startActivity(intent);
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = null;
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        nowTime = sdf.format(calendar.getTime());
        // The formatted time begins with "yyyy-MM-", eight characters; appending "01 00:00:00"
        // gives midnight on the first of the current month.
        startTime = nowTime.substring(0, 8) + "01 00:00:00";
        // Adding one month lets Calendar roll over the year, so month 12 becomes month 01 of the
        // next year; endTime is then the first of next month and is not changed by the range
        // dialog.
        calendar.add(Calendar.MONTH, 1);
        nowTime = sdf.format(calendar.getTime());
        endTime = nowTime.substring(0, 8) + "01 00:00:00";
        // The dialog must be built before any tap on the time-range row, since onViewClicked uses
        // mDaysCountDialog and wvDaysCount without a null check.
        initSelectAllTimeDialog();
        loadData();
    }

    /**
     * Posts the current user, token, district and range; the callbacks below update the list and
     * the page status view.
     */
    private void loadData() {
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<EveryOneLeaveCollectBean>post(API.getEveryOneLeaveCollectURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("applyUserId", UserInformationManager.getInstance().getUserId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new JsonCallback<EveryOneLeaveCollectBean>(EveryOneLeaveCollectBean.class) {
                    @Override
                    public void onFinish() {
                        // The refresh indicator is stopped here whatever the outcome, and any
                        // exception is only printed so it does not leave the callback.
                        super.onFinish();
                        try {
                            srl.setRefreshing(false);
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(final Response<EveryOneLeaveCollectBean> response) {
                        // If the body or its result is null, the call below throws inside the try
                        // and the error is only printed.
                        final EveryOneLeaveCollectBean body = response.body();
                        try {
                            // The reply's code and result status go to the page status parser
                            // together with a callback; the callback's return value reports
                            // whether any rows are left to show.
                            pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                                @Override
                                public boolean onSuccessCallBack() {
                                    EveryOneLeaveCollectBean.ResultBean result = body.getResult();
                                    // The list is replaced, not appended to, so a refresh never
                                    // duplicates rows.
                                    userList.clear();
                                    userList.addAll(result.getUserList());
                                    for (int i = 0; i < userList.size(); i++) {
                                        // A user without a department name gets a fixed
                                        // placeholder department, so every row has a title to show
                                        // and to group by.
                                        if (!(TextUtils.isEmpty(userList.get(i).getDeptName()))) {
                                            userList.get(i).setDeptName(userList.get(i).getDeptName());
                                        } else {
                                            userList.get(i).setDeptName("部门:待定");
                                        }
                                        userList.get(i).setUserName(userList.get(i).getUserName());
                                    }
                                    sortList();
                                    // After sorting, the callback reports true only when the
                                    // adapter holds at least one row.
                                    return myAdapter.getData().size() != 0;
                                }

                                @Override
                                public void onError(int status, int code) {
                                    // The status page replaces the list only when nothing is shown
                                    // yet; otherwise the earlier rows stay visible.
                                    if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                        pageStatusView.displayStatusPage(114);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<EveryOneLeaveCollectBean> response) {
                        try {
                            // With no rows shown, a status page takes over the screen; with rows
                            // already shown, they stay and only a short toast appears.
                            if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                pageStatusView.displayStatusPage(109);
                            } else {
                                ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<EveryOneLeaveCollectBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading status is shown only on an empty list, so a pull-to-refresh
                        // over existing rows keeps them on screen.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called by the ViewBinder's listeners for the back row and the time-range row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_time_range:
                mDaysCountDialog.show();
                // The wheel is set to the last confirmed choice each time the dialog opens, so a
                // choice that was scrolled to and then cancelled is not shown as selected.
                switch (mTimeRange) {
                    case "本月":
                        wvDaysCount.setSeletion(0);
                        break;
                    case "最近半年":
                        wvDaysCount.setSeletion(1);
                        break;
                    case "最近一年":
                        wvDaysCount.setSeletion(2);
                        break;
                }
                break;
        }
    }

    /**
     * nTimeRange holds the choice the wheel is on; mTimeRange holds the last one confirmed with
     * the positive button.
     */
    private String nTimeRange = "本月";
    private String mTimeRange = "本月";

    /**
     * Built once and reused; the dialog view holds a WheelView with the three range labels in a
     * fixed order that onViewClicked relies on.
     */
    private void initSelectAllTimeDialog() {
        AlertDialog.Builder daysCountDialog = new AlertDialog.Builder(this);
        View daysCountDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_leave_time_range_select, null);
        String[] daysCount = new String[]{"本月", "最近半年", "最近一年"};
        wvDaysCount = (WheelView) daysCountDialogView.findViewById(R.id.wv_days_count);
        wvDaysCount.setOffset(1);
        wvDaysCount.setItems(Arrays.asList(daysCount));
        wvDaysCount.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Scrolling only records the pending choice; nothing changes until the positive
                // button is pressed.
                nTimeRange = item;
            }
        });

        daysCountDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The calendar is reset to now because initData left it one month ahead.
                calendar.setTime(new Date(System.currentTimeMillis()));
                SimpleDateFormat sdf = null;
                String nowTime = null;
                switch (nTimeRange) {
                    // The first option starts the range on the first of the current month.
                    case "本月":
                        sdf = new SimpleDateFormat("yyyy-MM");
                        nowTime = sdf.format(calendar.getTime());
                        startTime = nowTime + "-01";
                        break;
                    case "最近半年":
                        // For example, in month 03 going back six months gives month 09 of the
                        // previous year, so startTime becomes that year's "-09-01".
                        calendar.add(Calendar.MONTH, -6);
                        sdf = new SimpleDateFormat("yyyy-MM");
                        nowTime = sdf.format(calendar.getTime());
                        startTime = nowTime + "-01";
                        // Adding the months back leaves the calendar at now again; each branch
                        // undoes its own shift.
                        calendar.add(Calendar.MONTH, 6);
                        break;
                    case "最近一年":
                        calendar.add(Calendar.YEAR, -1);
                        sdf = new SimpleDateFormat("yyyy-MM");
                        nowTime = sdf.format(calendar.getTime());
                        startTime = nowTime + "-01";
                        calendar.add(Calendar.YEAR, 1);
                        break;
                }
                // The label and the committed choice are updated before reloading, so loadData
                // uses the new startTime.
                tvTimeRange.setText(nTimeRange);
                mTimeRange = nTimeRange;
                loadData();
            }
        });

        daysCountDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        daysCountDialog.setTitle("请选择时间范围");
        daysCountDialog.setView(daysCountDialogView);
        mDaysCountDialog = daysCountDialog.create();
    }


    /**
     * Shows one row per user; type 0 rows use a layout that adds a department title above the
     * user, and type 1 rows show just the user. sortList sets each row's type.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<EveryOneLeaveCollectBean.ResultBean.UserListBean, BaseViewHolder> {

        public MyAdapter(List<EveryOneLeaveCollectBean.ResultBean.UserListBean> data) {
            super(data);
            addItemType(0, R.layout.item_everyone_leave_collec_tittle);
            addItemType(1, R.layout.item_everyone_leave_collect);
        }

        @Override
        protected void convert(BaseViewHolder helper, EveryOneLeaveCollectBean.ResultBean.UserListBean item) {
            // Only the header layout shows the department name; both layouts share the user views
            // filled in below.
            if (helper.getItemViewType() == 0) {
                helper.setText(R.id.tv_dept_top, item.getDeptName());
            }
            ImageView ivUser = helper.getView(R.id.iv_user_icon);
            helper.setText(R.id.tv_name, item.getUserName())
                    .setText(R.id.tv_dept, "" + item.getRoleName())
                    .setText(R.id.tv_count, "" + item.getLeaveTimes())
                    .setText(R.id.tv_day_count, "" + item.getTotalLeaveDays());
            // Shows the default avatar when there is no URL.
            Picasso.with(EveryOneLeaveCollectActivity.this).cancelRequest(ivUser);
            // A recycled holder's earlier Picasso request has just been cancelled, so a late load
            // for a previous row can't replace the image set here.
            if (TextUtils.isEmpty(item.getHeadImageUrl())) {
                ivUser.setImageResource(R.drawable.ic_moren_touxiang_boy);
            } else {
                Picasso.with(EveryOneLeaveCollectActivity.this)
                        .load(item.getHeadImageUrl())
                        .transform(new CircleImageTransformation())
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUser);
            }
        }
    }

    /**
     * Orders null before any non-null value and two nulls as equal; otherwise uses
     * String.compareTo, which compares UTF-16 code units one by one.
     */
    private static int comparePinYin(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Sorts userList, sets each row's item type and then tells the adapter to redraw.
     */
    private void sortList() {
        //按照汉字的拼音去做比较
        Collections.sort(userList, new Comparator<EveryOneLeaveCollectBean.ResultBean.UserListBean>() {
            @Override
            public int compare(EveryOneLeaveCollectBean.ResultBean.UserListBean o1, EveryOneLeaveCollectBean.ResultBean.UserListBean o2) {
                // Rows are ordered by department pinyin first and by user name pinyin second; for
                // example, department keys "a" and "b" put every "a" user first, whatever their
                // names.
                int flag = 0;
                try {
                    flag = comparePinYin(o1.getDeptNamePinYin(), o2.getDeptNamePinYin());
                    if (flag != 0) {
                        return flag;
                    } else {
                        flag = comparePinYin(o1.getUserNamePinYin(), o2.getUserNamePinYin());
                        if (flag != 0) {
                            return flag;
                        } else {
                            return 0;
                        }
                    }
                } catch (Exception e) {
                    // An exception makes the pair compare as equal; Collections.sort is stable, so
                    // such rows keep their order from the reply.
                    return 0;
                }
            }
        });

        // An empty list still needs a redraw so that rows shown earlier disappear.
        if (userList == null || userList.size() == 0) {
            myAdapter.notifyDataSetChanged();
            return;
        }
        if (userList != null && userList.size() != 0) {
            userList.get(0).setItemType(0);       //标记最前面的第一个人
        }
        // deptmentName holds the previous row's department name; for departments A, A, B the loop
        // sets types 0, 1, 0.
        String deptmentName = null;
        //同部门的第一个人显示部门标题，其余显示为普通条目
        for (EveryOneLeaveCollectBean.ResultBean.UserListBean entity : userList) {
            // The first row always starts a group and so shows a header.
            if (deptmentName == null) {
                entity.setItemType(0);
            } else {
                // An empty department name never matches the previous row, so each such row gets
                // its own header.
                if (TextUtils.isEmpty(entity.getDeptName())) {
                    entity.setItemType(0);
                } else if (entity.getDeptName().equals(deptmentName)) {
                    entity.setItemType(1);
                } else {
                    entity.setItemType(0);
                }
            }
            // Grouping compares the display names, not the pinyin keys used for sorting, so two
            // names that share a key but differ in text each get a header.
            deptmentName = entity.getDeptName();
        }

        // The redraw runs after the item types are set, so each row uses the right layout.
        myAdapter.notifyDataSetChanged();
    }

}
