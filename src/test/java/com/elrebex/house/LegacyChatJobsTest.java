/*
 * Robolectric tests of the colleague address book, its search, the group list and the chats opened
 * from them, each signed in as staff 7001 on a tall h1200dp screen. Helpers find a view by exact
 * text or the first EditText depth first, and climb from a view to its RecyclerView row. Tests
 * then click that row as a user would. A sent message is checked through EMClient's conversation
 * for the colleague. After each test that conversation is removed and the user cleared, so later
 * tests that count messages start from none.
 */
package com.elrebex.house;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrebex.easechat.ui.ChatActivity;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.ui.AddressListActivity;
import com.elrebex.house.ui.GroupChatListActivity;
import com.elrebex.house.ui.MyWorkMateActivity;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the older code: the colleague address book with its search, and chats with a colleague or a group. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LegacyChatJobsTest {

    @Before
    public void signIn() {
        // 7001 is the user whose colleagues, groups and departments the tests expect.
        AppRun.signIn("7001");
    }

    @After
    public void signOut() {
        // The chat stand-in keeps conversations for the run: leave none behind for other tests' counts.
        EMClient.getInstance().chatManager().getAllConversations().remove("staff7002");
        AccountManager.INSTANCE.clearUser();
    }

    @Test
    public void aColleagueFoundInTheAddressBookIsSentAMessage() {
        Activity book = Robolectric.buildActivity(MyWorkMateActivity.class).setup().get();
        // The book loads asynchronously; once the three expected colleagues are in, a staff name
        // outside this list must be absent.
        AppRun.until(() -> AppRun.texts(book).containsAll(java.util.List.of("李明", "张芳", "黄海涛")));
        assertFalse(AppRun.texts(book).contains("徐静"));

        // Opening the search first shows the field; typing then filters the list, and the wait
        // ends when a name without the typed text drops out.
        book.findViewById(R.id.rl_seach_open).performClick();
        ((EditText) book.findViewById(R.id.et_search)).setText("张");
        AppRun.until(() -> !AppRun.texts(book).contains("黄海涛"));
        assertTrue(AppRun.texts(book).contains("张芳"));

        // The click goes to the row holding the text, not to the text view.
        rowOf(find(book.getWindow().getDecorView(), "张芳")).performClick();
        Activity chat = AppRun.next(book);
        assertEquals(ChatActivity.class, chat.getClass());
        // The chat's target id is "staff" followed by the colleague's user id 7002.
        assertEquals("staff7002", chat.getIntent().getStringExtra("userId"));
        send(chat, "明天上午九点开例会");
        // The conversation exists only after the send, so it is null-checked before its count;
        // exactly one message is expected.
        AppRun.until(() -> EMClient.getInstance().chatManager().getConversation("staff7002") != null
                && EMClient.getInstance().chatManager().getConversation("staff7002").getAllMsgCount() == 1);
    }

    @Test
    public void oneCannotChatWithOneself() {
        Activity book = Robolectric.buildActivity(MyWorkMateActivity.class).setup().get();
        AppRun.until(() -> AppRun.texts(book).contains("李明"));
        rowOf(find(book.getWindow().getDecorView(), "李明")).performClick();
        // Tapping one's own row gives a toast and opens no chat.
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGroupListShowsTheMembersGroupsOfThePrecinctAndOpensTheirChat() {
        Activity book = Robolectric.buildActivity(MyWorkMateActivity.class).setup().get();
        book.findViewById(R.id.rl_group_chat).performClick();
        Activity groups = AppRun.next(book);
        assertEquals(GroupChatListActivity.class, groups.getClass());
        // The list heading counts the groups shown, here the two of the precinct.
        AppRun.until(() -> AppRun.texts(groups).contains("群聊(2)"));
        assertTrue(AppRun.texts(groups).containsAll(java.util.List.of("文三片区工作群", "金色花园网格群")));
        assertFalse(AppRun.texts(groups).contains("古荡片区工作群"));
        // In a group row the click is taken by avatar_container, not by the row.
        rowOf(find(groups.getWindow().getDecorView(), "文三片区工作群")).findViewById(R.id.avatar_container).performClick();
        Activity chat = AppRun.next(groups);
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("hxg2001", chat.getIntent().getStringExtra("userId"));
        // chatType 2 marks a group chat; 0 is the default if the extra is missing.
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
    }

    @Test
    public void theAddressListHasARowForEachDepartment() {
        Activity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // One row a department of the precinct (客服部 with 李明 and 张芳, 安保部 with 黄海涛); the rows show no text.
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.lv_friends_list);
        // Waits for the adapter to hold exactly two rows, one for each department.
        AppRun.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    }

    /** Types the text into the chat screen's input and sends it. */
    private static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        EditText input = firstEdit(root);
        input.setText(text);
        // The send button is found by its text; it is not looked up by id.
        find(root, "发送").performClick();
    }

    /**
     * Depth first in child order; null when the tree holds no EditText.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /** The row of a list that holds the view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Matches the whole text depth first and, unlike LeaveJobsTest.withText, also matches views
     * that are not shown; null if none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
