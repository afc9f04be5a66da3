package com.lantetix.shanghu.util;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Parses the server's answer into the bean that the type argument names (a String is handed on as
 * it came) and gives it to onSuccess on the main thread; a failed request, an unreadable answer
 * or a JSONException thrown by onSuccess reach onError.
 */
public abstract class GsonCallBack<T> extends Callback<T> {

    public abstract void onSuccess(T t) throws JSONException;

    public abstract void onError(Exception e);

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so it is kept as text.
        String body = response.body().string();
        // Reads T from the subclass's declaration, as in new GsonCallBack<LocationBean>(){}. A raw
        // subclass makes this cast throw a ClassCastException.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) body;
        }
        T t = new Gson().fromJson(body, type);
        // Gson gives null for an empty body; this turns that into an error.
        if (t == null) {
            throw new JSONException("empty answer");
        }
        return t;
    }

    @Override
    public void onResponse(T response, int id) {
        try {
            onSuccess(response);
        } catch (JSONException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onError(e);
    }
}
