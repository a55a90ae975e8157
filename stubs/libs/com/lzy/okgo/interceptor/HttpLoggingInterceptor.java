// Stands in for OkGo 3.x (com.lzy.okgo.interceptor.HttpLoggingInterceptor): an OkHttp interceptor that logs each
// request and response through java.util.logging under the given tag, at the colour level. Level.BODY logs the
// lines, the headers and the text bodies (form, JSON, XML, HTML, plain text).
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_BODY = 1024 * 1024;

    /**
     * Only NONE and BODY exist in this stub; OkGo's Level also has BASIC and HEADERS, which log
     * less.
     */
    public enum Level {
        /** Nothing is logged. */
        NONE,
        /** Request and response lines, headers and text bodies. */
        BODY
    }

    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logRequest(request);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logResponse(response, tookMs);
        return response;
    }

    private void logRequest(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n');
        appendHeaders(sb, request.headers());
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            if (type != null) sb.append("Content-Type: ").append(type).append('\n');
            if (isPlaintext(type)) {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    sb.append('\n').append(buffer.readString(charset(type))).append('\n');
                } catch (IOException e) {
                    sb.append("(body not readable: ").append(e).append(")\n");
                }
            } else {
                sb.append("(binary body omitted)\n");
            }
        }
        sb.append("--> END ").append(request.method());
        // The whole request goes out as one log record, while OkGo logs each line as its own
        // record.
        log(sb.toString());
    }

    private void logResponse(Response response, long tookMs) {
        StringBuilder sb = new StringBuilder();
        sb.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)\n");
        appendHeaders(sb, response.headers());
        ResponseBody body = response.body();
        if (body != null) {
            MediaType type = body.contentType();
            if (isPlaintext(type)) {
                try {
                    // peekBody reads at most MAX_BODY (1 MiB), so a longer body is logged cut
                    // short; OkGo reads the whole body and rebuilds the response around those
                    // bytes.
                    sb.append('\n').append(response.peekBody(MAX_BODY).string()).append('\n');
                } catch (IOException e) {
                    sb.append("(body not readable: ").append(e).append(")\n");
                }
            } else {
                sb.append("(binary body omitted)\n");
            }
        }
        sb.append("<-- END HTTP");
        log(sb.toString());
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0, n = headers.size(); i < n; i++) {
            sb.append(headers.name(i)).append(": ").append(headers.value(i)).append('\n');
        }
    }

    private static Charset charset(MediaType type) {
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }

    private static boolean isPlaintext(MediaType type) {
        if (type == null) return false;
        if ("text".equals(type.type())) return true;
        String subtype = type.subtype().toLowerCase();
        return subtype.contains("x-www-form-urlencoded") || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html");
    }
}
