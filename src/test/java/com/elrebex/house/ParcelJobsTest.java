/*
 * Runs the parcel desk screens against server data, with a signed-in desk account set up before
 * and removed after each test. Taking a parcel in fills a form from three child screens opened for
 * result. DeskRun.nextForResult records the started Intent in a one-slot array, and
 * DeskRun.deliver returns the child's result to the form for that request. The stored parcels are
 * then read from the server and checked in the status lists. Handing out follows a scanned pick-up
 * code, and refused codes and waybills show dialogs or toasts.
 */
package com.elrebex.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.ExpressAddNewActivity;
import com.elrebex.house.ui.ExpressInputPutScannerActivity;
import com.elrebex.house.ui.ExpressOutPutScannerActivity;
import com.elrebex.house.ui.ExpressOutputActivity;
import com.elrebex.house.ui.ExpressSelectActivity;
import com.elrebex.house.ui.HomeExpressCountActivity;
import com.elrebex.house.ui.QuaryExpressByNumActivity;
import com.elrebex.house.ui.SelectVillageHouseActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Parcels taken in for residents, handed out by the pick-up code, and the parcel lists by status. */
@RunWith(RobolectricTestRunner.class)
public class ParcelJobsTest {

    @Before
    public void signIn() {
        DeskRun.signIn();
    }

    @After
    public void signOut() {
        DeskRun.signOut();
    }

    @Test
    public void parcelTakenInIsStoredAndListedAsNotHandedOut() {
        ExpressAddNewActivity form = AppRun.fromMenu(ExpressAddNewActivity.class, "代收件");
        // One-slot holder that nextForResult fills with the Intent each child screen was started
        // by, read back as started[0] when delivering.
        Intent[] started = new Intent[1];

        DeskRun.tap(form, R.id.rl_scanner);
        ExpressInputPutScannerActivity scanner = (ExpressInputPutScannerActivity) DeskRun.nextForResult(form, started);
        // Calls the scanner's success callback directly in place of a camera scan.
        scanner.onScanQRCodeSuccess("YT9876543210");
        DeskRun.deliver(form, started[0], scanner);

        DeskRun.tap(form, R.id.rl_company_name);
        Activity companies = DeskRun.nextForResult(form, started);
        assertEquals(ExpressSelectActivity.class, companies.getClass());
        RecyclerView list = companies.findViewById(R.id.rv_select);
        // Six couriers are listed; row 2 is the one stored as "圆通速递".
        AppRun.until(() -> DeskRun.rows(list) == 6);
        DeskRun.tapRow(list, 2);
        DeskRun.deliver(form, started[0], companies);

        ((EditText) form.findViewById(R.id.et_express_targetor)).setText("张伟");
        ((EditText) form.findViewById(R.id.et_phone_num)).setText("13905710003");
        // Submitting with name and phone but no room is refused with a toast, so the room is
        // required.
        DeskRun.tap(form, R.id.btn_ok);
        assertEquals("请选择收件人房间号", DeskRun.toast());

        DeskRun.tap(form, R.id.rl_select_house);
        Activity houses = DeskRun.nextForResult(form, started);
        assertEquals(SelectVillageHouseActivity.class, houses.getClass());
        RecyclerView rows = houses.findViewById(R.id.rv_list);
        AppRun.until(() -> DeskRun.rows(rows) > 2);
        // Row 2 of the house list becomes the room "1幢1单元201" in the stored parcel.
        DeskRun.tapRow(rows, 2);
        DeskRun.idle(700);
        DeskRun.deliver(form, started[0], houses);

        // After the room is chosen the same submit succeeds and the parcel is stored under its
        // waybill.
        DeskRun.tap(form, R.id.btn_ok);
        AppRun.until(() -> DeskRun.dialogText().contains("快递信息已录入"));
        Map<String, Object> parcel = DeskRun.stored("parcels", "expressNum", "YT9876543210").get(0);
        assertEquals("圆通速递", parcel.get("companyName"));
        assertEquals("张伟", parcel.get("ownerName"));
        assertEquals("1幢1单元201", parcel.get("roomName"));

        HomeExpressCountActivity count = AppRun.fromMenu(HomeExpressCountActivity.class, "快递统计");
        RecyclerView parcels = count.findViewById(R.id.rv_express);
        AppRun.until(() -> DeskRun.rows(parcels) >= 2);
        // Rows are laid out before texts are read, since only bound rows hold text.
        DeskRun.layout(parcels);
        assertTrue(DeskRun.texts(parcels).toString(), DeskRun.texts(parcels).contains("YT9876543210"));

        TabLayout tabs = count.findViewById(R.id.tablayout_expre);
        // The third tab lists another status. The wait ends once the new parcel is gone and
        // another waybill appears, laying out again on each try.
        tabs.getTabAt(2).select();
        AppRun.until(() -> {
            DeskRun.layout(parcels);
            return !DeskRun.texts(parcels).contains("YT9876543210");
        });
        assertTrue(DeskRun.texts(parcels).toString(), DeskRun.texts(parcels).contains("ZT7788990011"));
    }

