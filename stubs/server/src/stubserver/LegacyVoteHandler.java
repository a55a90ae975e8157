package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Votes as the older code lists them: a precinct's vote subjects by page, and one subject's results. */
final class LegacyVoteHandler {
    private LegacyVoteHandler() {}

    static void register(Router r) {
        r.legacy("vote/queryVoteList", LegacyVoteHandler::list);
        r.legacy("vote/queryVoteDetailMsg", LegacyVoteHandler::detail);
    }

    /** The subjects of the precinct villageDeptId, newest end time first, one page of pageCount from pageNum 1. */
    static void list(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : q.state().list("voteSubjects"))
            if (v.get("villageDeptId").equals(q.param("villageDeptId"))) out.add(v);
        out.sort((a, b) -> String.valueOf(b.get("voteEndTime")).compareTo(String.valueOf(a.get("voteEndTime"))));
        q.answer(0, "成功", "voteSubjectList", q.page(out));
    }

    /** The options of the subject voteSubjectId with their counts. */
    static void detail(Req q) {
        Map<String, Object> v = q.state().find("voteSubjects", "voteSubjectId", q.param("voteSubjectId"));
        if (v == null) q.answer(1, "投票不存在");
        else q.answer(0, "成功", "voteResultList", v.get("options"));
    }
}
