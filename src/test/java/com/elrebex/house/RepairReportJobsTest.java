package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.AllComplainBean;
import com.elrebex.house.bean.SelectStaffActivity;
import com.elrebex.house.bean.schedule_event.ScheduleRepairServiceBean;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.service.OssViewModel;
import com.elrebex.house.ui.AllComplainActivity;
import com.elrebex.house.ui.AllComplainDetailInfoActivity;
import com.elrebex.house.ui.AllPriseActivity;
import com.elrebex.house.ui.AllPriseDetailInfoActivity;
import com.elrebex.house.ui.AssignActivity;
import com.elrebex.house.ui.AssignComplainDetailActivity;
import com.elrebex.house.ui.AssignRepairServiceDetailActivity;
import com.elrebex.house.ui.ComplainAffairActivity;
import com.elrebex.house.ui.ComplaintMeActivity;
import com.elrebex.house.ui.HomeComplaintMeDetailInfoActivity;
import com.elrebex.house.ui.HomeExplorationActivity;
import com.elrebex.house.ui.HomeManagerRepairServiceDetailActivity;
import com.elrebex.house.ui.HomePriseMeDetailInfoActivity;
import com.elrebex.house.ui.HomePublicAffairDetialInfoActivity;
import com.elrebex.house.ui.HomePublicReportSummarizingActivity;
import com.elrebex.house.ui.HomePublicReportSummarizingDetailActivity;
import com.elrebex.house.ui.HomeRepairDetailInfoActivity;
import com.elrebex.house.ui.HomeRepairPayActivity;
import com.elrebex.house.ui.HomeRepairServiceAddItemActivity;
import com.elrebex.house.ui.HomeRepairServiceListActivity;
import com.elrebex.house.ui.PaywaySelectActivity;
import com.elrebex.house.ui.PriseMeActivity;
import com.elrebex.house.ui.PublicAffairDealActivity;
import com.elrebex.house.ui.PublicReportDealMsgActivity;
import com.elrebex.house.ui.RepairPaySuccessActivity;
import com.elrebex.house.ui.StaffPublicAffairActivity;
import com.elrebex.house.ui.StaffRepairServiceActivity;
import com.elrebex.house.ui.StaffSelectActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

