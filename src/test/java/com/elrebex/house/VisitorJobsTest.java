/*
 * Robolectric tests for visitor registration and the visit history. The hand-filled form takes a
 * visit type from a dialog and a house from a picker, then uploads a photo. Scanned visitor passes
 * are accepted once and refused when already used or expired, and a pass's own result screen
 * registers its visitor. Each test runs signed in. It reads the stored visits and passes through
 * DeskRun.stored, or adds visits to the test server's state before a screen loads them.
 */
package com.elrebex.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.FilePictureLookActivity;
import com.elrebex.house.ui.HomeVisitHistoryActivity;
import com.elrebex.house.ui.HomeVisitSelectTypeActivity;
import com.elrebex.house.ui.VisitorScannerResultActivity;
import com.elrebex.house.ui.HomeVisitorCheckInActivity;
import com.elrebex.house.ui.SelectPersonHouseNumberActivity;
import com.elrebex.house.ui.SelectVillageHouseActivity;
import com.elrebex.house.ui.VisiorScannerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A visitor registered by hand or by the pass's QR code is stored and shows in the visit history. */
@RunWith(RobolectricTestRunner.class)
public class VisitorJobsTest {

    @Before
    public void signIn() {
        DeskRun.signIn();
    }

    @After
    public void signOut() {
        DeskRun.signOut();
    }

    /**
     * The registration form is always opened from the menu, as the front desk would open it.
     */
    private HomeVisitorCheckInActivity form() {
        return AppRun.fromMenu(HomeVisitorCheckInActivity.class, "来访登记");
    }

    /** Picks the visit type in the form's dialog: the dialog lists the server's visit types. */
    private void pickType(Activity form, int position) {
        // The type dialog is taken as the latest dialog shown. Its list fills from the server, so
        // the test waits for the five types before tapping a position.
        form.findViewById(R.id.rl_visit_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_visit_select);
        AppRun.until(() -> DeskRun.rows(list) == 5);
        DeskRun.tapRow(list, position);
    }

    @Test
    public void visitorRegisteredByHandIsStoredAndListedInTheHistory() throws Exception {
        DeskRun.ossReady();
        HomeVisitorCheckInActivity form = form();
        // Type row 2 is stored as visitTypeName 装修施工.
        pickType(form, 2);
        ((EditText) form.findViewById(R.id.et_visit_name)).setText("周大福");
        ((EditText) form.findViewById(R.id.et_visit_phone_name)).setText("13905712345");

        form.findViewById(R.id.rl_host_room).performClick();
        Intent[] started = new Intent[1];
        Activity picker = DeskRun.nextForResult(form, started);
        assertEquals(SelectVillageHouseActivity.class, picker.getClass());
        RecyclerView houses = picker.findViewById(R.id.rv_list);
        AppRun.until(() -> DeskRun.rows(houses) > 0);
        ((EditText) picker.findViewById(R.id.et_search_house)).setText("102");
        AppRun.until(() -> DeskRun.rows(houses) == 1);
        DeskRun.tapRow(houses, 0);
        DeskRun.idle(700);
        DeskRun.deliver(form, started[0], picker);

        form.findViewById(R.id.rl_add_photo).performClick();
        DeskRun.takePhoto(form);
        // the photo taken opens its full-screen preview
        DeskRun.tapRow(form.findViewById(R.id.rv_photos_select), 0);
        // The photo row opens FilePictureLookActivity, and the registration form stays usable for
        // the commit that follows.
        assertEquals(FilePictureLookActivity.class, AppRun.next(form).getClass());
        DeskRun.tap(form, R.id.btn_commit_message);
        AppRun.until(() -> DeskRun.dialogText().contains("登记成功"));
        List<Map<String, Object>> stored = DeskRun.stored("visits", "visitor", "周大福");
        assertEquals(1, stored.size());
        assertEquals("装修施工", stored.get(0).get("visitTypeName"));
        // The house picked is stored as its full description, building, unit and room.
        assertEquals("1幢1单元102", stored.get(0).get("houseDesc"));
        assertEquals("13905712345", stored.get(0).get("visitorPhoneNum"));
        String image = (String) stored.get(0).get("imageUrls");
        // The key starts at images/ in the stored URL and must name an object uploaded to the test
        // server.
        assertTrue(image, AppRun.server().state().objects.containsKey(image.substring(image.indexOf("images/"))));

        HomeVisitHistoryActivity history = AppRun.fromMenu(HomeVisitHistoryActivity.class, "来访统计");
        RecyclerView rows = history.findViewById(R.id.rv_visit_history);
        AppRun.until(() -> DeskRun.rows(rows) > 1);
        DeskRun.layout(rows);
        assertTrue(DeskRun.texts(rows).toString(), DeskRun.texts(rows).contains("周大福"));
        // A hand-made entry is labelled 录入登记 in the history rows.
        assertTrue(DeskRun.texts(rows).contains("录入登记"));
        assertTrue(DeskRun.texts(rows).contains("1幢1单元102"));
    }

