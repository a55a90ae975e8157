/*
 * Robolectric tests of the leave jobs: asking for leave, approving it, reporting back and the
 * leave statistics. They run against one StubServer started for the class, whose "leaves" list the
 * tests seed, watch and assert on directly. The helpers drive screens as a user would. signIn runs
 * the app's deferred init before signing a staff member in. layout measures a window to 1080×1920
 * so lists bind their rows. click idles the main looper around each click, and untilShown,
 * withText and clickInDialog find text on a screen or in the latest dialog. A typical test opens a
 * screen from the menu, or builds it with an Intent carrying a leave bean. It acts, waits until
 * the server's record changes, then checks the record's fields.
 */
package com.elrebex.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.workplan.ArrangeWorkPlanListBean;
import com.elrebex.house.bean.schedule_event.MangerExamineBean;
import com.elrebex.house.ui.EveryOneLeaveCollectActivity;
import com.elrebex.house.ui.LeaveApproveActivity;
import com.elrebex.house.ui.ManagerAskForLeaveActivity;
import com.elrebex.house.ui.LeaveListCanTogleoffActivity;
import com.elrebex.house.ui.ManagerCancleLeaveActivity;
import com.elrebex.house.ui.CancleLeaveApproveActivity;
import com.google.gson.Gson;
import com.elrebex.house.ui.HomeAskForLeaveActivity;
import com.elrebex.house.ui.HomeLeaveHistoryActivity;
import com.lzy.okgo.OkGo;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Json;
import stubserver.StubServer;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the older code: asking for leave, its approval, reporting back and the leave statistics. */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {
    /**
     * Kept so tests can read and seed the server's state and learn its port for photo URLs.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class, so each test's changes to its state are made on this
        // same server.
        server = AppRun.server();
    }

    /** What the splash starts once the policy is accepted (chat, push, OkGo), then the staff member signed in. */
    static void signIn(String orgUserId) {
        // Must run before sign-in, in the same order the app follows after the policy is accepted.
        MApplicationInfo.INSTANCE.otherInit();
        AppRun.signIn(orgUserId);
    }

    /**
     * Builds the screen through create, start and resume, with the title under the "funtionTitle"
     * key exactly as spelled.
     */
    static <T extends Activity> T start(Class<T> screen, String title) {
        Intent intent = new Intent().putExtra("funtionTitle", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the screen shows the text; prints the screen when it does not. */
    static void untilShown(Activity activity, String text) {
        // On timeout it prints the screen's texts and view tree, then rethrows naming the missing
        // text, with the original error kept as the cause.
        try {
            AppRun.until(() -> {
                // Lays out on every poll, since rows that arrive with new data are bound only
                // after a layout.
                layout(activity.getWindow().getDecorView());
                return AppRun.texts(activity).contains(text);
            });
        } catch (AssertionError e) {
            AppRun.print(activity);
            debug(activity.getWindow().getDecorView(), "");
            throw new AssertionError("not shown: " + text, e);
        }
    }

    /**
     * One line per view with class, visibility, height and any text, recursing with two more
     * spaces of indent per level.
     */
    static void debug(View v, String indent) {
        System.out.println("DEBUG " + indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight()
                + (v instanceof TextView ? " t=" + ((TextView) v).getText() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) debug(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** Clicks as a user does: ButterKnife takes one click per frame, so the frame passes after it. */
    static void click(View v) {
        // Idling before lets the frame of an earlier click pass, so this click is not dropped;
        // idling after runs whatever the click posted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Lays the window out as a phone screen would, so lists put their rows in. */
    static void layout(View decor) {
        // EXACTLY specs force the full 1080×1920 size whatever the content wants.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The first view under root whose text is text, or null. */
    static View withText(View root, String text) {
        // Depth first in child order, matching the whole text and only views that are shown, so
        // hidden text is never clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the button with the text in the dialog shown last. */
    static void clickInDialog(String text) {
        // Only the most recent dialog is searched; it is laid out first so a list inside it has
        // bound its rows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        layout(dialog.getWindow().getDecorView());
        View v = withText(dialog.getWindow().getDecorView(), text);
        // The failure names the latest toast, so a screen that refused the action with a toast
        // shows why.
        assertNotNull("no " + text + " in the dialog; last toast: " + ShadowToast.getTextOfLatestToast(), v);
        // a row of a list takes the click on the row, not on its text
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // If the text sits in a RecyclerView row, the loop above stops at that row and the row is
        // clicked; otherwise it climbs to the top and the text view itself is clicked.
        click(row.getParent() instanceof RecyclerView ? row : v);
    }

    /** Taps the calendar days (yyyy-MM-dd) in the schedule calendar of the screen, as a user picks a period. */
    @SuppressWarnings("unchecked")
    static void tapDays(Activity activity, String... days) {
        // Works on the adapter's data, not on views, so the calendar needs no layout; the item
        // click listener is called directly with the found position.
        RecyclerView calendar = activity.findViewById(R.id.rv_work_plan);
        BaseQuickAdapter<ArrangeWorkPlanListBean, ?> adapter = (BaseQuickAdapter<ArrangeWorkPlanListBean, ?>) calendar.getAdapter();
        for (String day : days) {
            // The data is read again for each day, since a tap may change the adapter's data.
            List<ArrangeWorkPlanListBean> data = adapter.getData();
            int position = -1;
            // The last row whose dayName equals the day wins; a day missing from the calendar
            // fails the assert below.
            for (int i = 0; i < data.size(); i++) if (day.equals(data.get(i).getDayName())) position = i;
            assertTrue("no day " + day + " in the calendar", position >= 0);
            adapter.getOnItemClickListener().onItemClick(adapter, calendar, position);
        }
    }

    /** The first two working days of staff 7002 (Monday to Friday) in this month, the month the calendar shows. */
    static String[] firstWorkingDaysOfTheMonth() {
        // Skips Saturday (6) and Sunday (7). If the 1st is a Saturday, d becomes Monday the 3rd
        // and e Tuesday the 4th; if the 1st is a Friday, d is the 1st and e moves from Saturday
        // the 2nd to Monday the 4th.
        LocalDate d = LocalDate.now().withDayOfMonth(1);
        while (d.getDayOfWeek().getValue() > 5) d = d.plusDays(1);
        LocalDate e = d.plusDays(1);
        while (e.getDayOfWeek().getValue() > 5) e = e.plusDays(1);
        return new String[]{d.toString(), e.toString()};
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> lastLeaveOf(String userId) {
        // Returns the record added last for the user, or null if the user has none.
        List<Map<String, Object>> leaves = server.state().list("leaves");
        Map<String, Object> last = null;
        for (Map<String, Object> l : leaves) if (userId.equals(l.get("userId"))) last = l;
        return last;
    }

    @Test
    public void askForLeaveIsStoredAndListedInMyHistory() {
        signIn("7002");
        // Counted first so the wait below sees a new record, not one already stored.
        int before = server.state().list("leaves").size();
        HomeAskForLeaveActivity ask = AppRun.fromMenu(HomeAskForLeaveActivity.class, "我要请假");
        RecyclerView calendar = ask.findViewById(R.id.rv_work_plan);
        AppRun.until(() -> calendar.getAdapter() != null && calendar.getAdapter().getItemCount() > 0
                && AppRun.texts(ask).size() > 0);
        // the calendar counts working days from the schedule: its answer must be in before the days are tapped
        AppRun.until(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the schedule answer's callbacks on the main thread, so the working-day counts are
        // in place before the first tap.
        ShadowLooper.idleMainLooper();
        String[] days = firstWorkingDaysOfTheMonth();
        tapDays(ask, days);
        click(ask.findViewById(R.id.tv_type_name));
        // The picked type is the one stored below as leaveTypeId "1".
        clickInDialog("事假");
        ((TextView) ask.findViewById(R.id.et_desc)).setText("孩子开家长会");
        click(ask.findViewById(R.id.btn_commit));
        // The submit asks for confirmation in a dialog; nothing is sent until it is confirmed.
        clickInDialog("确定");
        AppRun.until(() -> server.state().list("leaves").size() > before);

        Map<String, Object> leave = lastLeaveOf("7002");
        assertEquals("1", leave.get("leaveTypeId"));
        assertEquals("孩子开家长会", leave.get("leaveDetails"));
        // stored in the form the seed and the report-back screen read
        assertEquals(days[0] + " 00:00:00", leave.get("startTime"));
        assertEquals(days[1] + " 23:59:59", leave.get("endTime"));

        HomeLeaveHistoryActivity history = AppRun.fromMenu(HomeLeaveHistoryActivity.class, "我的请假");
        untilShown(history, "孩子开家长会");
        // The history row opens the leave's detail, whose heading carries the stored record's id.
        untilShown(open(history, "孩子开家长会"), "请假单" + leave.get("id"));
    }

    /** Tapping the one picked day again clears the period: the screen shows no date and no working day. */
    @Test
    public void tappingThePickedDayAgainClearsThePeriod() {
        signIn("7002");
        HomeAskForLeaveActivity ask = AppRun.fromMenu(HomeAskForLeaveActivity.class, "我要请假");
        RecyclerView calendar = ask.findViewById(R.id.rv_work_plan);
        AppRun.until(() -> calendar.getAdapter() != null && calendar.getAdapter().getItemCount() > 0);
        // Lets pending work finish, so the taps act on the loaded calendar.
        PatrolMeterReadingJobsTest.settle();
        String day = firstWorkingDaysOfTheMonth()[0];
        TextView start = ask.findViewById(R.id.tv_start_time);
        // The first tap sets the start date; a second tap on the same day clears it.
        tapDays(ask, day);
        assertEquals(day, start.getText().toString());
        tapDays(ask, day);
        assertEquals("", start.getText().toString());
        assertEquals("共0个工作日", ((TextView) ask.findViewById(R.id.tv_time_all)).getText().toString());
    }

    /** Taps the list's row that shows the text, as a user opens it, and returns the screen it opens. */
    static Activity open(Activity list, String text) {
        // The click helper returns whether a view with the text was found and clicked; a missing
        // row fails here, before the next screen is taken.
        assertTrue("no row " + text, OlderShellJobsTest.click(list.getWindow().getDecorView(), text));
        return AppRun.next(list);
    }

    /** A leave as the lists hand it on: the server's record read into the app's bean. */
    static MangerExamineBean.ResultBean.PropertyLeaveListBean leaveBean(Map<String, Object> record) {
        // Written to JSON and read by Gson, so the bean takes the server record's field names as
        // the lists would hand it on.
        return new Gson().fromJson(Json.write(record), MangerExamineBean.ResultBean.PropertyLeaveListBean.class);
    }

    @Test
    public void managerApprovesAWaitingLeave() {
        signIn("7001");
        // find returns the map the server holds, so the wait below sees the change the approval
        // makes.
        Map<String, Object> waiting = server.state().find("leaves", "id", "L8002");
        ManagerAskForLeaveActivity list = AppRun.fromMenu(ManagerAskForLeaveActivity.class, "请假审批");
        untilShown(list, "家中有事需回老家一趟");
        // Built straight from an Intent with status 1 and the bean; the refusal test passes status
        // 2 instead.
        Intent intent = new Intent().putExtra("status", 1).putExtra("bean", leaveBean(waiting));
        LeaveApproveActivity approve = Robolectric.buildActivity(LeaveApproveActivity.class, intent).setup().get();
        // Waits for the bean's applicant to be shown, which means the screen has read the bean.
        untilShown(approve, "黄海涛");
        ((TextView) approve.findViewById(R.id.et_approve_message)).setText("同意，早去早回");
        click(approve.findViewById(R.id.tv_ok));
        // Compared as strings because the stored value may be a number or a string; once it leaves
        // "0", the value must be 1.
        AppRun.until(() -> !"0".equals(String.valueOf(waiting.get("approveStatus"))));
        assertEquals(1, ((Number) waiting.get("approveStatus")).intValue());
        assertEquals("同意，早去早回", waiting.get("approveMessage"));
        assertEquals("李明", waiting.get("approveUserName"));
    }

    /** 我要销假: each row shows its leave's approval state. */
    @Test
    public void reportBackListShowsTheLeavesState() {
        signIn("7002");
        // Seeded with approveStatus 1 and terminateApproveStatus 9; the list must show the
        // approved-state text for it.
        server.state().list("leaves").add(Json.obj("id", "L8101", "userId", "7002", "applyUserName", "张芳", "villageDeptId", "2001",
                "leaveTypeId", "3", "leaveTypeName", "年假", "leaveDetails", "回老家办事", "startTime", "2026-10-12 09:00:00",
                "endTime", "2026-10-13 18:00:00", "leaveDays", 2, "applyTime", "2026-10-09 08:00:00", "approveStatus", 1,
                "terminateApproveStatus", 9, "processes", List.of()));
        LeaveListCanTogleoffActivity list = AppRun.fromMenu(LeaveListCanTogleoffActivity.class, "我要销假");
        untilShown(list, "回老家办事");
        untilShown(list, "请假审批已通过");
    }

    @Test
    public void reportBackFromAnApprovedLeaveIsStored() throws Exception {
        signIn("7002");
        Map<String, Object> leave = server.state().find("leaves", "id", "L8001");
        LeaveListCanTogleoffActivity list = AppRun.fromMenu(LeaveListCanTogleoffActivity.class, "我要销假");
        untilShown(list, "感冒发烧，需就医休息");
        RecyclerView rows = list.findViewById(R.id.rv_leave_history);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Row 0 must be L8001, the record checked below; the listener is called directly, as
        // tapDays does.
        adapter.getOnItemClickListener().onItemClick(adapter, rows, 0);
        Activity report = AppRun.next(list);
        ((TextView) report.findViewById(R.id.et_desc)).setText("已返岗");

        // a photo: the picker the screen opens hands back the picture taken, handled as the screen asked of it
        click(report.findViewById(R.id.rl_add_photo));
        // The picker is built from the Intent the report screen started, so it answers the report
        // screen's own request.
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        File photo = File.createTempFile("back", ".jpg");
        // A real 64×48 JPEG, so the upload carries actual bytes that are compared with the
        // download at the end.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        LocalMedia taken = new LocalMedia();
        taken.setPath(photo.getPath());
        taken.setRealPath(photo.getPath());
        taken.setMimeType("image/jpeg");
        // The picker's result method is reached by reflection and given a mutable list holding the
        // taken photo.
        Method handlerResult = PictureBaseActivity.class.getDeclaredMethod("handlerResult", List.class);
        handlerResult.setAccessible(true);
        handlerResult.invoke(picker, new ArrayList<>(List.of(taken)));
        // The result reaches the report screen only once the picker finishes.
        AppRun.until(picker::isFinishing);

        click(report.findViewById(R.id.btn_commit));
        clickInDialog("确定");
        // Submitting sets the report-back status to "0", compared as a string as in the approval
        // test.
        AppRun.until(() -> "0".equals(String.valueOf(leave.get("terminateApproveStatus"))));
        assertEquals("已返岗", leave.get("terminateRemark"));
        assertEquals("2026-11-10 23:59:59", leave.get("terminateEndTime"));
        // the photo is stored where its URL, port included, finds it
        String url = String.valueOf(leave.get("terminateImageUrl"));
        assertTrue(url, url.startsWith("http://localhost:" + server.port() + "/images/"));
        // Fetched with a separate OkHttp client, so the check covers what the server serves at
        // that URL.
        try (okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), got.body().bytes());
        }
    }

    @Test
    public void managerApprovesAReportBack() {
        signIn("7001");
        Map<String, Object> leave = server.state().find("leaves", "id", "L8003");
        ManagerCancleLeaveActivity list = AppRun.fromMenu(ManagerCancleLeaveActivity.class, "销假审批");
        untilShown(list, "黄海涛");
        Intent intent = new Intent().putExtra("status", 1).putExtra("bean", leaveBean(leave));
        CancleLeaveApproveActivity approve = Robolectric.buildActivity(CancleLeaveApproveActivity.class, intent).setup().get();
        // Approving a report-back is done with no comment typed.
        click(approve.findViewById(R.id.tv_ok));
        AppRun.until(() -> "1".equals(String.valueOf(leave.get("terminateApproveStatus"))));
        assertEquals("李明", leave.get("terminateApproveUserName"));
    }

    @Test
    public void refusalWithoutCommentGivesTheScreensMessage() {
        signIn("7001");
        Map<String, Object> leave = server.state().find("leaves", "id", "L8001");
        Intent intent = new Intent().putExtra("status", 2).putExtra("bean", leaveBean(leave));
        LeaveApproveActivity refuse = Robolectric.buildActivity(LeaveApproveActivity.class, intent).setup().get();
        // Refusing (status 2) with an empty comment is stopped by the screen, so the toast is read
        // at once, with no server call.
        click(refuse.findViewById(R.id.tv_ok));
        assertEquals("请输入审批意见", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commitWithoutPeriodGivesTheScreensMessage() {
        signIn("7002");
        HomeAskForLeaveActivity ask = AppRun.fromMenu(HomeAskForLeaveActivity.class, "我要请假");
        // No calendar day was tapped, so the screen has no valid period to submit.
        click(ask.findViewById(R.id.btn_commit));
        assertEquals("请选择有效请假时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaveStatisticsCountTheApprovedLeavesOfTheArea() {
        signIn("7001");
        // an approved leave of 黄海涛 this month, as the approval leaves it
        String day = LocalDate.now().withDayOfMonth(1).toString();
        server.state().list("leaves").add(Json.obj("id", "L8100", "userId", "7003", "applyUserName", "黄海涛", "villageDeptId", "2001",
                "leaveTypeId", "1", "leaveTypeName", "事假", "startTime", day + " 08:00:00", "endTime", day + " 16:00:00",
                "leaveDays", 2, "applyTime", day + " 07:00:00", "approveStatus", 1, "terminateApproveStatus", 9, "processes", List.of()));
        EveryOneLeaveCollectActivity collect = AppRun.fromMenu(EveryOneLeaveCollectActivity.class, "请假统计");
        untilShown(collect, "黄海涛");
        List<String> texts = AppRun.texts(collect);
        int row = texts.indexOf("黄海涛");
        // The row's four texts after the name: the name, its post, then "1" and "2", the last
        // matching the seeded leaveDays.
        assertEquals(List.of("黄海涛", "保安", "1", "2"), texts.subList(row, row + 4));
        // The member row opens their leaves, and the L8100 row there opens its detail.
        Activity leaves = open(collect, "黄海涛");
        untilShown(leaves, "L8100");
        untilShown(open(leaves, "L8100"), "请假单L8100");
    }
}
