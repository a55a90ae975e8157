package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.Json.str;
import static stubserver.State.now;

/**
 * Accounts: log-in by password, by SMS code and by the carrier's one-tap token, SMS codes for
 * registration and password reset, and setting or resetting the password. Accounts are the seed's
 * "staff" records (loginName is the phone number); a number that registers gets a new record.
 * Every SMS code sent is also kept in "smsOutbox" (phone, purpose, code), as an operator's log.
 * One-tap tokens are resolved through "carrierTokens" (token to phone number), the carrier gateway's
 * table: a token names one phone number and is used up by the log-in.
 */
final class AccountHandler {
    private AccountHandler() {}

    /** The app's rule: 6 to 16 letters and digits, at least one of each. */
    static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    static void register(Router r) {
        r.app("orgLogin/passwordLogin", AccountHandler::passwordLogin);
        r.app("orgLogin/phoneLogin", AccountHandler::phoneLogin);
        r.app("orgLogin/checkCodeLogin", AccountHandler::codeLogin);
        r.app("sendCheck/sendRegisterCheckCode", AccountHandler::sendRegisterCode);
        r.app("sendCheck/sendUpdatePasswordCheckCode", AccountHandler::sendResetCode);
        r.app("orgUser/initPassword", AccountHandler::initPassword);
        r.app("orgUser/updatePassword", AccountHandler::updatePassword);
    }

    /** Body {phoneNum, password}: the account's stored password must match. */
    static void passwordLogin(Req q) {
        String phone = trim(q.param("phoneNum"));
        String password = trim(q.param("password"));
        Map<String, Object> staff = q.state().find("staff", "loginName", phone);
        if (phone.isEmpty() || password.isEmpty()) {
            q.fail("1", "请输入手机号和密码");
        } else if (staff == null) {
            q.fail("1", "该手机号未注册");
        } else if (str(staff.get("password")).isEmpty()) {
            q.fail("1", "该账号尚未设置密码，请使用验证码登录");
        } else if (!password.equals(staff.get("password"))) {
            q.fail("1", "手机号或密码错误");
        } else {
            q.ok(session(q.state(), staff));
        }
    }

    /** Body {loginToken}: the carrier's token names the phone; an unknown number is registered. */
    @SuppressWarnings("unchecked")
    static void phoneLogin(Req q) {
        Map<String, Object> tokens = (Map<String, Object>) q.state().data.computeIfAbsent("carrierTokens", k -> new java.util.LinkedHashMap<>());
        Object phone = q.param("loginToken") == null ? null : tokens.remove(q.param("loginToken"));
        if (phone == null) {
            q.fail("1", "一键登录认证失败，请使用其他登录方式");
            return;
        }
        q.ok(session(q.state(), findOrCreate(q.state(), phone.toString())));
    }

    /** Body {phoneNum, code}: logs in by the SMS code, registering a number that has no account yet. */
    static void codeLogin(Req q) {
        String phone = trim(q.param("phoneNum"));
        if (!PHONE.matcher(phone).matches()) {
            q.fail("1", "请输入正确的手机号");
        } else if (!q.state().checkSms(phone, trim(q.param("code")))) {
            q.fail("1", "验证码错误或已失效");
        } else {
            q.ok(session(q.state(), findOrCreate(q.state(), phone)));
        }
    }

    /** Body {phoneNum}: a code for a number that has no account with a password yet. */
    static void sendRegisterCode(Req q) {
        String phone = trim(q.param("phoneNum"));
        Map<String, Object> staff = q.state().find("staff", "loginName", phone);
        if (!PHONE.matcher(phone).matches()) {
            q.fail("1", "请输入正确的手机号");
        } else if (staff != null && !str(staff.get("password")).isEmpty()) {
            q.fail("1", "该手机号已注册，请直接登录");
        } else {
            sms(q.state(), phone, "register");
            q.ok(null);
        }
    }

    /** Body {phoneNum}: a code for resetting the password of a registered number. */
    static void sendResetCode(Req q) {
        String phone = trim(q.param("phoneNum"));
        if (!PHONE.matcher(phone).matches()) {
            q.fail("1", "请输入正确的手机号");
        } else if (q.state().find("staff", "loginName", phone) == null) {
            q.fail("1", "该手机号未注册");
        } else {
            sms(q.state(), phone, "resetPassword");
            q.ok(null);
        }
    }

