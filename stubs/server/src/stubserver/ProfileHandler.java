package stubserver;

import java.util.Map;

/** The signed-in staff member's own profile: name, gender, birthday, signature and head image. */
final class ProfileHandler {
    private ProfileHandler() {}

    static void register(Router r) {
        r.app("orgUser/updateOrgUserById", ProfileHandler::update);
    }

    /**
     * Body {orgUserId, gender, realName, birthday, selfIntroduction} from the profile form, or
     * {orgUserId, headImageUrl} after an avatar upload: the fields sent are stored.
     */
    static void update(Req q) {
        Map<String, Object> s = q.state().find("staff", "orgUserId", q.param("orgUserId"));
        if (s == null) {
            q.fail("1", "用户不存在");
            return;
        }
        String name = q.param("realName");
        if (name != null && name.trim().isEmpty()) {
            q.fail("1", "姓名不能为空");
            return;
        }
        for (String field : new String[] {"realName", "gender", "selfIntroduction", "headImageUrl"})
            if (q.param(field) != null) s.put(field, q.param(field).trim());
        String birthday = q.param("birthday");
        if (birthday != null) s.put("birthday", "-".equals(birthday.trim()) ? "" : birthday.trim());
        q.ok(null);
    }
}
