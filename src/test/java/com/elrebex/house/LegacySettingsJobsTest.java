/*
 * Robolectric tests that drive the older settings, feedback, suggestion and password screens. They
 * type into EditTexts and click buttons, then check toasts, dialogs and the records in the stub
 * server's state. Each test signs in as 7002 and keeps the returned token. After every test the
 * password of staff 7002 is set back to grid2024, because the password test changes it. feedbacks
 * and lastCode read the server's feedbacks and smsOutbox lists directly instead of going through
 * the app.
 */
package com.elrebex.house;

import android.app.Activity;
import android.widget.EditText;

import com.elrebex.house.meui.SettingActivity;
import com.elrebex.house.ui.ChangePasswordActivity;
import com.elrebex.house.ui.CommunitySuggestionActivity;
import com.elrebex.house.ui.FeedBackUserListActivity;
import com.elrebex.house.usersetting.UserInformationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The older code's settings screen, feedback and suggestions, and the change of password by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LegacySettingsJobsTest {
    /**
     * The token from signing in, compared after the password change to show that a new token was
     * issued.
     */
    private String token;

    @Before
    public void signIn() {
        token = AppRun.signIn("7002");
    }

    @After
    public void restore() {
        // Runs even when a test stops halfway, so a changed password never carries over into
        // another test.
        AppRun.server().state().find("staff", "orgUserId", "7002").put("password", "grid2024");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> feedbacks() {
        // Returns the server's list as stored, which is null before any feedback exists;
        // anEmptySuggestionIsNotSent allows for that null.
        return (List<Map<String, Object>>) AppRun.server().state().data.get("feedbacks");
    }

    @Test
    public void feedbackFromTheSettingsScreenIsStored() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(AppRun.texts(settings).contains("设置"));
        settings.findViewById(R.id.set_rl_suggestion).performClick();
        Activity feedback = AppRun.next(settings);
        assertEquals(FeedBackUserListActivity.class, feedback.getClass());
        ((EditText) feedback.findViewById(R.id.et_suggestion)).setText("消息推送太慢");
        ((EditText) feedback.findViewById(R.id.et_phone_num)).setText("13800000002");
        // The stored commentContent joins suggestion and phone as text(phone): 消息推送太慢 and
        // 13800000002 become 消息推送太慢(13800000002).
        feedback.findViewById(R.id.tv_commit).performClick();
        AppRun.until(() -> DeskRun.dialogText().contains("感谢您的反馈"));
        // The last entry is read, so feedback stored by earlier tests does not affect the check.
        Map<String, Object> stored = feedbacks().get(feedbacks().size() - 1);
        assertEquals("消息推送太慢(13800000002)", stored.get("commentContent"));
        assertEquals("7002", stored.get("userId"));
    }

    @Test
    public void anEmptySuggestionIsNotSent() {
        Activity screen = Robolectric.buildActivity(CommunitySuggestionActivity.class).setup().get();
        // The count is taken before the empty tap, with null counted as zero.
        int before = feedbacks() == null ? 0 : feedbacks().size();
        screen.findViewById(R.id.tv_commit).performClick();
        // The empty tap is refused with a toast that is checked at once, with no wait.
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_suggestion)).setText("希望增加夜间模式");
        idle();
        screen.findViewById(R.id.tv_commit).performClick();
        AppRun.until(() -> DeskRun.dialogText().contains("提交成功"));
        // Only the second tap, made with text, may add an entry, so before + 1 also proves the
        // empty tap stored nothing.
        assertEquals(before + 1, feedbacks().size());
    }

    @Test
    public void thePasswordChangesAfterTheSmsCodeIsChecked() {
        Activity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertTrue(AppRun.texts(screen).contains("13800000002"));
        screen.findViewById(R.id.tv_get_code).performClick();
        AppRun.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The real code is read from the server's SMS outbox, not from the app.
        String code = lastCode("13800000002");

        ((EditText) screen.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.tv_confirm_code).performClick();
        AppRun.until(() -> "验证失败，请检查".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        idle();
        screen.findViewById(R.id.tv_confirm_code).performClick();
        // The 新密码 field appears only after the right code has been checked.
        AppRun.until(() -> AppRun.texts(screen).contains("新密码"));

        ((EditText) screen.findViewById(R.id.et_password)).setText("newpass88");
        ((EditText) screen.findViewById(R.id.et_password2)).setText("newpass99");
        screen.findViewById(R.id.tv_change).performClick();
        // The mismatch, newpass88 against newpass99, is refused synchronously: the toast is
        // checked straight after the click.
        assertEquals("两次输入的密码不一致，请检查", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_password2)).setText("newpass88");
        idle();
        screen.findViewById(R.id.tv_change).performClick();
        AppRun.until(() -> DeskRun.dialogText().contains("密码修改成功"));
        State st = AppRun.server().state();
        // After the change the server holds newpass88, the app holds a token different from the
        // sign-in token, and the server maps that new token back to staff 7002.
        assertEquals("newpass88", st.find("staff", "orgUserId", "7002").get("password"));
        String newToken = UserInformationManager.getInstance().getToken();
        assertNotEquals(token, newToken);
        assertEquals("7002", st.staffOfToken(newToken).get("orgUserId"));
    }

    /** Runs what the main looper has waiting (a tapped button takes taps again after that). */
    private static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static String lastCode(String phone) {
        // Scans the whole outbox and keeps the last code sent to the phone, so older codes for the
        // same number are overridden. It returns null if none was sent.
        String code = null;
        for (Map<String, Object> sms : (List<Map<String, Object>>) AppRun.server().state().data.get("smsOutbox"))
            if (phone.equals(sms.get("phone"))) code = (String) sms.get("code");
        return code;
    }
}
