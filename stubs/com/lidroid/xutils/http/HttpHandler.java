// Stand-in for xUtils 2.x (not served), written for this project: a running request.
package com.lidroid.xutils.http;

/** Once cancelled, the request stops reading and delivers no more callbacks. */
public class HttpHandler<T> {

    private volatile boolean cancelled;

    /**
     * Unlike xUtils, cancel here calls no onCancelled.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
