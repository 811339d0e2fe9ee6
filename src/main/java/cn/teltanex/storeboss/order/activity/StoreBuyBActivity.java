/*
 * Runs a barcode-scanning screen that builds a purchase list for a store. The camera preview feeds
 * decoded codes into handleDecode, which either shows a 10-character "XYZ" code in the result area
 * or sends the code to the server to look up goods. The lifecycle methods start and stop the
 * camera, capture handler, beep and inactivity timer together, and the surface callbacks decide
 * when the camera may open. goodsList is shared with ScanGoodsAdapter and edited in place, then
 * notifyDataSetChanged is called; a clear state of "1" resets the list, the UI and lastResult, and
 * also clears the cart on the server.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Activity;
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.scan.camera.CameraManager;
import cn.teltanex.storeboss.scan.decoding.BeepManager;
import cn.teltanex.storeboss.scan.decoding.CaptureActivityHandler2;
import cn.teltanex.storeboss.scan.decoding.InactivityTimer;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自动生成购药单-门店
 */
public class StoreBuyBActivity extends BaseActivity implements SurfaceHolder.Callback,ScanGoodsAction{

    private CameraManager cameraManager;
    private InactivityTimer inactivityTimer;
    private CaptureActivityHandler2 captureHandler;
    private BeepManager beepManager;
    private FrameLayout frameLayout;
    private ImageView scanLine;
    Button submitButton;
    TextView scanHint,scanTip;
    RelativeLayout resultLayout;
    private TextView resultText;
    ListViewForScrollView goodsListView;
    /**
     * Scan area in camera-resolution pixels; it stays null until calculateFramingRect runs inside
     * initCamera, and handleDecode reads its width and height.
     */
    private Rect previewRect = null;
    private SurfaceView previewSurface = null;
    /**
     * Set by surfaceCreated and reset by surfaceDestroyed, so onResume knows whether to open the
     * camera at once or wait for the surface callback.
     */
    private boolean hasSurface = false;
    /**
     * Upward shift in pixels applied to the preview surface; calculateFramingRect adds it back so
     * the frame position is measured against the shifted surface.
     */
    private int marginTop = 0;
    /**
     * The same list instance is handed to goodsAdapter, so it is only ever mutated in place, never
     * reassigned.
     */
    List<GoodsInfo> goodsList = new ArrayList<GoodsInfo>();
    /**
     * Last code shown in the result area; a repeat scan of it is ignored, and it is sent along
     * with every server lookup.
     */
    String lastResult = "";
    ScanGoodsAdapter goodsAdapter;
    ScrollView scrollView;
    Context context69;

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getCaptureHandler() {
        return captureHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that context69 is already set if the base class's
        // onCreate reaches back into this activity.
        context69 = this;
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getIntent().getStringExtra("isManager");
        setContentView(R.layout.ui_store_buyb);
        showBackButton();
        marginTop = calculateMarginTop();
        LogUtils.w("marginTop===="+marginTop);
        initViews();

    }

    /**
     * Example: screen height 1920, status bar 60 and 170dp = 510px give (1920-60)/2 - (510-60) =
     * 930 - 450 = 480. If the status bar height cannot be read, it counts as 0.
     */
    private int calculateMarginTop(){
        return (DensityUtils.getScreenHeight(context69)-getStatusBarHeight())/2 - (DensityUtils.dip2px(context69,170)-getStatusBarHeight());
    }

