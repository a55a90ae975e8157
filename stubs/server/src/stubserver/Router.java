package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps request paths to handlers. Each area's handler class registers its paths here in its own
 * register(Router) method; StubServer calls those. Paths under the API prefixes that nobody
 * registered answer 404; every other path goes to the fallback (the object store).
 */
public final class Router {
    public interface Handler { void handle(Req req) throws Exception; }

    /** Base of the URLs in network/APIACCOUNT.kt. */
    public static final String APP = "/api-app-prop/";
    /** Base of the legacy URLs of the network.api.API class. */
    public static final String LEGACY = "/api-prop/";
    /** Base of the H5 pages in network/APIACCOUNT.kt. */
    public static final String H5 = "/mainH5";

    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Map.Entry<String, Handler>> prefixes = new ArrayList<>();
    private Handler fallback;

    /** A path relative to {@link #APP}, written as in APIACCOUNT: "oss/getInfo". */
    public Router app(String rel, Handler h) { return on(APP + rel, h); }

    /** A path relative to {@link #LEGACY}. */
    public Router legacy(String rel, Handler h) { return on(LEGACY + rel, h); }

    /** An absolute path, for any method. */
    public synchronized Router on(String path, Handler h) {
        if (exact.put(path, h) != null) throw new IllegalStateException("registered twice: " + path);
        return this;
    }

    /** Every path starting with prefix that has no exact handler; the longest prefix wins. */
    public synchronized Router prefix(String prefix, Handler h) {
        prefixes.add(Map.entry(prefix, h));
        prefixes.sort((a, b) -> b.getKey().length() - a.getKey().length());
        return this;
    }

    public synchronized Router fallback(Handler h) {
        fallback = h;
        return this;
    }

    synchronized Handler find(String path) {
        Handler h = exact.get(path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : prefixes) if (path.startsWith(e.getKey())) return e.getValue();
        boolean api = path.startsWith(APP) || path.startsWith(LEGACY) || path.equals(H5) || path.startsWith(H5 + "/");
        return api ? null : fallback;
    }
}
