// Stand-in for xUtils 2.x (not served), written for this project: a text part of a multipart body.
package com.lidroid.xutils.http.client.multipart.content;

import java.nio.charset.Charset;

public class StringBody {

    private final byte[] content;
    private final String mimeType;
    private final Charset charset;

    private StringBody(String text, String mimeType, Charset charset) {
        // A null text becomes the word null here, while httpmime rejects it with
        // IllegalArgumentException.
        this.content = String.valueOf(text).getBytes(charset);
        this.mimeType = mimeType;
        this.charset = charset;
    }

    public static StringBody create(String text, String mimeType, Charset charset) {
        return new StringBody(text, mimeType, charset);
    }

    public byte[] getContent() {
        return content;
    }

    public String getContentType() {
        return mimeType + "; charset=" + charset.name();
    }
}