    private void initViews() {
        showTitle("生成购药单");
        showBackButton();
        beepManager  = new BeepManager(this);
        previewSurface = (SurfaceView)findViewById(R.id.preview_view);

        // The surface is one full screen tall, and the negative top margin pulls it up by
        // marginTop, so only part of the camera image shows behind the scan frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,DensityUtils.getScreenHeight(context69));
        params.setMargins(0,-marginTop,0,0);
        previewSurface.setLayoutParams(params);

        frameLayout = (FrameLayout)findViewById(R.id.capture_container);
        scanLine = (ImageView)findViewById(R.id.scan_line);

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // Moves the scan line from the top of its parent to 90% of the parent's height, restarting
        // every 2.5 seconds without end, since a repeat count of -1 means infinite.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(2500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);

        submitButton = (Button)findViewById(R.id.startAuth);
        submitButton.setOnClickListener(new GenerateOrderClickListener2(this));
        // The submit button and the list stay hidden until there are goods; the scan hints show in
        // the meantime.
        submitButton.setVisibility(View.GONE);
        scanHint = (TextView)findViewById(R.id.scanHint);
        scanTip =  (TextView)findViewById(R.id.scanTip);
        scanHint.setVisibility(View.VISIBLE);
        scanTip.setVisibility(View.VISIBLE);
        resultLayout = (RelativeLayout)findViewById(R.id.resultLayout);
        resultLayout.setVisibility(View.GONE);
        resultText = (TextView)findViewById(R.id.resultText);

        goodsListView = (ListViewForScrollView)findViewById(R.id.listView);
        goodsListView.setVisibility(View.GONE);
        scrollView = (ScrollView)findViewById(R.id.scrollView);

        goodsAdapter = new ScanGoodsAdapter(context69,goodsList);
        goodsAdapter.setAction(StoreBuyBActivity.this);
        goodsListView.setAdapter(goodsAdapter);

        // Every new screen starts from an empty cart on the server, to match the empty local
        // goodsList.
        clearCart();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(context69);
        // A fresh CameraManager is built on each resume because onPause closes the driver.
        // captureHandler is nulled so that initCamera creates a new handler for it.
        cameraManager = new CameraManager(getApplication());
        beepManager = new BeepManager(this);
        captureHandler = null;
        // When the surface outlived the pause, the camera opens right away; otherwise
        // surfaceCreated opens it once the surface exists.
        if (hasSurface) {
            initCamera(previewSurface.getHolder());
        } else {
            previewSurface.getHolder().addCallback(this);
        }
        inactivityTimer.start();
        //购物车变化的时候
        LogUtils.w("clear====="+getBClearState());
        // A clear state of "1" drops every scanned item, restores the hint view, forgets
        // lastResult so the next XYZ code displays again, and clears the server cart.
        if("1".equals(getBClearState())){
            goodsList.clear();
            goodsAdapter.notifyDataSetChanged();
            goodsListView.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            scanHint.setVisibility(View.VISIBLE);
            scanTip.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            lastResult = "";
            clearCart();
        }
    }

    @Override
    protected void onPause() {
        TrackingHelper.resumeTracking(context69);
        // The decode handler is stopped before the camera driver closes, so that no decode is
        // still using the camera when it is released.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.cancel();
        beepManager.close();
        cameraManager.closeDriver();

        // The callback is removed only when no surface exists; an existing surface keeps its
        // registration across the pause.
        if (!hasSurface) {
            previewSurface.getHolder().removeCallback(this);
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
        // Guards against a second open if the callback fires again while hasSurface is already
        // true.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Called with each decoded barcode. Ten-character codes beginning with "XYZ" go only to the
     * result area, while all other codes trigger a server lookup. Each path schedules the preview
     * to restart one second later, so scanning continues.
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        bundle.putInt("width", previewRect.width());
        bundle.putInt("height", previewRect.height());
        bundle.putString("result", rawResult.getText());
        String content = rawResult.getText().toString();

        // Example: "XYZ123456A" has length 10, and substring(3,9) is "123456", which fully matches
        // [0-9]*, so it is displayed. A scan equal to lastResult only restarts the preview.
        if(content.length()==10){
            Matcher m = Pattern.compile("[0-9]*").matcher(content.substring(3,9));
            if(content.startsWith("XYZ") && m.matches()){
                if(!content.equals(lastResult)){
                    scanHint.setVisibility(View.GONE);
                    scanTip.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    resultText.setText(content);

                    scrollView.scrollTo(10,10);
                    lastResult = content;
                    restartPreviewDelayed(1000);
                    return;
                }else{
                    restartPreviewDelayed(1000);
                    return;
                }
            }
        }

        // Reached by codes that failed the digit test. A 10-character code starting with "XYZ" is
        // still shown the same way, and any other code falls through to the server lookup.
        if(content.startsWith("XYZ") && content.length()==10){
            if(!content.equals(lastResult)){
                scanHint.setVisibility(View.GONE);
                scanTip.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                resultText.setText(content);

                scrollView.scrollTo(10,10);
                lastResult = content;
                restartPreviewDelayed(1000);
            }else{
                restartPreviewDelayed(1000);
            }
        }else{
            LoadingDialog.showDefault(context69);
            // The signed URL carries the user id, the store id, the raw text, the current
            // lastResult and two fixed "1" flags. AddGoodsCallback2 handles the reply, and a
            // loading dialog is shown while it runs.
            String url = ApiUrls.buildSignedUrl(ApiUrls.newScanCodeUrl,getUserId2(), UserPrefs.getStoreId(),rawResult.getText(),"1",lastResult,"1");
            LogUtils.w("获取扫描信息===="+url);
            // The preview restart is queued before the request, so the next scan can begin while
            // the lookup is still pending.
            restartPreviewDelayed(1000);
            sendGet(url, new AddGoodsCallback2(this));

        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns early when the driver is already open, so repeated calls from onResume and
        // surfaceCreated do not open it twice.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            // Any IOException or RuntimeException from opening the camera or computing the frame
            // shows the error dialog. That includes division by zero when the surface has no size
            // yet.
            cameraManager.openDriver(surfaceHolder);

            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler2(this, cameraManager, 0x300);
            }
            // 计算扫描框的范围
            calculateFramingRect();

        } catch (IOException ioe) {
            showCameraError();
        } catch (RuntimeException e) {
            showCameraError();
        }
    }

