// Stand-in for Bugtags (not served): lets the app run without the real service.
package com.bugtags.library.agent.instrumentation;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

/** Sends the request through the client itself; nothing is measured. */
public class HttpInstrumentation {

    /**
     * Only delegates here; Bugtags' version also records the request for network monitoring.
     */
    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
