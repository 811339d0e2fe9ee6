/*
 * Lets the user pick a location on a Baidu map. The map starts either at coordinates passed in the
 * launching intent, or at a position fetched through LocationManager2. Each time the map is moved
 * to a point, GeoCoder is asked for that point's address. Results come back asynchronously to
 * GeoCodeResultListener, and map movement is reported to MapStatusListener. The city picker
 * (request 1117) and the 1214 request both return through onActivityResult, which moves the map
 * and geocodes again. isIntervalElapsed offers a shared 500 ms click throttle.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.LocationCallback;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.lidroid.xutils.util.LogUtils;

/************************************************************************
 * 选择地图位置
 * 
 ************************************************************************/
public class ChooseLocationActivity extends BaseActivity {

	/************************************************************************/
	/* FIELDS */
	/************************************************************************/
	Context context;
	/**
	 * Obtained once, when the instance is built, before onCreate runs; the same helper serves the
	 * location request in initViews.
	 */
	LocationManager2 locationHelper = LocationManager2.getInstance(activity);
	private MapView mapView;
	View centerMarker;

	BaiduMap baiduMap;
	ImageView markerView;
	TextView addressView;// 地址文本框
	TextView cityTextView;// 定位城市
	String currentCity;
	// 定位按钮父布局
	private View locateLayout;
	/**
	 * Created in initViews and passed to LocationManager2 only when the intent carries no
	 * coordinates.
	 */
	LocationCallback locationListener;// 定位成功的监听器
	// 定位按钮
	private ImageView locateButton;
	// 500毫秒内不能重复点击
	private long clickIntervalMs = 500;
	/**
	 * Starting at 0 means the first click always passes the throttle, since the current time minus
	 * 0 is far above 500.
	 */
	private long lastClickTime = 0;
	// 获取百度的反向地理编码
	GeoCoder geoCoder = null;

	/**
	 * Set to true only when the screen opens straight into the city picker.
	 */
	private boolean needSelectCity = false;
	boolean mapStatusChanging = false;
	String selectedCityName = "";
	// 上次的地址
	String lastAddress = "";

	/************************************************************************/
	/* METHODS */
	/************************************************************************/

	/************************************************************************
	 * 创建 ========================================
	 ************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acti_choose_local);
		context = this;
		showTitle("地址选择");
		
		// initViews runs before the "first" check, so when no coordinates were passed, a location
		// request is already pending while the city picker opens.
		initViews();

		// 无法定位时先跳到城市选择页面
		if ("1".equals(this.getIntent().getStringExtra("first"))) {
			ToastUtils.showShort("当前无法定位城市，请手动选择");
			needSelectCity = true;
			Intent intent = new Intent();
			intent.setClass(activity, CitySelectorActivity.class);
			intent.putExtra("first", true);
			// 1117 is the request code that onActivityResult matches to read "city_selected".
			startActivityForResult(intent, 1117);
		}

		showBackButton();
	}

	/************************************************************************
	 * 初始化 ========================================
	 ************************************************************************/
	private void initViews() {
		// 定位
		locateButton = (ImageView) findViewById(R.id.right_button);
		locateButton.setOnClickListener(new ChooseLocationConfirmListener(this));

		// The geocoder and its listener must exist before any reverseGeoCode or geocode call
		// below; otherwise results would have nowhere to go.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultListener(this));
		
		//确定
		setRightButton("确定", new LocationConfirmClickListener(this));

		addressView = (TextView) findViewById(R.id.tv_val_address);// 地址

		mapView = (MapView) findViewById(R.id.mapView);// 地图
		markerView = (ImageView) findViewById(R.id.aiv_marker);// 中心标记
		centerMarker = findViewById(R.id.center_marker);

		// 定位城市
		cityTextView = (TextView) findViewById(R.id.tv_city_name);

		// 屏蔽地图上的缩放指示器和缩放按钮
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);

