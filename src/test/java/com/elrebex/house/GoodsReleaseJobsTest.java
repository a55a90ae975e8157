/*
 * Drives the gate's goods-release job under Robolectric, each test signed in by DeskRun and signed
 * out after it. A scan reaches the screen as a plain "zhengtu_function=...&id" string passed to
 * onScanQRCodeSuccess. The code type before "&" decides whether the scan is taken as a release
 * slip, and the id after it names the slip. An accepted slip opens a confirm screen that lists its
 * goods, and confirming marks the stored slip released. The record screen then lists it and opens
 * its details. The other tests check refusals: slips already released or withdrawn, codes of
 * another type, and a check code that matches no slip.
 */
package com.elrebex.house;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.MaerialCheckOutGoodsListConfirmActivity;
import com.elrebex.house.ui.MaterialCheckOutAllNotesActivity;
import com.elrebex.house.ui.MaterialCheckOutNoteDetailMsgActivity;
import com.elrebex.house.ui.MeterialCheckOutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A goods release slip scanned at the gate is released once, and shows in the release records. */
@RunWith(RobolectricTestRunner.class)
public class GoodsReleaseJobsTest {

    @Before
    public void signIn() {
        DeskRun.signIn();
    }

    @After
    public void signOut() {
        DeskRun.signOut();
    }

    /**
     * Opens the goods-release screen through the menu entry with this title; each call gives a new
     * screen, so every scan in a test starts from a fresh one.
     */
    private MeterialCheckOutActivity gate() {
        return AppRun.fromMenu(MeterialCheckOutActivity.class, "物品放行");
    }

    @Test
    public void scannedSlipIsReleasedAndListedInTheRecords() {
        MeterialCheckOutActivity gate = gate();
        // GR3002 is the slip looked up afterwards in goodsOutRecords by recordId, so its stored
        // status shows whether this release went through.
        gate.onScanQRCodeSuccess("zhengtu_function=userGoodsOut&GR3002");
        // The confirm screen is started for a result, so the test waits for that start before
        // taking it as the next activity of the gate.
        DeskRun.untilStartedForResult(gate, MaerialCheckOutGoodsListConfirmActivity.class);
        Activity confirm = DeskRun.nextForResult(gate, new Intent[1]);
        assertEquals(MaerialCheckOutGoodsListConfirmActivity.class, confirm.getClass());
        RecyclerView goods = confirm.findViewById(R.id.rv_goods_list);
        DeskRun.layout(goods);
        // The failure message prints every row text; the goods text must match exactly, spaces
        // before "×1" included.
        assertTrue(DeskRun.texts(goods).toString(), DeskRun.texts(goods).contains("电视机     ×1"));
        confirm.findViewById(R.id.btn_ok).performClick();
        // The release answer comes back asynchronously, so the stored slip is read only once the
        // dialog shows, not before the server has written it.
        AppRun.until(() -> DeskRun.dialogText().contains("物品已登记，请放行"));
        Map<String, Object> slip = DeskRun.stored("goodsOutRecords", "recordId", "GR3002").get(0);
        assertEquals("已放行", slip.get("statusStr"));

        MaterialCheckOutAllNotesActivity records = AppRun.fromMenu(MaterialCheckOutAllNotesActivity.class, "物资放行记录");
        RecyclerView rows = records.findViewById(R.id.rv_note);
        // The record list loads asynchronously; it is laid out only after at least two rows are
        // in, so their texts are bound before they are read.
        AppRun.until(() -> DeskRun.rows(rows) >= 2);
        DeskRun.layout(rows);
        assertTrue(DeskRun.texts(rows).toString(), DeskRun.texts(rows).contains("金色花园1幢1单元201"));
        // Row 0 must be the slip released above, since the detail it opens is expected to list the
        // same goods.
        DeskRun.tapRow(rows, 0);
        Activity detail = AppRun.next(records);
        assertEquals(MaterialCheckOutNoteDetailMsgActivity.class, detail.getClass());
        RecyclerView detailGoods = detail.findViewById(R.id.rv_goods_list);
        DeskRun.layout(detailGoods);
        assertTrue(DeskRun.texts(detailGoods).toString(), DeskRun.texts(detailGoods).contains("电视机     ×1"));
    }

    @Test
    public void releasedOrWithdrawnSlipIsRefused() {
        // Each refused scan names the slip's state after the "验证失败:" prefix, one for a released
        // slip and one for a withdrawn one.
        gate().onScanQRCodeSuccess("zhengtu_function=userGoodsOut&GR3003");
        AppRun.until(() -> DeskRun.dialogText().contains("验证失败:已放行"));
        gate().onScanQRCodeSuccess("zhengtu_function=userGoodsOut&GR3004");
        AppRun.until(() -> DeskRun.dialogText().contains("验证失败:已撤销"));
    }

    @Test
    public void otherCodesAndWrongCheckCodesAreRefused() {
        // A code of another type is refused at once, with no server round trip, so the dialog is
        // read without waiting.
        gate().onScanQRCodeSuccess("zhengtu_function=visitorSignin&VP20001");
        assertTrue(DeskRun.dialogText(), DeskRun.dialogText().contains("该二维码不可用于物品放行"));

        MeterialCheckOutActivity gate = gate();
        // Check-code path: the code entry is selected before typing, and "0000" matches no slip,
        // so the server answers with the no-record message.
        DeskRun.tap(gate, R.id.rl_select_sms_code);
        ((EditText) gate.findViewById(R.id.et_messge_code)).setText("0000");
        DeskRun.tap(gate, R.id.tv_check);
        AppRun.until(() -> DeskRun.dialogText().contains("没有对应的放行单记录"));
    }
}
