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
     * {orgUserId, headImageUrl} after an avatar upload: the fields sent are stored, an empty name excepted.
     */
    static void update(Req q) {
        Map<String, Object> s = q.state().find("staff", "orgUserId", q.param("orgUserId"));
        if (s == null) {
            q.fail("1", "用户不存在");
            return;
        }
        // The form sends the name it shows, empty when it had none to show: a name is never blanked.
        String name = q.param("realName");
        if (name != null && !name.trim().isEmpty()) s.put("realName", name.trim());
        for (String field : new String[] {"selfIntroduction", "headImageUrl"})
            if (q.param(field) != null) s.put(field, q.param(field).trim());
        // the form's 0 男 / 1 女, kept in the seed's form ("1" male, "2" female)
        if (q.param("gender") != null) s.put("gender", "1".equals(q.param("gender").trim()) ? "2" : "1");
        String birthday = q.param("birthday");
        if (birthday != null) s.put("birthday", "-".equals(birthday.trim()) ? "" : birthday.trim());
        q.ok(null);
    }
}
