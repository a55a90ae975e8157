package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.service.OssViewModel;
import com.elrebex.house.ui.HomeExplorationActivity;
import com.elrebex.house.ui.HomeRepairDetailInfoActivity;
import com.elrebex.house.ui.StaffRepairServiceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs U13-U20 of the older screens: repair orders (managers' list, my orders with survey, items and finishing,
 * payment), dispatching residents' requests, public reports and their statistics, praises and complaints.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairReportJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** The app's start once the policy is accepted (as the older shell's WelcomeActivity does), then the log-in. */
    @Before
    public void signIn() {
        MApplicationInfo.INSTANCE.otherInit();
        AppRun.signIn("7001");
    }

    // ---- helpers ----

    private static State state() {
        return server.state();
    }

    private static Map<String, Object> record(String list, String field, String id) {
        synchronized (state()) {
            return state().find(list, field, id);
        }
    }

    private static Object field(String list, String field, String id, String name) {
        synchronized (state()) {
            return state().find(list, field, id).get(name);
        }
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Waits until the list shows rows, then taps the row whose text contains the given text. */
    private static void tapRow(Activity activity, int listId, String text) {
        RecyclerView rv = list(activity, listId);
        AppRun.until(() -> rv.getAdapter() != null && rowWith(rv, text) != null);
        rowWith(rv, text).performClick();
    }

    private static View rowWith(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            List<String> texts = new java.util.ArrayList<>();
            collect(child, texts);
            for (String t : texts) if (t.contains(text)) return child;
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The bucket and endpoint that the app asks the server for, as the start of the app does. */
    private static void ossReady() {
        new OssViewModel().req();
        AppRun.until(() -> ("http://localhost:" + server.port()).equals(ConstantValue.AliOSSconfig.endpoint));
    }

    /**
     * The camera: the photo fragment of the screen asks for a capture; the device writes a JPEG where it was asked
     * to and reports success, and the fragment takes it from there.
     */
    private static void takePhoto(FragmentActivity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoTakeFragement fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhotoTakeFragement) fragment = (PhotoTakeFragement) f;
        }
        fragment.getView().findViewById(R.id.rl_add_photo).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // ---- U14: my repair orders ----

    /** U14: from my orders, a dispatched order is surveyed on site: photo, price and remark are stored. */
    @Test
    public void myRepairOrderSurveyedWithPhotoAndPriceIsStored() throws Exception {
        ossReady();
        StaffRepairServiceActivity mine = start(StaffRepairServiceActivity.class,
                new Intent().putExtra("funtionTitle", "我的报修"));
        tapRow(mine, R.id.rl_repairsevice, "金色花园1幢1单元102");

        Activity detail = AppRun.next(mine);
        assertEquals(HomeRepairDetailInfoActivity.class, detail.getClass());
        assertTrue(AppRun.texts(detail).contains("阳台推拉门卡住推不动"));
        detail.findViewById(R.id.rl_ok).performClick();

        HomeExplorationActivity survey = (HomeExplorationActivity) AppRun.next(detail);
        takePhoto(survey);
        type(survey, R.id.et_money_total, "85");
        type(survey, R.id.et_remark, "更换推拉门滑轮");
        survey.findViewById(R.id.layout_bottom_one).performClick();

        AppRun.until(() -> Integer.valueOf(3000).equals(((Number) field("repairOrders", "visitServiceId", "R1002", "status")).intValue()));
        assertEquals("85.00", field("repairOrders", "visitServiceId", "R1002", "price"));
        AppRun.until(survey::isFinishing);
        assertEquals("3000", shadowOf(survey).getResultIntent().getStringExtra("statusCode"));
    }
}
