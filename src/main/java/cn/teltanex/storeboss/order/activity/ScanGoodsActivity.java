/*
 * Scans barcodes with the camera and adds each scanned code to a server-side cart, listing the
 * scanned goods below the preview. onCreate shifts the preview up by marginTop and clears the
 * cart. Each onResume builds a new CameraManager and either opens the camera at once or waits for
 * surfaceCreated, depending on hasSurface. initCamera2 opens the driver, creates the decode
 * handler and computes framingRect in camera pixels. handleDecode beeps, posts the code to the
 * add-cart URL and schedules a preview restart; onPause stops the handler before closing the
 * camera.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.scan.camera.CameraManager;
import cn.teltanex.storeboss.scan.capture.BeepManager;
import cn.teltanex.storeboss.scan.capture.CaptureActivityHandler;
import cn.teltanex.storeboss.scan.capture.InactivityTimer;
import cn.teltanex.storeboss.order.adapter.ScanGoodsAction;
import cn.teltanex.storeboss.order.adapter.ScanGoodsAdapter;
import cn.teltanex.storeboss.order.entity.GoodsInfo;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.google.zxing.Result;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 扫描下单Activity
 */
public class ScanGoodsActivity extends BaseActivity implements
		SurfaceHolder.Callback, ScanGoodsAction {

	/**
	 * Non-null only from a successful initCamera2 until onPause; restartPreviewAfterDelay checks
	 * it before posting.
	 */
	private CaptureActivityHandler captureHandler;
	private CameraManager cameraManager;
	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;

	private FrameLayout previewContainer;
	private ImageView scanLine;
	/**
	 * Stays null until calculateFramingRect runs inside initCamera2, and handleDecode reads its
	 * width and height.
	 */
	private Rect framingRect = null;

	private SurfaceView surfaceView = null;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
	 * opening the camera now or waiting for the callback.
	 */
	private boolean hasSurface = false;
	/**
	 * The adapter is given this same list, so any change here shows up after notifyDataSetChanged.
	 */
	List<GoodsInfo> goodsList = new ArrayList<GoodsInfo>();
	private ListView goodsListView;
	ScanGoodsAdapter goodsAdapter;
	private Button confirmButton;
	/**
	 * Pixels the preview surface is pushed upward, computed once in onCreate and used by both
	 * initViews and calculateFramingRect.
	 */
	private int marginTop = 0;

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_scan_goods);
		// Must be computed before initViews, which applies it as a negative top margin.
		marginTop = computeMarginTop();
		LogUtils.w("marginTop====" + marginTop);
		initViews();
	}
	
	/**
	 * 计算相机界面需要上移的距离
	 * <p>相机界面高度的一半减去扫描框顶边距（扣除状态栏高度）
	 * @return
	 */
	private int computeMarginTop(){
		// 屏幕高度
		int scHeight = DensityUtils.getScreenHeight(context);
		// 相机界面的高度
		int cameraHeight = scHeight - getStatusBarHeight();
		// 扫描框边距
		int scanTopMargin = DensityUtils.dip2px(context, 170.0F) - getStatusBarHeight();
		// Example: screen 1920 px, status bar 60 px, 170 dp = 510 px at density 3 gives
		// cameraHeight 1860 and scanTopMargin 450, so the result is 930 - 450 = 480.
		return cameraHeight / 2 - scanTopMargin;
	}

	private void initViews() {
		showTitle("下单");
		showBackButton();
		this.beepManager = new BeepManager(this);
		surfaceView = (SurfaceView) findViewById(R.id.activity_camer_id);
		// The surface is as tall as the whole screen rather than its container, and the negative
		// top margin moves it up by marginTop.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(context));
		params.setMargins(0, -marginTop, 0, 0);
		surfaceView.setLayoutParams(params);

		previewContainer = (FrameLayout) findViewById(R.id.capture_preview_container);
		scanLine = (ImageView) findViewById(R.id.capture_scan_line);
		inactivityTimer = new InactivityTimer(this);
		// 设置声音
		beepManager = new BeepManager(this);
		// Moves the scan line from its own top down by 0.9 of the parent's height every 2.5 s; a
		// repeat count of -1 repeats it without end, and RESTART jumps back to the top each time.
		TranslateAnimation mAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
		mAnimation.setDuration(2500);
		mAnimation.setRepeatCount(-1);
		mAnimation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(mAnimation);

		goodsListView = (ListView) findViewById(R.id.activity_scan_goods_list);
		goodsAdapter = new ScanGoodsAdapter(context, goodsList);
		goodsAdapter.setAction(this);
		goodsListView.setAdapter(goodsAdapter);
		confirmButton = (Button) findViewById(R.id.activity_scan_goods_confirm);
		confirmButton.setOnClickListener(new GenerateOrderClickListener(this));
		// Runs on every creation, so both the local list and the server cart start out empty.
		clearCart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that the next onResume reads this intent's isClear extra.
		setIntent(intent);
	}
	
	/**
	 * 清除购物车
	 */
	private void clearCart() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.cancelCartListUrl, getUserId2());
		LogUtils.w("清除购物车======" + url);
		sendPersistentPost(url, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(context);
		LogUtils.w("clear=====" + getIntent().getStringExtra("isClear"));
		// The extra is removed after use, so later resumes with the same intent do not clear the
		// list again.
		if("1".equals(getIntent().getStringExtra("isClear"))){
			getIntent().removeExtra("isClear");
			goodsList.clear();
			goodsAdapter.notifyDataSetChanged();
			clearCart();
		}
		// A fresh manager is made on each resume because onPause closes the driver of the previous
		// one.
		cameraManager = new CameraManager(getApplication());
		// Reset so that initCamera2 creates a new decode handler for the new manager.
		captureHandler = null;
		// 获取当前的绘图界面
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// When the surface already exists, no surfaceCreated call will come, so the camera is
		// opened directly.
		if (hasSurface) {
			// 初始化摄像头
			initCamera2(surfaceHolder);
		} else {
			// 增加surfaceHolder的回调
			surfaceHolder.addCallback(this);
		}
		inactivityTimer.onResume();
	}

	@Override
	protected void onPause() {
		TrackingHelper.resumeTracking(context);
		// The decode handler is stopped before the camera driver is closed below.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}

		inactivityTimer.onPause();
		beepManager.close();
		cameraManager.closeDriver();
		// The callback is removed only when no surface was created; otherwise it stays registered
		// so that surfaceDestroyed can still reset hasSurface.
		if (!hasSurface) {
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A null holder is only logged here; initCamera2 then throws IllegalStateException for it.
		if (holder == null) {
			LogUtils.w("*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// Ignores repeated surfaceCreated calls so that the camera is opened only once per
		// surface.
		if (!hasSurface) {
			hasSurface = true;
			// 初始化摄像头
			initCamera2(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * 处理解码
	 * 
	 * @param rawResult
	 * @param bundle
	 */
	public void handleDecode(Result rawResult, Bundle bundle) {

		inactivityTimer.onActivity();

		beepManager.playBeepSoundAndVibrate();
		// Writes the framing size and the decoded text into the caller's bundle; framingRect must
		// already have been set by initCamera2.
		bundle.putInt("width", framingRect.width());
		bundle.putInt("height", framingRect.height());
		bundle.putString("result", rawResult.getText());
		LogUtils.w("scanText========" + rawResult.getText());
		LoadingDialog.showDefault(context);
		String url = ApiUrls.buildSignedUrl(ApiUrls.addCartUrl, getUserId2(),
				UserPrefs.getStoreId(), rawResult.getText(), "1");
		LogUtils.w("获取扫描信息====" + url);
		// The preview restarts after 1 s without waiting for the add-cart response, so the next
		// code can be scanned while the request is pending.
		restartPreviewAfterDelay(1000);
		sendGet(url, new AddGoodsCallback(this));
	}

	/**
	 * 打开相机，创建解码Handler并计算取景框，失败时弹出提示
	 * 
	 * @param surfaceHolder
	 *            相机预览绘制所用的surface
	 */
	private void initCamera2(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// If the camera is already open, this returns without creating a handler or recomputing
		// the frame.
		if (cameraManager.isOpen()) {
			LogUtils.w("initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			// An existing handler is kept; only a null one is replaced.
			if (captureHandler == null) {
				captureHandler = new CaptureActivityHandler(this,
						cameraManager, 768);
			}
			calculateFramingRect();
		} catch (IOException ioe) {
			LogUtils.w(ioe);
			showCameraErrorDialog();
		} catch (RuntimeException e) {
			LogUtils.w("Unexpected error initializing camera", e);
			showCameraErrorDialog();
		}
	}
	
	/**
	 * 弹出打开相机失败的提示
	 */
	private void showCameraErrorDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.warn_notice));
		builder.setMessage("相机打开出错，请稍后重试");
		builder.setPositiveButton("确定", new ScanGoodsFinishClickListener(this));
		builder.setOnCancelListener(new ScanGoodsCancelListener(this));
		builder.show();
	}

	/**
	 * Does nothing when there is no handler, which is the case while paused or after the camera
	 * failed to open.
	 */
	public void restartPreviewAfterDelay(long delayMS) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
					delayMS);
		}
	}

	public Rect getFramingRect() {
		return framingRect;
	}

	/**
	 * 计算取景框的位置
	 */
	private void calculateFramingRect() {
		// Converts the on-screen preview container into a rectangle in camera-resolution pixels.
		Point cameraResolution = cameraManager.getCameraResolution();
		// 相机分辨率为横向，宽高互换
		int cameraWidth = cameraResolution.y;
		int cameraHeight = cameraResolution.x;
		
		int[] viewLocation = new int[2];
		previewContainer.getLocationInWindow(viewLocation);
		int captureStartX = viewLocation[0];
		// Window Y minus the status bar, plus marginTop, gives the container's position inside the
		// surface, which starts marginTop above the top of the content area.
		int captureStartY = viewLocation[1] - getStatusBarHeight() + marginTop;
		
		int captureWidth = previewContainer.getWidth();
		int captureHeight = previewContainer.getHeight();
		
		int viewWidth = surfaceView.getWidth();
		int viewHeight = surfaceView.getHeight();
		// Multiplying before dividing keeps precision under integer division. Example: camera
		// 1280x720 gives cameraWidth 720; container x 90 and width 900 on a 1080-wide surface
		// become 90*720/1080 = 60 and 900*720/1080 = 600.
		captureStartX = captureStartX * cameraWidth / viewWidth;
		captureWidth = captureWidth * cameraWidth / viewWidth;
		
		captureStartY = captureStartY * cameraHeight / viewHeight;
		captureHeight = captureHeight * cameraHeight / viewHeight;
		
		
		framingRect = new Rect(captureStartX, captureStartY, captureStartX
				+ captureWidth, captureStartY + captureHeight);
	}


	
	/**
	 * 通过反射读取系统状态栏高度，失败时返回0
	 */
	private int getStatusBarHeight(){
		// Any failure of the reflective lookup is printed and 0 is returned, so callers then
		// compute as if there were no status bar.
		Class<?> c = null;  
        Object obj = null;  
        java.lang.reflect.Field field = null;  
        int x = 0;  
        int sbar = 0;  
        try {  
            c = Class.forName("com.android.internal.R$dimen");  
            obj = c.newInstance();  
            field = c.getField("status_bar_height");  
            x = Integer.parseInt(field.get(obj).toString());  
            sbar = getResources().getDimensionPixelSize(x);  
        } catch (Exception e1) {  
            e1.printStackTrace();  
        }  
        return sbar;  
	}

	@Override
	public void onAction(int position) {
		if(!NetworkUtils.isNetworkAvailable(context)){
			ToastUtils.showShort("网络不好，请重试");
			goodsAdapter.notifyDataSetChanged();
			return;
		}
		MessageDialog messageDialog = new MessageDialog(context);
		messageDialog.setMessage((CharSequence) "确定删除该商品");
		messageDialog.setConfirmListener(new DeleteGoodsClickListener(this, position));
		messageDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2016 with RESULT_OK and data is handled. The extra is a
		// comma-separated list of cart ids, so "12,15" removes every item whose cartId is "12" or
		// "15", including duplicates.
		if(requestCode == 2016 && resultCode == RESULT_OK && data != null){
			String deletedCartIds = data.getStringExtra("deletedCartIds");
			LogUtils.w("deletedCartIds====="+deletedCartIds);
			if(!TextUtils.isEmpty(deletedCartIds)){
				String[] ids = deletedCartIds.split(",");
				for(int i=0; i<ids.length;i++){
					Iterator<GoodsInfo> iterator = goodsList.iterator();
					while(iterator.hasNext()){
						if(iterator.next().cartId.equals(ids[i])){
							iterator.remove();
						}
					}
				}
				goodsAdapter.notifyDataSetChanged();
			}
		}
	}

}
