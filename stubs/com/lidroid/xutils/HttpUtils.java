// Stand-in for xUtils 2.x (not served), written for this project: HTTP requests over
// HttpURLConnection on background threads, with the callbacks run on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A status outside 200-299 or an I/O error ends in onFailure; a cancelled request ends silently.
 * Responses are never cached, so the cache expiry settings are only kept.
 */
public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "xutils-http");
        thread.setDaemon(true);
        return thread;
    });

    private int connectTimeout = 15000;
    private int soTimeout = 15000;
    private long currentHttpCacheExpiry;
    private long defaultHttpCacheExpiry;

    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        currentHttpCacheExpiry = expiry;
        return this;
    }

    public HttpUtils configDefaultHttpCacheExpiry(long expiry) {
        defaultHttpCacheExpiry = expiry;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        soTimeout = timeout;
        return this;
    }

    public HttpUtils configTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    /** The body text is the result, whatever type the callback names. */
    public <T> HttpHandler<T> send(final HttpMethod method, final String url, final RequestParams params,
                                   final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = start(callBack);
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = open(url, method);
                HttpEntity entity = params == null || method == HttpMethod.GET ? null : params.getEntity();
                if (entity != null) {
                    conn.setDoOutput(true);
                    if (entity.getContentType() != null) {
                        conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                    }
                    OutputStream out = conn.getOutputStream();
                    entity.writeTo(out);
                    out.close();
                }
                checkStatus(conn);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(conn, body, handler, callBack, false, 0);
                @SuppressWarnings("unchecked")
                T result = (T) body.toString(charset(conn.getContentType()));
                deliver(handler, callBack, result, null);
            } catch (Throwable e) {
                deliver(handler, callBack, null, e);
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
        return handler;
    }

    /**
     * Writes the body to target. With autoResume an existing file is continued when the server
     * answers 206; with autoRename the file takes the name from Content-Disposition.
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      final boolean autoRename, final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = start(callBack);
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                File file = new File(target);
                long existing = autoResume && file.isFile() ? file.length() : 0;
                conn = open(url, HttpMethod.GET);
                if (existing > 0) {
                    conn.setRequestProperty("Range", "bytes=" + existing + "-");
                }
                checkStatus(conn);
                boolean append = existing > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                OutputStream out = new FileOutputStream(file, append);
                try {
                    copy(conn, out, handler, callBack, true, append ? existing : 0);
                } finally {
                    out.close();
                }
                String name = autoRename ? fileName(conn.getHeaderField("Content-Disposition")) : null;
                if (name != null) {
                    File renamed = new File(file.getParentFile(), name);
                    if (file.renameTo(renamed)) {
                        file = renamed;
                    }
                }
                deliver(handler, callBack, file, null);
            } catch (Throwable e) {
                deliver(handler, callBack, null, e);
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
        return handler;
    }

    private static <T> HttpHandler<T> start(final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        if (callBack != null) {
            post(() -> {
                if (!handler.isCancelled()) callBack.onStart();
            });
        }
        return handler;
    }

    private HttpURLConnection open(String url, HttpMethod method) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method.name());
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(soTimeout);
        conn.setUseCaches(false);
        return conn;
    }

    private static void checkStatus(HttpURLConnection conn) throws IOException, HttpException {
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300) {
            String reason = conn.getResponseMessage();
            throw new HttpException(code, reason == null ? "HTTP " + code : reason);
        }
    }

    /** Copies the response body, reporting progress when the length is known. */
    private static <T> void copy(HttpURLConnection conn, OutputStream out, HttpHandler<T> handler,
                                 final RequestCallBack<T> callBack, boolean download, long current)
            throws IOException {
        long length = conn.getContentLengthLong();
        final long total = length < 0 ? -1 : length + current;
        long lastReport = 0;
        InputStream in = conn.getInputStream();
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                if (handler.isCancelled()) {
                    throw new IOException("cancelled");
                }
                out.write(buf, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                // Only downloads report progress here, at most about every 300 ms plus once when
                // the last byte arrives, and only when the length is known; xUtils also reports
                // upload progress, with isUploading set to true.
                if (download && callBack != null && total > 0 && (now - lastReport >= 300 || current == total)) {
                    lastReport = now;
                    final long done = current;
                    post(() -> {
                        if (!handler.isCancelled()) callBack.onLoading(total, done, false);
                    });
                }
            }
        } finally {
            in.close();
        }
    }

    private static <T> void deliver(final HttpHandler<T> handler, final RequestCallBack<T> callBack,
                                    final T result, final Throwable error) {
        if (callBack == null) {
            return;
        }
        post(() -> {
            if (handler.isCancelled()) {
                return;
            }
            if (error == null) {
                callBack.onSuccess(new ResponseInfo<T>(result));
            } else {
                HttpException e = error instanceof HttpException ? (HttpException) error : new HttpException(error);
                callBack.onFailure(e, e.getMessage());
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static String charset(String contentType) {
        Matcher m = Pattern.compile("charset=\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE)
                .matcher(contentType == null ? "" : contentType);
        return m.find() ? m.group(1) : "UTF-8";
    }

    private static String fileName(String disposition) {
        Matcher m = Pattern.compile("filename=\"?([^\";]+)").matcher(disposition == null ? "" : disposition);
        return m.find() ? new File(m.group(1).trim()).getName() : null;
    }
}
