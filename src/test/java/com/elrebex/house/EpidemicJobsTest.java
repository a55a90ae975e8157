/*
 * Drives the epidemic-control screens end to end under Robolectric against the test server. These
 * cover health codes typed in by a paired Bluetooth scan gun, the scan log and its CSV export, and
 * staff and returning-resident temperature lists with their detail screens. They also cover the
 * user's own once-a-day report and the returning-resident register, with its form, paging, search,
 * correction, deletion and export. Most tests first call signInAtTheEstate, which sets the village
 * fields on UserInformationManager after AppRun signs the user in; a few sign another user in
 * directly. Results are checked on screen through DeskRun's view-text walkers and in the server's
 * stored lists. The h1200dp qualifier gives every screen a tall height.
 */
package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.BackHomePeopleActivity;
import com.elrebex.house.ui.EditBackHomePeopleMsgActivity;
import com.elrebex.house.ui.ExcelDownUIActivity;
import com.elrebex.house.ui.HealthCodeScanStatisticsActivity;
import com.elrebex.house.ui.HealthCodeScanningActivity;
import com.elrebex.house.ui.PropStuffSelfReportActivity;
import com.elrebex.house.ui.PropUserTestTempActivity;
import com.elrebex.house.ui.TempMeasureFaceToFaceActivity;
import com.elrebex.house.ui.TempMeasureFaceToFaceDetailActivity;
import com.elrebex.house.ui.TempMeasurePropPeopleDetailActivity;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the older code: health codes scanned with a scan gun and exported, staff's and returning
 * residents' temperatures, my own temperature, and the register of people returning home with its export.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EpidemicJobsTest {

    /**
     * Uses the default time zone. Stored dates are compared in this yyyy-MM-dd form; on-screen
     * dates are compared with '-' replaced by '/', so yyyy-MM-dd becomes yyyy/MM/dd.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Signs 7001 in as the older shell leaves a staff member of the housing estate 金色花园 (village 3001) in precinct 2001. */
    private static void signInAtTheEstate(String orgUserId) {
        AppRun.signIn(orgUserId);
        UserInformationManager user = UserInformationManager.getInstance();
        // The village fields are written only after signing in. A test that needs another village
        // overwrites the id again afterwards, as the correct-and-delete test does with 3002.
        user.setUserPropertyVillageId("3001");
        user.setUserVillageName("金色花园");
        user.setUserManageDistrictIsVillage(true);
        // The exports write files and the scan gun is looked up through Bluetooth, so these
        // permissions are granted up front; Robolectric treats ungranted permissions as denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** A Bluetooth scan gun (a keyboard-class peripheral) paired with the device; returns its input device. */
    private static InputDevice pairScanGun(String name) {
        BluetoothDevice gun = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        ShadowBluetoothDevice shadowGun = shadowOf(gun);
        shadowGun.setName(name);
        // BluetoothClass is built by reflection from the int of the PERIPHERAL major class, which
        // marks the bonded device as a keyboard-class peripheral.
        shadowGun.setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Device.Major.PERIPHERAL)));
        // Replaces the adapter's bonded set with just this gun, so it is the only paired device
        // the screen can find.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(gun));
        // The input device gets the same name as the Bluetooth device; the key events below are
        // stamped with it.
        return ShadowInputDevice.makeInputDeviceNamed(name);
    }

    /** The gun types the code as key events of its input device, ending with Enter. */
    private static void scan(Activity screen, String code, InputDevice gun) {
        // The virtual keyboard map turns each character into its down and up events, adding shift
        // events where a character needs them. A character the map cannot produce makes getEvents
        // return null, and this line then throws.
        List<KeyEvent> events = new ArrayList<>(Arrays.asList(KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray())));
        // An Enter press and release after the characters ends the scan.
        events.add(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        events.add(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        for (KeyEvent e : events) {
            // Each event carries the gun's input device, so the screen receives it as input from
            // that device and not from the on-screen keyboard.
            shadowOf(e).setDevice(gun);
            screen.dispatchKeyEvent(e);
        }
    }

    /** In the temperature dialog, turns the tenths wheel to tenths (the degrees wheel stays on 36) and confirms. */
    private static void pickTemperature(String tenths) {
        // Lets the main looper show the dialog opened by the preceding click before it is fetched
        // as the latest dialog.
        DeskRun.idle(10);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.elrebex.house.customview.WheelView wheel = dialog.findViewById(R.id.wheelview_temp2);
        // Only the tenths wheel is turned, so passing "5" gives 36.5 with the degrees wheel on 36;
        // every caller here asserts 36.5.
        wheel.setSeletion(Integer.parseInt(tenths));
        DeskRun.tapDialogButton("确定");
    }

    /** The adapter position of the laid-out row that shows text. */
    private static int rowOf(RecyclerView list, String text) {
        // Lays the list out so its rows have view holders. A position with no laid-out holder
        // gives null and is skipped, so the row sought must fall inside the laid-out area.
        DeskRun.layout(list);
        for (int i = 0; i < DeskRun.rows(list); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && DeskRun.texts(h.itemView).contains(text)) return i;
        }
        throw new AssertionError("no row " + text + " in " + DeskRun.texts(list));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The export screen started by from, once its file is downloaded; returns the file's text. */
    private static String downloaded(Activity from) {
        Activity down = AppRun.next(from);
        assertEquals(ExcelDownUIActivity.class, down.getClass());
        // tv_name is filled with the file name once the download has finished, so a non-empty text
        // is the signal that the file can be read.
        AppRun.until(() -> text(down, R.id.tv_name).length() > 0);
        assertTrue(down.findViewById(R.id.rl_share).isEnabled());
        try {
            // Reads the file from the app's export folder under the name the screen shows, decoded
            // as UTF-8 so that Chinese text compares as written.
            return new String(Files.readAllBytes(new File(FileUtils.getExcelDataDownPath(), text(down, R.id.tv_name)).toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aScannedHealthCodeIsUploadedListedAndExported() {
        signInAtTheEstate("7001");
        InputDevice gun = pairScanGun("BarcodeScanner");
        Activity scanner = AppRun.fromMenu(HealthCodeScanningActivity.class, "扫码登记");
        RecyclerView scans = scanner.findViewById(R.id.rv_list);

        scan(scanner, "hzjkm20261217a", gun);
        // The row must both exist and show 已上传, so the wait covers the upload as well as the
        // listing.
        AppRun.until(() -> DeskRun.rows(scans) == 1 && DeskRun.texts(scans).contains("已上传"));
        assertTrue(DeskRun.texts(scans).contains("扫码信息-hzjkm20261217a"));
        // Index 0 assumes healthCodeScans held no record before this scan.
        Map<String, Object> stored = AppRun.server().state().list("healthCodeScans").get(0);
        assertEquals("hzjkm20261217a", stored.get("codeContent"));
        // The stored department is the precinct id 2001, not the village id 3001 set at sign-in.
        assertEquals("2001", stored.get("villageDeptId"));
        assertEquals("李明", stored.get("operatorName"));

        Activity log = AppRun.fromMenu(HealthCodeScanStatisticsActivity.class, "健康汇总");
        RecyclerView rows = log.findViewById(R.id.rv_list);
        // Four rows: this scan plus three the server already holds. Row 0 is this scan, so the
        // newest scan is listed first.
        AppRun.until(() -> DeskRun.rows(rows) == 4);
        DeskRun.layout(rows);
        assertEquals("扫码信息：hzjkm20261217a", DeskRun.texts(rows).get(0));
        assertTrue(DeskRun.texts(rows).contains("扫码人：客服部-李明"));

        log.findViewById(R.id.btn_more).performClick();
        // btn_more starts the export screen. The wait lets it be started before downloaded builds
        // it from the started intent.
        AppRun.until(() -> shadowOf(log).peekNextStartedActivity() != null);
        String csv = downloaded(log);
        assertTrue(csv, csv.contains("hzjkm20261217a,客服部,李明"));
        // One of these held codes must be in the export and the other must not, so the export is
        // narrowed rather than a dump of every stored scan.
        assertTrue(csv, csv.contains("HZJKM-330106-0001-GREEN"));
        assertFalse(csv, csv.contains("HZJKM-330106-0101-GREEN"));
    }

    @Test
    public void aStaffMembersTemperatureIsRecordedAndShowsInTheirDetail() {
        signInAtTheEstate("7001");
        Activity list = AppRun.fromMenu(PropUserTestTempActivity.class, "员工测温");
        RecyclerView staff = list.findViewById(R.id.rv_list);
        AppRun.until(() -> DeskRun.rows(staff) >= 3);
        DeskRun.layout(staff);
        // Found by the person's name rather than by position, so the order of the staff list does
        // not matter.
        int row = rowOf(staff, "黄海涛");
        RecyclerView.ViewHolder holder = staff.findViewHolderForAdapterPosition(row);
        assertEquals("今日未测温", ((TextView) holder.itemView.findViewById(R.id.tv_status)).getText().toString());

        // Tapping the temperature cell opens the wheel dialog that pickTemperature drives.
        holder.itemView.findViewById(R.id.tv_people_temp).performClick();
        pickTemperature("5");
        // The holder is fetched again on each check, because the row may be rebound to a different
        // holder after the save.
        AppRun.until(() -> "今日已测温".contentEquals(((TextView) staff.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_status)).getText()));
        DeskRun.layout(staff);
        TextView temp = staff.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_people_temp);
        assertEquals("36.5℃", temp.getText().toString());
        // The last record for staff 7003 is the one just saved, since earlier records for the same
        // person come before it. Its temperature is numeric and is compared within 0.001.
        List<Map<String, Object>> records = DeskRun.stored("staffTemperatures", "staffId", "7003");
        assertEquals(36.5, ((Number) records.get(records.size() - 1).get("temperatureNum")).doubleValue(), 0.001);

        staff.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_detail).performClick();
        Activity detail = AppRun.next(list);
        assertEquals(TempMeasurePropPeopleDetailActivity.class, detail.getClass());
        RecyclerView days = detail.findViewById(R.id.rv_mater_reading);
        // Two days, today's reading plus one already held, which matches the 已测温2天 summary.
        AppRun.until(() -> DeskRun.rows(days) == 2);
        assertEquals("已测温2天", text(detail, R.id.tv_msg));
        DeskRun.layout(days);
        // Each day row shows the date first, with '/' separators, then the temperature.
        assertEquals(today().replace('-', '/'), DeskRun.texts(days).get(0));
        assertEquals("36.5℃", DeskRun.texts(days).get(1));
    }

    @Test
    public void aReturningResidentsTemperatureIsTakenFaceToFace() {
        signInAtTheEstate("7001");
        Activity list = AppRun.fromMenu(TempMeasureFaceToFaceActivity.class, "扫码测温");
        RecyclerView houses = list.findViewById(R.id.rv_mater_reading);
        AppRun.until(() -> DeskRun.rows(houses) >= 2);
        // Counted while every household is collapsed, so it counts household rows only.
        int before = DeskRun.rows(houses);
        DeskRun.layout(houses);
        assertTrue(DeskRun.texts(houses).toString(), DeskRun.texts(houses).contains("1号楼1单元101(2)"));
        assertTrue(DeskRun.texts(houses).contains("2人未测温"));

        // Tapping a household expands it in place with one row per person. This one lists two
        // people, hence before + 2.
        DeskRun.tapRow(houses, rowOf(houses, "1号楼1单元101(2)"));
        assertEquals(before + 2, DeskRun.rows(houses));
        int row = rowOf(houses, "王小雨");
        houses.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_people_temp).performClick();
        pickTemperature("5");
        // After the reading is saved the list returns to the collapsed count, so this wait covers
        // both the save and the reload.
        AppRun.until(() -> DeskRun.rows(houses) == before);
        // The face-to-face reading is stored as the string "36.5", unlike the staff reading above,
        // which is numeric.
        assertEquals("36.5", DeskRun.stored("returnPeopleTemperatures", "returnPeopleId", "rp2").get(0).get("temperature"));
        DeskRun.layout(houses);
        // The household's count of people not yet measured drops from 2 to 1.
        assertTrue(DeskRun.texts(houses).toString(), DeskRun.texts(houses).contains("1人未测温"));

        // Expanded again so the person row can be checked for today's status, the reading and the
        // day count.
        DeskRun.tapRow(houses, rowOf(houses, "1号楼1单元101(2)"));
        row = rowOf(houses, "王小雨");
        assertTrue(DeskRun.texts(houses.findViewHolderForAdapterPosition(row).itemView).containsAll(Arrays.asList("今日已测温", "36.5℃", "已测温1天")));
        houses.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_detail).performClick();
        Activity detail = AppRun.next(list);
        assertEquals(TempMeasureFaceToFaceDetailActivity.class, detail.getClass());
        RecyclerView days = detail.findViewById(R.id.rv_mater_reading);
        AppRun.until(() -> DeskRun.rows(days) == 1);
        DeskRun.layout(days);
        assertTrue(DeskRun.texts(days).get(0).startsWith(today().replace('-', '/')));
        assertEquals("36.5℃", DeskRun.texts(days).get(1));
    }

    @Test
    public void iReportMyOwnTemperatureOnceADay() {
        // 7002 is signed in directly, so the village fields of signInAtTheEstate are not set for
        // this test.
        AppRun.signIn("7002");
        Activity mine = AppRun.fromMenu(PropStuffSelfReportActivity.class, "体温速报");
        RecyclerView history = mine.findViewById(R.id.rv_list);
        // One history row exists before today's report.
        AppRun.until(() -> DeskRun.rows(history) == 1);
        assertTrue(mine.findViewById(R.id.rl_input).isEnabled());

        mine.findViewById(R.id.rl_input).performClick();
        pickTemperature("5");
        AppRun.until(() -> "36.5℃".equals(text(mine, R.id.tv_temp)));
        assertTrue(text(mine, R.id.tv_time).startsWith(today().replace('-', '/')));
        // rl_input is disabled once today's reading is in, which is how the screen allows one
        // report a day.
        assertFalse(mine.findViewById(R.id.rl_input).isEnabled());
        // The history still shows a single row, while the server now holds two records for 7002,
        // the earlier one and today's.
        assertEquals(1, DeskRun.rows(history));
        List<Map<String, Object>> records = DeskRun.stored("staffTemperatures", "staffId", "7002");
        assertEquals(2, records.size());
        assertTrue(String.valueOf(records.get(1).get("createTime")).startsWith(today()));
    }

    /** Fills the register form of a returning resident as the user types and picks. */
    private static void fillForm(Activity form, String house, String name, String idNumber, String phone) {
        ((EditText) form.findViewById(R.id.et_building_num)).setText("2");
        ((EditText) form.findViewById(R.id.et_unit_num)).setText("1");
        ((EditText) form.findViewById(R.id.et_house_num)).setText(house);
        ((EditText) form.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_id_card_num)).setText(idNumber);
        ((EditText) form.findViewById(R.id.et_phoneNum)).setText(phone);
        // The return-date picker is confirmed on its default, which is why the register test
        // expects returnTime to be today.
        form.findViewById(R.id.rl_back_time).performClick();
        DeskRun.idle(10);
        DeskRun.tapDialogButton("确定");
        form.findViewById(R.id.tv_traffic_type).performClick();
        DeskRun.idle(10);
        // The transport choice is an AlertDialog list. Item 2 is the choice the register test
        // expects to be stored as 飞机, and the positive button confirms it.
        android.app.AlertDialog choice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(2);
        choice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        DeskRun.idle(10);
        ((EditText) form.findViewById(R.id.et_train_number)).setText("CA1502");
        // The origin picker is also confirmed on its default, which the register test expects to
        // contain 北京.
        form.findViewById(R.id.rl_back_from_where).performClick();
        DeskRun.idle(10);
        DeskRun.tapDialogButton("确定");
    }

    @Test
    public void aReturningResidentIsRegisteredListedAndExported() {
        signInAtTheEstate("7001");
        Activity list = AppRun.fromMenu(BackHomePeopleActivity.class, "返乡人员");
        RecyclerView houses = list.findViewById(R.id.rv_mater_reading);
        AppRun.until(() -> DeskRun.rows(houses) >= 2);
        int before = DeskRun.rows(houses);

        list.findViewById(R.id.btn_more).performClick();
        Activity form = AppRun.next(list);
        assertEquals(EditBackHomePeopleMsgActivity.class, form.getClass());
        // Building 2, unit 1 and house 305 are typed in. The server stores 305 split into floor 3
        // and room 5, as asserted below.
        fillForm(form, "305", "赵敏", "330106199505051237", "13900000021");
        form.findViewById(R.id.tv_commit).performClick();
        AppRun.until(() -> DeskRun.dialogText().contains("提交成功"));
        Map<String, Object> stored = AppRun.server().state().find("returnPeople", "idNumber", "330106199505051237");
        assertEquals("赵敏", stored.get("peopleName"));
        assertEquals("3", stored.get("floorNo"));
        assertEquals("5", stored.get("roomNo"));
        assertEquals("飞机", stored.get("vehicle"));
        assertEquals(today(), stored.get("returnTime"));
        assertTrue(String.valueOf(stored.get("returnAddress")).contains("北京"));
        // Confirming the success dialog closes the form.
        DeskRun.tapDialogButton("确定");
        assertTrue(form.isFinishing());

        ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) list).onRefresh(list.findViewById(R.id.swipelayout_mater_reading));
        // The refresh listener is called directly, as a pull-down would call it. One more
        // household row follows.
        AppRun.until(() -> DeskRun.rows(houses) == before + 1);
        // The new household's label is built from building, unit and house number: 2, 1 and 305
        // give 2号楼1单元305.
        DeskRun.tapRow(houses, rowOf(houses, "2号楼1单元305"));
        assertTrue(DeskRun.texts(houses).containsAll(Arrays.asList("赵敏", "13900000021", "飞机")));

        list.findViewById(R.id.tv_export).performClick();
        AppRun.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        String csv = downloaded(list);
        // The export holds the new resident and a resident already held for village 3001. It
        // leaves out the resident of village 3002 that the correct-and-delete test uses.
        assertTrue(csv, csv.contains("2号楼1单元305,赵敏,330106199505051237,13900000021"));
        assertTrue(csv, csv.contains("王磊"));
        assertFalse(csv, csv.contains("刘洋"));
    }

    @Test
    public void aWrongIdNumberIsRefusedBeforeAnythingIsSent() {
        signInAtTheEstate("7001");
        Activity form = DeskRun.start(EditBackHomePeopleMsgActivity.class, new Intent());
        // The id number has 17 digits, one short of the valid 18-digit one above, so the form must
        // refuse it before sending.
        fillForm(form, "306", "孙丽", "33010619950505123", "13900000031");
        form.findViewById(R.id.tv_commit).performClick();
        DeskRun.idle(10);
        assertEquals("请输入正确的身份证号", DeskRun.toast());
        // No record under this name reached the server.
        assertTrue(DeskRun.stored("returnPeople", "peopleName", "孙丽").isEmpty());
    }

    @Test
    public void theSearchTextNarrowsTheReturningResidentsToMatchingHouseholds() {
        signInAtTheEstate("7001");
        Activity list = AppRun.fromMenu(BackHomePeopleActivity.class, "返乡人员");
        RecyclerView houses = list.findViewById(R.id.rv_mater_reading);
        AppRun.until(() -> DeskRun.rows(houses) >= 2);

        ((EditText) list.findViewById(R.id.et_search_house)).setText("1号楼");
        // Typing into the search field narrows the list without a submit; only the household in
        // building 1 remains.
        AppRun.until(() -> DeskRun.rows(houses) == 1);
        DeskRun.layout(houses);
        assertEquals("1号楼1单元101", DeskRun.texts(houses).get(0));
    }

    @Test
    public void aReturningResidentIsCorrectedAndThenDeleted() {
        signInAtTheEstate("7001");
        // Switched to village 3002 after sign-in; the server holds a single household there.
        UserInformationManager.getInstance().setUserPropertyVillageId("3002");
        Activity list = AppRun.fromMenu(BackHomePeopleActivity.class, "返乡人员");
        RecyclerView houses = list.findViewById(R.id.rv_mater_reading);
        AppRun.until(() -> DeskRun.rows(houses) == 1);
        // Expanding household 0 puts its person at position 1, which the taps below use.
        DeskRun.tapRow(houses, 0);

        // A tap on the person row opens the form in edit mode, filled from the stored record.
        houses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_root).performClick();
        Activity form = AppRun.next(list);
        assertEquals("修改登记信息", text(form, R.id.text_title));
        assertEquals("401", text(form, R.id.et_house_num));
        ((EditText) form.findViewById(R.id.et_phoneNum)).setText("13900000041");
        form.findViewById(R.id.tv_commit).performClick();
        AppRun.until(() -> DeskRun.dialogText().contains("修改成功"));
        // Looked up by the same id rp4: only the phone changed, and room and name keep their
        // stored values, so the edit updates the record in place.
        Map<String, Object> stored = AppRun.server().state().find("returnPeople", "id", "rp4");
        assertEquals("13900000041", stored.get("phoneNum"));
        assertEquals("1", stored.get("roomNo"));
        assertEquals("刘洋", stored.get("peopleName"));

        // A long press asks for confirmation; confirming removes both the row and the server
        // record.
        houses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_root).performLongClick();
        DeskRun.idle(10);
        assertTrue(DeskRun.dialogText().contains("你确定要删除么？"));
        DeskRun.tapDialogButton("确定");
        AppRun.until(() -> DeskRun.rows(houses) == 0);
        assertEquals(null, AppRun.server().state().find("returnPeople", "id", "rp4"));
    }

    /** Households of returning people in a village of their own, one person each, by floor; returns the list screen. */
    private static Activity returningHouseholds(String villageId, int count, String vehicle) {
        return returningHouseholds(villageId, count, vehicle, BackHomePeopleActivity.class, "返乡人员");
    }

    /** The same households, listed on the screen that the older shell's menu item opens. */
    private static Activity returningHouseholds(String villageId, int count, String vehicle, Class<? extends Activity> screen, String item) {
        signInAtTheEstate("7001");
        UserInformationManager.getInstance().setUserPropertyVillageId(villageId);
        // Resident i lives alone on floor i of building 9, unit 2, room 1, so each forms a
        // household of their own. The id and phone numbers end in 1000+i; for example i=3 gives an
        // id number ending in 1003.
        for (int i = 1; i <= count; i++)
            AppRun.server().state().list("returnPeople").add(stubserver.Json.obj("id", villageId + "-" + i, "villageId", villageId,
                    "buildingNo", "9", "unitNo", "2", "floorNo", String.valueOf(i), "roomNo", "1", "peopleName", "周" + i,
                    "idNumber", "33010619900101" + (1000 + i), "phoneNum", "1390000" + (1000 + i), "returnTime", "2026-12-10",
                    "vehicle", vehicle, "carNum", "浙A0000" + i, "returnAddress", "江西省,南昌市,东湖区"));
        // The screen is opened only after the records are added, so its first load already
        // includes them.
        return AppRun.fromMenu(screen, item);
    }

    @Test
    public void loadingMoreAddsTheNextPageOfHouseholds() {
        // 21 households: the first page shows 20, and calling the load-more listener fetches the
        // one left over.
        Activity list = returningHouseholds("3009", 21, "火车");
        RecyclerView houses = list.findViewById(R.id.rv_mater_reading);
        AppRun.until(() -> DeskRun.rows(houses) == 20);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) list).onLoadMore(list.findViewById(R.id.swipelayout_mater_reading));
        AppRun.until(() -> DeskRun.rows(houses) == 21);
    }

    @Test
    public void pullingUpListsTheNextHouseholdsToMeasure() {
        // The face-to-face list shows 10 at first, so 11 households show 10 rows and then 11 after
        // loading more.
        Activity list = returningHouseholds("3010", 11, "火车", TempMeasureFaceToFaceActivity.class, "扫码测温");
        RecyclerView houses = list.findViewById(R.id.rv_mater_reading);
        AppRun.until(() -> DeskRun.rows(houses) == 10);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) list).onLoadMore(list.findViewById(R.id.swipelayout_mater_reading));
        AppRun.until(() -> DeskRun.rows(houses) == 11);
    }

    @Test
    public void aResidentBackByCoachIsAskedForThePlateWhenCorrected() {
        // A single household whose vehicle is 客运汽车. The corrected form must then label and hint
        // the number field as a plate number.
        Activity list = returningHouseholds("3008", 1, "客运汽车");
        RecyclerView houses = list.findViewById(R.id.rv_mater_reading);
        AppRun.until(() -> DeskRun.rows(houses) == 1);
        DeskRun.tapRow(houses, 0);
        houses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_root).performClick();
        Activity form = AppRun.next(list);
        assertEquals("客运汽车", text(form, R.id.tv_traffic_type));
        assertEquals("车牌号码", text(form, R.id.tv_traffic_type_tip));
        assertEquals("请输入车牌号码", ((EditText) form.findViewById(R.id.et_train_number)).getHint().toString());
    }

    @Test
    public void aStaffMemberMeasuredTodayIsNotAskedAgain() {
        signInAtTheEstate("7001");
        // A reading for 7001 dated today is added only if none exists, so the test holds whether
        // or not the server already has one. The HashMap copy keeps the record mutable, which a
        // Map.of result is not.
        if (DeskRun.stored("staffTemperatures", "staffId", "7001").stream().noneMatch(t -> String.valueOf(t.get("createTime")).startsWith(today())))
            AppRun.server().state().list("staffTemperatures").add(new java.util.HashMap<>(Map.of("staffId", "7001", "temperatureNum", 36.7, "createTime", today() + " 07:00:00")));
        Activity list = AppRun.fromMenu(PropUserTestTempActivity.class, "员工测温");
        RecyclerView staff = list.findViewById(R.id.rv_list);
        AppRun.until(() -> DeskRun.rows(staff) >= 3);
        int row = rowOf(staff, "李明");
        assertTrue(DeskRun.texts(staff.findViewHolderForAdapterPosition(row).itemView).contains("今日已测温"));
        // The newest dialog is kept so the test can show that the tap below opens no new one.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();

        staff.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_people_temp).performClick();
        DeskRun.idle(10);
        // The repeated tap only shows a toast; the latest dialog is still the same object, so no
        // temperature dialog was shown.
        assertEquals("请勿重复填报", DeskRun.toast());
        assertTrue(shown == org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPrecinctWithoutScansHasNothingToExport() {
        AppRun.signIn("7004");
        Activity log = AppRun.fromMenu(HealthCodeScanStatisticsActivity.class, "健康汇总");
        // Waits for the loading dialog to go and the list to stay empty, so the export is tried
        // only after loading has finished.
        AppRun.until(() -> !DeskRun.dialogText().contains("加载中") && DeskRun.rows(log.findViewById(R.id.rv_list)) == 0);
        log.findViewById(R.id.btn_more).performClick();
        AppRun.until(() -> "暂无可导出的扫码记录".equals(DeskRun.toast()));
        // No export screen was started.
        assertEquals(null, shadowOf(log).peekNextStartedActivity());
    }
}
