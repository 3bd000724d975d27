/*
 * Stand-in for the OkGo HTTP library's request with a body (POST, PUT, PATCH, DELETE): params go
 * in a form body, multipart when a file was added, or a JSON body replaces them. Written for this
 * app's callers.
 */
package com.lzy.okgo.request;

import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private final String method;
    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    private String json;
    private boolean spliceUrl;

    protected BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    /** Adds a file part; the body is then multipart/form-data. */
    public R params(String key, File file) {
        fileParams.put(key, file);
        return (R) this;
    }

    /** The JSON becomes the whole body; the params are then not sent. */
    public R upJson(JSONObject jsonObject) {
        json = jsonObject.toString();
        return (R) this;
    }

    /** When true, the params also go in the url's query string. */
    public R isSpliceUrl(boolean isSpliceUrl) {
        spliceUrl = isSpliceUrl;
        return (R) this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(json, MediaType.get("application/json;charset=utf-8"));
        } else if (!fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                File file = entry.getValue();
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.get("application/octet-stream")));
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.add(entry.getKey(), value);
                }
            }
            body = builder.build();
        }
        return newBuilder(spliceUrl ? urlWithParams() : HttpUrl.get(url)).method(method, body).build();
    }
}
