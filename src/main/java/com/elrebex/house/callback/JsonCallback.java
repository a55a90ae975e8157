package com.elrebex.house.callback;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkGo callback whose body is the response's JSON read with Gson into the bean class or type given. A body that is
 * not JSON of that shape ends in onError; an empty body gives a null bean.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    private Type type;
    private Class<T> clazz;

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader reader = new JsonReader(body.charStream());
        try {
            if (type != null) {
                return GSON.fromJson(reader, type);
            }
            return GSON.fromJson(reader, clazz);
        } finally {
            reader.close();
        }
    }
}
