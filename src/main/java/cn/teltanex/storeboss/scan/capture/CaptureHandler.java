/*
 * Scan-loop handler for the goods check screen. It listens for main_restart_preview instead of the
 * default restart id and forwards the framing rectangle and decode results to CheckGoodsActivity.
 */
package cn.teltanex.storeboss.scan.capture;

import android.graphics.Rect;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.activity.CheckGoodsActivity;
import cn.teltanex.storeboss.scan.camera.CameraManager;

import com.google.zxing.Result;

/**
 * 商品检查扫码的Handler
 */
public class CaptureHandler extends CaptureActivityHandler {

	public CaptureHandler(CheckGoodsActivity activity, CameraManager cameraManager, int decodeMode) {
		super(activity, cameraManager, decodeMode, R.id.main_restart_preview);
	}

	/**
	 * Same as quitSynchronously: it stops the preview and the decode thread and drops any pending
	 * results.
	 */
	public void stopDecoding() {
		quitSynchronously();
	}

	@Override
	public Rect getFramingRect() {
		return ((CheckGoodsActivity) activity).getFramingRect();
	}

	@Override
	protected void handleDecode(Result result, Bundle bundle) {
		((CheckGoodsActivity) activity).handleDecode(result, bundle);
	}
}
