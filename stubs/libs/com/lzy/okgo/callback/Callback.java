// Stands in for OkGo 3.x (com.lzy.okgo.callback.Callback): what a request reports, on the main thread, in the order
// onStart, then onSuccess or onError, then onFinish. convertResponse runs on OkHttp's thread and turns the raw
// response into the body handed to onSuccess.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    /** Called for a body read from the cache; with CacheMode.NO_CACHE, the only mode, this never happens. */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
