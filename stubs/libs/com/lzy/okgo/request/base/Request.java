// Stands in for OkGo 3.x (com.lzy.okgo.request.base.Request): one HTTP request, built from the URL, the parameters and
// headers its caller sets (after OkGo's common ones) and sent on OkGo's OkHttpClient. execute(callback) reports on
// the main thread: onStart, then onSuccess or onError, then onFinish. A request that times out is sent again, up to
// retryCount times. HTTP 404 and 5xx are errors; any other response goes through callback.convertResponse, and an
// exception there is an error. A request cancelled through OkGo.cancelTag reports nothing more.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> implements Serializable {
    protected String url;
    protected transient Object tag;
    protected int retryCount;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        if (go.getCommonHeaders() != null) headers.put(go.getCommonHeaders());
        if (go.getCommonParams() != null) params.put(go.getCommonParams());
        retryCount = go.getRetryCount();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return (R) this;
    }

    /** A null value leaves the header out. */
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** A null value leaves the parameter out; isReplace (true when not given) drops the key's earlier values. */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    /** The OkHttp request to send, with this request's URL, parameters, headers and tag. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder requestBuilder() {
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            headerBuilder.add(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().headers(headerBuilder.build()).tag(tag);
    }

    public void execute(final Callback<T> callback) {
        if (callback == null) throw new NullPointerException("callback == null");
        final Handler delivery = OkGo.getInstance().getDelivery();
        final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        delivery.post(() -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                request = generateRequest();
            } catch (Throwable t) {
                callback.onError(Response.error(null, t));
                callback.onFinish();
                return;
            }
            client.newCall(request).enqueue(new okhttp3.Callback() {
                private int retried;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) return;
                    if (e instanceof SocketTimeoutException && retried < retryCount) {
                        retried++;
                        client.newCall(call.request()).enqueue(this);
                        return;
                    }
                    deliver(delivery, callback, Response.error(null, e), false);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        response.close();
                        deliver(delivery, callback, Response.error(response,
                                new IOException("HTTP " + code + " " + response.message())), false);
                        return;
                    }
                    try {
                        T body = callback.convertResponse(response);
                        deliver(delivery, callback, Response.success(body, response), true);
                    } catch (Throwable t) {
                        deliver(delivery, callback, Response.error(response, t), false);
                    } finally {
                        response.close();
                    }
                }
            });
        });
    }

    private static <T> void deliver(Handler delivery, Callback<T> callback, Response<T> response, boolean success) {
        delivery.post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
