/*
 * Drives the older vote screens as a user would. A signed-in account opens the vote list from the
 * menu, and the list must show only some votes. A click on the first row opens that vote's option
 * results, and the "more" button opens its full text. Each screen is reached through AppRun.next
 * on the one before it, so the steps must run in this order.
 */
package com.elrebex.house;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.VoteDetailMsgActivity;
import com.elrebex.house.ui.VoteListActivity;
import com.elrebex.house.ui.VoteOptionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older vote list shows the precinct's votes, a vote's results and its full text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OlderVoteJobTest {

    @Test
    public void thePrecinctsVotesOpenTheirResultsAndText() {
        AppRun.signIn("7001");
        Activity list = AppRun.fromMenu(VoteListActivity.class, "投票统计");
        // The list fills after the screen opens, so this waits for one known title; the next
        // checks read the loaded list.
        AppRun.until(() -> AppRun.texts(list).contains("春节联欢活动场地"));
        assertTrue(AppRun.texts(list).contains("小区停车位改造方案"));
        // A title that must be absent shows the list is narrowed rather than showing every vote.
        assertFalse(AppRun.texts(list).contains("翠苑一区加装电梯"));

        RecyclerView rows = list.findViewById(R.id.rv_vote_list);
        // findViewHolderForAdapterPosition returns null for a row not yet bound, so the wait above
        // must come first.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity options = AppRun.next(list);
        assertEquals(VoteOptionListActivity.class, options.getClass());
        // The tallies load after the options screen starts, so this waits for a count before
        // checking an option name.
        AppRun.until(() -> AppRun.texts(options).contains("36票"));
        assertTrue(AppRun.texts(options).contains("同意改造"));

        options.findViewById(R.id.btn_more).performClick();
        Activity detail = AppRun.next(options);
        assertEquals(VoteDetailMsgActivity.class, detail.getClass());
        assertTrue(AppRun.texts(detail).contains("拟将中心绿地旁空地改建为 20 个停车位，请业主投票。"));
    }
}
