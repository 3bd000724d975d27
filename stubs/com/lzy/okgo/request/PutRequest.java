/*
 * Stand-in for the OkGo HTTP library's PUT request. Written for this app's callers.
 */
package com.lzy.okgo.request;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url, "PUT");
    }
}