    @Test
    public void parcelHandedOutByItsPickUpCodeIsMarkedOut() {
        QuaryExpressByNumActivity pickUp = DeskRun.start(QuaryExpressByNumActivity.class, new Intent());
        DeskRun.tap(pickUp, R.id.btn_more);
        ExpressOutPutScannerActivity scanner = (ExpressOutPutScannerActivity) AppRun.next(pickUp);
        // The scanned text is a prefix naming the pick-up function followed by the waybill; it
        // opens the output screen, which shows the recipient.
        scanner.onScanQRCodeSuccess("zhengtu_function=userExpressExtract&SF1300456789");
        Activity output = AppRun.next(scanner);
        assertEquals(ExpressOutputActivity.class, output.getClass());
        AppRun.until(() -> AppRun.texts(output).contains("王建国"));
        DeskRun.tap(output, R.id.btn_ok);
        AppRun.until(() -> DeskRun.dialogText().contains("取件成功"));
        // Confirming the hand-out sets the stored parcel's status to 2.
        assertEquals(2L, ((Number) DeskRun.stored("parcels", "expressNum", "SF1300456789").get(0).get("status")).longValue());

        // Opening the output screen again for the same waybill brings the "already out" dialog and
        // shows no recipient.
        ExpressOutputActivity again = DeskRun.start(ExpressOutputActivity.class, new Intent().putExtra("message", "SF1300456789"));
        AppRun.until(() -> DeskRun.dialogText().contains("您要查的快递已经出库，请核对"));
        assertFalse(AppRun.texts(again).contains("王建国"));
    }

    @Test
    public void unknownWaybillAndOtherCodesAreRefused() {
        ExpressOutputActivity output = DeskRun.start(ExpressOutputActivity.class, new Intent().putExtra("message", "NOPE0000"));
        AppRun.until(() -> DeskRun.dialogText().contains("订单号不存在"));
        ExpressOutPutScannerActivity scanner = AppRun.fromMenu(ExpressOutPutScannerActivity.class, "快递取件");
        // A code whose prefix names another function is refused with a dialog.
        scanner.onScanQRCodeSuccess("zhengtu_function=door_control&DC5001");
        assertTrue(DeskRun.dialogText(), DeskRun.dialogText().contains("该二维码不可用于用户取件"));
    }

    @Test
    public void waybillTooShortIsNotSent() {
        ExpressAddNewActivity form = AppRun.fromMenu(ExpressAddNewActivity.class, "代收件");
        ((EditText) form.findViewById(R.id.et_express_num)).setText("12345");
        DeskRun.tap(form, R.id.btn_ok);
        assertEquals("快递单号至少录入8位数字", DeskRun.toast());
    }
}
