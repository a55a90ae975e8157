package com.elrebex.house;

import com.elrebex.house.manager.TinkerPlatformManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** Job U51: the hot-patch manager refuses to start without the application it patches. */
@RunWith(RobolectricTestRunner.class)
public class HotPatchJobTest {

    @Test
    public void initialisingWithoutTheApplicationIsRefused() {
        NullPointerException refused = assertThrows(NullPointerException.class,
                () -> TinkerPlatformManager.getInstance().initTinker(null));
        assertEquals("applicationLike must not null,please check  applicationLike", refused.getMessage());
    }
}
