package com.elrebex.house;

import android.app.Activity;
import android.app.Dialog;

import com.elrebex.house.ui.activity.SelectLoginWayActivity;
import com.elrebex.house.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, and the start command: from the Application class on, the splash asks for the policy, and once it is
 * accepted routes a signed-out user to the sign-in screen, whose text is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void acceptingThePolicyRoutesASignedOutUserToSignIn() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.tv_ui_confirm).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Activity login = AppRun.next(splash);
        assertEquals(SelectLoginWayActivity.class, login.getClass());
        assertTrue(splash.isFinishing());
        AppRun.print(login);
        assertTrue(AppRun.texts(login).contains("其他登录方式"));
    }
}
