/*
 * Serves the app's article endpoints from the in-memory state. Each list handler gets the request
 * precinct's records from inPrecinct, newest first, and answers one page of them through
 * Community.page, with totalCount taken from the unpaged list. Each detail handler looks a record
 * up by id, fails with code "1" when it is absent, adds the requesting staff to the record's
 * readers through read, and then answers. Headlines are never filtered by status, while party
 * articles count only with status 1, both in the list and in the detail.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Json.str;

/**
 * What the precinct publishes to read: community headlines (社区头条) and party-building news (党建新闻), each a
 * list newest first and one article's content. Opening an article records the reader.
 */
final class ArticleHandler {
    private ArticleHandler() {}

    static void register(Router r) {
        r.app("communityHeadline/queryCommunityHeadlineListForProp", ArticleHandler::headlines);
        r.app("communityHeadline/getCommunityHeadlineById", ArticleHandler::headline);
        r.app("partisanArticle/queryPartisanArticle", ArticleHandler::partisanArticles);
        r.app("partisanArticle/queryPartisanArticleDetail", ArticleHandler::partisanArticle);
    }

    /** Body {precinctId, pageNum, pageCount}: {totalCount, communityHeadlineList}. */
    static void headlines(Req q) {
        List<Map<String, Object>> found = inPrecinct(q, "headlines", "operateTime", false);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : Community.page(q, found)) {
            out.add(Json.obj("headlineId", h.get("headlineId"), "title", h.get("title"), "imageUrl", h.get("imageUrl"),
                    "operateTime", h.get("operateTime")));
        }
        // totalCount is the size before paging, so it can be larger than the number of items in
        // communityHeadlineList.
        q.ok(Json.obj("totalCount", found.size(), "communityHeadlineList", out));
    }

    /** Body {orgUserId, headlineId}: the headline with its content. */
    static void headline(Req q) {
        Map<String, Object> h = q.state().find("headlines", "headlineId", q.param("headlineId"));
        if (h == null) {
            q.fail("1", "头条不存在或已删除");
            return;
        }
        read(q, h);
        q.ok(Json.obj("headlineId", h.get("headlineId"), "title", h.get("title"), "imageUrl", h.get("imageUrl"),
                "operateTime", h.get("operateTime"), "content", h.get("content")));
    }

    /** Body {communityUserId, precinctId, pageNum, pageCount}; published articles only: {totalCount, partisanArticleList}. */
    static void partisanArticles(Req q) {
        List<Map<String, Object>> found = inPrecinct(q, "partisanArticles", "createTime", true);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : Community.page(q, found)) out.add(article(p, false));
        q.ok(Json.obj("totalCount", found.size(), "partisanArticleList", out));
    }

    /** Body {userId, precinctId, partisanArticleId}: the article with its content. */
    static void partisanArticle(Req q) {
        Map<String, Object> p = q.state().find("partisanArticles", "partisanArticleId", q.param("partisanArticleId"));
        // Any status other than 1 is answered like a missing article, so an unpublished article
        // cannot be opened by its id either.
        if (p == null || ((Number) p.get("status")).intValue() != 1) {
            q.fail("1", "文章不存在或已下架");
            return;
        }
        read(q, p);
        q.ok(article(p, true));
    }

    /**
     * Lists pass content false, so list items carry a null content; only the detail handler sends
     * the body.
     */
    private static Map<String, Object> article(Map<String, Object> p, boolean content) {
        return Json.obj("partisanArticleId", p.get("partisanArticleId"), "precinctId", p.get("precinctId"),
                "title", p.get("title"), "headImage", p.get("headImage"), "status", p.get("status"),
                "createTime", p.get("createTime"), "createUserId", p.get("createUserId"),
                "createUserName", p.get("createUserName"), "updateTime", p.get("updateTime"),
                "updateUserId", p.get("updateUserId"), "content", content ? p.get("content") : null);
    }

    /** The list's records of the request's precinct (published ones only when asked), newest first by the time field. */
    private static List<Map<String, Object>> inPrecinct(Req q, String list, String timeField, boolean publishedOnly) {
        String precinctId = q.param("precinctId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : q.state().list(list)) {
            // A request without precinctId keeps the records of every precinct.
            if (precinctId != null && !precinctId.equals(m.get("precinctId"))) continue;
            if (publishedOnly && ((Number) m.get("status")).intValue() != 1) continue;
            found.add(m);
        }
        // Comparing b's text with a's puts the greater string first, so the order is newest first
        // only while all times share one fixed-width, most-significant-first text format.
        found.sort((a, b) -> str(b.get(timeField)).compareTo(str(a.get(timeField))));
        return found;
    }

    @SuppressWarnings("unchecked")
    private static void read(Req q, Map<String, Object> article) {
        Map<String, Object> staff = Community.staff(q);
        List<Object> readers = (List<Object>) article.get("readers");
        // The reader's id is added at most once, so reopening an article changes nothing. When
        // Community.staff finds no record for the request, no reader is recorded. The record must
        // already hold a readers list.
        if (staff != null && !readers.contains(staff.get("orgUserId"))) readers.add(staff.get("orgUserId"));
    }
}
