/*
 * Decodes one preview frame per decode message on the decode thread's looper and replies to the
 * capture handler. The first width × height bytes of each frame are rotated into a portrait image
 * and cropped to the screen's framing rectangle. The crop is then passed to a zxing
 * MultiFormatReader configured with the hints given at construction. Every decode ends with
 * exactly one reply, either decode_succeeded with the Result or decode_failed, and that reply
 * keeps the capture loop requesting frames.
 */
package cn.teltanex.storeboss.scan.decoding;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.scan.capture.CaptureActivityHandler;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * 解码线程里的Handler：把横向的预览帧转成竖向，截取扫描框，用zxing解码，结果发回界面的Handler
 */
public class DecodeHandler extends Handler {

	private final CaptureActivityHandler captureHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	public DecodeHandler(CaptureActivityHandler captureHandler, Looper looper, Map<DecodeHintType, Object> hints) {
		super(looper);
		this.captureHandler = captureHandler;
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode) {
			// arg1 and arg2 carry the landscape width and height set by CameraManager's frame
			// callback.
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			// Stops this thread's looper, which lets quitSynchronously's join return.
			Looper.myLooper().quit();
		}
	}

	private void decode(byte[] data, int width, int height) {
		// 竖屏：横向帧顺时针转90度，宽高互换
		byte[] rotated = new byte[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Pixel (x, y) lands at row x, column height-1-y. For a 4×2 frame, (0,0) goes to
				// index 1 and (0,1) to index 0, so the top row becomes the right column.
				rotated[x * height + height - y - 1] = data[x + y * width];
			}
		}
		// After rotation the width is the old height and the height is the old width.
		int w = height;
		int h = width;
		Rect rect = new Rect(0, 0, w, h);
		Rect frame = captureHandler.getFramingRect();
		if (frame != null && !frame.isEmpty()) {
			// 扫描框在帧外时仍用整帧
			rect.intersect(frame);
		}
		Result result = null;
		try {
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, w, h,
					rect.left, rect.top, rect.width(), rect.height(), false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// 这一帧没有条码
		} finally {
			// Clears the reader's per-decode state so the next frame starts fresh, after a failure
			// as well as a success.
			reader.reset();
		}
		if (result != null) {
			Message message = Message.obtain(captureHandler, R.id.decode_succeeded, result);
			message.setData(new Bundle());
			message.sendToTarget();
		} else {
			Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
		}
	}
}
