package com.elrebex.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.waste.PointGiveOutActivity;
import com.elrebex.house.ui.waste.PointGiveOutScanStrategy;
import com.elrebex.house.ui.waste.PointWriteOffActivity;
import com.elrebex.house.ui.waste.PointWriteOffScanStrategy;
import com.elrebex.house.ui.waste.ScanActivity;
import com.elrebex.house.ui.waste.ScanFragment;
import com.elrebex.house.ui.waste.WriteOffBin;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18-22: reward points given and redeemed by scanning a resident's code, chat, reports, system messages. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndChatJobsTest {

    private State state;

    @Before
    public void signIn() {
        state = AppRun.server().state();
        // What the splash starts once the policy is accepted: the chat service, OkGo, the local message store.
        MApplicationInfo.INSTANCE.otherInit();
        AppRun.signIn("7001");
    }

    @After
    public void signOut() {
        AccountManager.INSTANCE.clearUser();
    }

    /** The code a resident's app shows: Base64 of "user,,,inhabitantId,time in ms". */
    private static String residentCode(String inhabitantId, long time) {
        String text = "user,resident,qr," + inhabitantId + "," + time;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Opens the scanner as the workbench menu does and hands it the scanned text through the scanner library's callback. */
    private static ScanActivity scan(String action, String text) {
        Intent intent = new Intent().putExtra("action", action);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        ScanFragment fragment = (ScanFragment) scanner.getSupportFragmentManager().getFragments().get(0);
        fragment.onScanResultCallback(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return scanner;
    }

    /**
     * Waits until the activity starts a screen of the class (passing over others, such as the permission request
     * the scanner makes), then starts it as Android would and returns it.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        Intent[] found = new Intent[1];
        AppRun.until(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The visible view of the latest dialog whose text is the given one. */
    private static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = find(dialog.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        return found;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private long points(String inhabitantId) {
        synchronized (state) {
            return ((Number) state.find("rewardPointAccounts", "inhabitantId", inhabitantId).get("rewardPoint")).longValue();
        }
    }

    @Test
    public void job18_givingPointsForAScannedResidentAddsThemToTheResidentsAccount() {
        long before = points("6001");
        ScanActivity scanner = scan(new PointGiveOutScanStrategy().key(), residentCode("6001", System.currentTimeMillis()));
        Activity giveOut = opened(scanner, PointGiveOutActivity.class);
        assertTrue(scanner.isFinishing());
        AppRun.until(() -> "王建国".contentEquals(text(giveOut, R.id.tv_user_nick).getText())
                && "厨余垃圾".contentEquals(text(giveOut, R.id.tv_waste_type).getText()));

        ((EditText) giveOut.findViewById(R.id.et_weight)).setText("250");
        assertEquals("合计:500积分", text(giveOut, R.id.tv_total).getText().toString());
        giveOut.findViewById(R.id.tv_give_out).performClick();
        inDialog("确定").performClick();
        AppRun.until(() -> "发放成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(before + 500, points("6001"));
        synchronized (state) {
            List<Map<String, Object>> issues = state.list("rewardPointIssues");
            Map<String, Object> last = issues.get(issues.size() - 1);
            assertEquals("6001", last.get("inhabitantId"));
            assertEquals("7001", last.get("issueOrgUserId"));
            assertEquals("kitchen", last.get("garbageType"));
        }
        AppRun.print(giveOut);
    }

    /** The goods the write-off list holds. */
    private static List<String> goods(PointWriteOffActivity writeOff) {
        List<String> names = new ArrayList<>();
        for (WriteOffBin item : writeOff.getMAdapter().getData()) names.add(item.getGoodsName());
        return names;
    }

    @Test
    public void job19_writingOffAScannedResidentsExchangedGoodsMarksThemHandedOver() {
        ScanActivity scanner = scan(new PointWriteOffScanStrategy().key(), residentCode("6002", System.currentTimeMillis()));
        PointWriteOffActivity writeOff = opened(scanner, PointWriteOffActivity.class);
        AppRun.until(() -> goods(writeOff).size() == 2 && AppRun.texts(writeOff).contains("陈丽华"));
        assertEquals(Arrays.asList("环保购物袋", "厨余垃圾袋（100只）"), goods(writeOff));
        assertTrue(AppRun.texts(writeOff).contains("金色花园1幢1单元102"));

        ((View) find(writeOff.getWindow().getDecorView(), "环保购物袋").getParent()).findViewById(R.id.tv_select).performClick();
        assertEquals("已选择1件商品", text(writeOff, R.id.tv_total).getText().toString());
        writeOff.findViewById(R.id.tv_give_out).performClick();
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功") != null);
        AppRun.until(() -> goods(writeOff).equals(Arrays.asList("厨余垃圾袋（100只）")));

        assertEquals("已选择0件商品", text(writeOff, R.id.tv_total).getText().toString());
        synchronized (state) {
            assertEquals("1", state.find("rewardPointExchanges", "recordId", "x05").get("status"));
            assertEquals("0", state.find("rewardPointExchanges", "recordId", "x04").get("status"));
        }
    }

    /** The message of the scanner's dialog, once it shows one. */
    private static String scannerMessage() {
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.elrebex.commonuimoudle.R.id.tv_msg)).getText().toString();
    }

    @Test
    public void aResidentOfAnotherPrecinctGetsNoPoints() {
        ScanActivity scanner = scan(new PointGiveOutScanStrategy().key(), residentCode("6007", System.currentTimeMillis()));
        assertEquals("该用户不是本小区居民，不支持此功能", scannerMessage());
        assertTrue(!scanner.isFinishing());
    }

    @Test
    public void aCodeOlderThanAnHourIsRefused() {
        scan(new PointWriteOffScanStrategy().key(), residentCode("6001", System.currentTimeMillis() - 3_700_000L));
        assertEquals("二维码过期", scannerMessage());
    }

    @Test
    public void aPrecinctWithoutRewardPointsRefusesTheScan() {
        AccountManager.INSTANCE.setCurrentPrecinctId("2002");
        scan(new PointGiveOutScanStrategy().key(), residentCode("6007", System.currentTimeMillis()));
        assertEquals("该小区未开启积分配置", scannerMessage());
    }

    @Test
    public void aCodeThatIsNoResidentCodeIsInvalid() {
        scan(new PointGiveOutScanStrategy().key(), "https://example.org/not-a-resident");
        assertEquals("二维码无效", scannerMessage());
    }

    @Test
    public void givingPointsWithoutAWeightAsksForIt() {
        Intent intent = new Intent().putExtra("inhabitantId", "6001");
        Activity giveOut = Robolectric.buildActivity(PointGiveOutActivity.class, intent).setup().get();
        AppRun.until(() -> "厨余垃圾".contentEquals(text(giveOut, R.id.tv_waste_type).getText()));
        giveOut.findViewById(R.id.tv_give_out).performClick();
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());

        // A rule counted per time asks for the number of times instead.
        giveOut.findViewById(R.id.tv_waste_type).performClick();
        inDialog("可回收物").performClick();
        assertEquals("次", text(giveOut, R.id.tv_unit).getText().toString());
        giveOut.findViewById(R.id.tv_give_out).performClick();
        assertEquals("请输入次数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writingOffWithNothingSelectedAsksForGoods() {
        Intent intent = new Intent().putExtra("inhabitantId", "6008");
        AccountManager.INSTANCE.setCurrentPrecinctId("2003");
        PointWriteOffActivity writeOff = Robolectric.buildActivity(PointWriteOffActivity.class, intent).setup().get();
        AppRun.until(() -> goods(writeOff).contains("抽纸（3包）"));
        writeOff.findViewById(R.id.tv_give_out).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
    }
}