    private void showCameraError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.common_dialog_title));
        builder.setMessage("相机打开出错，请稍后重试");
        builder.setPositiveButton("确定", new ExitDialogClickListener(this));
        builder.setOnCancelListener(new ExitDialogCancelListener(this));
        builder.show();
    }

    /**
     * Asks the capture handler to restart the preview after the given delay.
     *
     * @param delayMS delay in milliseconds
     */
    public void restartPreviewDelayed(long delayMS) {
        if (captureHandler != null) {
            // Without a handler, which happens after onPause or a failed camera open, the restart
            // request is silently dropped.
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    public Rect getFramingRect() {
        return previewRect;
    }

    /**
     * Maps the scan frame's on-screen box onto camera pixels. The axes are crossed: horizontal
     * values scale by the resolution's y, and vertical values scale by its x. Example: a surface
     * of 720x1280 and a resolution of 1920x1080 turn left 60 into 60*1080/720 = 90, and top 200
     * into 200*1920/1280 = 300.
     */
    private void calculateFramingRect(){
        int heightPixels = cameraManager.getCameraResolution().y;
        int widthPixels = cameraManager.getCameraResolution().x;
        int[] location = new int[2];
        frameLayout.getLocationInWindow(location);
        int clipLeft = location[0];
        // Removes the status bar from the window position and adds marginTop, because the surface
        // starts marginTop pixels above the container.
        int clipTop = location[1]-getStatusBarHeight()+marginTop;
        int clipWidth = frameLayout.getWidth();
        int clipHeight = frameLayout.getHeight();

        int surfaceWidth = previewSurface.getWidth();
        int surfaceHeight = previewSurface.getHeight();
        clipLeft = clipLeft*heightPixels/surfaceWidth;
        clipTop = clipTop*widthPixels/surfaceHeight;
        clipWidth = clipWidth*heightPixels/surfaceWidth;
        clipHeight = clipHeight*widthPixels/surfaceHeight;

        previewRect = new Rect(clipLeft, clipTop, clipLeft + clipWidth, clipTop + clipHeight);
    }

    /**
     * Reads the status bar height through reflection on the platform's internal dimension
     * resources. It returns 0 if any step throws.
     */
    private int getStatusBarHeight(){
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    /**清除购物车
     */
    private void clearCart(){
        // Posts the user's cart-clearing request with no callback, so its result is not checked
        // here.
        String url = ApiUrls.buildSignedUrl(ApiUrls.cancelCartListUrl, getUserId2());
        LogUtils.w("清除购物车======"+url);
        sendPersistentPost(url, null);
    }

    @Override
    public void onAction(int position) {
        // When offline, the adapter is only refreshed, which redraws the rows; no delete dialog
        // appears.
        if (!NetworkUtils.isNetworkAvailable(context69)) {
            ToastUtils.showShort("网络不好，请重试");
            goodsAdapter.notifyDataSetChanged();
        }
        else {
            final MessageDialog deleteDialog = new MessageDialog(context69);
            deleteDialog.setMessage("确定删除该商品");
            // The row position goes to the confirm listener, which performs the deletion when the
            // user agrees.
            deleteDialog.setConfirmListener(new DeleteCartItemClickListener(this,position));
            deleteDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2018 returns a comma-separated list of cart ids removed on another screen.
        if(requestCode==2018 && resultCode== Activity.RESULT_OK){
            if(data!=null){
                String deletedCartIds = data.getStringExtra("deletedCartIds");
                LogUtils.w("deletedCartIds====="+deletedCartIds);
                if (!TextUtils.isEmpty(deletedCartIds)){
                    String[] ds = deletedCartIds.split(",");
                    for(int i=0;i<ds.length;i++){
                        // The iterator's remove is used so items can be dropped while looping.
                        // Example: "7,9" removes every item whose cartId is "7" or "9", including
                        // duplicates.
                        for (Iterator<GoodsInfo> it = goodsList.iterator();it.hasNext();) {
                            GoodsInfo info = it.next();
                            if(info.cartId.equals(ds[i])){
                                it.remove();
                            }
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
            }
            // When the list is empty, the submit button and the list are hidden, though the result
            // area stays visible.
            if (goodsList.size()==0){
                submitButton.setVisibility(View.GONE);
                goodsListView.setVisibility(View.GONE);
            }
            LogUtils.w("clear====="+getBClearState());
            // The same full reset as in onResume, applied when the returning screen set the clear
            // state to "1".
            if("1".equals(getBClearState())){
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                goodsListView.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                scanHint.setVisibility(View.VISIBLE);
                scanTip.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
                lastResult = "";
                clearCart();
            }
        }
    }

}
