/*
 * Lists material check-out records for a time window and opens the detail screen for any row
 * tapped. initData sets up the list and its adapter, puts the default window at the current
 * calendar month, builds the range dialog and makes the first request. loadData posts the user and
 * village ids with startTime and endTime and refills goodsRecordsList on success. It also moves
 * the page status view between its loading, empty, error and content pages. The dialog and
 * pull-to-refresh both change or reuse the window and then call loadData again.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.MaterialCheckOutNoteBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MaterialCheckOutAllNotesActivity extends BaseActivity {

    TextView textTitle;
    TextView btnMore;
    RecyclerView rvNote;
    SwipeRefreshLayout srl;
    TextView tvTimeRange;
    RelativeLayout rlTimeRange;
    CustomPageStatusView pageStatusView;


    private MyAdapter myAdapter;


    /**
     * The adapter gets this same list at construction and again in setList, and the click handler
     * reads rows from it by position.
     */
    private List<MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean> goodsRecordsList = new ArrayList<>();

    /**
     * These are only placeholders: initData overwrites both before the first request, and the
     * dialog later rewrites startTime.
     */
    private String startTime = "2000-01-01";
    private String endTime = "2100-01-01";

    /**
     * The wheel changes nTimeRange as the user scrolls. It is copied to mTimeRange only when the
     * dialog is confirmed, so a cancelled choice is not kept.
     */
    private String nTimeRange = "本月";// 临时选择周期
    private String mTimeRange = "本月"; // 最终选择周期


    @Override
    public int getContentView() {
        return R.layout.activity_material_check_out_all_notes;
    }

    /**
     * Pull-to-refresh and the error page's retry both re-run loadData with the current startTime
     * and endTime.
     */
    @Override
    public void initListener() {

        // 下拉刷新监听
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


        // 页面加载状态回调
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int errorCode) {
                loadData();
            }
        });

    }

    /**
     * Fields from the binder must already be set, since this method reads textTitle, srl, rvNote
     * and the others straight away.
     */
    @Override
    public void initData() {

        Intent intent = getIntent();
        String itemTitle = intent.getStringExtra("funtionTitle");
        textTitle.setText(itemTitle);
        btnMore.setVisibility(View.GONE);

        /*下拉刷新颜色*/
        srl.setColorSchemeColors(this.refreshColorArray);

        /*RV*/
        rvNote.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(R.layout.item_material_checkout_note, goodsRecordsList);
        rvNote.setAdapter(myAdapter);
        /*点击事件*/
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(MaterialCheckOutAllNotesActivity.this, MaterialCheckOutNoteDetailMsgActivity.class);
                Bundle bundle = new Bundle();
                // The tapped row's bean goes to the detail screen as a Serializable under the key
                // "bean".
                bundle.putSerializable("bean", (Serializable) goodsRecordsList.get(position));
                intent.putExtras(bundle);
                MaterialCheckOutAllNotesActivity.this.startActivity(intent);

            }
        });


        /*周期筛选--Calendar*/
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This shared calendar also serves the dialog's confirm handler, which resets it to now
        // each time before using it.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));

        String dateStr = sdf.format(calendar.getTime());
        // "yyyy-MM-dd HH:mm:ss" keeps the year, the month and the trailing dash in its first 8
        // characters. A current month of 07 therefore gives "yyyy-07-01 00:00:00", the first day
        // of this month.
        startTime = dateStr.substring(0, 8) + "01 00:00:00";

        // Moving one month ahead makes endTime the first day of the next month, so the default
        // window covers just the current month. The month change rolls the year over when needed.
        calendar.add(Calendar.MONTH, 1);
        dateStr = sdf.format(calendar.getTime());
        endTime = dateStr.substring(0, 8) + "01 00:00:00";


        /*时间选择Dialog*/
        initSelectAllTimeDialog();

        /*加载数据*/
        loadData();

    }


    /**
     * The dialog, the shared calendar and the wheel are fields so that onViewClicked can show the
     * dialog and pre-select the wheel later.
     */
    private AlertDialog mDaysCountDialog;
    private Calendar calendar;
    private WheelView wvDaysCount;

    /**
     * Builds the time range dialog once. Its confirm button recomputes startTime from the chosen
     * label, updates the range text and reloads the data. endTime keeps the value initData gave
     * it.
     */
    private void initSelectAllTimeDialog() {

        AlertDialog.Builder daysCountDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_leave_time_range_select, null);

        // The order of these labels must match the indexes 0, 1 and 2 that onViewClicked passes to
        // setSeletion.
        String[] daysCountArray = new String[]{"本月", "半年内", "一年内"};

        wvDaysCount = (WheelView) dialogView.findViewById(R.id.wv_days_count);
        wvDaysCount.setOffset(1);
        wvDaysCount.setItems(Arrays.asList(daysCountArray));
        // Only nTimeRange changes here; nothing is recomputed until the confirm button is pressed.
        wvDaysCount.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                nTimeRange = item;
            }
        });


        daysCountDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The calendar is reset to now so that the month offsets below start from
                        // today and not from an earlier shift.
                        calendar.setTime(new Date(System.currentTimeMillis()));

                        // Every case sets startTime as "yyyy-MM-01", the first day of the chosen
                        // month, with no time part. Its format is therefore different from the one
                        // initData uses.
                        switch (nTimeRange) {

                            case "本月":

                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
                                String dateStr2 = sdf2.format(calendar.getTime());
                                startTime = dateStr2 + "-01";


                                break;
                            case "半年内":

                                // Going back six months from a current month of 03 gives month 09
                                // of the previous year, so startTime becomes that year's "-09-01".
                                calendar.add(Calendar.MONTH, -6);

                                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM");
                                String dateStr3 = sdf3.format(calendar.getTime());
                                startTime = dateStr3 + "-01";
                                // The six months are added back, but the next confirm resets the
                                // calendar to now anyway.
                                calendar.add(Calendar.MONTH, 6);

                                break;
                            case "一年内":
                                calendar.add(Calendar.YEAR, -1);

                                SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM");
                                String dateStr4 = sdf4.format(calendar.getTime());
                                startTime = dateStr4 + "-01";
                                calendar.add(Calendar.YEAR, 1);
                                break;
                        }

                        // Both the shown text and mTimeRange follow the choice only after it is
                        // confirmed, and loadData then reloads with the new startTime.
                        tvTimeRange.setText(nTimeRange);
                        mTimeRange = nTimeRange;

                        loadData();
                    }
                });
        // Cancel just closes the dialog. nTimeRange keeps any value the wheel set, but mTimeRange
        // and the reloaded window stay unchanged.
        daysCountDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        daysCountDialog.setTitle("请选择时间范围");
        daysCountDialog.setView(dialogView);
        mDaysCountDialog = daysCountDialog.create();
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Handles clicks from the three views wired by the binder. The more button is hidden in
     * initData and does nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_more:
                break;
            case R.id.rl_time_range:

                mDaysCountDialog.show();

                // The wheel is re-pointed at the last confirmed choice each time the dialog opens,
                // so it shows what is really in use.
                switch (mTimeRange) {
                    case "本月":
                        wvDaysCount.setSeletion(0);
                        break;
                    case "半年内":
                        wvDaysCount.setSeletion(1);
                        break;
                    case "一年内":
                        wvDaysCount.setSeletion(2);
                        break;
                }
                break;
        }
    }


    /**
     * Posts the record request, tagged with this activity, for the current window. The callbacks
     * then decide which status page to show and refill the shared list.
     */
    private void loadData() {

        OkGo.<MaterialCheckOutNoteBean>post(API.getMaterialCheckOutNoteUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("startTime", startTime)
                .params("endTime", endTime)
                .execute(new JsonCallback<MaterialCheckOutNoteBean>(MaterialCheckOutNoteBean.class) {
                    @Override
                    public void onStart(Request<MaterialCheckOutNoteBean, ? extends Request> request) {
                        super.onStart(request);
                        // The full loading page is shown only when the list is empty; a refresh of
                        // rows already on screen relies on the swipe spinner.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            // loading page
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onSuccess(Response<MaterialCheckOutNoteBean> response) {
                        MaterialCheckOutNoteBean noteBean = response.body();
                        // The parser gets the response code, the result status and the adapter. It
                        // calls back onSuccessCallBack or onError to decide the page shown.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(noteBean.getCode(), noteBean.getResult().getStatus(), myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                MaterialCheckOutNoteBean.ResultBean result = noteBean.getResult();

                                // The list is refilled in place, not replaced, so the adapter and
                                // the click handler keep using the same object.
                                goodsRecordsList.clear();
                                goodsRecordsList.addAll(result.getGoodsRecordsList());

                                // setList gets the same list it already holds, after the list
                                // was refilled in place.
                                myAdapter.setList(goodsRecordsList);

                                // The return value tells the parser whether any rows arrived:
                                // false for an empty result, true otherwise.
                                if (myAdapter.getData().size() == 0) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public void onError(int errorCode, int serverCode) {
                                // Called by the parser with its error code and the server code.
                                // The empty page replaces the screen only when no rows are loaded,
                                // so rows already on screen stay.
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    // no-data page
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<MaterialCheckOutNoteBean> response) {
                        // A failed request with rows already on screen keeps them and shows a
                        // short toast; with no rows it shows the network error page.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            // network error page
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    // OkGo calls this after either onSuccess or onError. It switches to the
                    // content page and always stops the refresh spinner.
                    @Override
                    public void onFinish() {
                        // The page switch is wrapped so that an exception in it is printed and
                        // setRefreshing(false) below still runs.
                        try {
                            // content page
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        srl.setRefreshing(false);
                    }
                });

    }


    /**
     * Inner adapter that turns each record into one row, using the item_material_checkout_note
     * layout.
     */
    public class MyAdapter extends BaseQuickAdapter<MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean> data) {
            super(layoutResId, data);
        }

        /**
         * The check time fills both the date cell and, through getDay, the weekday cell.
         */
        @Override
        protected void convert(BaseViewHolder helper, MaterialCheckOutNoteBean.ResultBean.GoodsRecordsListBean item) {
//日期Date
//楼号houseName
//车号lorryCarNum

            helper.setText(R.id.tv_date, item.getCheckTime())
                    .setText(R.id.tv_day, getDay(item.getCheckTime()))
                    .setText(R.id.tv_car_num, item.getLorryCarNum())
                    .setText(R.id.tv_address, item.getHouseName());

        }


        /**
         * Parses a "yyyy-MM-dd HH:mm:ss" time and returns the label of its weekday from the array
         * below.
         */
        public String getDay(String outData) {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date date = null;
            try {

                date = formatter.parse(outData);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            String[] day = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // gives the array index. A Wednesday gives 4, then index 3, the fourth label.
            return day[calendar.get(Calendar.DAY_OF_WEEK) - 1];


        }
    }


}
