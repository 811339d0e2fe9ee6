/*
 * Runs a camera barcode scanner on a screen that gathers scanned goods into a list for a payment
 * order. onResume builds a fresh CameraManager and either opens the camera at once or waits for
 * surfaceCreated, and onPause tears the handler, timer, beeper and camera down again. Decoded
 * codes reach handleScanResult: a '#' followed by an uppercase letter is only shown as text, while
 * any other code is sent to the server and answered by a separate callback class. The goods list
 * is shared by the adapter, row deletion and onActivityResult, and a clear state of "1" resets the
 * list, views and server cart.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.scan.camera.CameraManager;
import cn.teltanex.storeboss.scan.capture.BeepManager;
import cn.teltanex.storeboss.scan.capture.CaptureHandler2;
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
import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.google.zxing.Result;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YBBuyActivity extends BaseActivity implements SurfaceHolder.Callback, ScanGoodsAction {
    
	private CameraManager cameraManager;	
	private InactivityTimer inactivityTimer;
	private CaptureHandler2 captureHandler;
	private BeepManager beepManager;
	
	private FrameLayout previewContainer;
	private ImageView scanLine;
	private TextView scanResultText;
	
	/**
	 * Stays null until openCamera succeeds; handleScanResult reads its width and height without a
	 * check, so scanning must not start before that.
	 */
	private Rect scanRect = null;	
	private SurfaceView surfaceView = null;
	/**
	 * Set and cleared by the surface callbacks; onResume uses it to choose between opening the
	 * camera now and waiting for surfaceCreated.
	 */
	private boolean hasSurface = false;
	
	Button submitButton;
	TextView emptyHint;
	TextView emptyHintSecond;
	ListViewForScrollView goodsListView;
	ScanGoodsAdapter goodsAdapter;
	
	List<GoodsInfo> goods = new ArrayList<GoodsInfo>();
	
	Context activityContext;
	
	/**
	 * Computed once in onCreate; initViews shifts the preview up by it and calculateScanRect adds
	 * it back.
	 */
	private int marginTop = 0;
	
	/**
	 * Holds the last accepted '#' code so an immediate rescan of the same code is ignored; reset
	 * to "" whenever the screen is cleared.
	 */
	String lastScanCode = "";
	ScrollView scrollView;
	
	
	public CameraManager getCameraManager() {
		return cameraManager;
	}

			
	public Handler getCaptureHandler() {
		return captureHandler;
	}
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activityContext = this;
		super.onCreate(savedInstanceState);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		
		getIntent().getStringExtra("isManager");
		setContentView(R.layout.activity_yb_buy);
		showBackButton();
		
		marginTop = computeTopMargin();
		LogUtils.w("marginTop====" + marginTop);
		
		initViews();
	
	}
	
	/**
	 * Half the height below the status bar, minus (170dp less the status bar). Example: screen
	 * 1920, status bar 60, 170dp = 510px gives 1860/2 - (510 - 60) = 930 - 450 = 480.
	 */
	private int computeTopMargin(){
		int screenHeight = DensityUtils.getScreenHeight(activityContext);
		int a = screenHeight - getStatusBarHeight();
		int c = (a/2) - (DensityUtils.dip2px(activityContext, 170.0F) - getStatusBarHeight());
		return c;
	}
	    
	private void initViews(){
		showTitle("生成医保支付单");
		showBackButton();
		beepManager = new BeepManager(this);
		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		// The surface is as tall as the whole screen and pulled up by marginTop with a negative
		// top margin, so its top part sits above the visible area.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(activityContext));
		params.setMargins(0, -marginTop, 0, 0);
		surfaceView.setLayoutParams(params);
		previewContainer = (FrameLayout) findViewById(R.id.capture_preview_frame_layout);
		scanLine = (ImageView) findViewById(R.id.capture_scan_line);
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
						
		// The scan line slides from the top to 90% of its parent's height over 2.5 s, restarting
		// from the top forever.
		TranslateAnimation mAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
		mAnimation.setDuration(2500);
		mAnimation.setRepeatCount(-1);
		mAnimation.setRepeatMode(Animation.RESTART);
		scanLine.startAnimation(mAnimation);
		
		submitButton = (Button) findViewById(R.id.confirm_pay_btn);
		submitButton.setOnClickListener(new YBBuyConfirmClickListener(this));
		// The submit button and list stay hidden while no goods exist; the two empty hints show
		// instead.
		submitButton.setVisibility(View.GONE);
		
		emptyHint = (TextView) findViewById(R.id.empty_hint);
		emptyHintSecond = (TextView) findViewById(R.id.empty_hint_second);
		emptyHint.setVisibility(View.VISIBLE);
		emptyHintSecond.setVisibility(View.VISIBLE);
		scanResultText = (TextView) findViewById(R.id.scan_result_label);
		
		goodsListView = (ListViewForScrollView) findViewById(R.id.goods_list_view);
		goodsListView.setVisibility(View.GONE);
		
		scrollView = (ScrollView) findViewById(R.id.other_layout);
		
		goodsAdapter = new ScanGoodsAdapter(activityContext, goods);
		goodsAdapter.setAction(this);
		goodsListView.setAdapter(goodsAdapter);
		
		// Starts each session with the server cart emptied.
		clearCart();
	}
	
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so later getIntent calls see it rather than the one that
        // created the activity.
        setIntent(intent);
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(activityContext);
		// A new manager per resume, because onPause closes the camera driver; clearing
		// captureHandler makes openCamera build a new one.
		cameraManager = new CameraManager(getApplication());
		beepManager = new BeepManager(this);
		captureHandler = null;
		if (hasSurface) {
			openCamera(surfaceView.getHolder());
		} else {
			surfaceView.getHolder().addCallback(this);
		}		
		inactivityTimer.onResume();
		
		LogUtils.w("clear=====" + getYbClearState());
		// A "1" from the shared clear state resets the list, views, duplicate guard and server
		// cart.
		if("1".equals(getYbClearState())){
			goods.clear();
			goodsAdapter.notifyDataSetChanged();
			goodsListView.setVisibility(View.GONE);
			emptyHint.setVisibility(View.VISIBLE);
			emptyHintSecond.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
			lastScanCode = "";
			clearCart();
		}
	}

	@Override
	protected void onPause() {
		TrackingHelper.resumeTracking(activityContext);
		// Dropping the handler makes restartPreviewDelayed a no-op while paused, since it checks
		// for null.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		inactivityTimer.onPause();
		beepManager.close();
		cameraManager.closeDriver();
		// The callback is only removed here when the surface never arrived.
		if (!hasSurface) {
			surfaceView.getHolder().removeCallback(this);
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
		// The guard stops a second surfaceCreated from reopening the camera.
		if (!hasSurface) {
			hasSurface = true;
			openCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
		
	}
	
	public void handleScanResult(Result rawResult, Bundle bundle) {
		inactivityTimer.onActivity();
		beepManager.playBeepSoundAndVibrate();
		
		// Adds the scan rectangle's size and the decoded text to the caller's bundle.
		bundle.putInt("width", scanRect.width());
		bundle.putInt("height", scanRect.height());
		bundle.putString("result", rawResult.getText());
		
		String resultString=rawResult.getText().toString();
		// Example: "#AB12" has length above 1, starts with '#' and has 'A' second, so it stays
		// local; "#a1" or "#" alone go to the server.
		if(resultString.length()>1&&resultString.charAt(0)=='#'&&(resultString.charAt(1)>='A'&&resultString.charAt(1)<='Z')){
			// A repeat of the last code only restarts the preview; the label and guard stay
			// unchanged.
			if(!resultString.equals(lastScanCode)){
				emptyHint.setVisibility(View.GONE);
				emptyHintSecond.setVisibility(View.GONE);
				scanResultText.setText(resultString);
				scrollView.scrollTo(10, 10);
				lastScanCode = resultString;

				restartPreviewDelayed(1000);
			}else{
				//重复扫描
				restartPreviewDelayed(1000);
			}
		}else{
			LoadingDialog.showDefault(activityContext);
			// The signed URL carries user, store and scanned code plus fixed arguments; the
			// preview restart is queued before the request so scanning resumes while it is
			// pending.
			String url = ApiUrls.buildSignedUrl(ApiUrls.newScanCodeUrl, getUserId2(), UserPrefs.getStoreId(), rawResult.getText(), "1", "", "2");
			LogUtils.w("获取扫描信息====" + url);
			restartPreviewDelayed(1000);
			sendGet(url, new YBBuyGoodsInfoCallback(this));
		}
	}
	
	/**
	 * Throws on a null holder and returns early when the camera is already open; the handler is
	 * created once per resume, and scanRect is computed only after the driver opens because it
	 * needs the camera resolution. Any I/O or runtime failure shows an error dialog and leaves
	 * scanRect as it was.
	 */
	private void openCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			if (captureHandler == null) {
				captureHandler = new CaptureHandler2(this, cameraManager, 768);
			}			
			calculateScanRect();			
		} catch (IOException | RuntimeException ioe) {
			showCameraError();
		}
	}
	
	private void showCameraError(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage("相机打开出错，请稍后重试");
		builder.setPositiveButton("确定", new YBBuyDialogOkListener(this));
		builder.setOnCancelListener(new YBBuyDialogCancelListener(this));
		builder.show();
	}
	
	/**
	 * Does nothing when there is no capture handler, that is while paused or after a camera
	 * failure.
	 */
	public void restartPreviewDelayed(long delayMS) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
		}
	}
	
	public Rect getScanRect() {
		return scanRect;
	}
    
	/**
	 * Maps the frame layout's window position and size into camera-resolution coordinates, taking
	 * resolution y as width and x as height. Example: resolution (1920, 1080), frame at (90, 400),
	 * status bar 60, marginTop 480, surface 1080x1920: y = 400 - 60 + 480 = 820, left =
	 * 90*1080/1080 = 90, top = 820*1920/1920 = 820. Integer division truncates each value.
	 */
	private void calculateScanRect(){
		int screenWidth = cameraManager.getCameraResolution().y;
		int screenHeight = cameraManager.getCameraResolution().x;
			
		int[] location = new int[2];
		previewContainer.getLocationInWindow(location);
		
		int x = location[0];
		int y = location[1] - getStatusBarHeight() + marginTop;
		
		int vfWidth = previewContainer.getWidth();
		int vfHeight = previewContainer.getHeight();
		
		int surfaceWidth = surfaceView.getWidth();  
        int surfaceHeight = surfaceView.getHeight();
        
        int rectLeft = x * screenWidth / surfaceWidth; 
        int rectTop = y * screenHeight / surfaceHeight; 
        int rectWidth = vfWidth * screenWidth / surfaceWidth; 
        int rectHeight = vfHeight * screenHeight / surfaceHeight;
               
        scanRect = new Rect(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight);  
	}
	
	/**
	 * Reads the platform's internal status_bar_height dimension by reflection; any failure is
	 * printed and 0 is returned, which removes the status bar from every offset that uses it.
	 */
	private int getStatusBarHeight(){   
		int statusBarHeight = 0;
		try {   
		    Class<?> c = Class.forName("com.android.internal.R$dimen");   
		    Object obj = c.newInstance();   
		    Field field = c.getField("status_bar_height");   
		    int x = Integer.parseInt(field.get(obj).toString());   
		    statusBarHeight = getResources().getDimensionPixelSize(x);   
		} catch (Exception e1) {   
		    e1.printStackTrace();
		}  
		return statusBarHeight;   
	}
	
	/**
	 * Posts the cancel-cart request with no callback, so its outcome is not handled here.
	 */
	private void clearCart(){
		String url = ApiUrls.buildSignedUrl(ApiUrls.cancelCartListUrl, getUserId2());
		LogUtils.w("清除购物车======" + url);
		sendPersistentPost(url, null);
	}

	/**
	 * Called by the adapter with a row position. Without network it only shows a toast and redraws
	 * the list; otherwise a confirm dialog hands pos to the delete listener.
	 */
	@Override
	public void onAction(int pos) {
		if(!NetworkUtils.isNetworkAvailable(activityContext)){
			ToastUtils.showShort("网络不好，请重试");
			goodsAdapter.notifyDataSetChanged();
		}else{
			MessageDialog dialog = new MessageDialog(activityContext);
			dialog.setMessage((CharSequence) "确定删除该商品");
			dialog.setConfirmListener(new YBBuyDeleteGoodsDialogListener(this, pos));
			dialog.show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2018 with resultCode -1, Activity.RESULT_OK, is handled.
		if(requestCode == 2018){
			if(resultCode == -1){
				if(data != null){
					String ids = data.getStringExtra("deletedCartIds");
					LogUtils.w("deletedCartIds=====" + ids);
					if(!TextUtils.isEmpty(ids)){
						// The extra is a comma-separated id list; every goods entry whose cartId
						// equals any id is removed, so "12,15" drops entries with cartId "12" and
						// "15".
						String[] deletedIds = ids.split(",");
						for(int i = 0; i < deletedIds.length; i++){
							Iterator<GoodsInfo> iterator = goods.iterator();
							while (iterator.hasNext()) {
								GoodsInfo info = iterator.next();
								if (info.cartId.equals(deletedIds[i])) {
									iterator.remove();
								}
						    }
						}
						goodsAdapter.notifyDataSetChanged();
					}
				}
				// Runs even when no ids came back, hiding the button and list once the list is
				// empty.
				if(goods.size() == 0){
					submitButton.setVisibility(View.GONE);
					goodsListView.setVisibility(View.GONE);
				}
				
				LogUtils.w("clear=====" + getYbClearState());
				// The same clear-state reset as in onResume, applied on return from the other
				// screen.
				if("1".equals(getYbClearState())){
					goods.clear();
					goodsAdapter.notifyDataSetChanged();
					goodsListView.setVisibility(View.GONE);
					emptyHint.setVisibility(View.VISIBLE);
					emptyHintSecond.setVisibility(View.VISIBLE);
					submitButton.setVisibility(View.GONE);
					lastScanCode = "";
					clearCart();
				}
			}
		}
	}
	
}
