/*
 * Exercises the reward-point scan screens, the chat screens and pushed system messages under
 * Robolectric, against the stub server's State. Before each test the app runs the initialisation
 * it does once the policy is accepted, and staff 7001 is signed in. Every screen started through
 * start is recorded, so that signOut can destroy them newest first, clear the account and, through
 * reflection, empty the chat service's per-user maps that outlive a test. Scan tests hand a Base64
 * resident code straight to ScanFragment's callback, then follow the started intents with opened,
 * which starts them as real activities. Server records are read under the State object's lock.
 */
package com.elrebex.house;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.activity.GroupChatListActivity;
import com.elrebex.house.ui.activity.MainActivity;
import com.elrebex.house.ui.chat.GroupMsgDetailActivity;
import com.elrebex.house.ui.chat.PrivateChatActivity;
import com.elrebex.house.ui.chat.ReportImActivity;
import com.elrebex.house.ui.chat.cache.UserCacheManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import com.elrebex.house.helper.message.JpushMessageDealHelper;
import com.elrebex.house.ui.activity.SuggestionListActivity;
import com.elrebex.house.ui.activity.WaitExamineStuffListActivity;
import com.elrebex.house.ui.chat.MyMessageActivity;
import cn.jpush.android.api.JPushInterface;
import org.robolectric.RuntimeEnvironment;
import com.hyphenate.easeui.EaseConstant;

