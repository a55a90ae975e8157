package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The H5 pages under /mainH5: a plain page naming the page and listing the query it was opened with. */
final class H5Handler {
    private H5Handler() {}

    static void register(Router r) {
        r.on(Router.H5, H5Handler::page);
        r.prefix(Router.H5 + "/", H5Handler::page);
    }

    static void page(Req q) {
        String rel = q.path.length() > Router.H5.length() ? q.path.substring(Router.H5.length() + 1) : "";
        Object title = q.state().map("h5Pages").get(rel);
        String name = esc(title == null ? rel : title.toString());
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(name).append("</title></head><body><h1>").append(name).append("</h1>");
        for (Map.Entry<String, String> e : q.params().entrySet())
            b.append("<p>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</p>");
        q.send(200, "text/html;charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
