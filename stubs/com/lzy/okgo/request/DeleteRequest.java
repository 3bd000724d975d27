/*
 * Stand-in for the OkGo HTTP library's DELETE request. Written for this app's callers.
 */
package com.lzy.okgo.request;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
