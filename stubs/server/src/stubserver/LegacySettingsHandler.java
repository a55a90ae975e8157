package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.State.now;

/**
 * The older settings: feedback and suggestions kept in "feedbacks" (who, app, version, type, text,
 * time), and the change of password by an SMS code to the signed-in staff member's phone: the code is
 * checked first, and only a phone whose code was checked may set a new password (6-16 characters),
 * which signs the member in afresh (a new token).
 */
final class LegacySettingsHandler {
    private LegacySettingsHandler() {}

    /** Phones whose change-password code was checked and not yet used for a new password. */
    private static final Set<String> CHECKED = ConcurrentHashMap.newKeySet();

    static void register(Router r) {
        r.legacy("suggestion/commitUserSuggestion", LegacySettingsHandler::feedback);
        r.legacy("suggestion/commitSuggestion", LegacySettingsHandler::feedback);
        r.legacy("password/getUpdatePasswordCode", LegacySettingsHandler::getCode);
        r.legacy("password/checkUpdatePasswordCode", LegacySettingsHandler::checkCode);
        r.legacy("password/setPassword", LegacySettingsHandler::setPassword);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> feedbacks(State st) {
        return (List<Map<String, Object>>) st.data.computeIfAbsent("feedbacks", k -> new ArrayList<>());
    }

    static void feedback(Req q) {
        String text = q.param("commentContent");
        if (text == null || text.trim().isEmpty()) {
            q.answer(1, "反馈内容不能为空");
            return;
        }
        feedbacks(q.state()).add(Json.obj("userId", q.param("userId"), "appId", q.param("appId"), "appVer", q.param("appVer"),
                "commentType", q.param("commentType"), "commentContent", text, "createTime", now()));
        q.answer(0, "提交成功");
    }

    /** The staff member of the phone, who must be the one signed in with the token. */
    private static Map<String, Object> member(Req q) {
        Map<String, Object> staff = q.state().find("staff", "loginName", q.param("phoneNum"));
        Map<String, Object> me = q.param("token") == null ? null : q.state().staffOfToken(q.param("token"));
        return staff != null && staff == me ? staff : null;
    }

    static void getCode(Req q) {
        if (member(q) == null) {
            q.answer(1, "账号未登录或手机号不符");
            return;
        }
        AccountHandler.sms(q.state(), q.param("phoneNum"), "updatePassword");
        q.answer(0, "验证码已发送");
    }

    static void checkCode(Req q) {
        if (member(q) == null) {
            q.answer(1, "账号未登录或手机号不符");
            return;
        }
        boolean ok = q.state().checkSms(q.param("phoneNum"), q.param("code"));
        if (ok) CHECKED.add(q.param("phoneNum"));
        q.answer(0, ok ? "验证成功" : "验证码错误", "checkResult", ok);
    }

    static void setPassword(Req q) {
        Map<String, Object> staff = member(q);
        String password = q.param("passWord");
        if (staff == null || !CHECKED.contains(q.param("phoneNum"))) {
            q.answer(1, "请先验证手机号");
            return;
        }
        if (password == null || !password.matches("[A-Za-z0-9]{6,16}")) {
            q.answer(1, "密码为6-16位字母或数字");
            return;
        }
        CHECKED.remove(q.param("phoneNum"));
        staff.put("password", password);
        q.answer(0, "密码修改成功", "token", q.state().signIn((String) staff.get("orgUserId")));
    }
}
