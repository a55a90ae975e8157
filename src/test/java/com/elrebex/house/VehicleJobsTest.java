/*
 * Robolectric tests that drive the gate screens end to end. They cover checking cars in (monthly
 * on a lease, temporary, material), letting them out by cash, by a paid QR-code bill, with a
 * goods-release slip or as an empty car, and the lists and pickers around them. Each test opens a
 * screen by its menu title through AppRun.fromMenu and taps views. When a screen opens a child for
 * a result, DeskRun.nextForResult captures the child and the Intent that started it, and
 * DeskRun.deliver later hands the child's result back. AppRun.until polls for data that loads
 * late, and DeskRun.stored reads the parking, bill and goods records to check what the screens
 * wrote.
 */
package com.elrebex.house;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.bean.MaterialCarSearchResultBean;
import com.elrebex.house.ui.CarOfRentalParkingSpaceActivity;
import com.elrebex.house.customview.CarModelSelectActivity;
import com.elrebex.house.ui.CarBrandSelectActivity;
import com.elrebex.house.ui.HomeCarCheckInActivity;
import com.elrebex.house.ui.HomeCharacterSelectActivity;
import com.elrebex.house.ui.HomeMaterialCarSearchActivity;
import com.elrebex.house.ui.HomeMonthlyCarDetailActivity;
import com.elrebex.house.ui.MaterialCarCheckInActivity;
import com.elrebex.house.ui.MaterialCarDetailInfoActivity;
import com.elrebex.house.ui.VehiclesOnTheSpotActivity;
import com.elrebex.house.ui.HomeCarCheckOutPayActivity;
import com.elrebex.house.ui.MaterialCarCheckoutCheckActivity;
import com.elrebex.house.ui.MeterialCheckActivity;
import com.elrebex.house.ui.MeterialQRcodeScannerActivity;
import com.elrebex.house.ui.HomeCarDetailInfoActivity;
import com.elrebex.house.ui.HomeCarSearchActivity;
import com.elrebex.house.ui.MonthlyMaterialCarCheckoutCheckActivity;
import com.elrebex.house.ui.HomeCheckInCarNumInputActivity;
import com.elrebex.house.ui.HomeParkingCarDetailMessageActivity;
import com.elrebex.house.ui.MaterialCarCheckOutActivity;
import com.elrebex.house.ui.QueryGarageListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Vehicles coming in and leaving at the gate, their fees, and the records. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    /**
     * Every test runs signed in, and signOut ends the session after it, so no test depends on
     * another one's login.
     */
    @Before
    public void signIn() {
        DeskRun.signIn();
    }

    @After
    public void signOut() {
        DeskRun.signOut();
    }

    /** Enters a plate on the screen's own keyboard: 浙A then the digits given. */
    private void enterPlate(Activity input, int... keys) {
        // The province key and the letter key always come first, so callers pass only the trailing
        // keys. Five digit keys make a seven-character plate, for example 8,8,8,8,8 gives 浙A88888.
        DeskRun.tap(input, R.id.tv_chinese_10, R.id.tv_key_a);
        DeskRun.tap(input, keys);
    }

    @Test
    public void monthlyCarIsRegisteredComingInOnItsLease() {
        HomeCarCheckInActivity form = AppRun.fromMenu(HomeCarCheckInActivity.class, "车辆入场");
        form.findViewById(R.id.rl_car_num).performClick();
        // Tapping the plate row before a garage is chosen only shows this toast, so the garage
        // must be picked first.
        assertEquals("请先选择车库", DeskRun.toast());
        DeskRun.idle(10);

        form.findViewById(R.id.rl_garage_num).performClick();
        // A one-element array receives the Intent the form started. deliver needs that same Intent
        // to route the picker's result back to the form.
        Intent[] started = new Intent[1];
        Activity garages = DeskRun.nextForResult(form, started);
        assertEquals(QueryGarageListActivity.class, garages.getClass());
        RecyclerView list = garages.findViewById(R.id.rv_garage);
        // The garage list fills after it loads, so the test polls for its two rows. Row 0 is the
        // garage whose label the next assertion expects with 11 free places.
        AppRun.until(() -> DeskRun.rows(list) == 2);
        DeskRun.tapRow(list, 0);
        DeskRun.deliver(form, started[0], garages);
        // The form's texts are also the assertion message, so a failure shows what the form
        // actually displayed.
        assertTrue(AppRun.texts(form).toString(), AppRun.texts(form).toString().contains("金色花园地下车库（剩余车位数：11"));

        form.findViewById(R.id.rl_car_num).performClick();
        Activity input = DeskRun.nextForResult(form, started);
        assertEquals(HomeCheckInCarNumInputActivity.class, input.getClass());
        // Types 浙A88888, the plate that the records checked below are looked up by.
        enterPlate(input, R.id.tv_key_8, R.id.tv_key_8, R.id.tv_key_8, R.id.tv_key_8, R.id.tv_key_8);
        input.findViewById(R.id.tv_submit).performClick();
        // The result is delivered only once the input screen is finishing, after submit has set
        // its result.
        AppRun.until(input::isFinishing);
        DeskRun.deliver(form, started[0], input);

        // After the plate is delivered, the form itself opens the lease screen for this car, with
        // no further tap.
        Activity lease = AppRun.next(form);
        assertEquals(CarOfRentalParkingSpaceActivity.class, lease.getClass());
        assertTrue(AppRun.texts(lease).contains("B-018"));
        lease.findViewById(R.id.tv_finish).performClick();
        AppRun.until(() -> DeskRun.dialogText().contains("车辆入场成功"));
        // Exactly one parking record exists for the plate, flagged isTenant 1 and holding the
        // lease's slot B-018 shown on the lease screen.
        List<Map<String, Object>> in = DeskRun.stored("parkings", "carNum", "浙A88888");
        assertEquals(1, in.size());
        assertEquals(1L, ((Number) in.get(0).get("isTenant")).longValue());
        assertEquals("B-018", in.get(0).get("parkingNo"));
    }

    @Test
    public void plateMustBeCompleteBeforeItIsLookedUp() {
        // The input screen is started directly with a garageId extra, which skips the menu and the
        // garage pick.
        HomeCheckInCarNumInputActivity input = DeskRun.start(HomeCheckInCarNumInputActivity.class, new Intent().putExtra("garageId", "G01"));
        // Only two digits follow 浙A, so the plate is short and submit is refused with a toast.
        enterPlate(input, R.id.tv_key_1, R.id.tv_key_2);
        input.findViewById(R.id.tv_submit).performClick();
        assertEquals("车牌信息不完整，请检查", DeskRun.toast());
    }

    /** The check-in screen opened from the menu, with the first of the two garages picked. */
    private static HomeCarCheckInActivity checkInAtTheFirstGarage() {
        HomeCarCheckInActivity form = AppRun.fromMenu(HomeCarCheckInActivity.class, "车辆入场");
        Intent[] started = new Intent[1];
        DeskRun.tap(form, R.id.rl_garage_num);
        Activity garages = DeskRun.nextForResult(form, started);
        RecyclerView list = garages.findViewById(R.id.rv_garage);
        // The first garage is picked the same way as in the monthly check-in test, so both tests
        // register at the same garage.
        AppRun.until(() -> DeskRun.rows(list) == 2);
        DeskRun.tapRow(list, 0);
        DeskRun.deliver(form, started[0], garages);
        return form;
    }

    @Test
    public void checkInWithoutAPlateIsRefused() {
        HomeCarCheckInActivity form = checkInAtTheFirstGarage();
        // Commit is tapped with a garage but no plate, so the form refuses before sending
        // anything.
        DeskRun.tap(form, R.id.btn_commit);
        assertEquals("请填写车牌号", DeskRun.toast());
    }

    @Test
    public void keyAfterLeavingNewEnergyWritesTheLastVisibleSlot() {
        HomeCheckInCarNumInputActivity input = DeskRun.start(HomeCheckInCarNumInputActivity.class, new Intent().putExtra("garageId", "G01"));
        // New-energy mode is switched on first, and seven characters are typed into its longer
        // plate. Switching it off again and pressing 4 must overwrite tv_carnum7, the last slot
        // still shown, rather than a hidden one.
        DeskRun.tap(input, R.id.rl_new_energy_select);
        enterPlate(input, R.id.tv_key_1, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_2, R.id.tv_key_3);
        DeskRun.tap(input, R.id.rl_new_energy_select, R.id.tv_key_4);
        assertEquals("4", ((android.widget.TextView) input.findViewById(R.id.tv_carnum7)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private int rowOf(RecyclerView list, String carNum) {
        List<Object> data = ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++)
            if (carNum.equals(((MaterialCarSearchResultBean.ResultBean.ParkingListBean) data.get(i)).getCarNum())) return i;
        return -1;
    }

    @Test
    public void temporaryCarLeavesPayingCashAndShowsInTheRecords() {
        MaterialCarCheckOutActivity onSite = AppRun.fromMenu(MaterialCarCheckOutActivity.class, "车辆出场");
        RecyclerView list = onSite.findViewById(R.id.rv_search_result_of_car);
        // The row is found by plate and not by position, so the test does not depend on the order
        // the server lists cars in.
        AppRun.until(() -> rowOf(list, "浙A12345") >= 0);
        DeskRun.tapRow(list, rowOf(list, "浙A12345"));
        Activity detail = AppRun.next(onSite);
        assertEquals(HomeParkingCarDetailMessageActivity.class, detail.getClass());
        // Paying waits until a price ending in 元 is shown, which means the fee has been loaded.
        AppRun.until(() -> AppRun.texts(detail).toString().contains("元"));

        // Cash asks for a confirmation first, and the record changes only after 确定 is tapped.
        detail.findViewById(R.id.btn_cash).performClick();
        DeskRun.tapDialogButton("确定");
        AppRun.until(() -> DeskRun.dialogText().contains("出场成功"));
        Map<String, Object> out = DeskRun.stored("parkings", "carNum", "浙A12345").get(0);
        // A cash exit marks the record completed, stores chargeType 0 and keeps a positive price.
        assertEquals(1L, ((Number) out.get("isCompleted")).longValue());
        assertEquals(0L, ((Number) out.get("chargeType")).longValue());
        assertTrue(((Number) out.get("price")).doubleValue() > 0);

        HomeCarSearchActivity records = AppRun.fromMenu(HomeCarSearchActivity.class, "临时停车统计");
        RecyclerView rows = records.findViewById(R.id.rv_list);
        AppRun.until(() -> DeskRun.rows(rows) >= 3);
        // RecyclerView binds row views only on layout, so the row texts are readable only after
        // this call.
        DeskRun.layout(rows);
        // The records list shows the plate with a space after the prefix (浙A 12345), unlike the
        // stored 浙A12345.
        assertTrue(DeskRun.texts(rows).toString(), DeskRun.texts(rows).contains("浙A 12345"));
        assertTrue(AppRun.texts(records).toString(), AppRun.texts(records).contains("已离场"));
    }

    /**
     * Opens the exit list and taps the row for carNum. The screen returned depends on the kind of
     * car. The tests expect HomeParkingCarDetailMessageActivity for temporary cars,
     * MaterialCarCheckoutCheckActivity for material cars, HomeMonthlyCarDetailActivity for monthly
     * cars and MonthlyMaterialCarCheckoutCheckActivity for leased material cars.
     */
    private Activity detailOf(String carNum) {
        MaterialCarCheckOutActivity onSite = AppRun.fromMenu(MaterialCarCheckOutActivity.class, "车辆出场");
        RecyclerView list = onSite.findViewById(R.id.rv_search_result_of_car);
        AppRun.until(() -> rowOf(list, carNum) >= 0);
        DeskRun.tapRow(list, rowOf(list, carNum));
        return AppRun.next(onSite);
    }

    @Test
    public void temporaryCarLeavesOnceItsQrCodeBillIsPaid() {
        Activity detail = detailOf("浙A77777");
        AppRun.until(() -> AppRun.texts(detail).toString().contains("元"));
        DeskRun.tap(detail, R.id.btn_weixin);
        Intent[] started = new Intent[1];
        // The pay screen is started for a result, so the test waits until it is launched before
        // capturing it together with its Intent.
        DeskRun.untilStartedForResult(detail, HomeCarCheckOutPayActivity.class);
        Activity pay = DeskRun.nextForResult(detail, started);
        assertEquals(HomeCarCheckOutPayActivity.class, pay.getClass());
        // Opening the pay screen has already created a bill record for the plate. The map is kept
        // so the test can mark it paid later.
        Map<String, Object> bill = DeskRun.stored("parkingBills", "carNum", "浙A77777").get(0);

        // Completing before the bill is paid only shows the not-yet-paid toast, and the car stays
        // on site with isCompleted 0.
        DeskRun.tap(pay, R.id.btn_pay_complete);
        AppRun.until(() -> "用户尚未支付".equals(DeskRun.toast()));
        assertEquals(0L, ((Number) DeskRun.stored("parkings", "carNum", "浙A77777").get(0).get("isCompleted")).longValue());

        bill.put("paid", true); // the driver pays through the payment service
        DeskRun.tap(pay, R.id.btn_pay_complete);
        // Success shows the ll_pay_result panel, and the record is then checked for the completed
        // exit.
        AppRun.until(() -> pay.findViewById(R.id.ll_pay_result).getVisibility() == android.view.View.VISIBLE);
        Map<String, Object> out = DeskRun.stored("parkings", "carNum", "浙A77777").get(0);
        assertEquals(1L, ((Number) out.get("isCompleted")).longValue());
        // A paid QR-code bill stores chargeType 2, where the cash exit above stores 0.
        assertEquals(2L, ((Number) out.get("chargeType")).longValue());
        // btn_more ends the pay screen. Delivering its result to the detail screen makes that
        // screen finish as well, which the last assertion checks.
        DeskRun.tap(pay, R.id.btn_more);
        DeskRun.deliver(detail, started[0], pay);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void materialCarLeavesWithItsGoodsReleaseSlip() {
        Activity check = detailOf("浙B20001");
        assertEquals(MaterialCarCheckoutCheckActivity.class, check.getClass());
        AppRun.until(() -> AppRun.texts(check).toString().contains("元"));
        // Paying cash before any goods check or empty-car choice is stopped by a dialog asking for
        // one of the two.
        DeskRun.tap(check, R.id.btn_cash);
        assertTrue(DeskRun.dialogText(), DeskRun.dialogText().contains("请核对物品或选择空车放行"));

        Intent[] toScanner = new Intent[1];
        DeskRun.tap(check, R.id.rl_check_meterial);
        MeterialQRcodeScannerActivity scanner = (MeterialQRcodeScannerActivity) DeskRun.nextForResult(check, toScanner);
        // The scanner is fed a decoded code directly. The part after & is the slip id GR3001,
        // which ends up as the exit record's passportId.
        scanner.onScanQRCodeSuccess("zhengtu_function=userGoodsOut&GR3001");
        DeskRun.untilStartedForResult(scanner, MeterialCheckActivity.class);
        Intent[] toGoods = new Intent[1];
        Activity goods = DeskRun.nextForResult(scanner, toGoods);
        assertEquals(MeterialCheckActivity.class, goods.getClass());
        // The results go back in the reverse order the screens were opened: first the goods check
        // to the scanner, then the scanner to the exit check screen.
        DeskRun.tap(goods, R.id.btn_ok);
        DeskRun.deliver(scanner, toGoods[0], goods);
        DeskRun.deliver(check, toScanner[0], scanner);
        // Once the confirmed slip has reached the exit check screen, it marks the goods as
        // checked.
        assertTrue(AppRun.texts(check).contains("已核对确认"));

        DeskRun.tap(check, R.id.btn_cash);
        DeskRun.tapDialogButton("确定");
        AppRun.until(() -> DeskRun.dialogText().contains("出场登记成功，请放行"));
        // A completed exit keeps the slip id, and the slip's own record turns to 已放行.
        Map<String, Object> out = DeskRun.stored("parkings", "carNum", "浙B20001").get(0);
        assertEquals(1L, ((Number) out.get("isCompleted")).longValue());
        assertEquals("GR3001", out.get("passportId"));
        assertEquals("已放行", DeskRun.stored("goodsOutRecords", "recordId", "GR3001").get(0).get("statusStr"));
    }

    @Test
    public void aReleasedSlipsCodeTypedAtTheMaterialCarCheckIsRefused() {
        DeskRun.stored("parkings", "carNum", "浙B20001").get(0).put("isCompleted", 0); // on site, whichever test ran first
        Activity check = detailOf("浙B20001");
        AppRun.until(() -> AppRun.texts(check).toString().contains("元"));
        DeskRun.tap(check, R.id.rl_check_meterial);
        MeterialQRcodeScannerActivity scanner = (MeterialQRcodeScannerActivity) DeskRun.nextForResult(check, new Intent[1]);
        // The code is typed in SMS-code mode instead of being scanned. As the test name says, 1288
        // belongs to a slip that has already been released, so the check fails with the
        // already-released message.
        DeskRun.tap(scanner, R.id.rl_select_sms_code);
        ((android.widget.EditText) scanner.findViewById(R.id.et_messge_code)).setText("1288");
        DeskRun.tap(scanner, R.id.tv_check);
        AppRun.until(() -> DeskRun.dialogText().contains("验证失败已放行"));
    }

    @Test
    public void leasedMaterialCarChosenEmptyAfterAScanLeavesTheSlipWaiting() {
        // The record is kept so that the finally block can put the car back. isCompleted 0 lists
        // the car on site before its exit.
        Map<String, Object> car = DeskRun.stored("parkings", "carNum", "浙B30003").get(0);
        car.put("isCompleted", 0);
        try {
            Activity check = detailOf("浙B30003");
            // A leased material car shows a fee of 0.0元.
            AppRun.until(() -> AppRun.texts(check).contains("0.0元"));
            Intent[] toScanner = new Intent[1];
            DeskRun.tap(check, R.id.rl_check_meterial);
            MeterialQRcodeScannerActivity scanner = (MeterialQRcodeScannerActivity) DeskRun.nextForResult(check, toScanner);
            scanner.onScanQRCodeSuccess("zhengtu_function=userGoodsOut&GR3002");
            DeskRun.untilStartedForResult(scanner, MeterialCheckActivity.class);
            Intent[] toGoods = new Intent[1];
            Activity goods = DeskRun.nextForResult(scanner, toGoods);
            DeskRun.tap(goods, R.id.btn_ok);
            DeskRun.deliver(scanner, toGoods[0], goods);
            DeskRun.deliver(check, toScanner[0], scanner);

            // tap presses its ids in order: first the empty-car option, then finish.
            DeskRun.tap(check, R.id.rl_empty_car, R.id.tv_finish);
            AppRun.until(() -> DeskRun.dialogText().contains("出场登记成功，请放行"));
            // Leaving as an empty car does not release the scanned slip GR3002, whose status stays
            // 0.
            assertEquals(0L, ((Number) DeskRun.stored("goodsOutRecords", "recordId", "GR3002").get(0).get("status")).longValue());
        } finally {
            car.put("isCompleted", 0); // on site again for the test that lets it leave
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> plates(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (Object o : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData())
            out.add(((MaterialCarSearchResultBean.ResultBean.ParkingListBean) o).getCarNum());
        return out;
    }

    @Test
    public void carsOnSiteFollowThePlateTyped() {
        VehiclesOnTheSpotActivity onSite = AppRun.fromMenu(VehiclesOnTheSpotActivity.class, "在场车辆");
        RecyclerView list = onSite.findViewById(R.id.rv_search_result_of_car);
        AppRun.until(() -> plates(list).contains("浙C33333"));
        // 浙A54321 must not appear among the cars on site.
        assertFalse(plates(list).contains("浙A54321"));
        // Typing 浙C on the screen's own keyboard filters the list by plate prefix.
        DeskRun.tap(onSite, R.id.tv_chinese_10, R.id.tv_key_c);
        // The list must be non-empty because allMatch is true on an empty stream, and an emptied
        // list would otherwise pass.
        AppRun.until(() -> !plates(list).isEmpty() && plates(list).stream().allMatch(p -> p.startsWith("浙C")));
        assertTrue(plates(list).contains("浙C33333"));
    }

    /** Turning the phone rebuilds the cars-on-site screen, its plate keyboard with it, and the plate still filters. */
    @Test
    public void carsOnSiteSurviveTurningThePhone() {
        VehiclesOnTheSpotActivity onSite = AppRun.fromMenu(VehiclesOnTheSpotActivity.class, "在场车辆");
        // Recreating the activity runs the same teardown and rebuild as a rotation. Idling the
        // main looper lets the lifecycle callbacks run.
        onSite.recreate();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The rebuilt screen is a new activity object, so it is looked up among the resumed
        // activities instead of reusing onSite.
        Activity turned = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream()
                .filter(a -> a instanceof VehiclesOnTheSpotActivity).findFirst().get();
        assertTrue(turned != onSite);
        RecyclerView list = turned.findViewById(R.id.rv_search_result_of_car);
        // The keyboard on the rebuilt screen must still filter the list, so it has to be wired to
        // the new list and not the old one.
        DeskRun.tap(turned, R.id.tv_chinese_10, R.id.tv_key_c);
        AppRun.until(() -> !plates(list).isEmpty() && plates(list).stream().allMatch(p -> p.startsWith("浙C")));
    }

    @Test
    public void materialCarRecordsOpenTheirDetail() {
        HomeMaterialCarSearchActivity records = AppRun.fromMenu(HomeMaterialCarSearchActivity.class, "员工物资");
        RecyclerView list = records.findViewById(R.id.rv_list);
        AppRun.until(() -> DeskRun.rows(list) >= 2);
        // Row views exist only after layout. The row index itself comes from the adapter data,
        // whose items are LorryListBean.
        DeskRun.layout(list);
        int row = -1;
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++)
            if ("浙B20002".equals(((com.elrebex.house.bean.MaterialCarSearchResponseBody.ResultBean.LorryListBean) data.get(i)).getCarNum())) row = i;
        assertTrue(row >= 0);
        DeskRun.tapRow(list, row);
        Activity detail = AppRun.next(records);
        assertEquals(MaterialCarDetailInfoActivity.class, detail.getClass());
        // The detail screen shows the record's time and the name of its staff member.
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("2026-12-14 15:40:00"));
        assertTrue(AppRun.texts(detail).contains("李明"));
    }

    @Test
    public void temporaryCarIsRegisteredWithItsPhoto() throws Exception {
        // Each test that uploads a photo calls this before the photo is taken.
        DeskRun.ossReady();
        HomeCarCheckInActivity form = checkInAtTheFirstGarage();
        Intent[] started = new Intent[1];

        DeskRun.tap(form, R.id.rl_car_num);
        Activity input = DeskRun.nextForResult(form, started);
        enterPlate(input, R.id.tv_key_1, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_2, R.id.tv_key_3);
        DeskRun.tap(input, R.id.tv_submit);
        AppRun.until(input::isFinishing);
        DeskRun.deliver(form, started[0], input);
        // The delivered plate 浙A11223 now shows on the form.
        assertTrue(AppRun.texts(form).toString(), AppRun.texts(form).contains("浙A11223"));

        ((android.widget.EditText) form.findViewById(R.id.et_phoneNum)).setText("13905716666");
        DeskRun.tap(form, R.id.btn_commit);
        // A phone number alone is not enough: commit is refused until a photo is added.
        assertEquals("请添加车辆图片", DeskRun.toast());

        DeskRun.tap(form, R.id.rl_add_photo);
        DeskRun.takePhoto(form);
        DeskRun.tap(form, R.id.btn_commit);
        AppRun.until(() -> DeskRun.dialogText().contains("提交成功"));
        Map<String, Object> in = DeskRun.stored("parkings", "carNum", "浙A11223").get(0);
        // A temporary check-in stores carUsage "1000", a material one "2000", and neither is
        // flagged as a tenant.
        assertEquals("1000", in.get("carUsage"));
        assertEquals(0L, ((Number) in.get("isTenant")).longValue());
        assertEquals("13905716666", in.get("phoneNum"));
        String url = (String) in.get("imageUrls");
        String key = url.substring(url.indexOf('/', "http://".length()) + 1);
        assertTrue(key, AppRun.server().state().objects.containsKey(key));
    }

    @Test
    public void materialCarIsRegisteredWithItsPhoto() throws Exception {
        DeskRun.ossReady();
        MaterialCarCheckInActivity form = AppRun.fromMenu(MaterialCarCheckInActivity.class, "物资车辆");
        Intent[] started = new Intent[1];
        DeskRun.tap(form, R.id.rl_car_num);
        Activity input = DeskRun.nextForResult(form, started);
        enterPlate(input, R.id.tv_key_9, R.id.tv_key_9, R.id.tv_key_0, R.id.tv_key_0, R.id.tv_key_1);
        DeskRun.tap(input, R.id.tv_submit);
        AppRun.until(input::isFinishing);
        DeskRun.deliver(form, started[0], input);

        ((android.widget.EditText) form.findViewById(R.id.et_phone_num)).setText("1390571");
        DeskRun.tap(form, R.id.layout_bottom_one);
        assertEquals("司机手机号格式错误", DeskRun.toast());
        ((android.widget.EditText) form.findViewById(R.id.et_phone_num)).setText("13905717777");
        DeskRun.tap(form, R.id.layout_bottom_one);
        assertEquals("请拍照上传", DeskRun.toast());

        form.findViewById(R.id.rl_add_photo).performClick();
        DeskRun.takePhoto(form);
        DeskRun.tap(form, R.id.layout_bottom_one);
        // The record is written after the upload, so the test polls until it appears.
        AppRun.until(() -> !DeskRun.stored("parkings", "carNum", "浙A99001").isEmpty());
        Map<String, Object> in = DeskRun.stored("parkings", "carNum", "浙A99001").get(0);
        assertEquals("13905717777", in.get("phoneNum"));
        assertTrue(((String) in.get("imageUrls")).contains("images/"));
        assertEquals("2000", in.get("carUsage"));
        // The records screen is started directly with its title extra and must come to list the
        // new plate.
        HomeMaterialCarSearchActivity records = DeskRun.start(HomeMaterialCarSearchActivity.class, new Intent().putExtra("funtionTitle", "员工物资"));
        AppRun.until(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.rv_list)).getAdapter()).getData().stream()
                .anyMatch(o -> "浙A99001".equals(((com.elrebex.house.bean.MaterialCarSearchResponseBody.ResultBean.LorryListBean) o).getCarNum())));
    }

    @Test
    public void monthlyCarOnARunningLeaseLeavesFree() {
        Activity detail = detailOf("浙A55555");
        assertEquals(HomeMonthlyCarDetailActivity.class, detail.getClass());
        // A monthly car on a running lease shows 0.0元, and its exit then stores a price of 0.0.
        AppRun.until(() -> AppRun.texts(detail).contains("0.0元"));
        DeskRun.tap(detail, R.id.tv_finish);
        AppRun.until(() -> DeskRun.dialogText().contains("出场成功"));
        Map<String, Object> out = DeskRun.stored("parkings", "carNum", "浙A55555").get(0);
        assertEquals(1L, ((Number) out.get("isCompleted")).longValue());
        assertEquals(0.0, ((Number) out.get("price")).doubleValue(), 0.001);
    }

    /** A car another gate has let out meanwhile is refused, and the refusal shows as a failure: a temporary and a monthly car. */
    @Test
    public void exitOfACarAlreadyGoneShowsAsAFailure() {
        Activity temporary = detailOf("浙C33333");
        AppRun.until(() -> AppRun.texts(temporary).toString().contains("元"));
        // The record is marked completed after the fee is shown, as if another gate had let the
        // car out, so the exit request is refused.
        DeskRun.stored("parkings", "carNum", "浙C33333").get(0).put("isCompleted", 1);
        temporary.findViewById(R.id.btn_cash).performClick();
        DeskRun.tapDialogButton("确定");
        AppRun.until(() -> DeskRun.dialogText().contains("出场失败"));
        // The car is put back on site right after the refusal, so later lookups of this plate
        // still find it listed.
        DeskRun.stored("parkings", "carNum", "浙C33333").get(0).put("isCompleted", 0);
        assertEquals(android.R.drawable.ic_dialog_alert, DeskRun.dialogIcon());
        // The failure dialog is dismissed before the next exit list is opened.
        DeskRun.tapDialogButton("确定");

        Activity monthly = detailOf("浙A55555");
        AppRun.until(() -> AppRun.texts(monthly).contains("0.0元"));
        DeskRun.stored("parkings", "carNum", "浙A55555").get(0).put("isCompleted", 1);
        DeskRun.tap(monthly, R.id.tv_finish);
        AppRun.until(() -> DeskRun.dialogText().contains("出场失败"));
        DeskRun.stored("parkings", "carNum", "浙A55555").get(0).put("isCompleted", 0);
        assertEquals(android.R.drawable.ic_dialog_alert, DeskRun.dialogIcon());
    }

    @Test
    public void brandAndModelPickersListTheServersDictionary() {
        CarBrandSelectActivity brands = DeskRun.start(CarBrandSelectActivity.class, new Intent());
        RecyclerView list = brands.findViewById(R.id.rv_car_brand);
        AppRun.until(() -> DeskRun.rows(list) == 5);
        DeskRun.tapRow(list, 0);
        // The picker ends with its choice in the result intent, so the shadow activity reads it
        // directly. Row 0 of the five brands carries code 101.
        assertEquals("101", org.robolectric.Shadows.shadowOf(brands).getResultIntent().getStringExtra("brandCode"));

        // The model picker is opened with the chosen brand's code as parentDictId and lists that
        // brand's two models.
        CarModelSelectActivity models = DeskRun.start(CarModelSelectActivity.class, new Intent().putExtra("parentDictId", "101"));
        RecyclerView modelList = models.findViewById(R.id.rv_car_brand);
        AppRun.until(() -> DeskRun.rows(modelList) == 2);
        DeskRun.tapRow(modelList, 1);
        assertEquals("帕萨特", org.robolectric.Shadows.shadowOf(models).getResultIntent().getStringExtra("model"));

        // The same picker screen lists colours when its dict extra is carColor, and row 1 is 黑色.
        HomeCharacterSelectActivity colours = DeskRun.start(HomeCharacterSelectActivity.class, new Intent().putExtra("dict", "carColor"));
        RecyclerView colourList = colours.findViewById(R.id.rv_list);
        AppRun.until(() -> DeskRun.rows(colourList) == 4);
        DeskRun.tapRow(colourList, 1);
        assertEquals("黑色", org.robolectric.Shadows.shadowOf(colours).getResultIntent().getStringExtra("color"));
    }

    @Test
    public void leasedMaterialCarLeavesEmptyAndFree() {
        Activity check = detailOf("浙B30003");
        assertEquals(MonthlyMaterialCarCheckoutCheckActivity.class, check.getClass());
        AppRun.until(() -> AppRun.texts(check).contains("0.0元"));
        // Finishing with neither a goods check nor the empty-car option is refused with a toast.
        DeskRun.tap(check, R.id.tv_finish);
        assertEquals("请核对物品或选择空车放行", DeskRun.toast());
        // Choosing the empty-car option and then finishing lets the leased car out free, with its
        // record completed.
        DeskRun.tap(check, R.id.rl_empty_car, R.id.tv_finish);
        AppRun.until(() -> DeskRun.dialogText().contains("出场登记成功，请放行"));
        assertEquals(1L, ((Number) DeskRun.stored("parkings", "carNum", "浙B30003").get(0).get("isCompleted")).longValue());
    }

    @Test
    public void recordOpensItsDetail() {
        HomeCarSearchActivity records = AppRun.fromMenu(HomeCarSearchActivity.class, "临时停车统计");
        RecyclerView rows = records.findViewById(R.id.rv_list);
        AppRun.until(() -> DeskRun.rows(rows) >= 3);
        // The row for 浙A54321 is found in the adapter data by plate and not by position.
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int row = -1;
        for (int i = 0; i < data.size(); i++)
            if ("浙A54321".equals(((MaterialCarSearchResultBean.ResultBean.ParkingListBean) data.get(i)).getCarNum())) row = i;
        DeskRun.tapRow(rows, row);
        Activity detail = AppRun.next(records);
        assertEquals(HomeCarDetailInfoActivity.class, detail.getClass());
        // The detail screen shows the record's fee of 15.0元 and its time.
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("15.0元"));
        assertTrue(AppRun.texts(detail).contains("2026-12-15 12:10:00"));
    }
}
