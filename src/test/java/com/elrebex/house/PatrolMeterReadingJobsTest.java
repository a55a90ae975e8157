/*
 * Drives the older patrol and meter-reading screens end to end under Robolectric, against the stub
 * server fetched once for the class. It clicks views, fills fields and feeds in camera pictures
 * and GPS positions, then checks both the screen text and the records in the server's State. Each
 * test signs in as a staff id and opens a screen in one of two ways: through the shell menu with
 * fromMenu, or directly with intent extras through start. After every action it calls settle, so
 * OkGo's requests and the main looper's posted work are finished before anything is asserted.
 * Setup waits until the OSS endpoint names the local server's port, so photo uploads land in the
 * server's object store. Teardown resets the account and the district and village settings that
 * some tests change.
 */
package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.service.OssViewModel;
import com.elrebex.house.ui.HomeSecurityPatrolActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the older screens: free security patrols, planned patrol tasks and their plans,
 * meter-reading tasks and the meter-reading statistics, each from its entry screen started as the
 * older shell starts it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolMeterReadingJobsTest {
    /**
     * Shared by every test of the class; its State persists between tests, so a record a test adds
     * stays for later tests unless that test removes it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Fetched once for the whole class rather than per test, which is why the server's data
        // carries over between tests.
        server = AppRun.server();
    }

    @Before
    public void ossAndCamera() {
        // The chat SDK, as the app starts it once the policy is accepted: signing in caches the user there.
        new util.HuanXinUtil().init(RuntimeEnvironment.getApplication());
        // Requests the OSS settings; the answer arrives asynchronously and sets
        // ConstantValue.AliOSSconfig.endpoint.
        new OssViewModel().req();
        String endpoint = "http://localhost:" + server.port();
        // Blocks until the endpoint is the local server, so the photo assertions can find uploaded
        // objects in state().objects.
        AppRun.until(() -> endpoint.equals(ConstantValue.AliOSSconfig.endpoint));
        // Camera and storage are granted up front so screens that check these permissions go
        // straight on to take or store pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Signs out again, as the account lives on in memory past a test and the next test expects a fresh start. */
    @After
    public void signOut() {
        com.elrebex.house.manager.AccountManager.INSTANCE.clearUser();
        // Both village settings are reset because some tests set the district flag to true or the
        // village id to "3001", and later tests expect the defaults.
        com.elrebex.house.usersetting.UserInformationManager.getInstance().setUserManageDistrictIsVillage(false);
        com.elrebex.house.usersetting.UserInformationManager.getInstance().setUserPropertyVillageId("");
    }

    // ---- helpers ----

    /** Runs the main looper until no request is under way or waiting to be delivered. */
    static void settle() {
        // Each pass first idles the main looper, so callbacks of finished calls run and may start
        // further requests; the check then sees those new calls as running or queued and keeps
        // waiting.
        AppRun.until(() -> {
            ShadowLooper.idleMainLooper();
            Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
            // Done only when OkHttp has no running and no queued call and the main looper has
            // nothing left to run now.
            return d.runningCallsCount() == 0 && d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
        // Then moves the clock on 50 ms, so work posted with a short delay also runs before the
        // caller asserts.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    static <T extends Activity> T start(Class<T> cls, Intent extras) {
        // Explicit intent for the class; the extras are copied onto it, and null extras leave a
        // plain intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        // setup() takes the activity through create, start, resume and visible; settle then lets
        // its first loading requests answer.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    /** The screen opened from the older shell's menu, once its answers are in. */
    static <T extends Activity> T fromMenu(Class<T> cls, String item) {
        T a = AppRun.fromMenu(cls, item);
        settle();
        return a;
    }

    static Intent extra(String... kv) {
        Intent i = new Intent();
        // Reads the arguments as key, value pairs, for example extra("planId", "mp1", "taskId",
        // "mt1") gives two string extras; an odd count makes kv[k + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    /** Lays the list out and clicks the row at the adapter position. */
    static void clickRow(RecyclerView rv, int position) {
        // The RecyclerView binds rows only on layout, so it is measured at a phone width of 1080
        // and up to 5000 high; a row that does not fit in that height has no holder and fails the
        // assertion below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        settle();
    }

    /** Lays the list out and clicks the first row showing the text. */
    static void clickRow(RecyclerView rv, String text) {
        // Measured up to 8000 high so longer lists bind more of their rows before they are
        // searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Only laid-out children are scanned, top to bottom; matching uses contains, so "SB-101"
        // would also pick a row showing "SB-1010" if that row came first.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            java.util.List<String> out = new java.util.ArrayList<>();
            textsOf(row, out);
            if (out.stream().anyMatch(t -> t.contains(text))) {
                row.performClick();
                settle();
                return;
            }
        }
        // Thrown when none of the bound rows shows the text.
        throw new AssertionError("no row showing " + text);
    }

    static void textsOf(View v, java.util.List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden labels
        // never match.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their text is gathered as well.
        if (v instanceof android.widget.TextView t) out.add(t.getText().toString());
        if (v instanceof android.view.ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) textsOf(g.getChildAt(i), out);
    }

    /** Clicks the visible text view showing exactly the text (a dialog's button). */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no " + text, v);
        v.performClick();
        settle();
    }

    static View findText(View v, String text) {
        // Unlike clickRow, matching here needs exact equality of the whole text; the first visible
        // match in depth-first order wins, and null means none.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView t && text.equals(t.getText().toString())) return v;
        if (v instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static RecyclerView list(View root) {
        // Returns the first RecyclerView found depth-first, the root included; visibility is not
        // checked, and null means there is none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static void click(Activity a, int id) {
        // If the view is missing, texts(a) runs only for its layout pass at phone size, which may
        // create the view; its result is discarded before the view is looked up again.
        if (a.findViewById(id) == null) texts(a);
        View v = a.findViewById(id);
        // The resource entry name makes the failure message show which id was missing.
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The camera takes a photo: the picture file the app asked for is written and the camera reports OK. */
    static void takePhoto(Activity a) throws Exception {
        // Takes the started intent off the queue, so the camera request is consumed here.
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertNotNull("no camera started", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output Uri's path is used directly as a file path, so this expects the app to name a
        // file Uri in EXTRA_OUTPUT.
        File out = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        // A 40 by 30 bitmap written as JPEG at quality 80 is enough for the app to read, compress
        // and upload.
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, fos);
        }
        // The result carries no data: the app reaches the picture through the file it named.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
    }

    /** The GPS device has a fix at the given place. */
    static void gpsFix(double lat, double lng) {
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Location permission is granted here rather than in setup, so only tests that need a
        // position have it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // With GPS enabled, the simulated location goes to registered listeners and becomes the
        // last known one; the planned-patrol test then expects its longitude 120.1302 as the
        // finding's gpsX.
        shadowOf(lm).simulateLocation(fix);
    }

    /** The visible text of the screen, after a layout pass at a phone's size so that lists bind their rows. */
    static String texts(Activity a) {
        View d = a.getWindow().getDecorView();
        // Measured and laid out at exactly 1080 by 4000, so list rows are bound before their text
        // is read.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        // The texts are joined with "|", so assertions test substrings of one string.
        return String.join("|", AppRun.texts(a));
    }

    static State state() {
        return server.state();
    }

    // ---- free security patrols ----

    /** A guard starts a patrol, records a finding with a photo, ends it with a summary, and finds it in the history. */
    @Test
    @SuppressWarnings("unchecked")
    public void securityPatrolStartFindingEndAndHistory() throws Exception {
        // Staff 7003 is the one whose open patrol the loop below looks for.
        AppRun.signIn("7003");
        HomeSecurityPatrolActivity patrol = fromMenu(HomeSecurityPatrolActivity.class, "安保巡查");
        // Starting the patrol makes the server add a patrol record with isCompleted 0.
        click(patrol, R.id.tl_patrol_start);
        Map<String, Object> open = null;
        // The last open patrol of 7003 is kept. The map is then read again later without being
        // looked up, so the test relies on the server updating this same map.
        for (Map<String, Object> p : state().list("securityPatrols")) {
            if ("7003".equals(p.get("staffId")) && ((Number) p.get("isCompleted")).intValue() == 0) open = p;
        }
        assertNotNull("patrol started on the server", open);

        click(patrol, R.id.rl_add_patrol);
        // The intent is peeked, not consumed, so that the add screen's result can be handed back
        // to the patrol screen later.
        Intent addIntent = shadowOf(patrol).peekNextStartedActivityForResult().intent;
        Activity add = AppRun.next(patrol);
        settle();
        click(add, R.id.rl_patrol_type);
        // The type picker dialog; its row 0 is expected to be the category "消防设施" that the server
        // lists first.
        Dialog types = ShadowDialog.getLatestDialog();
        settle();
        clickRow(list(types.getWindow().getDecorView()), 0);
        type(add, R.id.et_describe_patrol, "东门消防栓漏水");
        click(add, R.id.rl_add_photo);
        takePhoto(add);
        click(add, R.id.btn_commit_message);
        // The add screen finishes only after its commit is answered, so waiting for that orders
        // the record checks after the upload and save.
        AppRun.until(() -> add.isFinishing());
        List<Object> items = (List<Object>) open.get("items");
        assertEquals(1, items.size());
        Map<String, Object> item = (Map<String, Object>) items.get(0);
        assertEquals("消防设施", item.get("patrolItemCategoryName"));
        assertEquals("东门消防栓漏水", item.get("remark"));
        String url = (String) item.get("imageUrl");
        // The stored imageUrl must contain a key of the server's object store, which shows the
        // photo was uploaded there.
        assertTrue("photo stored: " + url, state().objects.keySet().stream().anyMatch(k -> url.contains(k)));

        // The result is delivered by hand with RESULT_OK, and the patrol screen then lists the new
        // finding.
        shadowOf(patrol).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        settle();
        assertTrue(texts(patrol), texts(patrol).contains("东门消防栓漏水"));

        // Ending the patrol opens a summary dialog; its confirm sends the remark and completes the
        // patrol.
        click(patrol, R.id.rl_top_end_btn_box);
        Dialog summary = ShadowDialog.getLatestDialog();
        ((EditText) summary.findViewById(R.id.et_remark)).setText("东门消防栓需报修");
        summary.findViewById(R.id.tv_confirm).performClick();
        settle();
        // isCompleted is read as a Number because the server may hold it as an int or a long.
        assertEquals(1L, ((Number) open.get("isCompleted")).longValue());
        assertEquals("东门消防栓需报修", open.get("remark"));

        click(patrol, R.id.btn_more);
        Activity history = AppRun.next(patrol);
        settle();
        assertTrue(texts(history), texts(history).contains("黄海涛"));
        AppRun.print(history);
        // The history row is found by the patrol's start time text, which ties it to this patrol
        // and no other.
        clickRow(list(history.findViewById(R.id.rv_security_patrol)), open.get("startTime").toString());
        Activity detail = AppRun.next(history);
        settle();
        assertTrue(texts(detail), texts(detail).contains("东门消防栓漏水"));
        assertTrue(texts(detail), texts(detail).contains("东门消防栓需报修"));
    }

    // ---- planned patrol tasks ----

    /** A staff member opens a current patrol task, starts it, records a finding with photo and position, and ends it. */
    @Test
    @SuppressWarnings("unchecked")
    public void plannedPatrolTaskStartRecordAndEnd() throws Exception {
        AppRun.signIn("7001");
        // The position is set before the screens open, so the finding recorded below carries it.
        gpsFix(30.2798, 120.1302);
        Activity tasks = fromMenu(com.elrebex.house.ui.HomePlanPatrolActivity.class, "巡查任务");
        assertTrue(texts(tasks), texts(tasks).contains("1幢、2幢消防通道"));
        // The task of a plan not begun yet is absent from the first tab; the second tab lists it
        // instead.
        assertTrue(texts(tasks), !texts(tasks).contains("电梯与监控检查"));
        clickRow(list(tasks.findViewById(R.id.rv_plan_patrol)), "1幢、2幢消防通道");
        Activity detail = AppRun.next(tasks);
        settle();
        // The add button both starts the task and opens the add screen, which is why taskStatus is
        // 1 right after.
        click(detail, R.id.fab_add_item);
        Map<String, Object> task = state().find("patrolTasks", "taskId", "pt1");
        assertEquals(1, ((Number) task.get("taskStatus")).intValue());

        Activity add = AppRun.next(detail);
        settle();
        click(add, R.id.rl_patrol_type);
        clickRow(list(ShadowDialog.getLatestDialog().getWindow().getDecorView()), 0);
        type(add, R.id.et_describe_patrol, "1幢消防通道畅通");
        click(add, R.id.rl_add_photo);
        takePhoto(add);
        // On this add screen btn_more submits the finding; the wait below lasts until the server
        // has stored it.
        click(add, R.id.btn_more);
        AppRun.until(() -> ((List<Object>) task.get("details")).size() == 1);
        settle();
        Map<String, Object> found = (Map<String, Object>) ((List<Object>) task.get("details")).get(0);
        assertEquals("1幢消防通道畅通", found.get("detailContent"));
        assertEquals("120.1302", found.get("gpsX"));
        assertEquals("消防设施", found.get("patrolItemCategoryName"));
        // The success dialog's "确定" closes the add screen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(add.isFinishing());

        // btn_more on the detail screen ends the task after its confirm dialog, which moves
        // taskStatus from 1 to 2.
        click(detail, R.id.btn_more);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(2, ((Number) task.get("taskStatus")).intValue());
    }

    /** A task started and ended on its screen shows when it began beside when it ended. */
    @Test
    public void endedTaskShowsWhenItBegan() {
        AppRun.signIn("7001");
        // pt1 is copied into a new map so that the overrides below leave pt1 itself unchanged.
        Map<String, Object> task = new java.util.HashMap<>(state().find("patrolTasks", "taskId", "pt1"));
        // The copy becomes a fresh task pt9 with status 0, empty start and end times and no
        // details, so both times come only from starting and ending it on screen.
        task.putAll(Map.of("taskId", "pt9", "taskTitle", "9幢消防通道", "taskStatus", 0, "startTime", "", "endTime", "", "details", new java.util.ArrayList<>()));
        state().list("patrolTasks").add(task);
        try {
            Activity tasks = fromMenu(com.elrebex.house.ui.HomePlanPatrolActivity.class, "巡查任务");
            clickRow(list(tasks.findViewById(R.id.rv_plan_patrol)), "9幢消防通道");
            Activity detail = AppRun.next(tasks);
            settle();
            // The task is started and then ended straight away, without recording any finding.
            click(detail, R.id.fab_add_item);
            click(detail, R.id.btn_more);
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            assertEquals(2, ((Number) task.get("taskStatus")).intValue());
            String shown = ((android.widget.TextView) detail.findViewById(R.id.tv_patrol_time)).getText().toString();
            // A shown time starting with "--" would mean the start time was missing.
            assertTrue(shown, !shown.startsWith("--"));
        } finally {
            // The planted task is removed even when an assertion fails, so later tests see the
            // usual task list.
            state().list("patrolTasks").remove(task);
        }
    }

    // ---- patrol plans ----

    /** A manager lists the plans under way, opens one, and unfolds a staff member's task to see what was recorded. */
    @Test
    public void patrolPlansByStatusTasksAndRecordedItems() {
        AppRun.signIn("7001");
        Activity plans = fromMenu(com.elrebex.house.ui.HomePlanPapatrolManagementActivity.class, "巡查计划");
        assertTrue(texts(plans), texts(plans).contains("春节前安全大检查"));
        assertTrue(texts(plans), !texts(plans).contains("消防通道日常巡查"));
        ((com.google.android.material.tabs.TabLayout) plans.findViewById(R.id.plan_patrol_management_tablayout)).getTabAt(1).select();
        settle();
        assertTrue(texts(plans), texts(plans).contains("消防通道日常巡查"));
        assertTrue(texts(plans), !texts(plans).contains("春节前安全大检查"));

        clickRow(list(plans.findViewById(R.id.rv_plan_patrol)), "消防通道日常巡查");
        Activity tasks = AppRun.next(plans);
        settle();
        assertTrue(texts(tasks), texts(tasks).contains("黄海涛"));
        RecyclerView rows = list(tasks.findViewById(R.id.rv_plan_patrol));
        // Called only for its layout pass, so the rows are bound before they are searched.
        texts(tasks);
        for (int i = 0; i < rows.getChildCount(); i++) {
            java.util.List<String> out = new java.util.ArrayList<>();
            textsOf(rows.getChildAt(i), out);
            // out.contains needs an exact text, so only the row showing just that name has its
            // rl_more clicked to unfold.
            if (out.contains("黄海涛")) rows.getChildAt(i).findViewById(R.id.rl_more).performClick();
        }
        settle();
        assertTrue(texts(tasks), texts(tasks).contains("5幢1单元通道畅通"));
    }

    // ---- meter-reading tasks ----

    /** A staff member opens a running reading task, reads a meter with a photo, and the list shows the reading. */
    @Test
    @SuppressWarnings("unchecked")
    public void meterReadingTaskReadAMeterWithPhoto() throws Exception {
        AppRun.signIn("7001");
        Activity home = fromMenu(com.elrebex.house.ui.HomeMeterReadingActivity.class, "抄表任务");
        assertTrue(texts(home), texts(home).contains("第四季度水表抄表"));
        assertTrue(texts(home), !texts(home).contains("第三季度电表抄表"));
        clickRow(list(home.findViewById(R.id.rv_mater_reading)), "第四季度水表抄表");
        Activity meters = AppRun.next(home);
        settle();
        assertTrue(texts(meters), texts(meters).contains("SB-101"));
        clickRow(list(meters.findViewById(R.id.rv_mater_reading)), "SB-101");
        // The form's intent is peeked so that its result can be handed back to the meter list
        // later.
        Intent formIntent = shadowOf(meters).peekNextStartedActivityForResult().intent;
        Activity form = AppRun.next(meters);
        settle();
        type(form, R.id.et_current_read_num, "370.5");
        click(form, R.id.rl_add_photo);
        takePhoto(form);
        click(form, R.id.btn_commit_message);
        Map<String, Object> meter = state().find("meterReadings", "meterId", "wm5001");
        // readStatus 1 marks the meter as read once the server has stored the reading.
        AppRun.until(() -> ((Number) meter.get("readStatus")).intValue() == 1);
        settle();
        assertEquals("370.5", meter.get("curRecord"));
        // A non-empty imageGroupId shows that the reading was saved together with its photos.
        assertTrue("the reading carries its photos' image group", meter.get("imageGroupId").toString().length() > 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(form.isFinishing());

        shadowOf(meters).receiveResult(formIntent, Activity.RESULT_OK, new Intent());
        settle();
        // The list shows the reading as "370.5 m3 (" and the first ten characters of
        // curRecordTime, so a time stored as date then clock shows only its date part.
        assertTrue(texts(meters), texts(meters).contains("370.5 m3 (" + meter.get("curRecordTime").toString().substring(0, 10) + ")"));
    }

    // ---- meter-reading statistics ----

    /** A manager lists this year's reading plans, opens one to see each staff member's progress, then one staff member's meters. */
    @Test
    public void meterReadingStatisticsPlansTasksAndMeters() {
        AppRun.signIn("7001");
        // the area picked in the shell: 文三片区 (precinct 2001) and its first village, as the area screen keeps them
        com.elrebex.house.usersetting.UserInformationManager.getInstance().setUserPropertyVillageId("3001");
        Activity plans = fromMenu(com.elrebex.house.ui.MesterReadingPlanCount.class, "抄表计划");
        assertTrue(texts(plans), texts(plans).contains("第四季度水表抄表"));
        assertTrue(texts(plans), texts(plans).contains("第三季度电表抄表"));
        clickRow(list(plans.findViewById(R.id.rv_plan_meter_read)), "第四季度水表抄表");
        Activity tasks = AppRun.next(plans);
        settle();
        assertTrue(texts(tasks), texts(tasks).contains("张芳"));
        // "1/2" is the staff member's progress: one meter read out of two.
        assertTrue(texts(tasks), texts(tasks).contains("1/2"));
        clickRow(list(tasks.findViewById(R.id.rv_task_meter_read)), "张芳");
        Activity meters = AppRun.next(tasks);
        settle();
        AppRun.print(meters);
        assertTrue(texts(meters), texts(meters).contains("SB-402"));
        assertTrue(texts(meters), texts(meters).contains("SB-801"));
        assertTrue(texts(meters), !texts(meters).contains("SB-101"));
    }

    // ---- rules ----

    /** On the patrol under way, a finding needs its type and a description: each gap gives the screen's message and nothing is stored. */
    @Test
    @SuppressWarnings("unchecked")
    public void patrolFindingNeedsTypeAndDescription() {
        AppRun.signIn("7002");
        // An open patrol for staff 7002 (isCompleted 0, no end time) is planted so the screen
        // opens with a patrol under way and the add button leads to the finding form.
        Map<String, Object> patrol = new java.util.LinkedHashMap<>(Map.of("id", "spRule", "staffId", "7002",
                "startTime", "2026-12-16 08:00:00", "endTime", "", "isCompleted", 0L, "remark", ""));
        // A mutable list, so the server could append findings and the final check can see that
        // none was added.
        patrol.put("items", new java.util.ArrayList<>());
        state().list("securityPatrols").add(patrol);
        Activity patrolScreen = fromMenu(HomeSecurityPatrolActivity.class, "安保巡查");
        click(patrolScreen, R.id.rl_add_patrol);
        Activity add = AppRun.next(patrolScreen);
        settle();
        type(add, R.id.et_describe_patrol, "路灯不亮");
        click(add, R.id.btn_commit_message);
        // Submitting with a description but no type gives the type message.
        assertEquals("请选择巡检项类型！", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rl_patrol_type);
        clickRow(list(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "公共照明");
        // A description of only spaces counts as empty once a type is chosen, and gives the
        // description message.
        type(add, R.id.et_describe_patrol, "  ");
        click(add, R.id.btn_commit_message);
        assertEquals("请对本次巡检进行描述！", ShadowToast.getTextOfLatestToast());
        assertTrue(((List<Object>) patrol.get("items")).isEmpty());
        assertTrue(!add.isFinishing());
    }

    /** The meter list follows the search text, and a reading below the last one is refused with the form's message. */
    @Test
    public void meterListSearchAndAReadingBelowTheLastIsRefused() {
        AppRun.signIn("7001");
        // Opened directly with plan and task ids, without going through the menu.
        Activity meters = start(com.elrebex.house.ui.HomeMeterReadingTaskDetialListActivity.class, extra("planId", "mp1", "taskId", "mt1"));
        assertTrue(texts(meters), texts(meters).contains("SB-102") && texts(meters).contains("SB-301"));
        // The search text "301" narrows the list to meters whose numbers contain it; clearing the
        // field restores the full list.
        type(meters, R.id.et_search_house, "301");
        settle();
        assertTrue(texts(meters), texts(meters).contains("SB-301") && !texts(meters).contains("SB-102"));
        type(meters, R.id.et_search_house, "");
        settle();
        clickRow(list(meters.findViewById(R.id.rv_mater_reading)), "SB-102");
        Activity form = AppRun.next(meters);
        settle();
        // 200 is below SB-102's previous reading, so the form refuses it with a dialog and sends
        // nothing.
        type(form, R.id.et_current_read_num, "200");
        click(form, R.id.btn_commit_message);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本期读数不能小于上期读数"));
        // readStatus stays 0, which shows the refused reading never reached the server.
        assertEquals(0, ((Number) state().find("meterReadings", "meterId", "wm5002").get("readStatus")).intValue());
        assertTrue(!form.isFinishing());
    }

    /** Screens opened from a message carry only the record's id: the plan's statistics and the patrol task load by it. */
    @Test
    public void screensOpenedFromAMessageLoadByTheirId() {
        AppRun.signIn("7001");
        // Only funtionTitle and the record id are passed, as a message would pass them; the screen
        // loads everything else by that id.
        Activity plan = start(com.elrebex.house.ui.MesterReadingTaskCountActivity.class, extra("funtionTitle", "抄表计划", "id", "mp1"));
        assertTrue(texts(plan), texts(plan).contains("第四季度水表抄表"));
        assertTrue(texts(plan), texts(plan).contains("张芳"));
        Activity task = start(com.elrebex.house.ui.HomePlanPatrolTaskDetailActivity.class, extra("funtionTitle", "巡查任务", "id", "pt2"));
        assertTrue(texts(task), texts(task).contains("5幢消防通道"));
    }

    /** The task list's second tab holds the tasks of plans not begun yet, with when they begin. */
    @Test
    public void plannedTasksAreOnTheirOwnTab() {
        AppRun.signIn("7001");
        Activity tasks = fromMenu(com.elrebex.house.ui.HomePlanPatrolActivity.class, "巡查任务");
        ((com.google.android.material.tabs.TabLayout) tasks.findViewById(R.id.plan_patrol_tablayout)).getTabAt(1).select();
        settle();
        assertTrue(texts(tasks), texts(tasks).contains("电梯与监控检查"));
        assertTrue(texts(tasks), texts(tasks).contains("天后开始"));
        assertTrue(texts(tasks), !texts(tasks).contains("1幢、2幢消防通道"));
        clickRow(list(tasks.findViewById(R.id.rv_plan_patrol)), "电梯与监控检查");
        Activity task = AppRun.next(tasks);
        assertTrue(texts(task), texts(task).contains("电梯与监控检查"));
    }

    /** The patrol history follows the status chosen in its filter: 巡查中 lists only patrols under way. */
    @Test
    public void patrolHistoryFollowsTheStatusFilter() {
        AppRun.signIn("7001");
        // A running patrol (isCompleted 0, no end time) is planted for 7002, so the "巡查中" filter
        // has something to list; it is not removed afterwards.
        Map<String, Object> running = new java.util.LinkedHashMap<>(Map.of("id", "spRunning", "staffId", "7002",
                "startTime", "2026-12-16 22:00:00", "endTime", "", "isCompleted", 0L, "remark", ""));
        running.put("items", new java.util.ArrayList<>());
        state().list("securityPatrols").add(running);
        Activity history = fromMenu(com.elrebex.house.ui.HomeSecurityPatrolHistoryActivity.class, "巡查记录");
        assertTrue(texts(history), texts(history).contains("张芳") && texts(history).contains("黄海涛"));
        click(history, R.id.rl_type_status);
        // The status filter opens as a PopupWindow, taken from the application's shadow.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(list(popup.getContentView()), "巡查中");
        // The clock is moved 400 ms because the pop-up reports the choice only after that delay;
        // settle then waits for the reload.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        settle();
        assertTrue(texts(history), texts(history).contains("张芳"));
        assertTrue(texts(history), !texts(history).contains("黄海涛"));
    }

    /** In a village district the meter list is filtered by building and unit picked from the task's own buildings. */
    @Test
    public void meterListFollowsBuildingAndUnitChosen() {
        AppRun.signIn("7001");
        // With the district marked as a village, the meter list offers the building and unit
        // selectors; signOut resets the flag.
        com.elrebex.house.usersetting.UserInformationManager.getInstance().setUserManageDistrictIsVillage(true);
        Activity meters = start(com.elrebex.house.ui.HomeMeterReadingTaskDetialListActivity.class, extra("planId", "mp1", "taskId", "mt1"));
        assertTrue(texts(meters), texts(meters).contains("SB-102") && texts(meters).contains("SB-301"));
        click(meters, R.id.rl_building_select);
        pick("1幢");
        click(meters, R.id.rl_unit_select);
        pick("2单元");
        assertTrue(texts(meters), texts(meters).contains("SB-301"));
        assertTrue(texts(meters), !texts(meters).contains("SB-102"));
    }

    /** The reading plans follow the meter type chosen in the filter. */
    @Test
    public void readingPlansFollowTheMeterTypeFilter() {
        AppRun.signIn("7001");
        Activity plans = fromMenu(com.elrebex.house.ui.MesterReadingPlanCount.class, "抄表计划");
        assertTrue(texts(plans), texts(plans).contains("第四季度水表抄表") && texts(plans).contains("第三季度电表抄表"));
        click(plans, R.id.rl_type_select);
        pick("电表");
        assertTrue(texts(plans), texts(plans).contains("第三季度电表抄表"));
        assertTrue(texts(plans), !texts(plans).contains("第四季度水表抄表"));
    }

    /** Picks the row of the pop-up list showing the text; the pop-up reports it after its 400 ms. */
    static void pick(String text) {
        // The latest pop-up is the one the filter click just opened.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(list(popup.getContentView()), text);
        // The 400 ms matches the pop-up's delay before it reports the choice.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        settle();
    }
}
