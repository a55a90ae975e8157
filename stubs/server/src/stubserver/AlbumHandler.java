package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The community photo album of the older code: one picture group per precinct; pictures the app uploaded to
 * the object store are added to it by URL, and deleted by id.
 */
final class AlbumHandler {
    private AlbumHandler() {}

    static void register(Router r) {
        r.legacy("file/queryImageGroup", AlbumHandler::group);
        r.legacy("file/addFile", AlbumHandler::add);
        r.legacy("file/deleteImages", q -> delete(q, q.param("fileIds")));
        r.legacy("file/deleteSingleImage", q -> delete(q, q.param("fileId")));
    }

    /** The group of the precinct villageDeptId, made empty on first use. */
    static void group(Req q) {
        Map<String, Object> g = q.state().find("imageGroups", "villageDeptId", q.param("villageDeptId"));
        if (g == null) {
            g = Json.obj("imageGroupId", "ig" + (q.state().list("imageGroups").size() + 1), "villageDeptId",
                    q.param("villageDeptId"), "files", new ArrayList<>());
            q.state().list("imageGroups").add(g);
        }
        List<Map<String, Object>> files = new ArrayList<>();
        for (Object o : (List<?>) g.get("files")) {
            Map<?, ?> f = (Map<?, ?>) o;
            String url = String.valueOf(f.get("fileUrl"));
            files.add(Json.obj("fileId", f.get("fileId"), "fileUrl", url.startsWith("/") ? q.server.baseUrl() + url : url));
        }
        q.answer(0, "成功", "imageGroupId", g.get("imageGroupId"), "fileList", files);
    }

    /**
     * Adds the comma-separated URLs of url to the album group groupId; without a groupId they become a new file group
     * (the photos of a leave report or a meter reading), whose id is answered.
     */
    @SuppressWarnings("unchecked")
    static void add(Req q) {
        if (q.param("groupId") == null || q.param("groupId").isBlank()) {
            LeaveHandler.addFile(q);
            return;
        }
        Map<String, Object> g = q.state().find("imageGroups", "imageGroupId", q.param("groupId"));
        if (g == null) {
            q.answer(1, "相册不存在");
            return;
        }
        List<Object> files = (List<Object>) g.get("files");
        for (String url : String.valueOf(q.param("url")).split(","))
            if (!url.isBlank()) files.add(Json.obj("fileId", "f" + System.nanoTime(), "fileUrl", url.trim()));
        q.answer(0, "成功", "groupId", g.get("imageGroupId"));
    }

    /** The comma-joined URLs of the file group id, "" when there is none. */
    @SuppressWarnings("unchecked")
    static String fileGroupUrls(State state, String id) {
        Map<String, Object> g = id == null || id.isBlank() ? null : AttendanceHandler.runtimeList(state, "fileGroups").stream()
                .filter(x -> id.equals(x.get("groupId"))).findFirst().orElse(null);
        return g == null ? "" : String.join(",", (List<String>) g.get("urls"));
    }

    /** Removes the pictures whose ids the comma-separated list names, from whichever group holds them. */
    static void delete(Req q, String ids) {
        List<String> gone = List.of(String.valueOf(ids).split(","));
        int removed = 0;
        for (Map<String, Object> g : q.state().list("imageGroups")) {
            List<?> files = (List<?>) g.get("files");
            int before = files.size();
            files.removeIf(f -> gone.contains(String.valueOf(((Map<?, ?>) f).get("fileId"))));
            removed += before - files.size();
        }
        if (removed == 0) q.answer(1, "图片不存在");
        else q.answer(0, "成功");
    }
}
