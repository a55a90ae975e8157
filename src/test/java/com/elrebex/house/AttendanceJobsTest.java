package com.elrebex.house;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elrebex.house.ui.ArrangeTheSchedualActivity;
import com.elrebex.house.ui.AttendanceRecordDailyActivity;
import com.elrebex.house.ui.SignActivity;
import com.elrebex.house.utils.arrange_schedual_utils.DateUtils;
import com.elrebex.house.utils.arrange_schedual_utils.MonthDateView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clocking in with the location, the attendance statistics and the shift schedule, of the older code. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** A quick tap on the sign button: it signs on the release, within 300 ms of the press. */
    static void tap(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Staff 7001 works every day of the week (seed shiftPatterns), so today has a shift to clock in to. A tap before
     * the first location fix clocks nothing in; after the fix the clock-in carries that place.
     */
    @Test
    public void clockInIsStoredAndTheScreenShowsWorking() {
        LeaveJobsTest.signIn("7001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SignActivity sign = LeaveJobsTest.start(SignActivity.class, "考勤");
        LeaveJobsTest.untilShown(sign, "签到");
        tap(sign.findViewById(R.id.rl_sign_btn));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PatrolMeterReadingJobsTest.gpsFix(30.2798, 120.1302);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        LeaveJobsTest.untilShown(sign, "GPS信号强");
        tap(sign.findViewById(R.id.rl_sign_btn));
        String planId = "7001-" + LocalDate.now().toString().replace("-", "");
        AppRun.until(() -> server.state().find("signRecords", "id", planId) != null);
        Map<String, Object> record = server.state().find("signRecords", "id", planId);
        assertEquals(1, ((Number) record.get("isSignIn")).intValue());
        assertTrue(String.valueOf(record.get("signInTime")).startsWith(LocalDate.now().toString()));
        assertEquals("120.1302", record.get("signInLocX"));
        LeaveJobsTest.untilShown(sign, "工作中");
    }

    @Test
    public void myAttendanceRecordShowsEachDayOfTheMonth() {
        LeaveJobsTest.signIn("7002");
        // 7002 clocked in late and out on time on the first Monday of this month, if it has passed
        LocalDate monday = LocalDate.now().withDayOfMonth(1);
        while (monday.getDayOfWeek().getValue() != 1) monday = monday.plusDays(1);
        boolean passed = !monday.isAfter(LocalDate.now());
        if (passed) {
            String id = "7002-" + monday.toString().replace("-", "");
            if (server.state().find("signRecords", "id", id) == null) {
                server.state().list("signRecords").add(stubserver.Json.obj("id", id, "userId", "7002", "isSignIn", 1, "isSignOut", 1,
                        "signInLate", 1, "signOutEarly", 0, "signInTime", monday + " 09:12:00", "signOutTime", monday + " 18:05:00"));
            }
        }
        android.app.Activity history = LeaveJobsTest.start(com.elrebex.house.ui.HomeSignedInHistoryActivity.class, "打卡记录");
        LeaveJobsTest.untilShown(history, "休班");
        if (passed) LeaveJobsTest.untilShown(history, "迟到");
    }

    @Test
    public void dailyStatisticsCountTheAreasScheduledStaff() {
        LeaveJobsTest.signIn("7001");
        AttendanceRecordDailyActivity daily = AppRun.fromMenu(AttendanceRecordDailyActivity.class, "日统计");
        // 7001 works every day; 7002 and 7003 have their days off (seed shiftPatterns)
        int dow = LocalDate.now().getDayOfWeek().getValue();
        int scheduled = 1 + (dow <= 5 ? 1 : 0) + (dow == 6 ? 0 : 1);
        LeaveJobsTest.untilShown(daily, "应考勤人数：" + scheduled + "人");
    }

    @Test
    public void myScheduleShowsTodaysShift() {
        LeaveJobsTest.signIn("7002");
        ArrangeTheSchedualActivity schedule = LeaveJobsTest.start(ArrangeTheSchedualActivity.class, "工作日程");
        int dow = LocalDate.now().getDayOfWeek().getValue();
        LeaveJobsTest.untilShown(schedule, dow <= 5 ? "常白班" : "休息");
    }

    /** A tap in the calendar's last pixels, which the whole-pixel rows and columns leave over, selects the last cell. */
    @Test
    public void aTapAtTheCalendarsCornerSelectsTheLastCell() {
        LeaveJobsTest.signIn("7002");
        ArrangeTheSchedualActivity schedule = LeaveJobsTest.start(ArrangeTheSchedualActivity.class, "工作日程");
        MonthDateView calendar = schedule.findViewById(R.id.monthDateView);
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        int x = calendar.getWidth() - 1, y = calendar.getHeight() - 1;
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The last cell holds day 43 - (weekday of the 1st), or nothing when the month is shorter.
        int last = 43 - DateUtils.getFirstDayWeek(calendar.getmSelYear(), calendar.getmSelMonth());
        assertEquals(last <= DateUtils.getMonthDays(calendar.getmSelYear(), calendar.getmSelMonth()) ? last : 0, calendar.getmSelDay());
    }
}
