/*
 * Drives the advance-sale and pre-order screens under Robolectric against the test server's state,
 * with account 7001 signed in before each test. One test agrees to the first advance sale through
 * its confirm dialog, then checks the decision the server recorded and that the goods move from
 * the first tab to the second. The other hosts the pre-order list fragment (created with 0) in a
 * bare activity, checks which pre-orders it lists, and opens the first one's detail screen.
 */
package com.elrebex.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.fragment.preorder.PerorderListFragment;
import com.elrebex.house.ui.AdvanceSaleActivity;
import com.elrebex.house.ui.PreordersDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the older code: merchants' advance sales pushed to the precinct, and residents' pre-orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SaleJobsTest {

    /**
     * Runs before each test, so every screen loads its data as the same signed-in account.
     */
    @Before
    public void signIn() {
        AppRun.signIn("7001");
    }

    @Test
    public void agreeingToAnAdvanceSaleMovesItToTheAgreedTab() {
        Activity screen = Robolectric.buildActivity(AdvanceSaleActivity.class).setup().get();
        AppRun.until(() -> AppRun.texts(screen).contains("临安山核桃"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Row 0 is bound only because the wait above saw its goods shown; tv_ok opens a confirm
        // dialog, which tv_yes accepts.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ok).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // Both halves are needed: the agreed goods gone while another pending one is still shown
        // proves the list reloaded rather than emptied.
        AppRun.until(() -> !AppRun.texts(screen).contains("临安山核桃") && AppRun.texts(screen).contains("赣南脐橙"));

        // The server's record for sg1 must now carry decision "1", the value agreeing sets.
        Map<String, Object> goods = AppRun.server().state().find("saleGoods", "id", "sg1");
        assertEquals("1", goods.get("decision"));
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tablayout);
        // The second tab must list the just-agreed goods alongside another agreed one, and not the
        // goods still pending.
        tabs.getTabAt(1).select();
        AppRun.until(() -> AppRun.texts(screen).contains("临安山核桃") && AppRun.texts(screen).contains("五常大米"));
        assertFalse(AppRun.texts(screen).contains("赣南脐橙"));
    }

    @Test
    public void preordersWaitingForDeliveryOpenTheirDetail() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PerorderListFragment.newInstance("PerorderListFragment", 0)).commitNow();
        AppRun.until(() -> AppRun.texts(host).toString().contains("陈丽华"));
        // Only pre-orders matching the fragment's filter appear, so the other resident's pre-order
        // must be absent.
        assertFalse(AppRun.texts(host).toString().contains("王建国"));
        RecyclerView list = host.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root_view).performClick();
        // The row click starts a screen on the host; next builds it so its class and texts can be
        // checked.
        Activity detail = AppRun.next(host);
        assertEquals(PreordersDetailActivity.class, detail.getClass());
        assertTrue(AppRun.texts(detail).toString().contains("88.00"));
    }
}
