/*
 * Robolectric tests that drive the message screens from end to end. The push helper builds a task
 * message as JSON in the notification's big text and hands it to JpushMessageDealHelper. The tests
 * then click through the message centre, the system-message list and the detail list to the target
 * screen, and check each started intent on the way. Each test starts signed in as 7001 and is
 * signed out afterwards. rowWith and its two walkers find the list row whose subtree holds a given
 * text.
 */
package com.elrebex.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.helper.JpushMessageDealHelper;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.HomeMessageActivity;
import com.elrebex.house.ui.HomeRepairDetailInfoActivity;
import com.elrebex.house.ui.HomeSystemMessageActivity;
import com.elrebex.house.ui.MessageDetailListActivity;
import com.elrebex.house.ui.AssignPublicAffairDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.NotificationMessage;

import com.elrebex.house.ui.chat.AppMessageActivity;
import com.elrebex.house.ui.chat.MyMessageActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the older code: pushed task messages kept on the device, the message centre, and routing to the task. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LegacyMessageJobsTest {

    @Before
    public void signIn() {
        // The payload that push builds also names userId 7001, so pushed messages belong to the
        // account that is signed in.
        AppRun.signIn("7001");
    }

    @After
    public void signOut() {
        // Runs after every test, whether it passed or failed, so the next test's sign-in starts
        // from a cleared account.
        AccountManager.INSTANCE.clearUser();
    }

    /** A push of the older server as the JPush stand-in hands it over: the task message in the notification's big text. */
    private static NotificationMessage push(String msgId, String type, String flag, String targetId, String title, String content) {
        // The values are joined into the JSON without escaping, so callers must pass text with no
        // quotes or backslashes.
        NotificationMessage m = new NotificationMessage();
        m.notificationTitle = title;
        m.notificationContent = content;
        // Title and content go in twice: as the notification's own fields and as msgTitle and
        // msgContent. type and flag fill msgTypeCode and targetFlag, and the tests vary them to
        // choose the destination. targetId is the value later checked as an extra, for example
        // R1001 as serviceId, or P1001 as id.
        m.notificationBigText = "{\"content\":{\"msgId\":\"" + msgId + "\",\"msgTitle\":\"" + title + "\",\"msgContent\":\"" + content
                + "\",\"msgTypeCode\":\"" + type + "\",\"msgTypeDesc\":\"报修\",\"targetFlag\":\"" + flag + "\",\"targetId\":\"" + targetId
                + "\",\"createTimeStr\":\"2026-12-17 08:30:00\",\"userId\":\"7001\",\"isRead\":0,\"villageId\":\"3001\",\"villageName\":\"金色花园\"}}";
        return m;
    }

    @Test
    public void aPushedRepairMessageIsListedAndOpensTheRepair() {
        Activity none = Robolectric.buildActivity(HomeSystemMessageActivity.class).setup().get();
        // The list is opened once before any push, and the test waits until it shows its empty
        // text.
        AppRun.until(() -> AppRun.texts(none).contains("没有数据")); // the list loads as the screen opens
        // The push is passed in as received, not as a tapped notification, and the following steps
        // expect to find it listed.
        JpushMessageDealHelper.getIntace().parseMessageReciviced(
                push("m1", "CA0000001", "CA0000002", "R1001", "报修进度", "金色花园1幢1单元101 厨房水龙头漏水"));

        Activity centre = Robolectric.buildActivity(HomeMessageActivity.class).setup().get();
        assertTrue(AppRun.texts(centre).contains("我的消息"));
        centre.findViewById(R.id.rl_system_message).performClick();
        // AppRun.next is taken as the activity that the click started, and its class is checked
        // next.
        Activity system = AppRun.next(centre);
        assertEquals(HomeSystemMessageActivity.class, system.getClass());
        AppRun.until(() -> AppRun.texts(system).contains("报修进度"));

        // The click goes to the row, the RecyclerView's direct child, not to the TextView inside
        // it, so the list's item click handler runs.
        rowWith(system, "报修进度").performClick();
        Activity detail = AppRun.next(system);
        assertEquals(MessageDetailListActivity.class, detail.getClass());
        AppRun.until(() -> AppRun.texts(detail).toString().contains("厨房水龙头漏水"));

        rowWith(detail, "厨房水龙头漏水").performClick();
        // The started intent is read before the target screen exists, to check its class and that
        // targetId R1001 arrived as serviceId.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeRepairDetailInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("R1001", started.getStringExtra("serviceId"));
        // The repair screen is built from that same intent, and the test waits for a sentence the
        // push never carried, so that text comes from the screen's own load.
        Activity repair = Robolectric.buildActivity(HomeRepairDetailInfoActivity.class, started).setup().get();
        AppRun.until(() -> AppRun.texts(repair).toString().contains("厨房水龙头漏水，关不紧"));
    }

    @Test
    public void tappingAPublicAffairNotificationToAssignOpensTheAssignScreen() {
        // openNotification is the tap path. With type and flag both CB00000001 it starts the
        // assign screen from the application context, so the intent is read from the application's
        // shadow and not from an activity's.
        JpushMessageDealHelper.getIntace().openNotification(RuntimeEnvironment.getApplication(),
                push("m2", "CB00000001", "CB00000001", "P1001", "公共报事", "3幢楼道灯不亮"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AssignPublicAffairDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("P1001", started.getStringExtra("id"));
    }

    @Test
    public void theNewerMessageScreenListsAColleaguesChatAndOpensTheSystemMessages() {
        // Sends as 7002 to the chat user staff7001, then switches back to 7001, whose screen must
        // list that sender with an unread count of 1.
        AccountManager.INSTANCE.clearUser();
        AppRun.signIn("7002");
        EMMessage message = EMMessage.createTxtSendMessage("李经理，东门道闸坏了", "staff7001");
        EMClient.getInstance().chatManager().sendMessage(message);
        AccountManager.INSTANCE.clearUser();
        AppRun.signIn("7001");
        try {
            Activity screen = Robolectric.buildActivity(AppMessageActivity.class).setup().get();
            assertTrue(AppRun.texts(screen).contains("我的消息"));
            AppRun.until(() -> AppRun.texts(screen).contains("张芳 (1)"));
            // Clicking iv_1 must start MyMessageActivity; the intent is checked but the screen is
            // never built.
            screen.findViewById(R.id.iv_1).performClick();
            assertEquals(MyMessageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The finally block runs even when an assertion fails, so the conversation keyed
            // staff7002 is removed from the chat manager's map either way.
            EMClient.getInstance().chatManager().getAllConversations().remove("staff7002");
        }
    }

    /** The row of the activity's list that shows the text. */
    private static View rowWith(Activity a, String text) {
        View row = row(a.getWindow().getDecorView(), text);
        // A missing row fails the test with the searched text and every text the screen shows.
        if (row == null) throw new AssertionError("no row " + text + " in " + AppRun.texts(a));
        return row;
    }

    /**
     * Walks the tree depth first. At a RecyclerView it looks only at that list's direct children
     * and returns the first one whose subtree holds the text. A miss returns null, and the walk
     * carries on with later siblings. Only rows that are attached count, so rows scrolled out of
     * view are not found.
     */
    private static View row(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
            return null;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = row(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View find(View v, String text) {
        // Matching uses contains, so a TextView showing a longer text that includes the searched
        // one counts, and the first match in depth-first order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
