package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;
import static stubserver.State.now;

/**
 * Residents' suggestions (建言建议) to the precinct: the list by status ("0" waiting, "1" being handled, "2" closed,
 * "4" deleted, "99" all), one suggestion with its replies, a staff reply (which may close it), and passing it on to
 * another organisation's precinct that covers the same building.
 */
final class ProposalHandler {
    private ProposalHandler() {}

    static void register(Router r) {
        r.app("communityProposal/queryCommunityProposalListByParams", ProposalHandler::list);
        r.app("communityProposal/queryCommunityProposalDetailById", ProposalHandler::detail);
        r.app("communityProposal/replyCommunityProposal", ProposalHandler::reply);
        r.app("communityProposal/queryProposalPrecinctList", ProposalHandler::precincts);
        r.app("communityProposal/passOnCommunityProposal", ProposalHandler::passOn);
    }

    /** Body {communityUserId, precinctId, status, pageNum, pageCount}; newest first: {totalCount, list}. */
    static void list(Req q) {
        String precinctId = q.param("precinctId");
        String status = q.param("status");
        boolean all = status == null || status.isEmpty() || status.equals("99");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : q.state().list("proposals")) {
            if (precinctId != null && !precinctId.equals(p.get("precinctId"))) continue;
            if (!all && !status.equals(p.get("status"))) continue;
            found.add(p);
        }
        found.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : Community.page(q, found)) out.add(vo(q.state(), p));
        q.ok(Json.obj("totalCount", found.size(), "list", out));
    }

    /** Body {orgUserId, communityProposalId}: {communityProposalVo, communityProposalReplyListVo: {totalCount, list}}. */
    static void detail(Req q) {
        Map<String, Object> p = q.state().find("proposals", "communityProposalId", q.param("communityProposalId"));
        if (p == null) {
            q.fail("1", "该建议不存在");
            return;
        }
        List<Map<String, Object>> replies = replies(p);
        q.ok(Json.obj("communityProposalVo", vo(q.state(), p),
                "communityProposalReplyListVo", Json.obj("totalCount", replies.size(), "list", replies)));
    }

    /**
     * Body {employeeId, precinctId, replyContent, communityProposalId, replyType, status}: the reply is added; status 1
     * closes the suggestion ("2"), else a waiting one becomes "being handled" ("1").
     */
    static void reply(Req q) {
        State st = q.state();
        Map<String, Object> staff = Community.staff(q);
        if (!Community.signedIn(q, staff)) return;
        Map<String, Object> p = st.find("proposals", "communityProposalId", q.param("communityProposalId"));
        if (p == null) {
            q.fail("1", "该建议不存在");
            return;
        }
        if ("2".equals(p.get("status")) || "4".equals(p.get("status"))) {
            q.fail("1", "该建议已结束受理，不能回复");
            return;
        }
        String content = q.param("replyContent");
        if (content == null || content.trim().length() < 2 || content.trim().length() > 200) {
            q.fail("1", "请输入2-200的内容");
            return;
        }
        Map<String, Object> precinct = Community.precinct(st, q.param("precinctId") != null ? q.param("precinctId") : p.get("precinctId"));
        String now = now();
        replies(p).add(Json.obj("communityProposalReplyId", "r" + System.nanoTime(), "userName", staff.get("realName"),
                "precinctName", precinct == null ? "" : precinct.get("precinctName"), "replyContent", content.trim(),
                "replyType", q.intParam("replyType", 1), "imageUrl", staff.get("headImageUrl"),
                "createTime", now, "orgUserId", staff.get("orgUserId")));
        p.put("status", q.intParam("status", 0) == 1 ? "2" : "1");
        p.put("updateTime", now);
        q.ok(null);
    }

    /** Body {buildingId, ignorePrecinctId}: the other precincts covering the building's village: {list}. */
    static void precincts(Req q) {
        State st = q.state();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> pr : covering(st, q.param("buildingId")).values()) {
            if (pr.get("precinctId").equals(q.param("ignorePrecinctId"))) continue;
            Map<String, Object> org = st.find("organizations", "orgId", pr.get("orgId"));
            out.add(Json.obj("precinctId", pr.get("precinctId"), "precinctName", pr.get("precinctName"),
                    "orgId", pr.get("orgId"), "orgType", orgType(org == null ? null : org.get("orgTypeId"))));
        }
        q.ok(Json.obj("list", out));
    }

    /** Body {communityUserId, communityProposalId, newPrecinctId}: the suggestion moves to that precinct. */
    @SuppressWarnings("unchecked")
    static void passOn(Req q) {
        State st = q.state();
        Map<String, Object> staff = Community.staff(q);
        if (!Community.signedIn(q, staff)) return;
        Map<String, Object> p = st.find("proposals", "communityProposalId", q.param("communityProposalId"));
        if (p == null) {
            q.fail("1", "该建议不存在");
            return;
        }
        String target = q.param("newPrecinctId");
        if (target == null || target.equals(p.get("precinctId")) || !covering(st, p.get("buildingId")).containsKey(target)) {
            q.fail("1", "该机构不能受理此建议");
            return;
        }
        if ("2".equals(p.get("status")) || "4".equals(p.get("status"))) {
            q.fail("1", "该建议已结束受理，不能转出");
            return;
        }
        List<Object> passes = (List<Object>) p.computeIfAbsent("passedOn", k -> new ArrayList<>());
        passes.add(Json.obj("fromPrecinctId", p.get("precinctId"), "toPrecinctId", target,
                "orgUserId", staff.get("orgUserId"), "time", now()));
        p.put("precinctId", target);
        p.put("updateTime", now());
        q.ok(null);
    }

    /** The precincts covering the building's village, by their own villages or by jurisdiction, by id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> covering(State st, Object buildingId) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        Map<String, Object> village = Community.villageOfBuilding(st, buildingId);
        if (village == null) return out;
        Object villageId = village.get("villageId");
        for (Map<String, Object> pr : st.list("precincts")) {
            List<Object> villages = (List<Object>) pr.get("villageIds");
            if (villages != null && villages.contains(villageId)) out.put(pr.get("precinctId").toString(), pr);
        }
        for (Map<String, Object> j : st.list("villageJurisdictions")) {
            Map<String, Object> pr = Community.precinct(st, j.get("precinctId"));
            if (villageId.equals(j.get("villageId")) && pr != null) out.put(pr.get("precinctId").toString(), pr);
        }
        return out;
    }

    private static String orgType(Object orgTypeId) {
        return switch (str(orgTypeId)) {
            case "1" -> "property";
            case "3" -> "committee";
            case "4" -> "hamlet";
            default -> "neighborhood";
        };
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> p) {
        return (List<Map<String, Object>>) p.get("replies");
    }

    /** The suggestion as the app shows it: with the resident's name and village. */
    private static Map<String, Object> vo(State st, Map<String, Object> p) {
        Map<String, Object> r = Community.resident(st, p.get("inhabitantId"));
        Map<String, Object> village = Community.villageOfBuilding(st, p.get("buildingId"));
        String images = str(p.get("imageUrls"));
        return Json.obj("communityProposalId", p.get("communityProposalId"), "precinctId", p.get("precinctId"),
                "buildingId", p.get("buildingId"), "imageUrl", "", "inhabitantId", p.get("inhabitantId"),
                "inhabitantName", r == null ? "" : r.get("name"), "villageName", village == null ? "" : village.get("villageName"),
                "proposalTitle", p.get("proposalTitle"), "proposalContent", p.get("proposalContent"),
                "firstImageUrl", images.isEmpty() ? "" : images.split(",")[0], "imageUrls", images,
                "createTime", p.get("createTime"), "updateTime", p.get("updateTime"), "status", p.get("status"));
    }
}
