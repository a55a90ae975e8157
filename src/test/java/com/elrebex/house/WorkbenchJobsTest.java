/*
 * Drives the staff workbench end to end under Robolectric. Each test signs a staff member in,
 * builds MainActivity, waits for its menu, taps a module and follows the screens it opens, then
 * checks both what they show and what the server reached through AppRun.server() has recorded.
 * Static helpers do the finger work: they lay lists out at 1080x1920 so rows bind, tap rows and
 * dialog buttons, walk view trees for text, and finish the speech engine's start-up to read the
 * text it was given. The cached tab fragments and the signed-in account outlive a single test, so
 * @Before empties the fragment cache and @After settles pending work and signs out.
 */
package com.elrebex.house;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.commonuimoudle.textview.FontSizeView;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.HomeMenuEntity;
import com.elrebex.house.factory.HomeMenuFragmentFactory;
import com.elrebex.house.manager.AccountManager;
import com.elrebex.house.bean.CommunityActivityListBean;
import com.elrebex.house.ui.activity.ActivitySignScannerActivity;
import com.elrebex.house.ui.activity.CommunityActivityActivity;
import com.elrebex.house.ui.activity.HaveNotBuildActivity;
import com.elrebex.house.ui.activity.PartyDevelopmentActivity;
import com.elrebex.house.ui.activity.VoteListActivity;
import com.elrebex.house.util.tts.TTsTools;
import com.elrebex.house.util.tts.TtsFloatView;
import com.elrebex.house.util.tts.TtsModule;
import com.elrebex.house.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.google.android.material.tabs.TabLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.youth.banner.Banner;
import com.elrebex.house.bean.VoteListBeanResponse;
import com.elrebex.house.bean.HeadlineListBean;
import com.elrebex.house.bean.SuggestionListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The workbench and the community content its menu opens, from MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchJobsTest {

    /**
     * Runs once before any test of the class; the tests later call AppRun.server() again to read
     * its state() and port().
     */
    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** The tab fragments are cached for the process; each test's MainActivity gets fresh ones, as a new process would. */
    @Before
    public void freshTabs() throws Exception {
        // As SplashActivity does once the policy is accepted: the SDKs start before anyone signs in.
        MApplicationInfo.INSTANCE.otherInit();
        // fragmentMap is private, so it is reached by reflection. Emptying it keeps fragments
        // attached to an earlier test's MainActivity from being handed to this one.
        Field map = HomeMenuFragmentFactory.class.getDeclaredField("fragmentMap");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(HomeMenuFragmentFactory.INSTANCE)).clear();
    }

    /** The account is kept for the process: each test leaves it signed out, as logging out does. */
    @After
    public void signOut() {
        // the last screen's answers, and the requests they start, end in this test and not in the next one
        PatrolMeterReadingJobsTest.settle();
        // Runs after settle(), so late answers from the last screen land while the account still
        // exists, and the next test starts signed out.
        AccountManager.INSTANCE.clearUser();
    }

    /** Signs the staff member in and opens the workbench, waiting for its menu. */
    static MainActivity workbench(String orgUserId) {
        // The sign-in must come before the activity is built, since MainActivity picks its menu by
        // the signed-in staff member.
        AppRun.signIn(orgUserId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_menu_list);
        // The menu's adapter is set and filled only after the server answers. Returning earlier
        // would leave menu() and openModule() with a null adapter or an empty list.
        AppRun.until(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Casts to BaseQuickAdapter to reach its data list. Item type 1 marks module rows; openModule
     * and the role test skip every other type.
     */
    @SuppressWarnings("unchecked")
    static List<HomeMenuEntity> menu(Activity main) {
        RecyclerView rv = main.findViewById(R.id.rv_menu_list);
        return ((BaseQuickAdapter<HomeMenuEntity, ?>) rv.getAdapter()).getData();
    }

    /** Lays the list out on a phone-sized screen, so its rows are bound. */
    static void layOut(RecyclerView rv) {
        // EXACTLY specs force a 1080x1920 size whatever the content is. Without this measure and
        // layout pass no rows are bound, and findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Taps the list row at the position, as a finger would. */
    static void tapRow(RecyclerView rv, int position) {
        // Scrolling first lets a row beyond the first screenful get a holder in the 1920-pixel
        // window. If it still has none, the test fails with the position named rather than with a
        // NullPointerException.
        rv.scrollToPosition(position);
        layOut(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        // performClick fires the listener set on the row's item view, the same path a real tap
        // takes.
        holder.itemView.performClick();
    }

    /** Taps the workbench module with the title and returns the screen it opens. */
    static Activity openModule(Activity main, String title) {
        // The title must match exactly, and the first matching module row is the one tapped.
        // AppRun.next(main) then hands back the screen that tap started.
        List<HomeMenuEntity> items = menu(main);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 1 && title.equals(items.get(i).getFuncTitle())) {
                tapRow(main.findViewById(R.id.rv_menu_list), i);
                return AppRun.next(main);
            }
        }
        // Reached only when no type-1 row carries the title, for example a module the staff
        // member's role does not have.
        throw new AssertionError("no module " + title);
    }


    /** The text of every visible TextView under the view, in order. */
    static List<String> texts(View root) {
        // Returns texts in depth-first pre-order, so a parent TextView comes before anything under
        // it.
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE stops the walk there, so nothing under it is collected,
        // even views marked VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped. A blank label therefore adds no "" entry, which keeps exact
        // list comparisons such as the suggestion row check short.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The visible TextView under the view whose text is the text, or null. */
    static TextView textView(View view, String text) {
        // Same pruning of hidden subtrees as collect(). The match is on the whole text, not a part
        // of it, and the first hit in depth-first order is returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog showing last. */
    static Dialog dialog() {
        // Only the most recently created dialog is considered. If that one has been dismissed this
        // fails, even if an older dialog is still open.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return d;
    }

    /** True when a dialog shows the text. */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Unlike dialog(), this returns false instead of throwing. That lets it sit inside
        // AppRun.until while a dialog appears only after a server answer.
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    static List<String> dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    /** Taps the button of the showing dialog with the text. */
    static void tapInDialog(String text) {
        TextView button = textView(dialog().getWindow().getDecorView(), text);
        if (button == null) {
            // The failure lists every text of the dialog, so a mistyped button label shows what
            // was there instead.
            throw new AssertionError("no " + text + " in " + dialogTexts());
        }
        button.performClick();
        // Runs the work the tap posted to the main thread before the caller checks its effects.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles the main looper after the click, so posted UI updates are done when the next line
     * looks.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the search text into the screen's search box and presses the keyboard's search key. */
    static void search(Activity activity, String text) {
        // The search area is tapped first, as a user would, before typing into et_search.
        click(activity, R.id.fl_search);
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(text);
        // Sends the keyboard's search action straight to the EditText's editor-action handling; no
        // soft keyboard is involved.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity activity, int listId) {
        RecyclerView rv = activity.findViewById(listId);
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** The device's speech engine finishes starting, with Chinese; returns the text it was given to speak. */
    static String readAloud() throws Exception {
        // Chinese is registered as available on the shadow before the engine reports ready, so a
        // language check against Locale.CHINA passes.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        TextToSpeech engine = engine();
        // The shadow keeps the init listener instead of calling it, so the test reports SUCCESS
        // itself, as a device does once its engine has started.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowLooper.idleMainLooper();
        // The app's speech goes through synthesizeToFile, so the last text handed to that call is
        // the text read aloud.
        return shadowOf(engine).getLastSynthesizeToFileText();
    }

    /** The app keeps one speech engine for the process, made by its first screen that reads aloud. */
    static TextToSpeech engine() throws Exception {
        // Two reflective hops: TtsModule's static mTTs holds a TTsTools, and that object's own
        // mTTs holds the TextToSpeech.
        Field tools = TtsModule.class.getDeclaredField("mTTs");
        tools.setAccessible(true);
        Field speech = TTsTools.class.getDeclaredField("mTTs");
        speech.setAccessible(true);
        // tools.get(null) works only because TtsModule.mTTs is a static field; the instance field
        // of TTsTools is then read from the object it returns.
        return (TextToSpeech) speech.get(tools.get(null));
    }

    /**
     * Looks a server record up by list name, field and value. For example, record("proposals",
     * "communityProposalId", "s501") is the suggestion the reply test works on.
     */
    static Map<String, Object> record(String list, String field, String value) {
        return AppRun.server().state().find(list, field, value);
    }

    @Test
    public void workbenchShowsTheMenuOfTheRoleAndOpensModules() {
        // Staff member 7001 sees both the service and activity sections.
        MainActivity main = workbench("7001");
        AppRun.print(main);
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.contains("社区服务"));
        assertTrue(texts.contains("社区活动"));
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner's adapter is set only after its images load.
        AppRun.until(() -> banner.getAdapter() != null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Three banner items are loaded, and the placeholder image behind them is hidden.
        assertEquals(3, banner.getRealCount());
        assertEquals(View.GONE, main.findViewById(R.id.iv_banner_place).getVisibility());
        Activity activities = openModule(main, "社区活动");
        assertEquals(CommunityActivityActivity.class, activities.getClass());
    }

    @Test
    public void theTabsSwitchTheirPagesAndOneBackPressAsksForASecond() {
        MainActivity main = workbench("7001");
        // The home tab is tapped last, so the first fragment must be visible and the fourth, from
        // the 我 tab, hidden again.
        for (int tab : new int[] {R.id.rbtn_message, R.id.rbtn_tongxunlu, R.id.rbtn_me, R.id.rbtn_home}) {
            click(main, tab);
        }
        assertTrue(HomeMenuFragmentFactory.INSTANCE.getFragment(HomeMenuFragmentFactory.INSTANCE.getHOME_FIRST_FRAGMENT_TAG()).isVisible());
        assertTrue(HomeMenuFragmentFactory.INSTANCE.getFragment(HomeMenuFragmentFactory.INSTANCE.getHOME_FOUR_FRAGMENT_TAG()).isHidden());
        // A single back press only shows the reminder toast; the activity must not start
        // finishing.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void theMenuHoldsOnlyTheModulesOfTheStaffMembersRole() {
        // Staff member 7003 has a different role. Only two modules appear, in server order, and
        // the tab layout has just two tabs.
        MainActivity main = workbench("7003");
        List<String> modules = new ArrayList<>();
        for (HomeMenuEntity item : menu(main)) {
            if (item.getItemType() == 1) {
                modules.add(item.getFuncTitle());
            }
        }
        assertEquals(List.of("社区头条", "积分核销"), modules);
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
    }

    /** Opens the suggestion by tapping its title where the workbench's 建言建议 list shows it, as the list is filtered. */
    static Activity suggestion(Activity list, String title) {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The list is laid out first so the row carrying the title exists as a view that can be
        // tapped.
        layOut(rv);
        SignInJobsTest.click(rv, title);
        Activity detail = AppRun.next(list);
        // The detail fills in after its own request, so the test waits until some text starts with
        // the title; the title may carry more text after it.
        AppRun.until(() -> AppRun.texts(detail).stream().anyMatch(t -> t.startsWith(title)));
        return detail;
    }

    /** The text the 建言建议 list shows in its rows. */
    static List<String> shownRows(Activity list) {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        layOut(rv);
        return texts(rv);
    }

    static void reply(Activity detail, String text) {
        // Taps the normal reply area before filling et_reply and pressing send.
        click(detail, R.id.ll_type_normal);
        ((EditText) detail.findViewById(R.id.et_reply)).setText(text);
        click(detail, R.id.tv_send_msg);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> replies(String id) {
        // The replies list of the suggestion's server record, read after each send to see what the
        // server kept.
        return (List<Map<String, Object>>) record("proposals", "communityProposalId", id).get("replies");
    }

    @Test
    public void aSuggestionIsRepliedToClosedAndListedByStatus() {
        Activity list = openModule(workbench("7001"), "建言建议");
        assertEquals("建言建议", ((TextView) list.findViewById(R.id.text_title)).getText().toString());
        AppRun.until(() -> shownRows(list).containsAll(List.of("建议增设楼道扶手", "夜间路灯太暗", "快递柜位置调整")));
        click(list, R.id.btn_more);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picks the 待处理 filter from the popup that btn_more opened.
        filter.getContentView().findViewById(R.id.tv_wait_deal).performClick();
        // s502's row vanishing shows the filtered answer has arrived. What remains must be exactly
        // the one waiting row: title, content, author with estate, time and status text.
        AppRun.until(() -> !shownRows(list).contains("夜间路灯太暗"));
        assertEquals(List.of("建议增设楼道扶手", "1幢1单元楼道没有扶手，老人上下楼不方便，建议增设。", "王建国(金色花园)",
                "2026-12-14 08:30:00", "待处理"), shownRows(list));

        Activity detail = suggestion(list, "建议增设楼道扶手");
        AppRun.print(detail);
        assertTrue(AppRun.texts(detail).contains("王建国(金色花园)"));
        // A normal reply is stored under the signed-in staff member's name, and it moves the
        // suggestion's status from its waiting value to "1".
        reply(detail, "已联系施工队，下周安装扶手");
        AppRun.until(() -> replies("s501").size() == 1);
        assertEquals("李明", replies("s501").get(0).get("userName"));
        assertEquals("1", record("proposals", "communityProposalId", "s501").get("status"));
        // The detail reloads its reply list after sending; the list is laid out so the new row is
        // bound before its text is read.
        AppRun.until(() -> rows(detail, R.id.rv_reply).size() == 1);
        RecyclerView replyList = detail.findViewById(R.id.rv_reply);
        layOut(replyList);
        assertTrue(texts(replyList).contains("已联系施工队，下周安装扶手"));

        // rl_select switches the next reply to one that ends acceptance, so sending it first asks
        // for confirmation.
        click(detail, R.id.rl_select);
        reply(detail, "扶手已安装完毕");
        assertTrue(dialogTexts().contains("确认结束受理吗？结束后不可回复"));
        tapInDialog("确定");
        // Confirming moves the status to "2", and the reply area is hidden because no more replies
        // are allowed.
        AppRun.until(() -> "2".equals(record("proposals", "communityProposalId", "s501").get("status")));
        AppRun.until(() -> detail.findViewById(R.id.ll_type_normal).getVisibility() == View.GONE);
        detail.onBackPressed();
        // Leaving the detail after a change sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void thePickedSuggestionFilterHoldsThroughAPullToRefresh() {
        Activity list = openModule(workbench("7001"), "建言建议");
        AppRun.until(() -> rows(list, R.id.rv_list).size() >= 2);
        click(list, R.id.btn_more);
        // Picks the 已处理 filter.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_deal_over).performClick();
        // Waits for a non-empty list whose every row has status "2", so an empty answer cannot
        // pass for a filtered one.
        AppRun.until(() -> !rows(list, R.id.rv_list).isEmpty() && status(list).equals(Set.of("2")));
        ((OnRefreshListener) list).onRefresh(list.findViewById(R.id.srl)); // as a pull down does
        // The activity itself is the OnRefreshListener, so onRefresh is called as a pull-down
        // would call it. settle() lets the refresh answer land before the statuses are compared
        // again.
        PatrolMeterReadingJobsTest.settle();
        assertEquals(Set.of("2"), status(list));
    }

    /**
     * Distinct statuses of the shown rows; a set of one value means every row shares it.
     */
    static Set<String> status(Activity list) {
        Set<String> out = new HashSet<>();
        for (Object row : rows(list, R.id.rv_list)) {
            out.add(((SuggestionListBean.Data.DataBean) row).getStatus());
        }
        return out;
    }

    @Test
    public void aReplyTooShortIsRefusedWithTheCodesMessage() {
        Activity list = openModule(workbench("7001"), "建言建议");
        AppRun.until(() -> rows(list, R.id.rv_list).size() >= 2);
        Activity detail = suggestion(list, "夜间路灯太暗");
        int before = replies("s502").size();
        // An empty reply is refused before any request, with its own toast.
        reply(detail, "");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // A one-character reply is below the 2–200 range and is refused too; the server's reply
        // count must not change for either attempt.
        reply(detail, "好");
        assertEquals("请输入2-200的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, replies("s502").size());

        TextView content = detail.findViewById(R.id.tv_content);
        float size = content.getTextSize();
        click(detail, R.id.rl_font_adjust);
        ((FontSizeView) dialog().findViewById(R.id.v_font_size)).setDefaultPosition(0);
        assertTrue(content.getTextSize() < size);
    }

    @Test
    public void aSuggestionIsPassedOnToTheCommitteeOfItsBuilding() {
        Activity list = openModule(workbench("7001"), "建言建议");
        AppRun.until(() -> rows(list, R.id.rv_list).size() >= 2);
        Activity detail = suggestion(list, "顶楼漏水");
        detail.findViewById(R.id.rl_turn_out).performClick();
        // The turn-out dialog fills its list of precincts from the server, hence the wait.
        AppRun.until(() -> dialogShows("翠苑一区(居委会)"));
        View row = textView(dialog().getWindow().getDecorView(), "翠苑一区(居委会)");
        // Climbs from the matching TextView to the view directly inside the RecyclerView, so the
        // tap lands on the row view the list handles.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogTexts().contains("确认转出到翠苑一区(居委会)吗"));
        tapInDialog("确定");
        // Confirming moves the suggestion to precinct 2003. The detail then finishes with
        // RESULT_OK and shows the 已转出 toast.
        AppRun.until(() -> "2003".equals(record("proposals", "communityProposalId", "s505").get("precinctId")));
        AppRun.until(detail::isFinishing);
        assertEquals("已转出", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void activitiesAreSearchedOpenedReadAloudAndTheirSignUpsListed() throws Exception {
        Activity list = openModule(workbench("7001"), "社区活动");
        assertEquals("社区活动", ((TextView) list.findViewById(R.id.text_title)).getText().toString());
        // All four activities load before searching, so the later counts can be compared with the
        // full list.
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 4);
        search(list, "消防");
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 1);
        // Cancelling the search brings back all four rows.
        click(list, R.id.tv_cancel);
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 4);
        search(list, "没有这个活动");
        AppRun.until(() -> rows(list, R.id.rv_list).isEmpty());
        // A search with no match leaves the data empty; after layout the list shows its 暂无数据 empty
        // view.
        layOut(list.findViewById(R.id.rv_list));
        assertTrue(texts(list.findViewById(R.id.rv_list)).contains("暂无数据"));
        search(list, "消防");
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 1);
        tapRow(list.findViewById(R.id.rv_list), 0);
        Activity detail = AppRun.next(list);
        // The address is the last field the detail fills, so the other fields are read only after
        // it.
        AppRun.until(() -> "嘉绿苑会议室".equals(((TextView) detail.findViewById(R.id.tv_address)).getText().toString()));
        AppRun.print(detail);
        // One sign-up so far, the total shows as /∞, and the sign-in button is hidden for this
        // activity.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_has_sign_num)).getText().toString());
        assertEquals("/∞", ((TextView) detail.findViewById(R.id.tv_total_sign_num)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_sign).getVisibility());

        click(detail, R.id.rl_read);
        // Tapping rl_read makes the app create or reuse the speech engine, which readAloud() then
        // starts.
        String spoken = readAloud();
        assertEquals("名额有限，报满即止", spoken);

        float before = ((TextView) detail.findViewById(R.id.tv_tittle)).getTextSize();
        click(detail, R.id.rl_font_adjust);
        ((FontSizeView) dialog().findViewById(R.id.v_font_size)).setDefaultPosition(3);
        assertEquals(3, AccountManager.INSTANCE.getFontSizeLevel());
        assertTrue(((TextView) detail.findViewById(R.id.tv_tittle)).getTextSize() > before);

        // btn_opt opens the list of sign-ups, which holds one resident.
        click(detail, R.id.btn_opt);
        Activity signUps = AppRun.next(detail);
        AppRun.until(() -> rows(signUps, R.id.rv_list).size() == 1);
        assertTrue(AppRun.texts(signUps).contains("赵磊"));
    }

    /** Opens the activity's detail from the list of the workbench's 社区活动. */
    static Activity activityDetail(String title) {
        // Opens a fresh workbench as staff member 7001 before going to the list.
        return activityDetail(openModule(workbench("7001"), "社区活动"), title);
    }

    /** Opens the activity's detail from the list of 社区活动. */
    static Activity activityDetail(Activity list, String title) {
        // Waits for all four rows, so a title missing from a half-loaded list is not reported as
        // absent.
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 4);
        List<CommunityActivityListBean.DataBean.ListBean> rows = rows(list, R.id.rv_list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getActivityTitle().equals(title)) {
                tapRow(list.findViewById(R.id.rv_list), i);
                Activity detail = AppRun.next(list);
                // Waits until the detail's title contains the one tapped, which shows the detail's
                // own data has loaded.
                AppRun.until(() -> ((TextView) detail.findViewById(R.id.tv_tittle)).getText().toString().contains(title));
                return detail;
            }
        }
        throw new AssertionError("no activity " + title);
    }

    /** Closing the read-aloud float ends the reading; another text is then read with the same player and engine. */
    @Test
    public void anotherTextIsReadAloudAfterTheFloatIsClosed() throws Exception {
        Activity list = openModule(workbench("7001"), "社区活动");
        // Both activities are opened from the same list screen, so the second reading follows the
        // first in one process with the same TtsModule.
        Activity first = activityDetail(list, "重阳节敬老包饺子活动");
        click(first, R.id.rl_read);
        assertEquals("请提前十分钟到场签到", readAloud());
        // As on a device, a released player refuses further calls.
        shadowOf(TtsModule.INSTANCE.getPlayer().mpPlay).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        shadowOf(TtsModule.INSTANCE.getPlayer().mpPreload).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Closes the floating read-aloud view found in the first detail's window.
        find(first.getWindow().getDecorView(), TtsFloatView.class).findViewById(R.id.iv_close).performClick();
        Activity second = activityDetail(list, "冬季消防安全讲座");
        click(second, R.id.rl_read);
        // The second reading must produce its text, and the shared engine must not have been shut
        // down by closing the float.
        assertEquals("名额有限，报满即止", readAloud());
        // On a device a shut-down engine speaks no more.
        assertFalse(shadowOf(engine()).isShutdown());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> applicant(String activityId, String residentId) {
        // Walks the applicants of the activity's server record and returns the one with the
        // resident id, or null when none matches.
        for (Map<String, Object> a : (List<Map<String, Object>>) record("communityActivities", "activityId", activityId).get("applicants")) {
            if (residentId.equals(a.get("communityUserId"))) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void scanningASignedUpResidentChecksThemInAtTheActivity() {
        Activity detail = activityDetail("重阳节敬老包饺子活动");
        // Unlike the fire-safety talk, this activity shows the sign-in button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_sign).getVisibility());
        click(detail, R.id.btn_sign);
        Activity scanner = AppRun.next(detail);
        assertEquals(ActivitySignScannerActivity.class, scanner.getClass());

        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess("zhengtu_activitiesSigna101&6001");
        AppRun.until(() -> dialogShows("签到成功"));
        tapInDialog("知道了");
        // Closing the success dialog must leave the applicant marked as signed in, and the scanner
        // finishing with RESULT_OK.
        assertEquals(1L, ((Number) applicant("a101", "6001").get("isSign")).longValue());
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        click(detail, R.id.btn_opt);
        Activity signUps = AppRun.next(detail);
        // Three residents signed up. The 已签到 filter leaves two, the one just scanned among them
        // and the one not signed in left out.
        AppRun.until(() -> rows(signUps, R.id.rv_list).size() == 3);
        click(signUps, R.id.btn_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_has_signed).performClick();
        AppRun.until(() -> rows(signUps, R.id.rv_list).size() == 2);
        assertTrue(AppRun.texts(signUps).contains("王建国"));
        assertTrue(!AppRun.texts(signUps).contains("刘秀英"));
    }

    @Test
    public void aCodeOfAnotherActivityOrAResidentSignedInAlreadyIsRefused() {
        Activity detail = activityDetail("重阳节敬老包饺子活动");
        click(detail, R.id.btn_sign);
        Activity scanner = AppRun.next(detail);
        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess("zhengtu_activitiesSigna102&6005");
        assertTrue(dialogTexts().contains("该用户没有报名该活动"));
        tapInDialog("知道了");

        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess("zhengtu_activitiesSigna101&6002");
        // A resident already signed in is refused by message. The scanner stays open so another
        // code can be scanned.
        AppRun.until(() -> dialogShows("该用户已签到，无需重复签到"));
        assertEquals(0L, ((Number) applicant("a101", "6004").get("isSign")).longValue());
        assertTrue(!scanner.isFinishing());
    }

    @Test
    public void headlinesOfThePrecinctAreListedAndRead() throws Exception {
        // Staff member 7002 reads the headlines of their own precinct.
        Activity list = openModule(workbench("7002"), "社区头条");
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 10);
        assertTrue(AppRun.texts(list).contains("金色花园电梯加装工程正式开工"));
        ((SmartRefreshLayout) list.findViewById(R.id.srl)).autoLoadMore();
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 11);
        assertEquals("快递驿站营业时间调整", ((HeadlineListBean.DataBean.CommunityHeadlineListBean) rows(list, R.id.rv_list).get(10)).getTitle());
        // Row 1 is h202. Opening it shows its HTML body in the WebView, and the server records
        // 7002 among its readers.
        tapRow(list.findViewById(R.id.rv_list), 1);
        Activity detail = AppRun.next(list);
        AppRun.until(() -> "冬季供暖设备检修通知".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        WebView content = detail.findViewById(R.id.tv_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("供暖设备进行检修"));
        assertTrue(((List<?>) record("headlines", "headlineId", "h202").get("readers")).contains("7002"));

        click(detail, R.id.iv_read);
        // The headline is read as its title, one space, then its plain content.
        assertEquals("冬季供暖设备检修通知 物业将于12月20日对公共区域供暖设备进行检修，请业主相互转告。", readAloud());
        float before = ((TextView) detail.findViewById(R.id.tv_title)).getTextSize();
        click(detail, R.id.btn_fontSize);
        ((FontSizeView) dialog().findViewById(R.id.v_font_size)).setDefaultPosition(2);
        assertTrue(((TextView) detail.findViewById(R.id.tv_title)).getTextSize() > before);
    }

    @Test
    public void aHeadlineRemovedMeanwhileOpensEmptyAndItsReadButtonStillWorks() {
        Activity list = openModule(workbench("7002"), "社区头条");
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 10);
        // h202 is removed from the server's list before it is tapped and put back in finally, so
        // later tests still find it.
        Map<String, Object> removed = record("headlines", "headlineId", "h202");
        AppRun.server().state().list("headlines").remove(removed);
        try {
            tapRow(list.findViewById(R.id.rv_list), 1);
            Activity detail = AppRun.next(list);
            // settle() lets the failed detail request finish. The read button must still handle a
            // tap, and the title stays empty.
            PatrolMeterReadingJobsTest.settle();
            click(detail, R.id.iv_read);
            assertEquals("", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            AppRun.server().state().list("headlines").add(removed);
        }
    }

    @Test
    public void publishedPartyNewsIsListedAndRead() throws Exception {
        Activity list = openModule(workbench("7001"), "党建新闻");
        // Only the two published articles are listed; the draft is absent.
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 2);
        assertTrue(!AppRun.texts(list).contains("学习材料（草稿）"));
        tapRow(list.findViewById(R.id.rv_list), 0);
        Activity detail = AppRun.next(list);
        AppRun.until(() -> "社区党支部开展主题党日活动".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        WebView content = detail.findViewById(R.id.tv_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("养老院"));
        // Opening the article records 7001 among its readers, and reading gives the title, a space
        // and the content.
        assertTrue(((List<?>) record("partisanArticles", "partisanArticleId", "p301").get("readers")).contains("7001"));

        click(detail, R.id.bt_read);
        assertEquals("社区党支部开展主题党日活动 社区党支部组织党员走进养老院，开展志愿服务。", readAloud());
        float before = ((TextView) detail.findViewById(R.id.tv_title)).getTextSize();
        click(detail, R.id.iv_text_size);
        ((FontSizeView) dialog().findViewById(R.id.v_font_size)).setDefaultPosition(3);
        assertTrue(((TextView) detail.findViewById(R.id.tv_title)).getTextSize() > before);
    }

    @Test
    public void partyOrganisationPageOpensFromTheMenuAndTheContactsTab() {
        MainActivity main = workbench("7001");
        Activity page = openModule(main, "党组织");
        assertEquals(PartyDevelopmentActivity.class, page.getClass());
        // The page is a WebView inside PartyDevelopmentActivity. Its URL starts with the server's
        // own port and the user id, and carries the village department and organisation ids.
        String url = shadowOf((WebView) findWebView(page)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://localhost:" + AppRun.server().port() + "/mainH5/partyOrganization/index?userId=7001"));
        assertTrue(url, url.contains("villageDeptId=2001&orgId=1001"));
        // The URL's token parameter maps back on the server to staff member 7001.
        assertEquals("7001", AppRun.server().state().staffOfToken(android.net.Uri.parse(url).getQueryParameter("token")).get("orgUserId"));

        // The contacts tab opens the same page with the very same URL.
        click(main, R.id.rbtn_tongxunlu);
        SignInJobsTest.click(main, "党组织");
        Activity fromContacts = AppRun.next(main);
        assertEquals(PartyDevelopmentActivity.class, fromContacts.getClass());
        WebView web = (WebView) findWebView(fromContacts);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The chrome client's title callback is called by hand; the title it passes must then
        // appear on the screen.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "党组织");
        assertTrue(AppRun.texts(fromContacts).contains("党组织"));
    }

    static View findWebView(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Depth-first, and the root itself counts. Unlike texts(), it ignores visibility and returns
     * null when no view of the type exists.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The votes listed, as name/status. */
    static List<String> votes(Activity list) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(list, R.id.rv_list)) {
            VoteListBeanResponse.DataBean.VoteListBean vote = (VoteListBeanResponse.DataBean.VoteListBean) row;
            out.add(vote.getVoteName() + "/" + vote.getStatus());
        }
        return out;
    }

    @Test
    public void aVoteNotStartedIsFoundAndPublished() throws Exception {
        Activity list = openModule(workbench("7001"), "投票列表");
        assertEquals(VoteListActivity.class, list.getClass());
        AppRun.until(() -> rows(list, R.id.rv_list).size() == 2);
        search(list, "健身");
        AppRun.until(() -> votes(list).equals(List.of("小区健身器材选址投票/0")));
        tapRow(list.findViewById(R.id.rv_list), 0);
        Activity detail = AppRun.next(list);
        // The deadline is the field waited on, as it shows the detail has loaded. The bottom bar
        // with the publish button is visible for status 0.
        AppRun.until(() -> "2027-06-30 18:00:00".equals(((TextView) detail.findViewById(R.id.tv_time)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());
        click(detail, R.id.iv_read);
        assertEquals("小区健身器材选址投票 请业主选择新健身器材的安放位置。", readAloud());
        float before = ((TextView) detail.findViewById(R.id.tv_tittle)).getTextSize();
        click(detail, R.id.ll_change_size);
        ((FontSizeView) dialog().findViewById(R.id.v_font_size)).setDefaultPosition(2);
        assertTrue(((TextView) detail.findViewById(R.id.tv_tittle)).getTextSize() > before);
        // The font dialog is closed before publishing, so the dialog showing afterwards is the
        // publish confirmation.
        dialog().dismiss();
        click(detail, R.id.rl_publish);
        // The confirmation mentions the deadline's year.
        assertTrue(String.join("", dialogTexts()).contains("2027"));
        tapInDialog("确定");
        AppRun.until(() -> dialogShows("发布成功"));
        // Publishing sets the vote's status to 1 on the server and hides the bottom bar.
        assertEquals(1L, ((Number) record("votes", "voteId", "v401").get("status")).longValue());
        tapInDialog("知道了");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).getVisibility());

        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppRun.until(() -> votes(list).equals(List.of("小区健身器材选址投票/1")));
        // An empty search shows both votes with status 1.
        search(list, "");
        AppRun.until(() -> votes(list).equals(List.of("小区健身器材选址投票/1", "物业服务满意度投票/1")));
        search(list, "满意度");
        AppRun.until(() -> votes(list).equals(List.of("物业服务满意度投票/1")));
        tapRow(list.findViewById(R.id.rv_list), 0);
        Activity results = AppRun.next(list);
        RecyclerView options = results.findViewById(R.id.rv_list);
        // The results list holds three options once loaded; after layout the rows show vote counts
        // and percentages, with no bottom bar.
        AppRun.until(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 3);
        layOut(options);
        List<String> shown = texts(options);
        assertTrue(shown.toString(), shown.contains("12票") && shown.contains("66.7%"));
        assertEquals(View.GONE, results.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void aVotePastItsDeadlineIsNotPublished() {
        Activity list = openModule(workbench("7001"), "投票列表");
        AppRun.until(() -> rows(list, R.id.rv_list).size() >= 1);
        search(list, "春节");
        AppRun.until(() -> votes(list).equals(List.of("春节装饰方案投票/0")));
        tapRow(list.findViewById(R.id.rv_list), 0);
        Activity detail = AppRun.next(list);
        // This vote's deadline has passed.
        AppRun.until(() -> "2026-01-20 18:00:00".equals(((TextView) detail.findViewById(R.id.tv_time)).getText().toString()));
        click(detail, R.id.rl_publish);
        // Publishing is refused with a message before any request, and the server status stays 0.
        assertTrue(dialogTexts().contains("当前时间已经超过了要发布的投票截止时间，请在web端重新编辑"));
        assertEquals(0L, ((Number) record("votes", "voteId", "v402").get("status")).longValue());
    }

    @Test
    public void communityAdvertisingIsNotBuiltYet() {
        // The advertising module opens a screen with no title bar and a single text.
        Activity ads = openModule(workbench("7001"), "社区广告");
        assertEquals(HaveNotBuildActivity.class, ads.getClass());
        assertEquals(View.GONE, ads.findViewById(R.id.view_tittle_bar).getVisibility());
        assertEquals(List.of("该功能正在建设中，敬请期待"), AppRun.texts(ads));
    }
}
