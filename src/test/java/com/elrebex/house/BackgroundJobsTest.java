/*
 * Checks the services that run with no screen in front: JPush registration and its local message
 * store, the Hyphenate chat client following sign-in and sign-out, and the usage events and crash
 * guard that MApplicationInfo.otherInit sets up. Each test starts with otherInit and a cleared
 * account and clears the account again afterwards, so no test starts or ends signed in. Results
 * are read through Robolectric shadows (broadcasts, notifications, the log) and through reflection
 * on static fields of the push and crash libraries.
 */
package com.elrebex.house;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.cockroach.Cockroach;
import com.elrebex.house.entity.SystemMsgEntity;
import com.elrebex.house.helper.message.JpushMessageDealHelper;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.activity.MainActivity;
import com.elrebex.house.ui.activity.SuggestionListActivity;
import com.elrebex.house.ui.chat.cache.UserCacheManager;
import com.elrebex.prop.propuser.ui.chat.HuanXinUserStateUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What runs behind the screens: push registration and the local message store, the chat session
 * following the sign-in with incoming messages counted, and usage events with the crash guard.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The services the start sets up once the policy is accepted, and a signed-out account. */
    @Before
    public void started() {
        MApplicationInfo.INSTANCE.otherInit();
        AccountManager.INSTANCE.clearUser();
    }

    @After
    public void signOut() {
        AccountManager.INSTANCE.clearUser();
    }

    @Test
    public void pushesReachTheSignedInAccountsMessageStoreAndATapOpensTheirScreen() throws Exception {
        AppRun.signIn("7003");
        // The sign-in is expected to set the push alias to the staff member's orgUserId; pushAlias
        // reads it from JPushInterface's static field.
        assertEquals("7003", pushAlias());
        assertFalse(JPushInterface.getRegistrationID(app()).isEmpty());
        List<String> changes = new ArrayList<>();
        // Subscribing before the broadcast collects every change the helper emits; one push must
        // give exactly one emission, "1", matching the unread count checked next.
        JpushMessageDealHelper.getIntace().getObservable().subscribe(changes::add);

        // The big-text extra carries the JSON target (a code and an id) that the tap below is
        // expected to open as the suggestion list.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "jp-1001")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新的建言建议")
                .putExtra(JPushInterface.EXTRA_ALERT, "金色花园 1幢 居民提交了一条建议")
                .putExtra(JPushInterface.EXTRA_BIG_TEXT,
                        "{\"content\":{\"targetCode\":\"queryCommunityProposal\",\"targetId\":\"s-1\"}}");
        app().sendBroadcast(push);
        // The receiver runs on the main looper, so the store and the notification exist only after
        // it is idled.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("1"), changes);
        assertEquals(1, JpushMessageDealHelper.getIntace().getUnReadMessageCount());
        SystemMsgEntity stored = JpushMessageDealHelper.getIntace().loadAllSysConversationList().get(0);
        assertEquals("新的建言建议", stored.getNotificationTitle());
        assertEquals("7003", stored.getLoginUserId());

        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("新的建言建议", shadowOf(shown).getContentTitle().toString());
        // Sending the notification's PendingIntent stands for the user's tap: it must both mark
        // the message read and start the target screen.
        shown.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(0, JpushMessageDealHelper.getIntace().getUnReadMessageCount());
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(SuggestionListActivity.class.getName(), opened.getComponent().getClassName());

        // Signing out must empty the alias and hide the stored message, which is tied to the
        // signed-in account through its login user id.
        AccountManager.INSTANCE.clearUser();
        assertEquals("", pushAlias());
        assertTrue(JpushMessageDealHelper.getIntace().loadAllSysConversationList().isEmpty());
    }

    @Test
    public void theChatSessionFollowsTheSignInAndReceivesWaitingMessagesWithTheSendersProfile() {
        EMClient chat = EMClient.getInstance();
        // The chat client must start with no session; the message is sent from the sender's chat
        // account, which is then logged out, so it waits for the receiver.
        assertNull(chat.getCurrentUser());
        chat.login("staff7001", "hx7001", null);
        EMMessage hello = EMMessage.createTxtSendMessage("明天上午九点例会", "staff7002");
        // These attributes carry the sender's profile inside the message; the nickname is later
        // expected back from HuanXinUserStateUtil, with no profile fetched from anywhere else.
        hello.setAttribute(UserCacheManager.ATTR_HUANXIN_ID, "staff7001");
        hello.setAttribute(UserCacheManager.ATTR_USER_ID, "7001");
        hello.setAttribute(UserCacheManager.ATTR_NICK_NAME, "李明（物业）");
        hello.setAttribute(UserCacheManager.ATTR_PHOTO, "");
        chat.chatManager().sendMessage(hello);
        chat.logout(true, null);

        // AppRun.signIn hands the staff member's chat id and password to UserInformationManager;
        // idling the looper lets the chat login that follows the sign-in finish.
        AppRun.signIn("7002");
        ShadowLooper.idleMainLooper();
        assertEquals("staff7002", chat.getCurrentUser());
        EMMessage arrived = chat.chatManager().getConversation("staff7001").getLastMessage();
        assertEquals("明天上午九点例会", ((EMTextMessageBody) arrived.getBody()).getMessage());
        assertEquals(EMMessage.Direct.RECEIVE, arrived.direct());
        EaseUser sender = HuanXinUserStateUtil.INSTANCE.getUserInfo("staff7001");
        assertEquals("李明（物业）", sender.getNickname());

        // Clearing the account must also end the chat session, once the main looper has run.
        AccountManager.INSTANCE.clearUser();
        ShadowLooper.idleMainLooper();
        assertNull(chat.getCurrentUser());
    }

    @Test
    public void tabSwitchesAreCountedAndACrashOffTheMainThreadIsCaught() throws Exception {
        // Must come before otherInit: if the crash guards still saw themselves installed from an
        // earlier test they would not install again, and the handler checked below would be
        // missing.
        asInAFreshProcess();
        MApplicationInfo.INSTANCE.otherInit();
        AppRun.signIn("7001");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the message tab must log the HOME_TABLE_MSG event under the
        // JAnalyticsInterface tag.
        main.findViewById(R.id.rbtn_message).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("JAnalyticsInterface", "HOME_TABLE_MSG"));

        // The exception is uncaught on a worker thread, so it reaches the default handler that the
        // start installed; the test expects it logged as a CockroachException and the activity
        // still running.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }, "worker");
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("AndroidRuntime", "CockroachException"));
        assertFalse(main.isFinishing());
    }

    /**
     * The crash handlers are the JVM's, shared by every test sandbox, and each installs itself once per process: they
     * are set back to how a new process finds them, so this start installs them again.
     */
    private static void asInAFreshProcess() throws Exception {
        // Removing the default handler and setting each install flag to false puts the JVM-wide
        // state back to how a new process finds it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        for (Class<?> c : new Class<?>[]{Cockroach.class, CrashReport.class}) {
            // Each class has only one of the two flag names, so exactly one lookup per class
            // throws NoSuchFieldException.
            for (String name : new String[]{"sInstalled", "installed"}) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    f.setBoolean(null, false);
                } catch (NoSuchFieldException notThisOne) {
                    // the other class's name
                }
            }
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The alias the push service holds for this device. */
    private static String pushAlias() throws Exception {
        // The alias is a static field, read directly rather than through a getter.
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        return (String) alias.get(null);
    }

    /**
     * True when any entry under the tag contains the text as a substring.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
