package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;
import static stubserver.State.now;
import static stubserver.State.TIME;

/**
 * Votes of the precinct (投票): the list by status (0 not started, 1 under way, 2 ended) and name, one vote with
 * its options and results, and publishing a vote that has not started, which opens it to the residents.
 */
final class VoteHandler {
    private VoteHandler() {}

    static void register(Router r) {
        r.app("vote/queryVoteList", VoteHandler::list);
        r.app("vote/queryVoteDetail", VoteHandler::detail);
        r.app("vote/publishVote", VoteHandler::publish);
    }

    /** Body {communityUserId, precinctId, status, voteName, pageNum, pageCount}; latest deadline first: {totalCount, voteList}. */
    static void list(Req q) {
        String precinctId = q.param("precinctId");
        int status = q.intParam("status", -1);
        String name = q.param("voteName");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> v : q.state().list("votes")) {
            if (precinctId != null && !precinctId.equals(v.get("precinctId"))) continue;
            if (status >= 0 && status != ((Number) v.get("status")).intValue()) continue;
            if (!Community.matches(v.get("voteName"), name)) continue;
            found.add(v);
        }
        found.sort((a, b) -> str(b.get("voteEndTime")).compareTo(str(a.get("voteEndTime"))));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : Community.page(q, found)) {
            out.add(Json.obj("voteId", v.get("voteId"), "voteName", v.get("voteName"), "mainImageUrl", v.get("mainImageUrl"),
                    "voteEndTime", v.get("voteEndTime"), "status", v.get("status")));
        }
        q.ok(Json.obj("totalCount", found.size(), "voteList", out));
    }

    /** Body {employeeId, voteId}: the vote, each option with its count and its share of all votes in percent. */
    @SuppressWarnings("unchecked")
    static void detail(Req q) {
        Map<String, Object> v = q.state().find("votes", "voteId", q.param("voteId"));
        if (v == null) {
            q.fail("1", "投票不存在");
            return;
        }
        List<Map<String, Object>> options = (List<Map<String, Object>>) v.get("options");
        long total = 0;
        for (Map<String, Object> o : options) total += ((Number) o.get("voteCount")).longValue();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : options) {
            long count = ((Number) o.get("voteCount")).longValue();
            double rate = total == 0 ? 0 : Math.round(count * 1000.0 / total) / 10.0;
            out.add(Json.obj("optionInfo", o.get("optionInfo"), "optionImageUrl", o.get("optionImageUrl"),
                    "voteCount", count, "voteRate", rate));
        }
        q.ok(Json.obj("voteId", v.get("voteId"), "voteName", v.get("voteName"), "voteDesc", v.get("voteDesc"),
                "mainImageUrl", v.get("mainImageUrl"), "voteEndTime", v.get("voteEndTime"), "voteType", v.get("voteType"),
                "status", v.get("status"), "minChoiceNum", v.get("minChoiceNum"), "maxChoiceNum", v.get("maxChoiceNum"),
                "totalCount", total, "optionList", out));
    }

    /** Body {orgUserId, voteId}: a vote not started and not past its deadline goes under way. */
    static void publish(Req q) {
        Map<String, Object> staff = Community.staff(q);
        if (!Community.signedIn(q, staff)) return;
        Map<String, Object> v = q.state().find("votes", "voteId", q.param("voteId"));
        if (v == null) {
            q.fail("1", "投票不存在");
            return;
        }
        if (((Number) v.get("status")).intValue() != 0) {
            q.fail("1", "该投票已发布，请勿重复发布");
            return;
        }
        if (!LocalDateTime.parse(str(v.get("voteEndTime")), TIME).isAfter(LocalDateTime.now())) {
            q.fail("1", "投票截止时间已过，请在web端重新编辑");
            return;
        }
        v.put("status", 1L);
        v.put("publishTime", now());
        v.put("publishOrgUserId", staff.get("orgUserId"));
        q.ok(null);
    }
}
