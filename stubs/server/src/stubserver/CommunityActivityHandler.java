package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;
import static stubserver.State.now;

/**
 * Community activities (社区活动): the precinct's list with title search, one activity's detail, the residents
 * signed up for it, and signing a resident in at the activity by the QR code the staff member scans.
 */
final class CommunityActivityHandler {
    private CommunityActivityHandler() {}

    static void register(Router r) {
        r.app("communityActivity/queryCommunityActivityListByParams", CommunityActivityHandler::list);
        r.app("communityActivity/queryCommunityActivityInfoById", CommunityActivityHandler::detail);
        r.app("communityActivity/queryActivityInhabitantListByParams", CommunityActivityHandler::applicants);
        r.app("communityActivity/signInActivity", CommunityActivityHandler::signIn);
    }

    /** Body {precinctId, activityTitle, pageNum, pageCount}; newest first: {totalCount, list}. */
    static void list(Req q) {
        String precinctId = q.param("precinctId");
        String title = q.param("activityTitle");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : q.state().list("communityActivities")) {
            if (precinctId != null && !precinctId.equals(a.get("precinctId"))) continue;
            if (!Community.matches(a.get("activityTitle"), title)) continue;
            found.add(a);
        }
        found.sort((a, b) -> str(b.get("publishTime")).compareTo(str(a.get("publishTime"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : Community.page(q, found)) {
            out.add(Json.obj("activityId", a.get("activityId"), "activityTitle", a.get("activityTitle"),
                    "activityImageUrl", a.get("activityImageUrl"), "publishTime", a.get("publishTime"),
                    "status", a.get("status"), "remark", a.get("remark")));
        }
        q.ok(Json.obj("totalCount", found.size(), "list", out));
    }

    /** Body {activityId, employeeId}; the activity with its count of residents signed up. */
    static void detail(Req q) {
        Map<String, Object> a = q.state().find("communityActivities", "activityId", q.param("activityId"));
        if (a == null) {
            q.fail("1", "活动不存在");
            return;
        }
        q.ok(Json.obj("activityId", a.get("activityId"), "activityTitle", a.get("activityTitle"),
                "activityContent", a.get("activityContent"), "activityImageUrl", a.get("activityImageUrl"),
                "activityStartTime", a.get("activityStartTime"), "activityEndTime", a.get("activityEndTime"),
                "activityAddress", a.get("activityAddress"), "announcements", a.get("announcements"),
                "activityApplyCount", applicantsOf(a).size(), "activityTotalCount", a.get("activityTotalCount"),
                "status", a.get("status"), "isSign", a.get("isSign"), "isSignStatus", a.get("isSignStatus"),
                "publishTime", a.get("publishTime"), "remark", a.get("remark")));
    }

    /** Body {activityId, isSign (absent: everyone, 1 signed in, 0 not yet), pageNum, pageCount}: {totalCount, list}. */
    static void applicants(Req q) {
        State st = q.state();
        Map<String, Object> a = st.find("communityActivities", "activityId", q.param("activityId"));
        if (a == null) {
            q.fail("1", "活动不存在");
            return;
        }
        String isSign = q.param("isSign");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> ap : applicantsOf(a)) {
            if (isSign != null && q.intParam("isSign", -1) != ((Number) ap.get("isSign")).intValue()) continue;
            found.add(ap);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ap : Community.page(q, found)) {
            Map<String, Object> r = Community.resident(st, ap.get("communityUserId"));
            out.add(Json.obj("communityUserId", ap.get("communityUserId"),
                    "inhabitantName", r == null ? "" : r.get("name"), "phoneNum", r == null ? "" : r.get("phoneNum"),
                    "isSign", ap.get("isSign"), "signTime", ap.get("signTime")));
        }
        q.ok(Json.obj("totalCount", found.size(), "list", out));
    }

    /** Body {activityId, communityUserId, employeeId, orgUserId}: marks the resident signed in. */
    static void signIn(Req q) {
        State st = q.state();
        Map<String, Object> staff = Community.staff(q);
        if (!Community.signedIn(q, staff)) return;
        Map<String, Object> a = st.find("communityActivities", "activityId", q.param("activityId"));
        if (a == null) {
            q.fail("1", "活动不存在");
            return;
        }
        if (((Number) a.get("isSignStatus")).intValue() != 1) {
            q.fail("1", "该活动无需签到");
            return;
        }
        if (((Number) a.get("status")).intValue() != 4) {
            q.fail("1", "活动不在进行中，无法签到");
            return;
        }
        Map<String, Object> ap = null;
        for (Map<String, Object> x : applicantsOf(a)) if (x.get("communityUserId").equals(q.param("communityUserId"))) ap = x;
        if (ap == null) {
            q.fail("1", "该用户没有报名该活动");
            return;
        }
        if (((Number) ap.get("isSign")).intValue() == 1) {
            q.fail("1", "该用户已签到，无需重复签到");
            return;
        }
        ap.put("isSign", 1L);
        ap.put("signTime", now());
        ap.put("signOrgUserId", staff.get("orgUserId"));
        q.ok(null);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> applicantsOf(Map<String, Object> a) {
        return (List<Map<String, Object>>) a.get("applicants");
    }
}
