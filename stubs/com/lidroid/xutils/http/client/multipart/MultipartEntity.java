// Stand-in for xUtils 2.x (not served), written for this project: a multipart/form-data body.
package com.lidroid.xutils.http.client.multipart;

import com.lidroid.xutils.http.client.multipart.content.StringBody;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Parts are written in the order they were added; file parts are streamed from disk. */
public class MultipartEntity extends AbstractHttpEntity {

    private final String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");
    private final List<Object[]> parts = new ArrayList<Object[]>();

    public MultipartEntity() {
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    public void addPart(String name, StringBody body) {
        parts.add(new Object[]{name, body});
    }

    /**
     * This overload takes a File directly, while xUtils wraps a file in a FileBody first.
     */
    public void addPart(String name, File file) {
        parts.add(new Object[]{name, file});
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (Object[] part : parts) {
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part[0] + "\"";
            if (part[1] instanceof File) {
                File file = (File) part[1];
                // The type is guessed from the file name, while a FileBody made without a type
                // sends application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type);
            } else {
                head += "\r\nContent-Type: " + ((StringBody) part[1]).getContentType();
            }
            out.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            if (part[1] instanceof File) {
                InputStream in = new FileInputStream((File) part[1]);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    in.close();
                }
            } else {
                out.write(((StringBody) part[1]).getContent());
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    @Override
    public InputStream getContent() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        // This is always -1, so the length is never known; xUtils adds up the part lengths when
        // every part knows its own.
        return -1;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
