/*
 * Lets the user pick a city from a searchable list indexed by a side bar. onCreate loads cities
 * from CityDao, prepends a "#" entry of type 2 and requests hot cities from the server, but sets
 * no content view; initViews does that, so view fields stay null until it runs. groupCities turns
 * the flat list into the one shown, with header entries, and onScroll reads that grouped list to
 * drive a floating letter overlay. On first launch back presses are ignored and no back button is
 * shown.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.city.CityDao;
import cn.teltanex.storeboss.manage.entity.City;
import cn.teltanex.storeboss.manage.entity.HotCityListData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.SideBar;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreSwitchCityActivity extends BaseActivity implements
		AbsListView.OnScrollListener {
	LayoutInflater layoutInflater;
	WindowManager windowManager;
	ListView cityListView;
	TextView letterOverlay;
	private boolean overlayShowing;

	/**
	 * Must be true before onScroll reads groupedCityList; until then scroll events are ignored.
	 */
	boolean listReady;
	HotCityListData hotCityData;
	ArrayList<City> cityList = new ArrayList<City>();
	ArrayList<City> groupedCityList = new ArrayList<City>();

	private SideBar sideBar;
	private TextView sideBarLetterView;
	private CityListRefresher hideOverlayTask = new CityListRefresher(this);
	/**
	 * Letter from the previous scroll callback; it starts empty, so the first callback cannot
	 * match it.
	 */
	private String lastLetter = "";
	Handler handler = new Handler();
	StoreCityListAdapter cityAdapter = new StoreCityListAdapter(this);
	private boolean firstLaunch = false;
	String selectedCity = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CityDao cityDao = new CityDao(this);
		Intent intent = getIntent();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// A missing extra becomes "" so selectedCity is never null afterwards.
		selectedCity = intent.getStringExtra("city_selected");
		firstLaunch = intent.getBooleanExtra("first", false);
		if (selectedCity == null) {
			selectedCity = "";
		}

		cityList = cityDao.loadCities();
		// Type 2 marks a hot city, so this entry joins the hot group that groupCities opens with a
		// single header.
		City city = new City("", "#", 2);
		cityList.add(0, city);
		requestCityList();

	}

	private void requestCityList() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.hotCityUrl);
		LogUtils.e("===url:" + url);
		this.sendGet(url, new HotCityCallback(this));
	}

	public void initViews() {
		setContentView(R.layout.store_activity_city);
		showTitle("切换城市");
		if (!firstLaunch) {
			showBackButton();
		}

		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		cityListView = (ListView) findViewById(R.id.list_city);
		cityListView.setAdapter(cityAdapter);
		cityListView.setItemsCanFocus(false);
		cityListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		cityListView
				.setOnItemClickListener(new StoreCityItemClickListener(this));

		sideBar = (SideBar) findViewById(R.id.city_side_bar);
		sideBarLetterView = (TextView) findViewById(R.id.tv_sidebar_letter);
		sideBar.setTextView(sideBarLetterView);
		sideBar.setOnTouchingLetterChangedListener(new StoreCityLetterListener(
				this));

		ClearEditText clearEditText = (ClearEditText) findViewById(R.id.et_search);

		clearEditText.addTextChangedListener(new StoreCitySearchWatcher(this));
		// Must come last: initOverlay uses layoutInflater and cityListView set above.
		this.initOverlay();
	}

	@Override
	public void onBackPressed() {
		if (!firstLaunch) {
			super.onBackPressed();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Picks a row near the middle of the visible range, e.g. first 10 with 8 visible gives 13;
		// with one visible row the -1 can make it negative, hence the check below.
		int sideBarLetterIndex = firstVisibleItem + visibleItemCount / 2 - 1;
		if (!listReady || sideBarLetterIndex < 0) {
			return;
		} else {
			City theCity = groupedCityList.get(sideBarLetterIndex);
			String cityName = theCity.getCityJianPin();
			String theLetter = "";
			if (theCity.getCityType() == 2) {
				theLetter = "热门\n城市";
			} else {
				theLetter = cityName.substring(0, 1);
			}
			// The overlay is made visible only when the same letter comes up on two scroll
			// callbacks in a row; its text is updated on every callback.
			if (!overlayShowing) {
				if (theLetter.equals(lastLetter)) {

					overlayShowing = true;
					letterOverlay.setVisibility(View.VISIBLE);
				}
			}
			letterOverlay.setTextSize(40);
			letterOverlay.setText(theLetter);
			// Removing and reposting delays the task until 1 s after the latest scroll event.
			handler.removeCallbacks(hideOverlayTask);
			handler.postDelayed(hideOverlayTask, 1000L);
			lastLetter = theLetter;
		}
	}

	void selectCity(City city) {
		try {
			// The chosen city goes to StoreLocateCallback along with the location result; an
			// exception while starting the request is only printed.
			LocationManager2.getInstance(this).requestLocation(
					new StoreLocateCallback(this, city));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void refreshGroupedCities() {
		groupedCityList.clear();
		groupedCityList = groupCities(cityList);
	}

	/**
	 * The first hot (type 2) city gets one shared header, each type 0 city its own header, and
	 * other cities a header whenever their first jianpin letter changes. E.g. a hot city then
	 * "bj", "bd", "sh" of type 1 give: hot header, hot city, header b, bj, bd, header s, sh.
	 */
	public ArrayList<City> groupCities(List<City> cityList) {
		// Tracks the current group's letter; hot and type 0 entries also set it, so a following
		// type 1 city with that same letter gets no header of its own.
		String theLetter = "0";
		ArrayList<City> groupedCityList = new ArrayList<City>();
		boolean shouldAddHot = true;
		for (City city : cityList) {
			String cityName = city.getCityJianPin();
			cityName = cityName.substring(0, 1);
			int cityType = city.getCityType();

			if (cityType == 2) {
				if (shouldAddHot) {
					City header = buildGroupHeader(cityName, true, false);
					groupedCityList.add(header);
					shouldAddHot = false;
					theLetter = cityName;

				}
				groupedCityList.add(city);

			} else if (cityType == 0) {

				City header = buildGroupHeader(cityName, false, true);
				groupedCityList.add(header);
				groupedCityList.add(city);
				theLetter = cityName;

			} else {
				if (!cityName.equals(theLetter)) {
					City header = buildGroupHeader(cityName, false, false);
					groupedCityList.add(header);
					groupedCityList.add(city);
					theLetter = cityName;
				} else {
					groupedCityList.add(city);
				}
			}

		}
		return groupedCityList;
	}

	/**
	 * Headers reuse City: the first argument is a kind marker ("+", "*" or "-") plus the letter,
	 * and the type code matches the kind (2, 0 or 1).
	 */
	public City buildGroupHeader(String letter, boolean isHot, boolean isTop) {
		if (isHot) {
			return new City("+" + letter, letter, 2);
		} else if (isTop) {
			return new City("*" + letter, letter, 0);
		} else {
			return new City("-" + letter, letter, 1);
		}
	}

	public void initOverlay() {
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		cityListView.setOnScrollListener(this);
		letterOverlay = (TextView) layoutInflater.inflate(
				R.layout.city_list_position, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		// Posted rather than run now, so ShowPopupRunnable runs on a later turn of the main
		// thread's message loop, after this setup returns.
		handler.post(new ShowPopupRunnable(this));
	}

	final void hideOverlay() {
		if (overlayShowing) {
			overlayShowing = false;
			letterOverlay.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

}
