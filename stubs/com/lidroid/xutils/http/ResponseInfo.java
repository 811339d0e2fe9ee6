// Stand-in for xUtils 2.x (not served), written for this project: the result of a request.
package com.lidroid.xutils.http;

/** result is the body text, or the written File for a download. */
public final class ResponseInfo<T> {

    /**
     * xUtils also has statusCode, absent here.
     */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