    @Test
    public void scannedVisitorPassIsUsedUpAndRecorded() {
        VisiorScannerActivity scanner = DeskRun.start(VisiorScannerActivity.class, new Intent());
        // The scanner is fed a decoded code directly. The part after & is the pass id VP20001.
        scanner.onScanQRCodeSuccess("zhengtu_function=visitorSignin&VP20001");
        AppRun.until(() -> DeskRun.dialogText().contains("通行证验证成功"));
        // A verified pass is marked used, and the visit it creates stores verifyTypeId "6".
        assertEquals(true, DeskRun.stored("visitorPasses", "ercodeCardId", "VP20001").get(0).get("used"));
        assertEquals("6", DeskRun.stored("visits", "visitor", "王小明").get(0).get("verifyTypeId"));

        VisiorScannerActivity again = DeskRun.start(VisiorScannerActivity.class, new Intent());
        // Scanning the same pass again is refused because it was used by the first scan.
        again.onScanQRCodeSuccess("zhengtu_function=visitorSignin&VP20001");
        AppRun.until(() -> DeskRun.dialogText().contains("验证失败通行证已使用"));
    }

    @Test
    public void expiredPassIsRefused() {
        VisiorScannerActivity scanner = DeskRun.start(VisiorScannerActivity.class, new Intent());
        scanner.onScanQRCodeSuccess("zhengtu_function=visitorSignin&VP20002");
        AppRun.until(() -> DeskRun.dialogText().contains("验证失败通行证已过期"));
    }

    @Test
    public void formWithoutAVisitTypeOrHouseIsNotSent() {
        HomeVisitorCheckInActivity form = form();
        // The checks run in order: the visit type first, and only after a type is picked, the
        // house.
        form.findViewById(R.id.btn_commit_message).performClick();
        assertEquals("请先选择确认类型！", DeskRun.toast());
        pickType(form, 0);
        ((EditText) form.findViewById(R.id.et_visit_name)).setText("周大福");
        ((EditText) form.findViewById(R.id.et_visit_phone_name)).setText("13905712345");
        form.findViewById(R.id.btn_commit_message).performClick();
        assertEquals("请录入业主房屋信息！", DeskRun.toast());
        // No visit is stored when the form is refused.
        assertTrue(DeskRun.stored("visits", "visitor", "周大福").isEmpty());
    }

    @Test
    public void visitorOfAPassIsShownAndRegistered() {
        // The result screen takes the pass id from the message extra and shows the visitor and
        // house from that pass.
        VisitorScannerResultActivity result = DeskRun.start(VisitorScannerResultActivity.class, new Intent().putExtra("message", "VP20003"));
        AppRun.until(() -> AppRun.texts(result).contains("林小雨"));
        assertTrue(AppRun.texts(result).toString(), AppRun.texts(result).contains("1幢1单元201"));
        DeskRun.tap(result, R.id.btn_commit_message);
        AppRun.until(() -> "来访登记成功".equals(DeskRun.toast()));
        Map<String, Object> visit = DeskRun.stored("visits", "visitor", "林小雨").get(0);
        // The registered visit keeps the pass's houseId.
        assertEquals("5003", visit.get("houseId"));
    }

