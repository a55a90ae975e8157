/*
 * Shows one group of menu functions as a four-column grid and opens the matching screen when an
 * icon is tapped. The list reaches the fragment through setMenuList, which may run before or after
 * the view exists. If the view is not built yet, the list waits in menuList until initListener
 * builds the HomeMenuAdapter; otherwise it goes straight into the adapter. On a tap, classOf maps
 * the item's funcUuid to an activity class, and openFunction starts that activity with funcName as
 * an extra, falling back to a toast when no class matches.
 */
package com.elrebex.house.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.adapter.HomeMenuAdapter;
import com.elrebex.house.bean.menu.HomeMenuBean;
import com.elrebex.house.ui.AttendanceRecordDailyActivity;
import com.elrebex.house.ui.AttendanceRecordMonthActivity;
import com.elrebex.house.ui.EveryOneLeaveCollectActivity;
import com.elrebex.house.ui.HomeAskForLeaveActivity;
import com.elrebex.house.ui.HomeLeaveHistoryActivity;
import com.elrebex.house.ui.LeaveListCanTogleoffActivity;
import com.elrebex.house.ui.ManagerAskForLeaveActivity;
import com.elrebex.house.ui.ManagerCancleLeaveActivity;
import com.elrebex.house.ui.WorkPlanSummaryActivity;
import com.elrebex.house.ui.AllComplainActivity;
import com.elrebex.house.ui.AllPriseActivity;
import com.elrebex.house.ui.AssignActivity;
import com.elrebex.house.ui.BackHomePeopleActivity;
import com.elrebex.house.ui.CommunityPicLookActivity;
import com.elrebex.house.ui.ComplaintMeActivity;
import com.elrebex.house.ui.DeptManageActivity;
import com.elrebex.house.ui.ExpressAddNewActivity;
import com.elrebex.house.ui.ExpressOutPutScannerActivity;
import com.elrebex.house.ui.HealthCodeScanStatisticsActivity;
import com.elrebex.house.ui.HealthCodeScanningActivity;
import com.elrebex.house.ui.HomeCarCheckInActivity;
import com.elrebex.house.ui.HomeCarSearchActivity;
import com.elrebex.house.ui.HomeDoorControlScannerActivity;
import com.elrebex.house.ui.HomeExpressCountActivity;
import com.elrebex.house.ui.HomeMaterialCarSearchActivity;
import com.elrebex.house.ui.HomeMeterReadingActivity;
import com.elrebex.house.ui.HomePlanPapatrolManagementActivity;
import com.elrebex.house.ui.HomePlanPatrolActivity;
import com.elrebex.house.ui.HomePublicReportSummarizingActivity;
import com.elrebex.house.ui.HomeRepairServiceListActivity;
import com.elrebex.house.ui.HomeSecurityPatrolActivity;
import com.elrebex.house.ui.HomeSecurityPatrolHistoryActivity;
import com.elrebex.house.ui.HomeVisitHistoryActivity;
import com.elrebex.house.ui.HomeVisitorCheckInActivity;
import com.elrebex.house.ui.MaterialCarCheckInActivity;
import com.elrebex.house.ui.MaterialCarCheckOutActivity;
import com.elrebex.house.ui.MaterialCheckOutAllNotesActivity;
import com.elrebex.house.ui.MesterReadingPlanCount;
import com.elrebex.house.ui.MeterialCheckOutActivity;
import com.elrebex.house.ui.PriseMeActivity;
import com.elrebex.house.ui.PropStuffSelfReportActivity;
import com.elrebex.house.ui.PropUserTestTempActivity;
import com.elrebex.house.ui.StaffPublicAffairActivity;
import com.elrebex.house.ui.StaffRepairServiceActivity;
import com.elrebex.house.ui.TempMeasureFaceToFaceActivity;
import com.elrebex.house.ui.VehiclesOnTheSpotActivity;
import com.elrebex.house.ui.VoteListActivity;

import java.util.List;

/**
 * One page of the older main screen's menu (MainActivity1): the functions of one menu group as a
 * grid of icons, each opening its screen with the function's name as the screen title
 * ("funtionTitle").
 */
public class HomeFragment extends BaseFragment {

    /**
     * Kept in a field because setMenuList can run before the grid exists.
     */
    private List<HomeMenuBean.ModuleListBean> menuList;
    /**
     * Null until initListener builds it; setMenuList tests it to decide whether the list can go
     * straight to the adapter.
     */
    private HomeMenuAdapter menuAdapter;

