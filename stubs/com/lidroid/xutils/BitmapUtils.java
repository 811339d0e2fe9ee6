// Stand-in for xUtils 2.x (not served), written for this project: loads images from http(s)
// URLs or local files on background threads, with a memory cache and an optional disk cache.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Images are scaled down to fit the screen. When a view is given a new uri before an older load
 * ends, the older result is dropped. Without a callback the bitmap, or on failure the configured
 * failure drawable, goes straight onto an ImageView.
 */
public class BitmapUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "xutils-bitmap");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final File diskCacheDir;
    private boolean diskCacheEnabled = true;
    private final BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
    private final Map<View, String> pending = Collections.synchronizedMap(new WeakHashMap<View, String>());
    private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public BitmapUtils(Context context) {
        this(context, null);
    }

    public BitmapUtils(Context context, String diskCachePath) {
        this.context = context;
        this.diskCacheDir = diskCachePath != null ? new File(diskCachePath) : new File(context.getCacheDir(), "xBitmapCache");
    }

    public BitmapUtils configDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
        return this;
    }

    /** The cached file of a loaded URL, or null when it is not on disk. */
    public File getBitmapFileFromDiskCache(String uri) {
        File file = cacheFile(uri);
        return file != null && file.isFile() ? file : null;
    }

    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        // Only marks the newest uri for the view: an older load keeps running and its result is
        // dropped in finish, where xUtils cancels the older task.
        pending.put(container, String.valueOf(uri));
        Bitmap cached = TextUtils.isEmpty(uri) ? null : memoryCache.get(uri);
        if (TextUtils.isEmpty(uri) || cached != null) {
            finish(container, String.valueOf(uri), cached, BitmapLoadFrom.MEMORY_CACHE, callBack);
            return;
        }
        // The view gets no loading drawable while this runs and keeps what it showed, unlike
        // xUtils, which shows the configured loading image until the result arrives.
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            BitmapLoadFrom from = BitmapLoadFrom.URI;
            try {
                File cache = remote(uri) ? cacheFile(uri) : null;
                if (cache != null && cache.isFile()) {
                    bitmap = decode(read(new FileInputStream(cache)));
                    from = BitmapLoadFrom.DISK_CACHE;
                }
                if (bitmap == null) {
                    byte[] data = remote(uri) ? fetch(uri) : read(new FileInputStream(uri.replaceFirst("^file://", "")));
                    bitmap = decode(data);
                    if (bitmap != null && cache != null) {
                        cache.getParentFile().mkdirs();
                        FileOutputStream out = new FileOutputStream(cache);
                        try {
                            out.write(data);
                        } finally {
                            out.close();
                        }
                    }
                }
            } catch (Exception e) {
                bitmap = null;
            }
            if (bitmap != null) {
                memoryCache.put(uri, bitmap);
            }
            final Bitmap result = bitmap;
            final BitmapLoadFrom source = from;
            new Handler(Looper.getMainLooper()).post(() -> finish(container, uri, result, source, callBack));
        });
    }

    private <T extends View> void finish(T container, String uri, Bitmap bitmap, BitmapLoadFrom from, BitmapLoadCallBack<T> callBack) {
        if (!uri.equals(pending.get(container))) {
            return;
        }
        pending.remove(container);
        if (callBack != null) {
            if (bitmap != null) {
                callBack.onLoadCompleted(container, uri, bitmap, displayConfig, from);
            } else {
                callBack.onLoadFailed(container, uri, displayConfig.getLoadFailedDrawable());
            }
        } else if (container instanceof ImageView) {
            if (bitmap != null) {
                ((ImageView) container).setImageBitmap(bitmap);
            } else {
                ((ImageView) container).setImageDrawable(displayConfig.getLoadFailedDrawable());
            }
        }
    }

    private static boolean remote(String uri) {
        return uri.startsWith("http://") || uri.startsWith("https://");
    }

    private File cacheFile(String uri) {
        if (!diskCacheEnabled || TextUtils.isEmpty(uri)) {
            return null;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"));
            return new File(diskCacheDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] fetch(String uri) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            return read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Decodes with a sample size that keeps the image no larger than about the screen. */
    private Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int max = Math.max(metrics.widthPixels, metrics.heightPixels);
        options.inSampleSize = 1;
        while (max > 0 && Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= max) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
