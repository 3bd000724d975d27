/*
 * Stand-in for the OkGo HTTP library's request base: url, params, headers, tag, and execute(),
 * which sends the request with OkHttp, retries on IOException and answers on the main thread.
 * Written for this app's callers.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

/**
 * @param <T> the result type the caller names; only String results are delivered here
 * @param <R> the concrete request type, returned by every chained method
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    /** Starts with OkGo's common params and headers; the request's own ones replace the same keys. */
    public Request(String url) {
        this.url = url;
        params.urlParamsMap.putAll(OkGo.getInstance().getCommonParams().urlParamsMap);
        headers.headersMap.putAll(OkGo.getInstance().getCommonHeaders().headersMap);
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return (R) this;
    }

    /** Sends every value under the one key. */
    public R addUrlParams(String key, List<String> values) {
        params.urlParamsMap.put(key, new ArrayList<>(values));
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The url with every param added to its query string. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    /** A builder for the given url with this request's headers and tag. */
    protected okhttp3.Request.Builder newBuilder(HttpUrl httpUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl).tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request. A 2xx answer goes to onSuccess, any other status to onError; an
     * IOException sends the request again up to OkGo's retry count, then goes to onError.
     */
    public void execute(final StringCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int retryCount = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries < retryCount) {
                    retries++;
                    call.clone().enqueue(this);
                    return;
                }
                final Response<String> response = new Response<>(null, -1, e);
                mainHandler.post(() -> callback.onError(response));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response okResponse) {
                final Response<String> response;
                try {
                    response = new Response<>(okResponse.body().string(), okResponse.code(), null);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    okResponse.close();
                }
                if (okResponse.isSuccessful()) {
                    mainHandler.post(() -> callback.onSuccess(response));
                } else {
                    mainHandler.post(() -> callback.onError(response));
                }
            }
        });
    }
}
