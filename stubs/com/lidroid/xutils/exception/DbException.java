// Stand-in for xUtils 2.x (not served), written for this project: a failed database operation.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        // Unlike Exception(Throwable), the message is the cause's own message, not its toString.
        super(cause.getMessage(), cause);
    }
}