    @Test
    public void visitTypePickerListsTheServersTypes() {
        HomeVisitSelectTypeActivity picker = DeskRun.start(HomeVisitSelectTypeActivity.class, new Intent().putExtra("intention", "getVisitType"));
        RecyclerView list = picker.findViewById(R.id.rv_visit_select);
        AppRun.until(() -> DeskRun.rows(list) == 5);
        DeskRun.tapRow(list, 3);
        // Tapping a type finishes the picker at once, with the type's name in the result intent.
        assertTrue(picker.isFinishing());
        assertEquals("家政服务", org.robolectric.Shadows.shadowOf(picker).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void historyFollowsTheVerifyTypePicked() throws Exception {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        // Two visits are added to the server before the history opens, so its first load includes
        // them: verifyTypeId 0 for a hand entry and 6 for a scanned pass.
        List<Map<String, Object>> visits = AppRun.server().state().list("visits");
        visits.add(new java.util.LinkedHashMap<>(Map.of("visitId", "901", "visitor", "甲登记", "visitorPhoneNum", "13900000001", "houseDesc", "1幢1单元101",
                "visitTypeName", "亲友拜访", "verifyTypeId", "0", "staffName", "李明", "visitTime", now, "imageUrls", "")));
        visits.add(new java.util.LinkedHashMap<>(Map.of("visitId", "902", "visitor", "乙扫码", "visitorPhoneNum", "13900000002", "houseDesc", "1幢1单元102",
                "visitTypeName", "访客通行证", "verifyTypeId", "6", "staffName", "李明", "visitTime", now, "imageUrls", "")));
        HomeVisitHistoryActivity history = AppRun.fromMenu(HomeVisitHistoryActivity.class, "来访统计");
        RecyclerView rows = history.findViewById(R.id.rv_visit_history);
        AppRun.until(() -> {
            // Rows rebind when data arrives, so each poll lays out again before reading the texts.
            DeskRun.layout(rows);
            return DeskRun.texts(rows).containsAll(List.of("甲登记", "乙扫码"));
        });

        DeskRun.tap(history, R.id.rl_pathwayvertify_select);
        // The verify-type filter is the activity's private visitHistory PopupWindow, reached by
        // reflection to get at its list.
        java.lang.reflect.Field f = HomeVisitHistoryActivity.class.getDeclaredField("visitHistory");
        f.setAccessible(true);
        android.widget.PopupWindow popup = (android.widget.PopupWindow) f.get(history);
        RecyclerView choices = popup.getContentView().findViewById(R.id.rv_visit_select);
        // The popup's content is laid out by hand, so its three choices have row views to tap.
        DeskRun.layout(popup.getContentView());
        assertEquals(3, DeskRun.rows(choices));
        DeskRun.tapRow(choices, 2);
        // Choice 2 keeps the scanned visit and drops the hand entry.
        AppRun.until(() -> {
            DeskRun.layout(rows);
            return !DeskRun.texts(rows).contains("甲登记");
        });
        assertTrue(DeskRun.texts(rows).contains("乙扫码"));
    }

    @Test
    public void villageManagerPicksTheHouseByBuildingUnitAndFloor() {
        SelectPersonHouseNumberActivity picker = DeskRun.start(SelectPersonHouseNumberActivity.class, new Intent());
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // The picker drills down from 4 buildings to 2 units, then 6 floors, then 2 houses, and
        // tapping a row loads the next level.
        AppRun.until(() -> DeskRun.rows(list) == 4);
        DeskRun.tapRow(list, 0);
        AppRun.until(() -> DeskRun.rows(list) == 2);
        DeskRun.tapRow(list, 0);
        AppRun.until(() -> DeskRun.rows(list) == 6);
        DeskRun.tapRow(list, 0);
        AppRun.until(() -> DeskRun.rows(list) == 2);
        DeskRun.tapRow(list, 1);
        // The picker finishes shortly after the last tap, with the chosen house 5002 and its full
        // name in the result.
        DeskRun.idle(200);
        assertTrue(picker.isFinishing());
        Intent result = org.robolectric.Shadows.shadowOf(picker).getResultIntent();
        assertEquals("5002", result.getStringExtra("houseId"));
        assertEquals("1幢1单元102", result.getStringExtra("houseName"));
    }
}
