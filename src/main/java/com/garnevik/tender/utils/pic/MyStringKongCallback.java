package com.garnevik.tender.utils.pic;

import android.app.Activity;

import com.garnevik.tender.utils.MyStringCallback;
import com.lzy.okgo.model.Response;

/**
 * Silent variant of MyStringCallback for background requests (user info, versions, agreement):
 * a failed request shows nothing.
 */
public class MyStringKongCallback extends MyStringCallback {

    public MyStringKongCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onError(Response<String> response) {
    }
}
