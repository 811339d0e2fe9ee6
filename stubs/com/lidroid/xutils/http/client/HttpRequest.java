// Stand-in for xUtils 2.x (not served), written for this project: holds the request methods.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        /**
         * xUtils also has PUT, DELETE and others.
         */
        GET, POST
    }
}
