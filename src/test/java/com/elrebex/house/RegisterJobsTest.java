package com.elrebex.house;

import android.content.Intent;

import com.elrebex.house.ui.EnterCouncilSelectVillageDeptActivity;
import com.elrebex.house.ui.EnterRegistPropSelectVillageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/**
 * Job U2 of the older code, the screens that come before the registration itself: the villages of the street a
 * property company registers in, and the management areas of a residents' committee.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void villagesOfTheChosenStreetAreListed() {
        LeaveJobsTest.signIn("7005");
        Intent intent = new Intent().putExtra("provinceCode", "330000").putExtra("cityCode", "330100")
                .putExtra("countyCode", "330106").putExtra("streetCode", "330106004");
        EnterRegistPropSelectVillageActivity select = Robolectric.buildActivity(EnterRegistPropSelectVillageActivity.class, intent).setup().get();
        LeaveJobsTest.untilShown(select, "金色花园");
        LeaveJobsTest.untilShown(select, "嘉绿苑");
        assertFalse(AppRun.texts(select).contains("翠苑一区"));
    }

    @Test
    public void managementAreasOfTheChosenCommitteeAreListed() {
        LeaveJobsTest.signIn("7005");
        Intent intent = new Intent().putExtra("orgId", "1001").putExtra("orgName", "杭州安居物业服务有限公司");
        EnterCouncilSelectVillageDeptActivity select = Robolectric.buildActivity(EnterCouncilSelectVillageDeptActivity.class, intent).setup().get();
        LeaveJobsTest.untilShown(select, "金色花园");
    }
}
