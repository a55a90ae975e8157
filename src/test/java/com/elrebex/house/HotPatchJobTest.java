package com.elrebex.house;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.manager.TinkerPlatformManager;
import com.tencent.tinker.lib.tinker.Tinker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The app's start sets the hot-patch manager up, so its patch check and clean-up run. */
@RunWith(RobolectricTestRunner.class)
public class HotPatchJobTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void patchCheckRunsOnceTheAppHasStarted() {
        MApplicationInfo.INSTANCE.otherInit(); // what the splash starts once the policy is accepted
        assertTrue(Tinker.isTinkerInstalled());
        TinkerPlatformManager.getInstance().fetchPatchUpdate();
        TinkerPlatformManager.getInstance().clearAllPatch();
    }
}
