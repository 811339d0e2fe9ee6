/*
 * Scan-loop handler for StoreBuyBActivity, using the default restart_preview id. It only routes
 * the framing rectangle and decode results to that screen.
 */
package cn.teltanex.storeboss.scan.decoding;

import android.graphics.Rect;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.activity.StoreBuyBActivity;
import cn.teltanex.storeboss.scan.camera.CameraManager;
import cn.teltanex.storeboss.scan.capture.CaptureActivityHandler;

import com.google.zxing.Result;

/**
 * 生成购药单扫码的Handler
 */
public class CaptureActivityHandler2 extends CaptureActivityHandler {

	public CaptureActivityHandler2(StoreBuyBActivity activity, CameraManager cameraManager, int decodeMode) {
		super(activity, cameraManager, decodeMode, R.id.restart_preview);
	}

	@Override
	public Rect getFramingRect() {
		// Called on the decode thread for each frame, so the screen's rectangle is read off the UI
		// thread.
		return ((StoreBuyBActivity) activity).getFramingRect();
	}

	@Override
	protected void handleDecode(Result result, Bundle bundle) {
		((StoreBuyBActivity) activity).handleDecode(result, bundle);
	}
}
