/*
 * Scan-loop handler bound to YBBuyActivity. It keeps the default restart_preview id and sends
 * framing and result calls to that screen's getScanRect and handleScanResult.
 */
package cn.teltanex.storeboss.scan.capture;

import android.graphics.Rect;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.activity.YBBuyActivity;
import cn.teltanex.storeboss.scan.camera.CameraManager;

import com.google.zxing.Result;

/**
 * 医保购药单扫码的Handler
 */
public class CaptureHandler2 extends CaptureActivityHandler {

	public CaptureHandler2(YBBuyActivity activity, CameraManager cameraManager, int decodeMode) {
		super(activity, cameraManager, decodeMode, R.id.restart_preview);
	}

	@Override
	public Rect getFramingRect() {
		// DecodeHandler calls this from the decode thread for every frame.
		return ((YBBuyActivity) activity).getScanRect();
	}

	@Override
	protected void handleDecode(Result result, Bundle bundle) {
		((YBBuyActivity) activity).handleScanResult(result, bundle);
	}
}
