// Stand-in for xUtils 2.x (not served), written for this project: a failed HTTP request.
package com.lidroid.xutils.exception;

/** The code is the HTTP status, or 0 when no status came back (I/O error). */
public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