import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.factory.HomeMenuFragmentFactory;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.waste.PointGiveOutActivity;
import com.elrebex.house.ui.waste.PointGiveOutScanStrategy;
import com.elrebex.house.ui.waste.PointWriteOffActivity;
import com.elrebex.house.ui.waste.PointWriteOffScanStrategy;
import com.elrebex.house.ui.waste.ScanActivity;
import com.elrebex.house.ui.waste.ScanFragment;
import com.elrebex.house.ui.waste.WriteOffBin;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reward points given and redeemed by scanning a resident's code, chat, reports, system messages. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndChatJobsTest {

    /**
     * The server's State, read for points, issues, exchanges and staff names; reads hold its lock.
     */
    private State state;

    @Before
    public void signIn() {
        // The same server process-wide, so records changed by one test stay for the next.
        state = AppRun.server().state();
        // What the splash starts once the policy is accepted: the chat service, OkGo, the local message store.
        MApplicationInfo.INSTANCE.otherInit();
        // Every test starts as 7001; signInAs changes the account where a test needs another.
        AppRun.signIn("7001");
    }

    /** The screens a test started, closed after it, as a user leaves them: the chat service outlives them. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Each controller is recorded before its activity is returned, so signOut can close it even
     * when an assertion fails.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c.get();
    }

    /**
     * The main screen, as in a freshly started app. Its tab fragments are kept for the whole process, and other
     * tests in this process may leave their main screen open holding them: they are let go first.
     */
    private static Activity mainScreen() {
        // fragmentMap is a static map of tab fragments; clearing it makes this main screen create
        // its own tabs instead of reusing ones attached to an earlier main screen.
        try {
            Field tabs = HomeMenuFragmentFactory.class.getDeclaredField("fragmentMap");
            tabs.setAccessible(true);
            ((Map<?, ?>) tabs.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing field or blocked access fails the test at once.
            throw new AssertionError(e);
        }
        return start(MainActivity.class, null);
    }

    @After
    public void signOut() {
        // Screens close newest first, like leaving a back stack; those a test already destroyed
        // are skipped.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> c = screens.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        screens.clear();
        AccountManager.INSTANCE.clearUser();
        // Runs after clearUser, so no chat is left over for the next test's account.
        forgetChats();
    }

    /**
     * The chat service stand-in keeps its conversations, and the messages waiting for their recipients, for the whole
     * process: the ones these tests made are dropped, as on a fresh device, so that no later test receives them.
     */
    private static void forgetChats() {
        try {
            // Both maps are cleared under the chat manager's own monitor, and a changed field name
            // fails the test at once.
            Object chats = EMClient.getInstance().chatManager();
            for (String name : new String[]{"conversationsByUser", "waitingByUser"}) {
                Field f = chats.getClass().getDeclaredField(name);
                f.setAccessible(true);
                synchronized (chats) {
                    ((Map<?, ?>) f.get(chats)).clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The code a resident's app shows: Base64 of "user,,,inhabitantId,time in ms". */
    private static String residentCode(String inhabitantId, long time) {
        // For example inhabitantId "6001" and time 1000 give the text
        // "user,resident,qr,6001,1000".
        String text = "user,resident,qr," + inhabitantId + "," + time;
        // UTF-8 bytes encoded with NO_WRAP, so the code is one line with no newline added.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Opens the scanner as the workbench menu does and hands it the scanned text through the scanner library's callback. */
    private static ScanActivity scan(String action, String text) {
        // The "action" extra is the strategy's key, which picks whether the scan gives out points
        // or writes off goods.
        Intent intent = new Intent().putExtra("action", action);
        ScanActivity scanner = start(ScanActivity.class, intent);
        // The scanner's first fragment is taken as its ScanFragment.
        ScanFragment fragment = (ScanFragment) scanner.getSupportFragmentManager().getFragments().get(0);
        // The Result has only the text and the QR_CODE format; raw bytes and result points are
        // null.
        fragment.onScanResultCallback(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return scanner;
    }

    /**
     * Waits until the activity starts a screen of the class (passing over others, such as the permission request
     * the scanner makes), then starts it as Android would and returns it.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // An array holder, because the lambda can only change a captured variable through it.
        Intent[] found = new Intent[1];
        AppRun.until(() -> {
            Intent i;
            // Started intents are drained from the queue one at a time; ones for other classes, or
            // with no component, are consumed and dropped.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Started through start, so the new screen is also closed in signOut.
        return start(cls, found[0]);
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The visible view of the latest dialog whose text is the given one. */
    private static View inDialog(String text) {
        // Only the latest dialog is searched, so the dialog must be the last one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = find(dialog.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        return found;
    }

    private static View find(View v, String text) {
        // contentEquals compares the whole text by characters, so a styled text still matches;
        // visibility is not checked here.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private long points(String inhabitantId) {
        // Held on state, the same lock the other record reads use, so the account is read whole.
        synchronized (state) {
            return ((Number) state.find("rewardPointAccounts", "inhabitantId", inhabitantId).get("rewardPoint")).longValue();
        }
    }

    @Test
    public void givingPointsForAScannedResidentAddsThemToTheResidentsAccount() {
        // The balance before the scan, so the assertion below checks an increase of exactly 500.
        long before = points("6001");
        ScanActivity scanner = scan(new PointGiveOutScanStrategy().key(), residentCode("6001", System.currentTimeMillis()));
        Activity giveOut = opened(scanner, PointGiveOutActivity.class);
        // The scanner finishes once it has handed the resident to the give-out screen.
        assertTrue(scanner.isFinishing());
        // Waits for the resident's name and the default waste type, both loaded from the server.
        AppRun.until(() -> "王建国".contentEquals(text(giveOut, R.id.tv_user_nick).getText())
                && "厨余垃圾".contentEquals(text(giveOut, R.id.tv_waste_type).getText()));

        ((EditText) giveOut.findViewById(R.id.et_weight)).setText("250");
        // Entering 250 must show a total of 500, as worked out from the rule loaded for the waste
        // type.
        assertEquals("合计:500积分", text(giveOut, R.id.tv_total).getText().toString());
        giveOut.findViewById(R.id.tv_give_out).performClick();
        inDialog("确定").performClick();
        AppRun.until(() -> "发放成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(before + 500, points("6001"));
        synchronized (state) {
            List<Map<String, Object>> issues = state.list("rewardPointIssues");
            // The last issue record is the one this give-out just appended.
            Map<String, Object> last = issues.get(issues.size() - 1);
            assertEquals("6001", last.get("inhabitantId"));
            assertEquals("7001", last.get("issueOrgUserId"));
            assertEquals("kitchen", last.get("garbageType"));
        }
    }

    /** The goods the write-off list holds. */
    private static List<String> goods(PointWriteOffActivity writeOff) {
        List<String> names = new ArrayList<>();
        // Read from the adapter's data rather than the screen, so rows that are not bound still
        // count.
        for (WriteOffBin item : writeOff.getMAdapter().getData()) names.add(item.getGoodsName());
        return names;
    }

    @Test
    public void writingOffAScannedResidentsExchangedGoodsMarksThemHandedOver() {
        ScanActivity scanner = scan(new PointWriteOffScanStrategy().key(), residentCode("6002", System.currentTimeMillis()));
        PointWriteOffActivity writeOff = opened(scanner, PointWriteOffActivity.class);
        // Waits for both exchanged goods and the resident's name to load.
        AppRun.until(() -> goods(writeOff).size() == 2 && AppRun.texts(writeOff).contains("陈丽华"));
        assertEquals(Arrays.asList("环保购物袋", "厨余垃圾袋（100只）"), goods(writeOff));
        assertTrue(AppRun.texts(writeOff).stream().anyMatch(t -> t.startsWith("金色花园") && t.contains("1幢1单元102")));

        ((View) find(writeOff.getWindow().getDecorView(), "环保购物袋").getParent()).findViewById(R.id.tv_select).performClick();
        assertEquals("已选择1件商品", text(writeOff, R.id.tv_total).getText().toString());
        writeOff.findViewById(R.id.tv_give_out).performClick();
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功") != null);
        // After redeeming, only the unselected good is left in the list.
        AppRun.until(() -> goods(writeOff).equals(Arrays.asList("厨余垃圾袋（100只）")));

        assertEquals("已选择0件商品", text(writeOff, R.id.tv_total).getText().toString());
        synchronized (state) {
            // The selected good's record is now status "1", handed over, while the other stays
            // "0".
            assertEquals("1", state.find("rewardPointExchanges", "recordId", "x05").get("status"));
            assertEquals("0", state.find("rewardPointExchanges", "recordId", "x04").get("status"));
        }
    }

    /** The message of the scanner's dialog, once it shows one. */
    private static String scannerMessage() {
        // Waits until a dialog is actually showing, because the scanner answers only after its
        // checks.
        AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.elrebex.commonuimoudle.R.id.tv_msg)).getText().toString();
    }

    @Test
    public void aResidentOfAnotherPrecinctGetsNoPoints() {
        ScanActivity scanner = scan(new PointGiveOutScanStrategy().key(), residentCode("6007", System.currentTimeMillis()));
        // The scanner stays open after the refusal, so the user can scan again.
        assertEquals("该用户不是本小区居民，不支持此功能", scannerMessage());
        assertTrue(!scanner.isFinishing());
    }

    @Test
    public void aCodeOlderThanAnHourIsRefused() {
        // 3,700,000 ms is 61 minutes 40 seconds, just past the hour of 3,600,000 ms.
        scan(new PointWriteOffScanStrategy().key(), residentCode("6001", System.currentTimeMillis() - 3_700_000L));
        assertEquals("二维码过期", scannerMessage());
    }

    @Test
    public void aCodeDatedMoreThanAnHourAheadIsRefused() {
        // Offset the other way by the same 3,700,000 ms, so a code dated ahead in time is refused
        // too.
        scan(new PointWriteOffScanStrategy().key(), residentCode("6001", System.currentTimeMillis() + 3_700_000L));
        assertEquals("二维码过期", scannerMessage());
    }

    @Test
    public void aPrecinctWithoutRewardPointsRefusesTheScan() {
        // Precinct 2002 has no point configuration, so the scan is refused before the resident is
        // checked.
        AccountManager.INSTANCE.setCurrentPrecinctId("2002");
        scan(new PointGiveOutScanStrategy().key(), residentCode("6007", System.currentTimeMillis()));
        assertEquals("该小区未开启积分配置", scannerMessage());
    }

    @Test
    public void aCodeThatIsNoResidentCodeIsInvalid() {
        // Text that is not a resident code is refused as invalid.
        scan(new PointGiveOutScanStrategy().key(), "https://example.org/not-a-resident");
        assertEquals("二维码无效", scannerMessage());
    }

    @Test
    public void givingPointsWithoutAWeightAsksForIt() {
        // Started directly with the resident's id, with no scan in between.
        Intent intent = new Intent().putExtra("inhabitantId", "6001");
        Activity giveOut = start(PointGiveOutActivity.class, intent);
        AppRun.until(() -> "厨余垃圾".contentEquals(text(giveOut, R.id.tv_waste_type).getText()));
        giveOut.findViewById(R.id.tv_give_out).performClick();
        assertEquals("请输入重量", ShadowToast.getTextOfLatestToast());

        // A rule counted per time asks for the number of times instead.
        giveOut.findViewById(R.id.tv_waste_type).performClick();
        // Choosing the per-time rule changes the unit to "次" and the empty-field message to one
        // asking for a count.
        inDialog("可回收物").performClick();
        assertEquals("次", text(giveOut, R.id.tv_unit).getText().toString());
        giveOut.findViewById(R.id.tv_give_out).performClick();
        assertEquals("请输入次数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writingOffWithNothingSelectedAsksForGoods() {
        Intent intent = new Intent().putExtra("inhabitantId", "6008");
        // Precinct 2003 is set before the screen opens, so the screen loads that precinct's goods
        // for resident 6008.
        AccountManager.INSTANCE.setCurrentPrecinctId("2003");
        PointWriteOffActivity writeOff = start(PointWriteOffActivity.class, intent);
        AppRun.until(() -> goods(writeOff).contains("抽纸（3包）"));
        writeOff.findViewById(R.id.tv_give_out).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
    }

    /** Signs the staff member in; the employee name is what the workbench's employee query leaves. */
    private void signInAs(String orgUserId) {
        // The current account is cleared first, so nothing of the previous staff member stays.
        AccountManager.INSTANCE.clearUser();
        AppRun.signIn(orgUserId);
        synchronized (state) {
            // The staff record's realName becomes the employee name that the chat screens show.
            AccountManager.INSTANCE.setEmployeeVoBean_employeeName((String) state.find("staff", "orgUserId", orgUserId).get("realName"));
        }
    }

    /** The row of a list that holds the view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof ListView)) v = (View) v.getParent();
        // The loop climbs from the view until its parent is a RecyclerView or a ListView, so the
        // result is that list's direct child.
        return v;
    }

    private static View onScreen(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The failure message lists the screen's texts to show what was there instead.
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + AppRun.texts(a));
        return v;
    }

    private static EditText editText(View v) {
        // Returns the first EditText found depth-first, or null if there is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Types the text into the chat screen's input and sends it. */
    private static void send(Activity chat, String text) {
        // The input is the first EditText inside the chat's container; the send button is found by
        // its text.
        EditText input = editText(chat.findViewById(R.id.container));
        input.setText(text);
        onScreen(chat, "发送").performClick();
    }

    @Test
    public void aGroupChatOpenedFromTheGroupListSendsAndShowsItsMembers() {
        // signInAs also sets the employee name that the chat shows for the sender.
        signInAs("7001");
        // The address-book tab's 群聊 row lists the chat groups.
        Activity main = mainScreen();
        main.findViewById(R.id.rbtn_tongxunlu).performClick();
        // Idling lets the address-book tab's fragment attach before its group-chat row is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_group_chat).performClick();
        GroupChatListActivity groups = opened(main, GroupChatListActivity.class);
        AppRun.until(() -> AppRun.texts(groups).contains("文三片区工作群"));
        assertTrue(AppRun.texts(groups).contains("金色花园网格群"));
        // A group of another area is not listed for this staff member.
        assertTrue(!AppRun.texts(groups).contains("古荡片区工作群"));

        rowOf(onScreen(groups, "文三片区工作群")).performClick();
        PrivateChatActivity chat = opened(groups, PrivateChatActivity.class);
        assertEquals("文三片区工作群", text(chat, R.id.toolbar_title).getText().toString());
        send(chat, "周五下午消防演练，请各楼栋通知到位");
        AppRun.until(() -> AppRun.texts(chat).contains("我: 周五下午消防演练，请各楼栋通知到位"));
        // The group's conversation is keyed by the group id "hxg2001"; its last message is the one
        // just sent.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("hxg2001").getLastMessage();
        assertEquals("周五下午消防演练，请各楼栋通知到位", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());

        // This group's menu is visible; the grid group's menu, in a later test, is GONE.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.iv_menu).getVisibility());
        chat.findViewById(R.id.iv_menu).performClick();
        Activity info = opened(chat, GroupMsgDetailActivity.class);
        // The title counts three members once the member list is loaded.
        AppRun.until(() -> "聊天信息(3)".contentEquals(text(info, R.id.text_title).getText()));
        assertTrue(AppRun.texts(info).containsAll(Arrays.asList("李明", "张芳", "黄海涛")));

        info.findViewById(R.id.tv_report).performClick();
        opened(info, ReportImActivity.class);
    }

    @Test
    public void aMessageFromAColleagueShowsInTheMessagesTabAndIsAnswered() {
        // Signed in as 7002 to send first; the message waits in the chat service until 7001 signs
        // in.
        signInAs("7002");
        // As a colleague's card in the address book opens the chat.
        Activity card = start(Activity.class, null);
        // A bare Activity stands as the card that launches the chat.
        PrivateChatActivity.goChatActivity(card, "staff7001", "李明", "7001", "", EaseConstant.CHATTYPE_SINGLE, null);
        PrivateChatActivity toManager = opened(card, PrivateChatActivity.class);
        send(toManager, "李经理，3幢电梯已报修");

        signInAs("7001");
        Activity main = mainScreen();
        main.findViewById(R.id.rbtn_message).performClick();
        // "(1)" is the unread count shown on the sender's row.
        AppRun.until(() -> AppRun.texts(main).contains("张芳 (1)"));
        ListView conversations = (ListView) rowOf(onScreen(main, "张芳 (1)")).getParent();
        // The conversation row is clicked at position 0, which expects it to be the list's first
        // row.
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);

        PrivateChatActivity chat = opened(main, PrivateChatActivity.class);
        assertEquals("张芳", text(chat, R.id.toolbar_title).getText().toString());
        assertTrue(AppRun.texts(chat).contains("张芳: 李经理，3幢电梯已报修"));
        send(chat, "收到，马上安排");
        EMMessage reply = EMClient.getInstance().chatManager().getConversation("staff7002").getLastMessage();
        assertEquals("收到，马上安排", ((EMTextMessageBody) reply.getBody()).getMessage());
        assertEquals("staff7002", reply.getTo());
        // Opening the chat marks its message read, leaving no unread message.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void reportingAChatNeedsAReasonAndIsAcknowledged() {
        Activity report = start(ReportImActivity.class, null);
        AppRun.until(() -> AppRun.texts(report).contains("广告"));
        Button submit = report.findViewById(R.id.btn_report);
        // Submit stays disabled until a reason is chosen.
        assertTrue(!submit.isEnabled());

        rowOf(onScreen(report, "广告")).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Disabled again while the report is being sent, so a second click does nothing.
        assertTrue(!submit.isEnabled());
        AppRun.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A push of the server as the push service hands it to the app. */
    private static void push(String msgId, String title, String content, String targetCode, String targetId) {
        // An explicit-package broadcast of the push library's notification-received action, so
        // only this app's receiver gets it.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, msgId)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, content)
                .putExtra(JPushInterface.EXTRA_BIG_TEXT,
                        "{\"content\":{\"targetCode\":\"" + targetCode + "\",\"targetId\":\"" + targetId + "\"}}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling lets the receiver run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushedNotificationIsListedAndOpensTheTaskItNames() {
        // The messages tab marks unread system messages on its row as they arrive; the row opens them.
        Activity main = mainScreen();
        main.findViewById(R.id.rbtn_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView unread = main.findViewById(R.id.iv1);
        // With no system message yet unread, the row shows the plain inform icon.
        assertEquals(R.drawable.list_collect_ic_inform, shadowOf(unread.getDrawable()).getCreatedFromResId());
        push("m1", "新的建言建议", "金色花园居民提交了一条建议", "queryCommunityProposal", "s01");
        push("m2", "新员工申请加入", "杨帆申请加入安居物业", "queryEmployeeAuditList", "7005");
        assertEquals(2, JpushMessageDealHelper.getIntace().getUnReadMessageCount());
        // After the two pushes the icon changes to the variant marked as unread.
        AppRun.until(() -> shadowOf(unread.getDrawable()).getCreatedFromResId() == R.drawable.list_collect_ic_inform_yes);

        main.findViewById(R.id.rl_system_message).performClick();
        Activity messages = opened(main, MyMessageActivity.class);
        AppRun.until(() -> AppRun.texts(messages).contains("新的建言建议"));
        assertTrue(AppRun.texts(messages).contains("杨帆申请加入安居物业"));
        rowOf(onScreen(messages, "新的建言建议")).performClick();

        // A message with targetCode "queryCommunityProposal" opens the suggestion list, and
        // opening it marks that message read.
        assertEquals(SuggestionListActivity.class.getName(),
                shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, JpushMessageDealHelper.getIntace().getUnReadMessageCount());

        // A long press offers to delete the message.
        shadowOf(Looper.getMainLooper()).idle();
        rowOf(onScreen(messages, "杨帆申请加入安居物业")).performLongClick();
        // The confirm button is found by the app's own common_confirm string.
        inDialog(messages.getString(R.string.common_confirm)).performClick();
        AppRun.until(() -> !AppRun.texts(messages).contains("杨帆申请加入安居物业"));
        // Deleting leaves only one stored system message.
        assertEquals(1, JpushMessageDealHelper.getIntace().loadAllSysConversationList().size());
    }

    @Test
    public void releasingALongPressOnAMessageOnlyOffersToDeleteIt() {
        push("m4", "新的建言建议", "金色花园居民提交了一条建议", "queryCommunityProposal", "s01");
        int unread = JpushMessageDealHelper.getIntace().getUnReadMessageCount();
        Activity messages = start(MyMessageActivity.class, null);
        AppRun.until(() -> AppRun.texts(messages).contains("新的建言建议"));
        View row = rowOf(onScreen(messages, "新的建言建议"));
        // Pressed at time 0, held for one second of the looper clock so the long press triggers,
        // then released at 1000 ms.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The release starts no screen, so the long press only offers deletion and does not open
        // the message.
        assertNull(shadowOf(messages).getNextStartedActivity());
        // The unread count is unchanged, since the message was not opened.
        assertEquals(unread, JpushMessageDealHelper.getIntace().getUnReadMessageCount());
    }

    @Test
    public void aGridGroupsChatReopensFromTheMessagesTabWithoutItsMenu() {
        signInAs("7001");
        GroupChatListActivity groups = start(GroupChatListActivity.class, null);
        AppRun.until(() -> AppRun.texts(groups).contains("金色花园网格群"));
        rowOf(onScreen(groups, "金色花园网格群")).performClick();
        PrivateChatActivity chat = opened(groups, PrivateChatActivity.class);
        // The grid group's chat has no menu.
        assertEquals(View.GONE, chat.findViewById(R.id.iv_menu).getVisibility());
        send(chat, "今晚巡查分工见群公告");

        Activity main = mainScreen();
        main.findViewById(R.id.rbtn_message).performClick();
        // The conversation row shows the group id "hxg2001grid1".
        AppRun.until(() -> AppRun.texts(main).contains("hxg2001grid1"));
        ListView conversations = (ListView) rowOf(onScreen(main, "hxg2001grid1")).getParent();
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);

        // The group is looked up on the server before the chat opens.
        PrivateChatActivity again = opened(main, PrivateChatActivity.class);
        assertEquals("金色花园网格群", text(again, R.id.toolbar_title).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.iv_menu).getVisibility());
        AppRun.until(() -> AppRun.texts(again).contains("我: 今晚巡查分工见群公告"));
    }

    @Test
    public void leavingBeforeAGroupIsLookedUpOpensNoChat() {
        // Caches the group's display name, so the conversation exists and can be named before the
        // main screen opens.
        UserCacheManager.save("hxg2001grid1", "hxg2001grid1", "金色花园网格群", "");
        EMMessage notice = EMMessage.createTxtSendMessage("今晚巡查", "hxg2001grid1");
        notice.setChatType(EMMessage.ChatType.GroupChat);
        // Sending creates the group conversation that the messages tab then lists.
        EMClient.getInstance().chatManager().sendMessage(notice);
        Activity main = mainScreen();
        main.findViewById(R.id.rbtn_message).performClick();
        AppRun.until(() -> AppRun.texts(main).contains("hxg2001grid1"));
        ListView conversations = (ListView) rowOf(onScreen(main, "hxg2001grid1")).getParent();
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);

        // The user leaves the app before the group list answers.
        screens.get(screens.size() - 1).pause().stop().destroy();
        // settle runs the pending group lookup, so any screen it would start would be queued by
        // now.
        PatrolMeterReadingJobsTest.settle();
        // No chat was started from the destroyed main screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aVideoPickedInTheChatIsSent() {
        signInAs("7001");
        Activity card = start(Activity.class, null);
        PrivateChatActivity.goChatActivity(card, "staff7002", "张芳", "7002", "", EaseConstant.CHATTYPE_SINGLE, null);
        PrivateChatActivity chat = opened(card, PrivateChatActivity.class);
        // The "视频" button opens the library's picture picker.
        onScreen(chat, "视频").performClick();
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // The picker hands the chosen video to the screen's callback; its first frame becomes the preview.
        File video = new File(chat.getFilesDir(), "patrol.mp4");
        // A 4 by 4 frame is registered at time 1 for the video file's data source, so the chat has
        // a first frame to use as the preview.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(chat, Uri.fromFile(video)), 1,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        LocalMedia picked = new LocalMedia();
        picked.setPath(video.getAbsolutePath());
        picked.setDuration(5000);
        // The picker's static listener is called directly with the chosen video, as the picker
        // would call it.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(picked)));

        AppRun.until(() -> AppRun.texts(chat).contains("我: [视频]"));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("staff7002").getLastMessage();
        assertEquals(EMMessage.Type.VIDEO, sent.getType());
        // The sent video carries the sender's UserId attribute "7001".
        assertEquals("7001", sent.getStringAttribute("UserId", ""));
    }

    @Test
    public void tappingAPushedNotificationMarksItReadAndOpensItsTask() throws Exception {
        push("m3", "新员工申请加入", "杨帆申请加入安居物业", "queryEmployeeAuditList", "7005");
        // One pushed message is counted as unread.
        assertEquals(1, JpushMessageDealHelper.getIntace().getUnReadMessageCount());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification is the one the push just posted.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新员工申请加入", shadowOf(shown).getContentTitle().toString());
        // Sending the content intent acts as the user's tap on the notification.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        // The screen is started at the application level, since the tap comes from outside any
        // activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaitExamineStuffListActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping marks the message read, leaving nothing unread.
        assertEquals(0, JpushMessageDealHelper.getIntace().getUnReadMessageCount());
    }
}