    /**
     * Puts msg in the arguments under EXTRA_MSG, which Android keeps when it recreates the
     * fragment; onCreate reads it back into msg. The menu list is not in the arguments and is set
     * separately through setMenuList.
     */
    public static HomeFragment newInstance(String msg) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The functions shown on this page; null shows an empty page. */
    public HomeFragment setMenuList(List<HomeMenuBean.ModuleListBean> menuList) {
        this.menuList = menuList;
        // An adapter exists only once the view is built; before that the list waits in menuList
        // for initListener.
        if (menuAdapter != null) {
            menuAdapter.setList(menuList);
        }
        // Returns this, so newInstance(...).setMenuList(...) can be written as one expression.
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EXTRA_MSG and msg are inherited from BaseFragment; with no arguments, msg keeps whatever
        // value it already had.
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
        }
    }

    @Override
    protected int getContentView() {
        // The layout holding the rv_home_menu RecyclerView that initListener looks up.
        return R.layout.fragment_home_menu;
    }

    @Override
    protected void initListener() {
        // requireView throws IllegalStateException if no view exists yet, so this must run after
        // the layout is inflated.
        RecyclerView rvHomeMenu = requireView().findViewById(R.id.rv_home_menu);
        // Four columns: a group of 10 functions lays out as rows of 4, 4 and 2.
        rvHomeMenu.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // Built with whatever menuList holds right now; a later setMenuList reaches it through
        // setList.
        menuAdapter = new HomeMenuAdapter(R.layout.item_home_menu, menuList);
        rvHomeMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the item from the adapter's data rather than menuList, so it is the one
                // drawn at that position even after setList swapped the lists.
                openFunction(menuAdapter.getData().get(position));
            }
        });
    }

    @Override
    protected void initData() {
        // The list is handed to the adapter in initListener, which runs after this.
    }

    @Override
    protected void onLazyLoad() {
    }

    private void openFunction(HomeMenuBean.ModuleListBean item) {
        // classOf gives null for a null uuid or for one it doesn't know, and the toast below
        // covers both.
        Class<?> screenClass = classOf(item.getFuncUuid());
        if (screenClass != null) {
            Intent intent = new Intent(requireContext(), screenClass);
            // The key is spelled "funtionTitle"; a screen reading the title must use exactly the
            // same spelling, or it gets null.
            intent.putExtra("funtionTitle", item.getFuncName());
            startActivity(intent);
            // Returns so the toast is skipped once a screen has been started.
            return;
        }
        // Reached for any uuid classOf can't map; the text reads "this function is not open yet".
        ToastUtils.showToastShort("该功能暂未开放");
    }

    /** The screen of a function uuid among the screens in the build, or null. */
    private static Class<?> classOf(String funcUuid) {
        // A switch on a null String throws NullPointerException, so null is turned away before it.
        if (funcUuid == null) {
            return null;
        }
        // String cases compare with equals, so a uuid must match exactly, letter case included;
        // the same uuid in upper case falls to default.
        switch (funcUuid) {
            case "35ca78ec-ad91-4b7d-b72d-5b9746bb7e52"://日统计
                return AttendanceRecordDailyActivity.class;
            case "25666040-93ae-49fa-8e77-93f2315c5708"://月考勤
                return AttendanceRecordMonthActivity.class;
            case "daca61de-4134-416a-b26a-6d2bb54ca274"://我要请假
                return HomeAskForLeaveActivity.class;
            case "b65982a8-17e5-4197-8391-4a633401c3d4"://我的请假
                return HomeLeaveHistoryActivity.class;
            case "7d6f8850-35e4-4ef6-b313-0395b9f5bcb2"://请假审批
                return ManagerAskForLeaveActivity.class;
            case "daf7648a-2b6b-4797-bd07-8196b3cbe6a5"://我要销假
                return LeaveListCanTogleoffActivity.class;
            case "dd8489d4-4373-406e-a51f-5239608d04cb"://销假审批
                return ManagerCancleLeaveActivity.class;
            case "69550e52-38dc-4a36-9aa4-fdee7513e068"://请假统计
                return EveryOneLeaveCollectActivity.class;
            case "36fe34d7-c774-4189-a98b-1b363a85045a"://排班统计
                return WorkPlanSummaryActivity.class;
            case "6ae3f947-7250-4b09-8aa4-4d6e6a75334d"://巡查计划
                return HomePlanPapatrolManagementActivity.class;
            case "0c229262-1953-499c-82fe-1dd031c7d84e"://巡查任务
                return HomePlanPatrolActivity.class;
            case "829818b2-171f-49ce-8063-4e905b89a75d"://抄表计划
                return MesterReadingPlanCount.class;
            case "4635c74c-5970-4d86-9bfa-c17d81ea241c"://抄表任务
                return HomeMeterReadingActivity.class;
            case "211e7457-4f27-4a51-bc5f-cfcb057aa4b6"://投诉统计
                return AllComplainActivity.class;
            case "a1f27c37-23d4-4220-ba48-0c375631866a"://我的投诉
                return ComplaintMeActivity.class;
            case "5ebe7d08-17f7-4d58-8bdc-bae407119f1d"://表扬统计
                return AllPriseActivity.class;
            case "e98bab98-8d62-4d5c-9862-70e39814407e"://我的表扬
                return PriseMeActivity.class;
            case "77d3514c-20e1-4639-abb8-4f41ab1eb9ff"://报事统计
                return HomePublicReportSummarizingActivity.class;
            case "e75438b7-200d-469a-b4b3-f312342ae8fb"://我的报事
                return StaffPublicAffairActivity.class;
            case "2fb58cae-de17-4d53-8e37-4f7ee6c43a2d"://报修统计
                return HomeRepairServiceListActivity.class;
            case "909a069f-b505-4827-b8d6-2628720c6ecb"://我的报修
                return StaffRepairServiceActivity.class;
            case "12e39f6d-7ea9-45d2-bfa0-64d790bbb4f8"://客户服务：报修、报事、表扬、投诉的指派
                return AssignActivity.class;
            case "f50a5611-a057-4d45-b12c-742d0e7e2036"://来访登记
                return HomeVisitorCheckInActivity.class;
            case "f4a93440-8c71-4658-8f4d-17ebe09f16cc"://来访统计
                return HomeVisitHistoryActivity.class;
            case "72fe59d0-63e7-4110-8af9-b08eb67ee879"://车辆入场（停车）
                return HomeCarCheckInActivity.class;
            case "83e75bfa-9487-43d5-99bd-536fc99b4569"://车辆入场（物资车辆）
                return MaterialCarCheckInActivity.class;
            // Two uuids fall through to one screen; either opens MaterialCarCheckOutActivity with
            // its own funcName as the title.
            case "3a707259-24aa-41ab-9bbc-a841392e672b"://车辆出场
            case "45e6b84d-cc2c-4c6b-a30a-4e127a74241d"://车辆出场
                return MaterialCarCheckOutActivity.class;
            case "f9aec6b1-868f-4936-b906-7f9738c8734d"://临时停车统计
                return HomeCarSearchActivity.class;
            case "99976fff-861f-4de8-8f86-be5f184c3854"://在场车辆
                return VehiclesOnTheSpotActivity.class;
            case "5627379b-4f62-4c13-9643-72d207d65c42"://员工物资（物资车辆记录）
                return HomeMaterialCarSearchActivity.class;
            case "16718428-22c9-4c88-8539-27915b63ebd3"://物资放行记录
                return MaterialCheckOutAllNotesActivity.class;
            case "2b94fb77-39fb-410b-90b9-d0a377f0de1f"://物品放行
                return MeterialCheckOutActivity.class;
            case "879dd8e1-4084-4e98-acda-db84f8bbe9ab"://安保巡查
                return HomeSecurityPatrolActivity.class;
            case "4e2cd511-06b7-4c04-b714-dc0d369b8352"://巡查记录
                return HomeSecurityPatrolHistoryActivity.class;
            case "8e70abd3-7528-4f1e-8cc2-c8000b4f48e3"://门禁扫码
                return HomeDoorControlScannerActivity.class;
            // Likewise, both uuids open ExpressAddNewActivity.
            case "7d86b33e-9809-444e-9fd3-0fe2e50cb09b"://代收件
            case "58179c9f-7c75-42fd-98bb-9c017102224a"://代收件
                return ExpressAddNewActivity.class;
            case "b539db17-6111-44e0-9201-74dbd5168564"://快递统计
                return HomeExpressCountActivity.class;
            case "4b9da8d0-5143-46cb-85c2-f358ff1deb09"://快递取件
                return ExpressOutPutScannerActivity.class;
            case "20c991a6-19b3-43be-98e3-86fb9a4a6ab5"://投票统计
                return VoteListActivity.class;
            case "783474fc-421e-4559-8cee-f2ce7da8677b"://图像管理
                return CommunityPicLookActivity.class;
            // Differs from the 快递取件 uuid above only in its last two digits; a slip in those digits
            // when editing opens the other screen.
            case "4b9da8d0-5143-46cb-85c2-f358ff1deb10"://机构管理
                return DeptManageActivity.class;
            case "e6f1bee8-67b5-41d9-86f8-3e45d1360dd8"://重点人员管理（返乡人员）
                return BackHomePeopleActivity.class;
            case "12972373-d6d7-4fa2-82c6-ab02d9de8bd9"://图标 bt_yi_smcw（扫码测温）
                return TempMeasureFaceToFaceActivity.class;
            case "062b0b11-10f1-44d8-85f1-c57c645ddf7f"://图标 bt_yq_sqyg（员工测温）
                return PropUserTestTempActivity.class;
            case "53ff093a-b46f-4de9-872f-df4ac51e41c7"://体温速报
                return PropStuffSelfReportActivity.class;
            case "39a52e8c-0210-4c12-8dbe-3cfd10ffa293"://扫码登记（健康码）
                return HealthCodeScanningActivity.class;
            case "28f81f3d-18f1-4acc-b2ce-0417f493a178"://健康汇总
                return HealthCodeScanStatisticsActivity.class;
            // Any other uuid, such as a function the server lists but this switch lacks, returns
            // null.
            default:
                return null;
        }
    }
}
