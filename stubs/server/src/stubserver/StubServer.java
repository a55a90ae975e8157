package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: its API under /api-app-prop/ and /api-prop/, its H5 pages under
 * /mainH5, and object storage for the OSS SDK's uploads. The app reaches it by replacing the scheme
 * and host of its written URLs with {@link #baseUrl()}.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private volatile State state;
    private final Router router = new Router();

    private StubServer(HttpServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        // One line per area; each handler class registers its own paths.
        OssHandler.register(router);
        H5Handler.register(router);
        AccountHandler.register(router);
        OrgHandler.register(router);
        WorkbenchHandler.register(router);
        CommunityActivityHandler.register(router);
        ArticleHandler.register(router);
        VoteHandler.register(router);
        ProposalHandler.register(router);
        PointsHandler.register(router);
        ImHandler.register(router);
        OrgStructureHandler.register(router);
        ResidentBookHandler.register(router);
        GridMemberHandler.register(router);
        ProfileHandler.register(router);
        RepairHandler.register(router);
        PublicAffairHandler.register(router);
        PraiseComplainHandler.register(router);
        PatrolHandler.register(router);
        MeterReadingHandler.register(router);
        DeskHandler.register(router);
        VisitorHandler.register(router);
        VehicleHandler.register(router);
        GoodsReleaseHandler.register(router);
        ParcelHandler.register(router);
        DoorAccessHandler.register(router);
        AttendanceHandler.register(router);
        LeaveHandler.register(router);
        VersionHandler.register(router);
        SaleHandler.register(router);
        LegacyVoteHandler.register(router);
        AlbumHandler.register(router);
        LegacyLoginHandler.register(router);
        LegacyRegisterHandler.register(router);
        EpidemicHandler.register(router);
        DeptManageHandler.register(router);
        LegacySettingsHandler.register(router);
        LegacyColleagueHandler.register(router);
    }

    /** Starts on 127.0.0.1:port (0 takes a free port) with the state freshly read from the seed. */
    public static StubServer start(int port) {
        State state = State.load();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(http, pool, state);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public State state() { return state; }

    /** Drops what requests changed or added: the state is read again from the seed, as at the start. */
    public void reset() { state = State.load(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) {
        Req req = null;
        try {
            req = new Req(this, ex);
            Router.Handler h = router.find(req.path);
            if (h == null) req.json(404, Json.obj("code", "404", "msg", "no such path: " + req.path, "data", null));
            else synchronized (req.state()) { h.handle(req); }
            if (req.status == 0) req.json(500, Json.obj("code", "500", "msg", "handler gave no answer", "data", null));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (req != null && req.status == 0) req.json(500, Json.obj("code", "500", "msg", String.valueOf(e), "data", null));
            } catch (RuntimeException answerFailed) { /* the connection is closed below */ }
        } finally {
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI()
                    + " -> " + (req == null ? "?" : req.status));
            ex.close();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
