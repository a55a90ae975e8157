/*
 * Drives the door-access scanner and its result screen under Robolectric against the test server.
 * Each test signs user 7001 in before it runs and clears the account afterwards, so the account
 * singleton does not carry over into the next test. Scans are handed straight to
 * onScanQRCodeSuccess instead of going through the camera. Outcomes are read from dialog text,
 * toasts, the server's doorPasses list and the status dialog's icon.
 */
package com.elrebex.house;

import android.content.Intent;

import com.elrebex.house.ui.HomeDoorControlScannerActivity;
import com.elrebex.house.ui.HomeDoorControlScannerResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A resident's door-access QR code is checked at the gate; a valid one passes and is logged. */
@RunWith(RobolectricTestRunner.class)
public class DoorAccessJobsTest {

    @Before
    public void signIn() {
        DeskRun.signIn();
    }

    @After
    public void signOut() {
        DeskRun.signOut();
    }

    @Test
    public void validDoorCodePassesAndIsLogged() {
        HomeDoorControlScannerActivity scanner = AppRun.fromMenu(HomeDoorControlScannerActivity.class, "门禁扫码");
        // Counted before the scan, so the assertion below checks for exactly one new pass record,
        // however many the server already held.
        int before = AppRun.server().state().list("doorPasses").size();
        // The payload is a function tag, then '&', then the door code; the door flow expects the
        // door_control tag.
        scanner.onScanQRCodeSuccess("zhengtu_function=door_control&DC5001");
        AppRun.until(() -> DeskRun.dialogText().contains("验证通过，请放行"));
        assertEquals(before + 1, AppRun.server().state().list("doorPasses").size());
    }

    @Test
    public void ownerOfTheCodeIsShownAndConfirmed() {
        HomeDoorControlScannerResultActivity result = DeskRun.start(HomeDoorControlScannerResultActivity.class, new Intent().putExtra("message", "DC5001"));
        AppRun.until(() -> AppRun.texts(result).contains("王建国"));
        assertTrue(AppRun.texts(result).contains("1幢1单元101"));
        // Confirming should show the toast and close the result screen. The wait covers the toast,
        // which may appear after the click returns.
        DeskRun.tap(result, R.id.btn_commit_message);
        AppRun.until(() -> "验证成功请放行".equals(DeskRun.toast()));
        assertTrue(result.isFinishing());
    }

    @Test
    public void expiredOrForeignCodesAreRefused() {
        AppRun.fromMenu(HomeDoorControlScannerActivity.class, "门禁扫码").onScanQRCodeSuccess("zhengtu_function=door_control&DC5002");
        AppRun.until(() -> DeskRun.dialogText().contains("门禁二维码已过期"));
        // A fresh scanner is opened from the menu for each scan, so this check does not depend on
        // the previous screen. This code carries a different function tag, so it must be refused
        // as not meant for the door.
        AppRun.fromMenu(HomeDoorControlScannerActivity.class, "门禁扫码").onScanQRCodeSuccess("zhengtu_function=userGoodsOut&GR3001");
        assertTrue(DeskRun.dialogText(), DeskRun.dialogText().contains("该二维码不可用于智能门禁"));
    }

    @Test
    public void aCodeNotMadeByTheAppIsRefusedAsAFailure() {
        AppRun.fromMenu(HomeDoorControlScannerActivity.class, "门禁扫码").onScanQRCodeSuccess("https://example.com/door/5001");
        assertTrue(DeskRun.dialogText(), DeskRun.dialogText().contains("无效的二维码"));
        // The icon tells a failure dialog from a success one: dialogIcon returns the resource the
        // dialog's image was created from.
        assertEquals(android.R.drawable.ic_dialog_alert, DeskRun.dialogIcon());
    }
}
