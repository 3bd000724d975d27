/*
 * Stand-in for the OkGo HTTP library's PATCH request. Written for this app's callers.
 */
package com.lzy.okgo.request;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {

    public PatchRequest(String url) {
        super(url, "PATCH");
    }
}