    /** Body {newPassword, userId, phoneNum}: the first password of the account. */
    static void initPassword(Req q) {
        Map<String, Object> staff = q.state().find("staff", "orgUserId", q.param("userId"));
        String password = trim(q.param("newPassword"));
        if (staff == null || !str(staff.get("loginName")).equals(trim(q.param("phoneNum")))) {
            q.fail("1", "账号不存在");
        } else if (!PASSWORD.matcher(password).matches()) {
            q.fail("1", "密码仅支持6~16位数字与字母的组合");
        } else {
            staff.put("password", password);
            q.ok(null);
        }
    }

    /** Body {phoneNum, newPassword, code}: a new password after the reset code. */
    static void updatePassword(Req q) {
        String phone = trim(q.param("phoneNum"));
        String password = trim(q.param("newPassword"));
        Map<String, Object> staff = q.state().find("staff", "loginName", phone);
        if (staff == null) {
            q.fail("1", "该手机号未注册");
        } else if (trim(q.param("code")).isEmpty()) {
            q.fail("1", "请输入验证码");
        } else if (!PASSWORD.matcher(password).matches()) {
            q.fail("1", "密码仅支持6~16位数字与字母的组合");
        } else if (!q.state().checkSms(phone, trim(q.param("code")))) {
            q.fail("1", "验证码错误或已失效");
        } else {
            staff.put("password", password);
            q.ok(null);
        }
    }

    /** Sends a code and writes it to the outbox. */
    static void sms(State state, String phone, String purpose) {
        String code = state.sendSms(phone, purpose);
        outbox(state).add(Json.obj("phone", phone, "purpose", purpose, "code", code, "time", now()));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> outbox(State state) {
        return (List<Map<String, Object>>) state.data.computeIfAbsent("smsOutbox", k -> new ArrayList<>());
    }

    /** The account of the number, or a new one (no password, no organisation yet). */
    static Map<String, Object> findOrCreate(State state, String phone) {
        Map<String, Object> staff = state.find("staff", "loginName", phone);
        if (staff != null) return staff;
        String id = nextId(state.list("staff"), "orgUserId", 7001);
        staff = Json.obj("orgUserId", id, "loginName", phone, "password", "", "realName", "", "gender", "1",
                "birthday", "", "headImageUrl", "", "huanxinId", "staff" + id, "huanxinPassword", "hx" + id,
                "orgId", null, "precinctIds", new ArrayList<>(), "deptId", null, "roleIds", new ArrayList<>(),
                "auditStatus", "0", "status", "1", "createTime", now());
        state.list("staff").add(staff);
        return staff;
    }

    /** The log-in answer LoginResponseBody reads: {token, isSetPassword, orgUserVo}. */
    static Map<String, Object> session(State state, Map<String, Object> staff) {
        return Json.obj("token", state.signIn(str(staff.get("orgUserId"))),
                "isSetPassword", str(staff.get("password")).isEmpty() ? 0 : 1,
                "orgUserVo", orgUserVo(state, staff));
    }

    /** The account as OrgUserVoBean reads it. */
    static Map<String, Object> orgUserVo(State state, Map<String, Object> staff) {
        return Json.obj("orgUserId", staff.get("orgUserId"), "loginName", staff.get("loginName"),
                "realName", staff.get("realName"), "gender", appGender(staff.get("gender")),
                "birthday", staff.get("birthday"), "nativePlace", staff.get("nativePlace"),
                "idCard", OrgStructureHandler.idCard(state, staff),
                "houseLocation", staff.get("houseLocation"), "headImageUrl", staff.get("headImageUrl"),
                "huanxinId", staff.get("huanxinId"), "huanxinPassword", staff.get("huanxinPassword"),
                "selfIntroduction", staff.get("selfIntroduction"), "createTime", staff.get("createTime"),
                "status", num(staff.get("status")));
    }

    /** The seed's gender ("1" male, "2" female) as the current app reads it: 0 男, 1 女. */
    static int appGender(Object seed) { return "2".equals(str(seed)) ? 1 : 0; }

    /** One more than the largest numeric value of the field in the list, at least from. */
    static String nextId(List<Map<String, Object>> list, String field, long from) {
        long max = from - 1;
        for (Map<String, Object> m : list) {
            try {
                max = Math.max(max, Long.parseLong(str(m.get(field))));
            } catch (NumberFormatException notNumeric) { /* skipped */ }
        }
        return String.valueOf(max + 1);
    }

    static String trim(String s) { return s == null ? "" : s.trim(); }

    static long num(Object o) {
        try {
            return Long.parseLong(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
