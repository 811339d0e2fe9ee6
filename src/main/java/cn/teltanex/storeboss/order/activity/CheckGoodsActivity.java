/*
 * Runs a barcode scan screen for checking goods: it keeps the screen on, fetches a store-specific
 * notice, and shows a camera preview in a SurfaceView whose holder callbacks drive camera startup.
 * The camera starts in onResume or resumeCamera when a surface already exists, or later in
 * surfaceCreated. Either way initCamera opens the driver, creates the CaptureHandler and computes
 * framingRect. handleDecode takes a decoded Result: it beeps, copies the frame size and text into
 * the bundle, requests goods info from the server and schedules a preview restart. onPause and
 * releaseCamera tear the camera down in the same order, and the shared hasSurface flag decides
 * whether startup waits for the surface callback.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.CheckGoodsInfo;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.scan.camera.CameraManager;
import cn.teltanex.storeboss.scan.capture.BeepManager;
import cn.teltanex.storeboss.scan.capture.CaptureHandler;
import cn.teltanex.storeboss.scan.capture.InactivityTimer;

import com.google.zxing.Result;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;
import java.lang.reflect.Field;

public class CheckGoodsActivity extends BaseActivity implements
		SurfaceHolder.Callback {

	String title;
	Context context;

	private CameraManager cameraManager;
	private InactivityTimer inactivityTimer;
	private CaptureHandler captureHandler;
	/**
	 * Holds a BeepManager that beeps and vibrates on each decode and is closed in onPause and
	 * releaseCamera; a new instance is made whenever the camera restarts.
	 */
	private BeepManager ambientLightManager;

	RelativeLayout resultLayout;

	RelativeLayout manualLayout;
	RelativeLayout warningLayout;
	RelativeLayout panelLayout;

	EditText quantityEdit;
	TextView countText;
	TextView hintText;
	TextView goodsNameText;
	EditText codeEdit;
	EditText remarkEdit;
	Button submitButton;
	TextView goodsPriceText;

	private FrameLayout previewContainer; // 预览容器
	TextView noticeText;
	/**
	 * Scan window in camera-preview pixel coordinates; null until initCamera succeeds and
	 * calcFramingRect runs.
	 */
	private Rect framingRect = null;
	CheckGoodsInfo goodsInfo;

	/**
	 * Returns the manager created by the latest onResume or resumeCamera; null before the first
	 * onResume.
	 */
	public CameraManager getCameraManager() {
		return cameraManager;
	}

	/**
	 * Null before initCamera creates a handler and again after onPause or releaseCamera drop it.
	 */
	public Handler getHandler() {
		return captureHandler;
	}

	private SurfaceView surfaceView = null;
	/**
	 * Set true in surfaceCreated and false in surfaceDestroyed; decides whether the camera opens
	 * at once or waits for surfaceCreated.
	 */
	private boolean hasSurface = false;

	private ImageView scanLine;
	/**
	 * Computed once in onCreate; it both shifts the SurfaceView upward and corrects the Y
	 * coordinate in calcFramingRect, so the two must stay in step.
	 */
	private int marginTop = 0;

	/**
	 * 初始化该Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;

		super.onCreate(savedInstanceState);
		// 保持屏幕常亮，不熄屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The title's right button appears only when this extra equals "1"; a missing extra is
		// safe because equals is called on the literal.
		String isManager = getIntent().getStringExtra("isManager");
		// 设置页面布局
		setContentView(R.layout.activity_check_goods);
		showBackButton();
		if ("1".equals(isManager)) {
			setRightButtonText("审核");
			setRightButtonListener(new GoodsCheckListOpenListener(this));
		}

		// Needs context, which is set at the top of onCreate, and must run before initViews, which
		// uses marginTop for the preview layout.
		marginTop = computeMarginTop();
		LogUtils.w("marginTop====" + marginTop);

		noticeText = (TextView) findViewById(R.id.text_notice);

		fetchCheckNotice();

		// 初始化View
		initViews();

	}

	private void fetchCheckNotice() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.scanCodeNoticeUrl, UserPrefs.getStoreId());
		LogUtils.w("获取商品检查提示====" + url);
		sendGet(url, new ScanCodeNoticeCallback(this));
	}

	private int computeMarginTop() {
		// Example: screen height 1920, status bar 72, dip2px(170) = 510 at density 3, so (1920 -
		// 72) / 2 - (510 - 72) = 924 - 438 = 486 px. If the status bar lookup fails it counts as
		// 0.
		int result = (DensityUtils.getScreenHeight(context) - getStatusBarHeight()) / 2
				- (DensityUtils.dip2px(context, 170) - getStatusBarHeight());
		return result;
	}

	private void initViews() {
		showTitle("商品检查");
		showBackButton();
		ambientLightManager = new BeepManager(this);

		// 初始化扫描相关view
		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		// The preview is sized to the full screen height and pulled up by marginTop, so part of it
		// sits above the visible area.
		android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
				android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.getScreenHeight(context));
		layoutParams.setMargins(0, -marginTop, 0, 0);

		surfaceView.setLayoutParams(layoutParams);

		previewContainer = (FrameLayout) findViewById(R.id.capture_crop_view);
		// 扫描线
		scanLine = (ImageView) findViewById(R.id.capture_scan_line);

		// 初始化 扫描超时计时器
		inactivityTimer = new InactivityTimer(this);
		ambientLightManager = new BeepManager(this);

		// Moves the scan line from the top of its parent to 90% of the parent's height every 2.5
		// s; a repeat count of -1 loops forever, restarting from the top.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.90f);
		animation.setDuration(2500);
		animation.setRepeatCount(-1);
		animation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(animation);

		submitButton = (Button) findViewById(2131558610);
		submitButton.setOnClickListener(new SubmitGoodsClickListener(this));

		warningLayout = (RelativeLayout) findViewById(R.id.layout_warning);
		manualLayout = (RelativeLayout) findViewById(R.id.layout_manual);
		panelLayout = (RelativeLayout) findViewById(2131558789);
		quantityEdit = (EditText) findViewById(R.id.edit_number);

		codeEdit = (EditText) findViewById(R.id.edit_code);

		// 各个view的默认初始化状态
		warningLayout.setVisibility(View.GONE);
		manualLayout.setVisibility(View.GONE);
		panelLayout.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);

		hintText = (TextView) findViewById(R.id.text_hint);
		countText = (TextView) findViewById(R.id.text_count);
		goodsNameText = (TextView) findViewById(R.id.text_name);
		goodsPriceText = (TextView) findViewById(R.id.text_price);
		goodsPriceText.setVisibility(View.GONE);
		resultLayout = (RelativeLayout) findViewById(2131558792);
		resultLayout.setVisibility(View.GONE);

		remarkEdit = (EditText) findViewById(R.id.edit_remark);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Later getIntent calls see the newest intent; the isManager check in onCreate does not
		// run again.
		setIntent(intent);

	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(context);
		// 初始化 CameraManager
		cameraManager = new CameraManager(getApplication());
		ambientLightManager = new BeepManager(this);
		// Cleared so that initCamera builds a new handler for the new driver.
		captureHandler = null;
		if (hasSurface) {
			initCamera(surfaceView.getHolder());
		} else {
			// 重置callback，等待surfaceCreated()来初始化camera
			surfaceView.getHolder().addCallback(this);
		}
		inactivityTimer.onResume();
	}

	@Override
	protected void onPause() {
		TrackingHelper.resumeTracking(context);
		// Decoding stops before the driver closes so the handler no longer uses the camera.
		if (captureHandler != null) {
			captureHandler.stopDecoding();
			captureHandler = null;
		}
		inactivityTimer.onPause();
		ambientLightManager.close();
		cameraManager.closeDriver();
		// The callback is kept while a surface exists so that surfaceDestroyed can still clear
		// hasSurface.
		if (!hasSurface) {
			surfaceView.getHolder().removeCallback(this);
		}
		super.onPause();
	}

	/**
	 * Same teardown as onPause without the tracking call or super, so the camera can be released
	 * while the activity stays resumed; pair it with resumeCamera.
	 */
	final void releaseCamera() {
		if (captureHandler != null) {
			captureHandler.stopDecoding();
			captureHandler = null;
		}
		inactivityTimer.onPause();
		ambientLightManager.close();
		cameraManager.closeDriver();
		if (!hasSurface) {
			surfaceView.getHolder().removeCallback(this);
		}
	}

	/**
	 * Mirrors the camera part of onResume so that it reverses releaseCamera.
	 */
	final void resumeCamera() {
		// 初始化 CameraManager
		cameraManager = new CameraManager(getApplication());
		ambientLightManager = new BeepManager(this);
		captureHandler = null;
		if (hasSurface) {
			initCamera(surfaceView.getHolder());
		} else {
			// 重置callback，等待surfaceCreated()来初始化camera
			surfaceView.getHolder().addCallback(this);
		}
		inactivityTimer.onResume();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();

		super.onDestroy();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against a second surfaceCreated reopening the camera.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only clears the flag; the camera itself is closed in onPause or releaseCamera.
		hasSurface = false;
	}

	/**
	 * A valid barcode has been found, so give an indication of success and
	 * query the goods information.
	 * 扫描成功，处理扫描结果
	 * 
	 * @param rawResult
	 *            The contents of the barcode.
	 * 
	 * @param bundle
	 *            The extras
	 */
	public void handleDecode(Result rawResult, Bundle bundle) {
		inactivityTimer.onActivity();
		ambientLightManager.playBeepSoundAndVibrate();
		// Reads framingRect, so this relies on calcFramingRect having run in initCamera.
		bundle.putInt("width", framingRect.width());
		bundle.putInt("height", framingRect.height());
		bundle.putString("result", rawResult.getText());

		// 得到扫描的条码结果
		LoadingDialog.showDefault(context);
		// Arguments: user id, store id, the literal "1" and the decoded barcode text.
		String url = ApiUrls.buildSignedUrl(ApiUrls.scanCodeUrl, getUserId2(), UserPrefs.getStoreId(), "1",
				rawResult.getText());
		LogUtils.w("获取扫描信息====" + url);
		// The preview restarts after 1 s whether or not the goods request has answered, so
		// scanning can continue.
		sendRestartPreviewDelayed(1000);
		sendGet(url, new GoodsInfoCallback(this));

	}

	private void initCamera(SurfaceHolder surfaceHolder) {

		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// Returns early when the camera is already open, so reaching here from both onResume and
		// surfaceCreated opens it only once.
		if (cameraManager.isOpen()) {
			return;
		}
		// A failure to open the driver (IOException) or to start the handler (RuntimeException)
		// shows the same error dialog, and calcFramingRect is skipped.
		try {
			cameraManager.openDriver(surfaceHolder);
			// Creating the handler starts the preview, which can also throw a
			// RuntimeException.
			if (captureHandler == null) {
				captureHandler = new CaptureHandler(this, cameraManager, 768);
			}
			calcFramingRect();
		} catch (IOException ioe) {
			showCameraError();

		} catch (RuntimeException e) {
			showCameraError();

		}
	}

	private void showCameraError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.mss_app_name));
		builder.setMessage("相机打开出错，请稍后重试");
		builder.setPositiveButton("确定", new FinishOnClickListener(this));
		builder.setOnCancelListener(new FinishOnCancelListener(this));
		builder.show();
	}

	/**
	 * Does nothing if the handler is null, for example after onPause.
	 */
	public void sendRestartPreviewDelayed(long delay) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(R.id.main_restart_preview,
					delay);
		}
	}

	public Rect getFramingRect() {
		return framingRect;
	}

	/**
	 * Maps the crop container's on-screen box into camera preview pixels. The preview's x and y
	 * are swapped because the camera resolution is landscape while the screen is portrait.
	 * Example: resolution 1920x1080, surface 1080x1920, container at window (140, 400) sized
	 * 800x800, status bar 72, marginTop 486 gives Y = 400 - 72 + 486 = 814 and Rect(140, 814, 940,
	 * 1614). Integer division truncates.
	 */
	private void calcFramingRect() {
		Point previewSize = cameraManager.getCameraResolution();
		int[] location = new int[2];
		previewContainer.getLocationInWindow(location);

		int cameraPreviewWidth = previewSize.y;
		int cameraPreviewHeight = previewSize.x;

		int cameraFrameX = location[0];
		// getLocationInWindow counts the status bar, and the surface is shifted up by marginTop,
		// so both corrections are needed to get surface coordinates.
		int cameraFrameY = location[1] - getStatusBarHeight() + marginTop;

		int cameraFrameWidth = previewContainer.getWidth();
		int cameraFrameHeight = previewContainer.getHeight();

		int surfaceWidth = surfaceView.getWidth();
		int surfaceHeight = surfaceView.getHeight();

		int previewFrameX = cameraFrameX * cameraPreviewWidth / surfaceWidth;
		int previewFrameY = cameraFrameY * cameraPreviewHeight / surfaceHeight;
		int previewFrameWidth = cameraFrameWidth * cameraPreviewWidth
				/ surfaceWidth;
		int previewFrameHeight = cameraFrameHeight * cameraPreviewHeight
				/ surfaceHeight;

		framingRect = new Rect(previewFrameX, previewFrameY, previewFrameX
				+ previewFrameWidth, previewFrameY + previewFrameHeight);
	}

	/**
	 * Reads the internal status_bar_height resource id by reflection; if any step throws, the
	 * trace is printed and 0 is returned.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		try {

			Class<?> c = Class.forName("com.android.internal.R$dimen");

			Object o = c.newInstance();

			Field field = c.getField("status_bar_height");

			int x = Integer.parseInt(field.get(o).toString());

			result = getResources().getDimensionPixelSize(x);

		} catch (Exception e) {

			e.printStackTrace();

		}
		return result;
	}

}
