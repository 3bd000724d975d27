/*
 * Stand-in for the OkGo HTTP library's POST request. Written for this app's callers.
 */
package com.lzy.okgo.request;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, "POST");
    }
}
