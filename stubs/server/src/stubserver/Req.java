package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: its path, parameters and body, and the ways to answer it. */
public final class Req {
    public final StubServer server;
    public final HttpExchange exchange;
    public final String method;
    /** The decoded path, repeated slashes folded into one. */
    public final String path;
    public final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object json;
    int status;

    Req(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        method = exchange.getRequestMethod().toUpperCase();
        URI u = exchange.getRequestURI();
        // A target starting with "//" comes in with its first segment taken as an authority.
        String p = (u.getScheme() == null && u.getRawAuthority() != null ? "/" + u.getRawAuthority() : "") + u.getRawPath();
        path = decode(p.replaceAll("/{2,}", "/"));
        body = exchange.getRequestBody().readAllBytes();
        form(u.getRawQuery());
        String type = header("Content-Type");
        String text = text();
        if (type != null && type.contains("x-www-form-urlencoded")) form(text);
        else if (text.startsWith("{") || text.startsWith("[")) {
            try { json = Json.parse(text); } catch (IllegalArgumentException notJson) { /* kept as bytes */ }
        }
    }

    public State state() { return server.state(); }

    public String text() { return new String(body, StandardCharsets.UTF_8).trim(); }

    /** The parsed JSON body, or null when the body is not JSON. */
    public Object json() { return json; }

    /** A top-level field of a JSON object body, else a query or form parameter; null when absent. */
    public String param(String name) {
        if (json instanceof Map<?, ?> m && m.containsKey(name)) {
            Object v = m.get(name);
            return v == null ? null : v instanceof String ? (String) v : Json.write(v);
        }
        return params.get(name);
    }

    public Map<String, String> params() { return params; }

    /**
     * The staff member making the request: by the session token (header or parameter "token"), else by the
     * parameter orgUserId or userId that the app sends; null when none names a known staff member.
     */
    public Map<String, Object> staff() {
        String token = header("token") != null ? header("token") : param("token");
        Map<String, Object> s = state().staffOfToken(token);
        if (s == null) s = state().find("staff", "orgUserId", param("orgUserId") != null ? param("orgUserId") : param("userId"));
        return s;
    }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    /** The app's envelope for success: code "0". */
    public void ok(Object data) { json(200, Json.obj("code", "0", "msg", "成功", "data", data)); }

    /** The app's envelope for a refusal: any code but "0", with the message the app shows. */
    public void fail(String code, String msg) { json(200, Json.obj("code", code, "msg", msg, "data", null)); }

    /**
     * The older screens' envelope: code 200, result {status, information, ...fields}, message the information.
     * Status 0 when done, else a refusal whose information the screens show.
     */
    public void answer(int status, String information, Object... fields) {
        Map<String, Object> result = Json.obj("status", status, "information", information);
        result.putAll(Json.obj(fields));
        json(200, Json.obj("code", 200, "message", information, "result", result));
    }

    /** The page pageNum (or page; 0 and 1 the first) of pageCount (or pageSize) rows; the whole list without a size. */
    public <T> List<T> page(List<T> all) {
        int size = intParam("pageCount", intParam("pageSize", 0)), num = Math.max(1, intParam("pageNum", intParam("page", 1)));
        if (size <= 0) return all;
        int from = (int) Math.min(all.size(), (long) (num - 1) * size);
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + size)));
    }

    /** The parameter as a whole number; absent when it is missing or not a number. */
    public int intParam(String name, int absent) {
        try { return (int) Double.parseDouble(param(name).trim()); } catch (RuntimeException notNumber) { return absent; }
    }

    public void json(int status, Object value) {
        send(status, "application/json;charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    public void send(int status, String type, byte[] bytes) {
        try {
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
            boolean empty = bytes.length == 0 || method.equals("HEAD");
            if (method.equals("HEAD")) exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(status, empty ? -1 : bytes.length);
            if (!empty) try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
            this.status = status;
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            params.put(decodeForm(k), eq < 0 ? "" : decodeForm(pair.substring(eq + 1)));
        }
    }

    private static String decodeForm(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Percent-decoding for paths: a '+' stays a '+'. */
    private static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }
}
