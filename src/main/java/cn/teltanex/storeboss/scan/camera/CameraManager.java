/*
 * Owns the single Camera instance behind synchronized methods, so the UI thread and the decode
 * side see one consistent camera and previewing flag. The required order is openDriver, then
 * startPreview, then repeated requestPreviewFrame calls, with stopPreview and closeDriver on the
 * way out. Each request installs a one-shot callback that posts exactly one frame to the given
 * Handler, together with the preview width and height. That is how the decode loop is paced, one
 * frame at a time.
 */
package cn.teltanex.storeboss.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理：打开/关闭相机、开始/停止预览、取一帧预览数据交给解码Handler
 */
public class CameraManager {

	private final Context context;
	private Camera camera;
	private Point cameraResolution;
	/**
	 * True between startPreview and either stopPreview or closeDriver. Frame requests are ignored
	 * while it is false.
	 */
	private boolean previewing;

	public CameraManager(Context context) {
		this.context = context;
	}

	public synchronized boolean isOpen() {
		return camera != null;
	}

	/**
	 * 打开相机并把预览画到surface上
	 */
	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		// An already open camera is reused, so a second call only re-binds the surface and
		// re-reads the preview size.
		Camera theCamera = camera;
		if (theCamera == null) {
			theCamera = Camera.open();
			if (theCamera == null) {
				throw new IOException("没有可用的相机");
			}
			camera = theCamera;
		}
		theCamera.setPreviewDisplay(holder);
		// 竖屏显示，预览帧仍是横向的
		theCamera.setDisplayOrientation(90);
		Camera.Size size = theCamera.getParameters().getPreviewSize();
		// Stored as the camera reports it, width in x and height in y, before any rotation for
		// portrait.
		cameraResolution = new Point(size.width, size.height);
	}

	public synchronized void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			// Releasing the camera ends its preview, so the flag is reset along with it.
			previewing = false;
		}
	}

	/** 预览帧的分辨率（横向：x为宽，y为高） */
	public Point getCameraResolution() {
		return cameraResolution;
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public synchronized void stopPreview() {
		if (camera != null && previewing) {
			// Drops any pending frame request so that no callback fires after the preview stops.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/**
	 * 取下一帧预览数据，以message发给handler（obj为数据，arg1/arg2为宽高）
	 */
	public synchronized void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(new FrameCallback(handler, message, cameraResolution));
		}
	}

	/** 只送出一帧的预览回调 */
	private static final class FrameCallback implements Camera.PreviewCallback {
		private Handler handler;
		private final int message;
		private final Point resolution;

		FrameCallback(Handler handler, int message, Point resolution) {
			this.handler = handler;
			this.message = message;
			this.resolution = resolution;
		}

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			Handler target = handler;
			// A null resolution means openDriver never stored one, and the frame is then dropped.
			if (target != null && resolution != null) {
				target.obtainMessage(message, resolution.x, resolution.y, data).sendToTarget();
				// Cleared after the first frame, so a repeated callback cannot post a second
				// message.
				handler = null;
			}
		}
	}
}
