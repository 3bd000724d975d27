package com.garnevik.tender.utils;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback of the app's requests: parses the response body as JSON and hands it to
 * {@link #onSuccess(JSONObject)}. A failed request, or a body that is not JSON, shows a toast.
 * Subclasses are anonymous classes in HttpUtils, so this class declares no non-private fields and
 * no methods named like HttpUtils' helpers or captured locals.
 */
public class MyStringCallback extends StringCallback {

    public MyStringCallback(Activity activity) {
    }

    @Override
    public void onSuccess(Response<String> response) {
        JSONObject nodestr;
        try {
            nodestr = new JSONObject(response.body());
        } catch (JSONException e) {
            e.printStackTrace();
            onError(response);
            return;
        }
        onSuccess(nodestr);
    }

    /**
     * Called with the parsed body on the main thread.
     */
    public void onSuccess(JSONObject nodestr) {
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        ToastUtils.show("网络请求失败");
    }
}