import stubserver.Json;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the older screens: repair orders (managers' list, my orders with survey, items and finishing,
 * payment), dispatching residents' requests, public reports and their statistics, praises and complaints.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairReportJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** Lets the answers still under way reach their screens, so none arrives while the next test sets up. */
    @After
    public void settle() {
        AppRun.until(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** The app's start once the policy is accepted (as the older shell's WelcomeActivity does), then the log-in. */
    @Before
    public void signIn() throws Exception {
        // ButterKnife's click listeners take one click per frame and re-enable themselves on the next one; a test
        // that ends right after a click leaves them disabled for the next test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        MApplicationInfo.INSTANCE.otherInit();
        AppRun.signIn("7001");
    }

    // ---- helpers ----

    private static State state() {
        return server.state();
    }

    private static Object field(String list, String field, String id, String name) {
        synchronized (state()) {
            return state().find(list, field, id).get(name);
        }
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Waits until the list shows rows, then taps the row whose text contains the given text. */
    private static void tapRow(Activity activity, int listId, String text) {
        RecyclerView rv = list(activity, listId);
        AppRun.until(() -> rv.getAdapter() != null && rowWith(rv, text) != null);
        click(rowWith(rv, text));
    }

    private static View rowWith(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            List<String> texts = new ArrayList<>();
            collect(child, texts);
            for (String t : texts) if (t.contains(text)) return child;
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The bucket and endpoint that the app asks the server for, as the start of the app does. */
    private static void ossReady() {
        new OssViewModel().req();
        AppRun.until(() -> ("http://localhost:" + server.port()).equals(ConstantValue.AliOSSconfig.endpoint));
    }

    /**
     * The camera: the photo fragment of the screen asks for a capture; the device writes a JPEG where it was asked
     * to and reports success, and the fragment takes it from there.
     */
    private static void takePhoto(FragmentActivity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoTakeFragement fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhotoTakeFragement) fragment = (PhotoTakeFragement) f;
        }
        click(fragment.getView().findViewById(R.id.rl_add_photo));
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** A tap, and the frame after it, as on a device. */
    private static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }


    private static int status(String list, String field, String id) {
        return ((Number) field(list, field, id, "status")).intValue();
    }

    /** The record as the server answers it, in the bean the screens pass each other. */
    private static <T> T record(String list, String field, String id, Class<T> bean) {
        String json;
        synchronized (state()) {
            json = Json.write(state().find(list, field, id));
        }
        return new Gson().fromJson(json, bean);
    }

    private static ScheduleRepairServiceBean.ResultBean.VisitServiceListBean order(String id) {
        return record("repairOrders", "visitServiceId", id, ScheduleRepairServiceBean.ResultBean.VisitServiceListBean.class);
    }

    /** Clicks the visible text of the latest dialog, such as its confirm button. */
    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickText(dialog.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen");
        click(v);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a row of the filter popup that the screen keeps in the named field. */
    private static void pickInPopup(Activity activity, String popupField, String row) throws Exception {
        Field f = activity.getClass().getDeclaredField(popupField);
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(activity);
        RecyclerView rv = findRecycler(popup.getContentView());
        AppRun.until(() -> rv.getAdapter() != null && rowWith(rv, row) != null);
        click(rowWith(rv, row));
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = findRecycler(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the result of the screen started for a result back to the screen that started it. */
    private static void returnResult(Activity from, Activity started) {
        Intent startedWith = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(startedWith, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- my repair orders ----

    /** From my orders, a dispatched order is surveyed on site: photo, price and remark are stored. */
    @Test
    public void myRepairOrderSurveyedWithPhotoAndPriceIsStored() throws Exception {
        ossReady();
        StaffRepairServiceActivity mine = AppRun.fromMenu(StaffRepairServiceActivity.class, "我的报修");
        tapRow(mine, R.id.rl_repairsevice, "金色花园1幢1单元102");

        Activity detail = AppRun.next(mine);
        assertEquals(HomeRepairDetailInfoActivity.class, detail.getClass());
        assertTrue(AppRun.texts(detail).contains("阳台推拉门卡住推不动"));
        click(detail.findViewById(R.id.rl_ok));

        HomeExplorationActivity survey = (HomeExplorationActivity) AppRun.next(detail);
        takePhoto(survey);
        type(survey, R.id.et_money_total, "85");
        type(survey, R.id.et_remark, "更换推拉门滑轮");
        click(survey.findViewById(R.id.layout_bottom_one));

        AppRun.until(() -> status("repairOrders", "visitServiceId", "R1002") == 3000);
        assertEquals("85.00", field("repairOrders", "visitServiceId", "R1002", "price"));
        AppRun.until(survey::isFinishing);
        assertEquals("3000", shadowOf(survey).getResultIntent().getStringExtra("statusCode"));
    }

    /** The screen opened with only the order's id (as from a pushed message) loads the order itself. */
    @Test
    public void repairDetailOpenedWithTheIdAloneLoadsTheOrder() {
        Activity detail = start(HomeRepairDetailInfoActivity.class, new Intent().putExtra("serviceId", "R1006"));
        AppRun.until(() -> AppRun.texts(detail).contains("卧室窗户把手松动"));
        assertTrue(AppRun.texts(detail).contains("金色花园1幢2单元402"));
    }

    /** The survey needs photos, then the price: each missing field gives the screen's message, nothing is sent. */
    @Test
    public void surveyWithoutPhotoOrPriceIsRefused() throws Exception {
        ossReady();
        HomeExplorationActivity survey = start(HomeExplorationActivity.class,
                new Intent().putExtra("visitServiceId", "R1002").putExtra("repairAble", true));
        click(survey.findViewById(R.id.layout_bottom_one));
        assertEquals("请添加图片", latestToast());
        takePhoto(survey);
        type(survey, R.id.et_remark, "更换滑轮");
        click(survey.findViewById(R.id.layout_bottom_one));
        assertEquals("请输入本次维修的总价格", latestToast());
        assertFalse(survey.isFinishing());
    }

    /** Revoking on survey needs a reason and a photo; the order is then cancelled and drops out of my list. */
    @Test
    public void orderRevokedOnSurveyLeavesMyList() throws Exception {
        ossReady();
        HomeExplorationActivity revoke = start(HomeExplorationActivity.class,
                new Intent().putExtra("visitServiceId", "R1009").putExtra("repairAble", false));
        click(revoke.findViewById(R.id.layout_bottom_one));
        assertEquals("请输入撤销原因", latestToast());
        type(revoke, R.id.et_remark, "业主已自行修好");
        takePhoto(revoke);
        click(revoke.findViewById(R.id.layout_bottom_one));
        AppRun.until(revoke::isFinishing);
        assertEquals(3001, status("repairOrders", "visitServiceId", "R1009"));
        assertEquals("3001", shadowOf(revoke).getResultIntent().getStringExtra("statusCode"));

        StaffRepairServiceActivity mine = AppRun.fromMenu(StaffRepairServiceActivity.class, "我的报修");
        RecyclerView rv = list(mine, R.id.rl_repairsevice);
        AppRun.until(() -> rowWith(rv, "金色花园2幢1单元301") != null);
        assertNull(rowWith(rv, "金色花园2幢2单元602"));
    }

    /** An added item raises the price; finishing asks the resident for the new total. */
    @Test
    public void addedItemRaisesThePriceAndFinishingWaitsForPayment() throws Exception {
        ossReady();
        HomeRepairServiceAddItemActivity add = start(HomeRepairServiceAddItemActivity.class,
                new Intent().putExtra("serviceId", "R1003").putExtra("isAddItem", "true"));
        takePhoto(add);
        type(add, R.id.et_repair_money, "20");
        type(add, R.id.et_remark, "更换地漏盖");
        click(add.findViewById(R.id.btn_add));
        AppRun.until(add::isFinishing);
        assertEquals("100.00", field("repairOrders", "visitServiceId", "R1003", "price"));

        HomeRepairServiceAddItemActivity finish = start(HomeRepairServiceAddItemActivity.class,
                new Intent().putExtra("serviceId", "R1003").putExtra("isAddItem", "false")
                        .putExtra("isComplete", true).putExtra("price", "100.00"));
        takePhoto(finish);
        type(finish, R.id.et_remark, "已疏通");
        click(finish.findViewById(R.id.btn_add));
        AppRun.until(finish::isFinishing);
        assertEquals(3002, status("repairOrders", "visitServiceId", "R1003"));
        assertEquals("3002", shadowOf(finish).getResultIntent().getStringExtra("statusCode"));
    }

    // ---- all repair orders ----

    /** The managers' list follows the category picked in its filter, and a row opens the order. */
    @Test
    public void allRepairOrdersFollowTheCategoryFilter() throws Exception {
        HomeRepairServiceListActivity all = AppRun.fromMenu(HomeRepairServiceListActivity.class, "报修统计");
        RecyclerView rv = list(all, R.id.rv_repair_service);
        AppRun.until(() -> rowWith(rv, "金色花园1幢1单元101") != null);
        assertNull(rowWith(rv, "古荡新村12幢1单元201"));

        click(all.findViewById(R.id.rl_service_type));
        pickInPopup(all, "popWindowRepairService", "管道疏通");
        AppRun.until(() -> rowWith(rv, "金色花园1幢1单元101") == null && rowWith(rv, "嘉绿苑5幢1单元1101") != null);
        assertTrue(rowWith(rv, "嘉绿苑5幢1单元503") != null);

        click(rowWith(rv, "嘉绿苑5幢1单元1101"));
        Activity detail = AppRun.next(all);
        assertEquals(HomeManagerRepairServiceDetailActivity.class, detail.getClass());
        assertTrue(AppRun.texts(detail).contains("厨房下水慢"));
    }

    // ---- repair payment ----

    /** The resident pays by QR code; before the payment the check says so, after it the order is paid. */
    @Test
    public void repairPaidByQrCodeIsStoredAndShowsSuccess() {
        PaywaySelectActivity payway = start(PaywaySelectActivity.class, new Intent().putExtra("bean", order("R1005")));
        click(payway.findViewById(R.id.rl_weichat_pay));
        HomeRepairPayActivity pay = (HomeRepairPayActivity) AppRun.next(payway);
        // the bill's QR code is drawn for the resident to scan
        AppRun.until(() -> ((ImageView) pay.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        synchronized (state()) {
            assertTrue(String.valueOf(state().find("repairBills", "visitServiceId", "R1005").get("billId")).startsWith("B"));
        }

        click(pay.findViewById(R.id.btn_pay_complete));
        AppRun.until(() -> "未支付成功，请稍后再次检查".equals(latestToast()));
        synchronized (state()) {
            // The resident scans the code and pays; the payment service tells the server.
            state().find("repairBills", "visitServiceId", "R1005").put("paid", true);
        }
        click(pay.findViewById(R.id.btn_pay_complete));
        AppRun.until(pay::isFinishing);
        assertEquals(3004, status("repairOrders", "visitServiceId", "R1005"));
        assertEquals(RepairPaySuccessActivity.class, AppRun.next(pay).getClass());
    }

    /** Cash: confirming the amount marks the order paid. */
    @Test
    public void repairPaidInCashAfterConfirmingTheAmount() {
        PaywaySelectActivity payway = start(PaywaySelectActivity.class, new Intent().putExtra("bean", order("R1004")));
        click(payway.findViewById(R.id.rl_cash_pay));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(findText(confirm.getWindow().getDecorView(), "收费总额 120.00元") != null);
        click(confirm.findViewById(R.id.tv_confirm));
        AppRun.until(() -> status("repairOrders", "visitServiceId", "R1004") == 3004);
        AppRun.until(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功") != null);
    }

    // ---- dispatching ----

    /** A waiting repair order is dispatched to the staff member picked from the precinct's staff. */
    @Test
    public void waitingRepairOrderIsDispatchedToThePickedStaff() {
        AssignActivity assign = AppRun.fromMenu(AssignActivity.class, "客户服务");
        tapRow(assign, R.id.recyclerview, "金色花园1幢1单元101");
        Activity detail = AppRun.next(assign);
        assertEquals(AssignRepairServiceDetailActivity.class, detail.getClass());

        click(detail.findViewById(R.id.rl_assign));
        StaffSelectActivity pick = (StaffSelectActivity) AppRun.next(detail);
        tapRow(pick, R.id.rv_staff, "张芳");
        assertTrue(pick.isFinishing());
        returnResult(detail, pick);

        click(detail.findViewById(R.id.btn_commit));
        clickInDialog("确定");
        AppRun.until(() -> status("repairOrders", "visitServiceId", "R1001") == 2000);
        assertEquals("7002", field("repairOrders", "visitServiceId", "R1001", "staffId"));
    }

    /** A waiting repair order whose owner has no picture is listed with the default picture. */
    @Test
    public void waitingRepairOrderWithoutOwnerPictureIsListed() {
        Map<String, Object> order = state().find("repairOrders", "visitServiceId", "R1007");
        Object picture = order.remove("houseOwnerImageUrl");
        try {
            AssignActivity assign = AppRun.fromMenu(AssignActivity.class, "客户服务");
            RecyclerView rv = list(assign, R.id.recyclerview);
            AppRun.until(() -> rv.getAdapter() != null && rowWith(rv, "嘉绿苑5幢1单元1101") != null);
            assertTrue(((ImageView) rowWith(rv, "嘉绿苑5幢1单元1101").findViewById(R.id.user_icon)).getDrawable() != null);
        } finally {
            order.put("houseOwnerImageUrl", picture);
        }
    }

    /** Complaints tab: a waiting complaint goes to the staff ticked in the multi-pick list, with a remark. */
    @Test
    public void waitingComplaintIsDispatchedFromItsTab() {
        AssignActivity assign = AppRun.fromMenu(AssignActivity.class, "客户服务");
        TabLayout tabs = assign.findViewById(R.id.tablayout);
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        tapRow(assign, R.id.recyclerview, "夜间施工噪音");
        Activity detail = AppRun.next(assign);
        assertEquals(ComplainAffairActivity.class, detail.getClass());

        click(detail.findViewById(R.id.rl_assign));
        Activity pick = AppRun.next(detail);
        assertEquals(SelectStaffActivity.class, pick.getClass());
        tapRow(pick, R.id.rv_staff_list, "黄海涛");
        click(pick.findViewById(R.id.btn_more));
        returnResult(detail, pick);

        click(detail.findViewById(R.id.btn_commit_message));
        assertEquals("请输入处理意见", latestToast());
        type(detail, R.id.et_remark, "请核实施工许可并提醒业主");
        click(detail.findViewById(R.id.btn_commit_message));
        AppRun.until(() -> status("complaints", "complainId", "C1001") == 1);
        assertEquals(List.of("7003"), field("complaints", "complainId", "C1001", "staffIds"));
        assertEquals("请核实施工许可并提醒业主", field("complaints", "complainId", "C1001", "assignRemark"));
    }

    /** The older complaint detail sends the staff member picked for its complaint to the complaint dispatch. */
    @Test
    public void complaintDetailDispatchesItsComplaintToThePickedStaff() {
        AllComplainBean.ResultBean.ComplainListBean complaint =
                record("complaints", "complainId", "C1004", AllComplainBean.ResultBean.ComplainListBean.class);
        AssignComplainDetailActivity detail = start(AssignComplainDetailActivity.class, new Intent().putExtra("info", complaint));
        detail.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("userId", "7003").putExtra("userName", "黄海涛"));
        AppRun.until(() -> status("complaints", "complainId", "C1004") == 1);
        assertEquals(List.of("7003"), field("complaints", "complainId", "C1004", "staffIds"));
    }

    /** Public report and praise tabs: each waiting record goes to the staff member picked for it. */
    @Test
    public void publicReportAndPraiseAreDispatchedFromTheirTabs() {
        AssignActivity assign = AppRun.fromMenu(AssignActivity.class, "客户服务");
        TabLayout tabs = assign.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        tapRow(assign, R.id.recyclerview, "2幢楼下垃圾桶满了没人清理");
        Activity report = AppRun.next(assign);
        click(report.findViewById(R.id.rl_assign));
        Activity pickOne = AppRun.next(report);
        assertEquals(StaffSelectActivity.class, pickOne.getClass());
        tapRow(pickOne, R.id.rv_staff, "黄海涛");
        returnResult(report, pickOne);
        click(report.findViewById(R.id.btn_commit));
        clickInDialog("确定");
        AppRun.until(() -> status("publicReports", "publicAffairId", "P1001") == 1);
        assertEquals("7003", field("publicReports", "publicAffairId", "P1001", "staffId"));

        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        tapRow(assign, R.id.recyclerview, "感谢保洁阿姨");
        Activity praise = AppRun.next(assign);
        click(praise.findViewById(R.id.rl_assign));
        Activity pickMany = AppRun.next(praise);
        assertEquals(SelectStaffActivity.class, pickMany.getClass());
        tapRow(pickMany, R.id.rv_staff_list, "张芳");
        click(pickMany.findViewById(R.id.btn_more));
        returnResult(praise, pickMany);
        type(praise, R.id.et_remark, "转达保洁班组");
        click(praise.findViewById(R.id.btn_commit_message));
        AppRun.until(() -> status("praises", "praiseId", "G1001") == 1);
        assertEquals(List.of("7002"), field("praises", "praiseId", "G1001", "staffIds"));
    }

    /** Committing a dispatch without picking anyone gives the screen's message. */
    @Test
    public void dispatchWithoutStaffIsRefused() {
        Activity detail = start(AssignRepairServiceDetailActivity.class, new Intent().putExtra("serviceId", "R1007"));
        AppRun.until(() -> AppRun.texts(detail).contains("厨房下水慢"));
        click(detail.findViewById(R.id.btn_commit));
        assertEquals("请选择指派人员", latestToast());
        assertEquals(1000, status("repairOrders", "visitServiceId", "R1007"));
    }

    // ---- my public reports ----

    /** A public report dispatched to me is answered, and so completed. */
    @Test
    public void myPublicReportIsAnsweredAndCompleted() {
        StaffPublicAffairActivity mine = AppRun.fromMenu(StaffPublicAffairActivity.class, "我的报事");
        tapRow(mine, R.id.rl_publicaffair, "5幢地下车库积水");
        Activity detail = AppRun.next(mine);
        assertEquals(HomePublicAffairDetialInfoActivity.class, detail.getClass());
        click(detail.findViewById(R.id.tv_deal));

        PublicAffairDealActivity deal = (PublicAffairDealActivity) AppRun.next(detail);
        type(deal, R.id.et_comment, "已安排抽水，明早前排干");
        OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            throw new IOException("no network");
        }).build());
        try {
            click(deal.findViewById(R.id.btn_commit_message));
            clickInDialog("确定");
            AppRun.until(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交失败,请重试") != null);
        } finally {
            OkGo.getInstance().setOkHttpClient(online);
        }
        clickInDialog("确定");
        click(deal.findViewById(R.id.btn_commit_message));
        clickInDialog("确定");
        AppRun.until(() -> status("publicReports", "publicAffairId", "P1004") == 2);
        assertEquals("已安排抽水，明早前排干", field("publicReports", "publicAffairId", "P1004", "replayContent"));
    }

    // ---- public-report statistics ----

    /** The statistics list follows the status picked, and a completed report shows how it was dealt with. */
    @Test
    public void publicReportStatisticsFollowTheStatusFilter() throws Exception {
        HomePublicReportSummarizingActivity all = AppRun.fromMenu(HomePublicReportSummarizingActivity.class, "报事统计");
        RecyclerView rv = list(all, R.id.rv_public_report);
        AppRun.until(() -> rowWith(rv, "2幢楼下垃圾桶满了没人清理") != null);
        assertNull(rowWith(rv, "12幢单元门禁坏了"));

        click(all.findViewById(R.id.rl_public_report_satus));
        pickInPopup(all, "popWindowPublicReport", "已完成");
        AppRun.until(() -> rowWith(rv, "2幢楼下垃圾桶满了没人清理") == null && rowWith(rv, "小区东门消防通道被车辆占用") != null);

        click(rowWith(rv, "小区东门消防通道被车辆占用"));
        Activity detail = AppRun.next(all);
        assertEquals(HomePublicReportSummarizingDetailActivity.class, detail.getClass());
        click(detail.findViewById(R.id.tv_deal));
        Activity dealt = AppRun.next(detail);
        assertEquals(PublicReportDealMsgActivity.class, dealt.getClass());
        assertTrue(AppRun.texts(dealt).contains("已联系车主挪车，并加装禁停标识"));
    }

    // ---- all praises and complaints ----

    /** All complaints and praises of the precinct are listed; a row opens its detail with the reply. */
    @Test
    public void allComplaintsAndPraisesAreListedWithTheirDetail() {
        AllComplainActivity complaints = AppRun.fromMenu(AllComplainActivity.class, "投诉统计");
        tapRow(complaints, R.id.rv_complain, "门岗态度差");
        assertNull(rowWith(list(complaints, R.id.rv_complain), "垃圾清运不及时"));
        Activity complaint = AppRun.next(complaints);
        assertEquals(AllComplainDetailInfoActivity.class, complaint.getClass());
        assertTrue(AppRun.texts(complaint).contains("已批评教育，向您致歉"));

        AllPriseActivity praises = AppRun.fromMenu(AllPriseActivity.class, "表扬统计");
        tapRow(praises, R.id.rv_prise, "表扬客服");
        Activity praise = AppRun.next(praises);
        assertEquals(AllPriseDetailInfoActivity.class, praise.getClass());
        assertTrue(AppRun.texts(praise).contains("客服小张耐心解答问题"));
    }

    // ---- praises and complaints about me ----

    /** A praise about me shows whether it is still to be handled. */
    @Test
    public void praisesAboutMeShowTheirState() {
        PriseMeActivity praises = AppRun.fromMenu(PriseMeActivity.class, "我的表扬");
        RecyclerView rv = list(praises, R.id.rv_prise_me);
        AppRun.until(() -> rowWith(rv, "维修师傅很负责") != null);
        TextView state = rowWith(rv, "维修师傅很负责").findViewById(R.id.tv_status);
        assertEquals("待处理", state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
    }

    /**
     * Opening a praise or a complaint about me marks it read on the server and shows it. (These screens hide
     * their reply button and keep replying switched off, so no reply is sent from them.)
     */
    @Test
    public void praisesAndComplaintsAboutMeAreMarkedReadWhenOpened() {
        PriseMeActivity praises = AppRun.fromMenu(PriseMeActivity.class, "我的表扬");
        tapRow(praises, R.id.rv_prise_me, "维修师傅很负责");
        assertNull(rowWith(list(praises, R.id.rv_prise_me), "表扬客服"));
        AppRun.until(() -> ((Number) field("praises", "praiseId", "G1002", "isRead")).intValue() == 1);
        Activity praise = AppRun.next(praises);
        assertEquals(HomePriseMeDetailInfoActivity.class, praise.getClass());
        assertTrue(AppRun.texts(praise).contains("李师傅上门修插座又快又好"));

        ComplaintMeActivity complaints = AppRun.fromMenu(ComplaintMeActivity.class, "我的投诉");
        tapRow(complaints, R.id.rv_complaint_me, "报修响应慢");
        AppRun.until(() -> ((Number) field("complaints", "complainId", "C1002", "isRead")).intValue() == 1);
        Activity complaint = AppRun.next(complaints);
        assertEquals(HomeComplaintMeDetailInfoActivity.class, complaint.getClass());
        assertTrue(AppRun.texts(complaint).contains("报修两天了还没人来看"));
    }
}