		// 获取百度地图实例
		baiduMap = mapView.getMap();
		// 设置缩放级别
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14).build()));


		// "hasLngLat" equal to "1" means the caller supplied a point, so no location request is
		// made (see the matching check further down).
		if ("1".equals(this.getIntent().getStringExtra("hasLngLat"))) {
			if (!TextUtils.isEmpty(this.getIntent().getStringExtra("city"))) {
				// The city extra is shown only if non-empty, after LocationManager2.trimCitySuffix
				// processes it.
				currentCity = LocationManager2.trimCitySuffix(this.getIntent().getStringExtra("city"));
				cityTextView.setText(currentCity);
			}


			// Both "lat" and "lng" extras must be numeric strings here; a missing or malformed
			// value makes Double.parseDouble throw and onCreate fails.
			LatLng sourceLatLng = new LatLng(Double.parseDouble(this.getIntent().getStringExtra("lat")), Double.parseDouble(this.getIntent().getStringExtra("lng")));
			MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(sourceLatLng);
			// Centring is animated, and the reverse geocode for the same point is issued right
			// after it, without waiting for the animation.
			baiduMap.animateMapStatus(u1);

			// 发起反向地理编码
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(sourceLatLng));
		}

		cityTextView.setOnClickListener(new OpenCitySelectorClickListener(this));
		if(StringUtils.isEmptyString(cityTextView.getText().toString())) {
		}

		// 定位
		locateLayout = findViewById(R.id.location_layout);
		// The whole locate layout, not only the button, opens the search screen.
		locateLayout.setOnClickListener(new OpenSearchLocationClickListener(this));

		// 地图状态改變监听
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));

		// 定位监听器
		locationListener = new ChooseLocationLocateCallback(this);

		// 只有在非地址详情中，才定位
		if(!"1".equals(this.getIntent().getStringExtra("hasLngLat"))){
			
			// The static flag is cleared just before the request; the request is sent only when no
			// coordinates came in.
			LocationManager2.enabled = false;
			locationHelper.requestLocation(locationListener);
		}
	}

	/***********************************************************************
	 * onPause ========================================
	 ***********************************************************************/
	@Override
	protected void onPause() {
		// The Baidu MapView has to be paused and resumed alongside the activity, so both lifecycle
		// methods forward to it.
		mapView.onPause();
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

	/***********************************************************************
	 * onResume ========================================
	 ***********************************************************************/
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	/***********************************************************************
	 * onDestroy ========================================
	 ***********************************************************************/
	@Override
	protected void onDestroy() {
		// Destroy the map view.
		mapView.onDestroy();
		// The map reference is dropped after the view is destroyed, so no later code uses a dead
		// map.
		if (baiduMap != null) {
			baiduMap = null;
		}
		super.onDestroy();
	}

	/***********************************************************************
	 * onActivityResult ========================================
	 ***********************************************************************/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1214
				&& resultCode == Activity.RESULT_OK) {
			// getDoubleExtra falls back to 0, so a result without coordinates centres the map at
			// (0, 0).
			Double latitude = data.getDoubleExtra("lat", 0);
			Double longitude = data.getDoubleExtra("lng", 0);
			LatLng latlnt = new LatLng(latitude, longitude);

			// 设置缩放级别
			baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16).build()));

			MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(latlnt);
			baiduMap.animateMapStatus(u1);

			// 发起反向地理编码
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlnt));
		}
		if (requestCode == 1117
				&& resultCode == Activity.RESULT_OK) {
			// The result must carry "city_selected"; a null text would throw at the equals calls
			// below.
			Bundle bundle = data.getExtras();
			String text = bundle.getString("city_selected");
			cityTextView.setText(text);
			
			LogUtils.e("temp==" + LocationManager2.getCity() + "==" + LocationManager2.getTempCity() + "==" + text);
			if(!NetworkUtils.isNetworkAvailable(context)) {
				ToastUtils.showShort("选取地址失败，请重新再试");
			}
			
			//如果选中的城市和定位的城市相同，移到定位的经纬度
			if(text.equals(LocationManager2.getStaticCity())) {
				Double latitude = LocationManager2.getStaticLatitude();
				Double longitude = LocationManager2.getStaticLongitude();
				LatLng latlnt = new LatLng(latitude, longitude);
				MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(latlnt);
				baiduMap.animateMapStatus(u1);
				// 发起反向地理编码
				geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlnt));
				
			} else {
				if(text.equals(LocationManager2.getCity())) {
					Double latitude = LocationManager2.getLatitude();
					Double longitude = LocationManager2.getLongitude();
					LatLng latlnt = new LatLng(latitude, longitude);
					MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLng(latlnt);
					baiduMap.animateMapStatus(u1);
					// 发起反向地理编码
					geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latlnt));
				} else {
					// 地理编码
					geoCoder.geocode(new GeoCodeOption().city(text).address(text));
				}
			}
		}

	}
	
	/**
	 * Returns true, and records the time, only when more than 500 ms have passed since the last
	 * accepted click. Rejected clicks do not move the window. With an accepted click at 1000, a
	 * click at 1400 is refused (400 ≤ 500), one at 1500 is also refused, and one at 1501 is
	 * accepted.
	 */
	public boolean isIntervalElapsed() {
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastClickTime > clickIntervalMs) {
			lastClickTime = currentTime;
			return true;
		} else {
			return false;
		}
	}
}
