/*
 * Stands in for the scanning screens' camera under Robolectric. surface fires the preview holder's
 * creation callbacks so the screen opens its camera. show draws an EAN-13 barcode into a 4:2:0
 * preview buffer and feeds it to the shadow camera's preview callback, and blank feeds a frame
 * with no code. show and blank read the manager's camera field, so surface must run first.
 * nextSecond moves the main looper past the screen's pause between scans, and customerPays calls
 * the stub's WeChat pay address directly.
 */
package cn.teltanex.storeboss.order.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.scan.camera.CameraManager;
import stubserver.StubServer;

/** The scanning screens' camera on the host: the surface appears, a barcode is held in the frame. */
final class BuyScreens {
    /**
     * Thirteen-digit codes that show encodes as EAN-13. In BuyJobsTest, UNKNOWN yields the
     * not-found toast.
     */
    static final String AMOXICILLIN = "6901234567892";
    static final String IBUPROFEN = "6901234567908";
    static final String BANLANGEN = "6901234567915";
    static final String UNKNOWN = "6901234567922";

    private BuyScreens() {
    }

    /** The preview surface is created: the screen opens the camera and starts scanning. */
    static void surface(Activity a, int surfaceId) {
        // Runs pending main-looper work first, so work the screen has posted during set-up is done
        // before the callbacks are read.
        shadowOf(Looper.getMainLooper()).idle();
        SurfaceView view = a.findViewById(surfaceId);
        // Copied into a new list, so a callback that adds or removes callbacks does not break the
        // loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(view.getHolder());
        }
    }

    /** One preview frame (landscape, 640x480) showing the barcode inside the screen's scan frame. */
    static void show(CameraManager manager, Rect scanFrame, String code) throws Exception {
        int w = 640;
        int h = 480;
        // The upright frame is h wide and w tall, 480 by 640. Clipping it to the screen's scan
        // frame keeps the barcode where the screen decodes.
        Rect r = new Rect(0, 0, h, w);
        if (scanFrame != null && !scanFrame.isEmpty()) {
            r.intersect(scanFrame);
        }
        // The barcode is encoded at the size of the clipped rectangle, so the matrix maps
        // one-to-one onto r's pixels.
        BitMatrix bars = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, r.width(), r.height());
        // The buffer holds w*h luminance bytes (307200) followed by half as many chroma bytes,
        // which stay at the neutral 128.
        byte[] data = new byte[w * h * 3 / 2];
        Arrays.fill(data, (byte) 128);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // The screen is upright, so this pixel is seen at (h - 1 - y, x).
                int ux = h - 1 - y;
                // Example: landscape pixel (0, 0) appears at upright (479, 0). It is black only if
                // that point lies in r and the matrix bit at its offset from r's corner is set.
                boolean black = r.contains(ux, x) && bars.get(ux - r.left, x - r.top);
                data[x + y * w] = black ? 0 : (byte) 255;
            }
        }
        // The manager's camera field is read by reflection to reach the shadow, which hands the
        // frame to the callback the screen registered.
        Camera camera = ReflectionHelpers.getField(manager, "camera");
        shadowOf(camera).invokePreviewCallback(data);
    }

    /** A frame without a barcode: nothing is decoded and the next frame is asked for. */
    static void blank(CameraManager manager) {
        Camera camera = ReflectionHelpers.getField(manager, "camera");
        // The callback registered now is kept, so the wait below can tell by identity when the
        // screen registers a new one.
        Object asked = ReflectionHelpers.getField(shadowOf(camera), "previewCallback");
        byte[] data = new byte[640 * 480 * 3 / 2];
        // Every byte is white, so the frame holds no barcode to decode.
        Arrays.fill(data, (byte) 255);
        shadowOf(camera).invokePreviewCallback(data);
        TestSupport.waitFor(() -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != asked);
    }

    /** Scanning resumes one second after a result. */
    static void nextSecond() {
        // Idles the main looper for one second, so tasks the screen delayed by up to that long run
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The customer scans the WeChat code, which opens the payment address it holds. */
    static void customerPays(String outSn) throws Exception {
        HttpURLConnection scan = (HttpURLConnection) new URL(StubServer.base() + "/buypay/wx/" + outSn).openConnection();
        // getResponseCode sends the request, so the stub has seen the payment before this returns.
        // Any status other than 200 fails the test.
        assertEquals(200, scan.getResponseCode());
        scan.disconnect();
    }
}
