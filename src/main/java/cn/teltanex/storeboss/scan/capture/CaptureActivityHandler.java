/*
 * Runs the scan loop on the UI thread, paired with a DecodeHandler on its own decode thread. The
 * constructor starts that thread and the camera preview, then requests the first frame. The camera
 * posts each frame to the decode handler, which answers with decode_succeeded or decode_failed. A
 * failure asks for the next frame at once, while a success hands the result to the screen and then
 * waits until the screen sends the restart message. quitSynchronously ends the loop. Subclasses
 * supply their own restart id and route getFramingRect and handleDecode to their activity.
 */
package cn.teltanex.storeboss.scan.capture;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.activity.ScanGoodsActivity;
import cn.teltanex.storeboss.scan.camera.CameraManager;
import cn.teltanex.storeboss.scan.decoding.DecodeHandler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码界面的Handler：开始预览、请求预览帧交给解码线程，解码成功把结果交给界面，
 * 收到restart消息后继续扫描
 */
public class CaptureActivityHandler extends Handler {

	/** 一维条码 */
	public static final int BARCODE_MODE = 0x100;
	/** 二维码 */
	public static final int QRCODE_MODE = 0x200;

	/**
	 * PREVIEW while a frame is requested or being decoded, SUCCESS after a result until the
	 * restart message, and DONE after quitSynchronously.
	 */
	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	protected final Activity activity;
	private final CameraManager cameraManager;
	private final int restartId;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;
	private State state;

	public CaptureActivityHandler(ScanGoodsActivity activity, CameraManager cameraManager, int decodeMode) {
		this(activity, cameraManager, decodeMode, R.id.restart_preview);
	}

	protected CaptureActivityHandler(Activity activity, CameraManager cameraManager, int decodeMode, int restartId) {
		this.activity = activity;
		this.cameraManager = cameraManager;
		this.restartId = restartId;
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(this, decodeThread.getLooper(), buildHints(decodeMode));
		// Starting in SUCCESS lets the restart call below pass its state check and request the
		// first frame.
		state = State.SUCCESS;
		// Must come before the frame request, which CameraManager ignores unless the preview is
		// running.
		cameraManager.startPreview();
		restartPreviewAndDecode();
	}

	/**
	 * The decode mode is a bit set. 0x100 adds nine one-dimensional formats, 0x200 adds QR and
	 * Data Matrix, and 0x300 gives all eleven.
	 */
	private static Map<DecodeHintType, Object> buildHints(int decodeMode) {
		List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
		if ((decodeMode & BARCODE_MODE) != 0) {
			formats.add(BarcodeFormat.EAN_13);
			formats.add(BarcodeFormat.EAN_8);
			formats.add(BarcodeFormat.UPC_A);
			formats.add(BarcodeFormat.UPC_E);
			formats.add(BarcodeFormat.CODE_39);
			formats.add(BarcodeFormat.CODE_93);
			formats.add(BarcodeFormat.CODE_128);
			formats.add(BarcodeFormat.ITF);
			formats.add(BarcodeFormat.CODABAR);
		}
		if ((decodeMode & QRCODE_MODE) != 0) {
			formats.add(BarcodeFormat.QR_CODE);
			formats.add(BarcodeFormat.DATA_MATRIX);
		}
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		return hints;
	}

	/** 界面的扫描框（竖向预览帧里的坐标），解码线程读取 */
	public Rect getFramingRect() {
		// The cast holds only for the public constructor. Subclasses built through the protected
		// constructor override this method and handleDecode.
		return ((ScanGoodsActivity) activity).getFramingRect();
	}

	/** 把解码结果交给界面 */
	protected void handleDecode(Result result, Bundle bundle) {
		((ScanGoodsActivity) activity).handleDecode(result, bundle);
	}

	@Override
	public void handleMessage(Message message) {
		// restartId is a field rather than a fixed id, so each subclass can listen for its own
		// restart message.
		if (message.what == restartId) {
			restartPreviewAndDecode();
		} else if (message.what == R.id.decode_succeeded) {
			state = State.SUCCESS;
			handleDecode((Result) message.obj, message.getData());
		} else if (message.what == R.id.decode_failed) {
			// 这一帧没解出来，取下一帧
			state = State.PREVIEW;
			cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
		}
	}

	/** 停止预览和解码线程，之后不再有结果送到界面 */
	public void quitSynchronously() {
		state = State.DONE;
		cameraManager.stopPreview();
		// The decode looper quits on this message, after any decode already queued ahead of it.
		Message.obtain(decodeHandler, R.id.quit).sendToTarget();
		try {
			// Waits at most half a second for the decode thread to end.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// 继续退出
		}
		// Results posted before the thread stopped are discarded, so none of them reach the
		// screen.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
		removeMessages(restartId);
	}

	private void restartPreviewAndDecode() {
		// Outside SUCCESS either a frame is already pending or scanning is done, so the call is
		// ignored.
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
		}
	}
}
