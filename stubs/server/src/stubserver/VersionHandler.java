package stubserver;

import java.util.Map;

/** App versions of the older code: the newest release of the app's port above the version it runs. */
final class VersionHandler {
    private VersionHandler() {}

    static void register(Router r) {
        r.legacy("version/checkNewVersion", VersionHandler::checkNewVersion);
    }

    /**
     * Parameters appPort and appVersionCode. Answers {code:200, result:{netVersion, downUrl, appSize, updateMsg,
     * updateNecess}} as AppCheckNewVersion reads it: the newest release above appVersionCode, "must" when any release
     * above it must be installed (skipping to the newest installs it too), else "may"; without one
     * the version running with no download and "igore". downUrl is a list of "large|small" pairs, as the app splits it.
     */
    static void checkNewVersion(Req q) {
        int running = Integer.parseInt(q.param("appVersionCode") == null ? "0" : q.param("appVersionCode"));
        Map<String, Object> newest = null;
        String necess = "may";
        for (Map<String, Object> v : q.state().list("appVersions")) {
            int code = ((Number) v.get("versionCode")).intValue();
            if (!String.valueOf(v.get("appPort")).equals(q.param("appPort")) || code <= running) continue;
            if ("must".equals(v.get("updateNecess"))) necess = "must";
            if (newest == null || code > ((Number) newest.get("versionCode")).intValue()) newest = v;
        }
        Map<String, Object> result = newest == null
                ? Json.obj("netVersion", q.param("appVersion"), "downUrl", "", "appSize", 0, "updateMsg", "", "updateNecess", "igore")
                : Json.obj("netVersion", newest.get("netVersion"), "downUrl", downUrl(q, newest), "appSize", newest.get("appSize"),
                        "updateMsg", newest.get("updateMsg"), "updateNecess", necess);
        q.json(200, Json.obj("code", 200, "msg", "成功", "result", result));
    }

    private static String downUrl(Req q, Map<String, Object> v) {
        String url = q.server.baseUrl() + "/release/" + v.get("fileName");
        return url + "|" + url;
    }
}
