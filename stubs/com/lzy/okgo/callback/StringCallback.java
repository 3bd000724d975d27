/*
 * Stand-in for the OkGo HTTP library's string callback. Both methods are called on the main
 * thread. Written for this app's callers (whose subclasses use the names activity, handler,
 * handlerid, name, type and isCodeType of their own, so none is declared here).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** A 2xx answer; body() is the response text. */
    public abstract void onSuccess(Response<String> response);

    /** Any other HTTP status (body() is its text), or no answer after the retries (getException()). */
    public void onError(Response<String> response) {
    }
}
