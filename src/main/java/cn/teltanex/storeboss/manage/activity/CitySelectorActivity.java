/*
 * City picker backed by CityDao. onCreate loads every city, puts a header entry at index 0, and
 * builds a flat display list where section-header entries are mixed in with the cities. That list
 * feeds a ListView, an alphabetic SideBar and a search box, each handled by its own listener
 * class. Choosing a city goes through selectCity, which starts a location request carrying the
 * chosen city. When launched with "first" true, the screen has no back button and ignores the back
 * key, so the user must pick a city.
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
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */
public class CitySelectorActivity extends BaseActivity implements
		AbsListView.OnScrollListener {
	/*******************************************************************
	 * INSTANCE PROPERTIES
	 *******************************************************************/

	/**
	 * 显示城市字母索引
	 */
	TextView overlayView;

	/**
	 * 搜索输入框
	 */
	private ClearEditText searchEditText;
	boolean scrolling;
	/**
	 * Created at field initialisation with a reference to this activity, before onCreate has run.
	 */
	private CityRefreshRunnable dataCallback = new CityRefreshRunnable(this);
	private String searchKeyword = "";
	/**
	 * 异步初始化Popup
	 */
	Handler handler = new Handler();

	/**
	 * 关联的CityListview。
	 */
	ListView cityListView;

	/**
	 * 已选城市名字。
	 */
	String selectedCityName = "";

	/**
	 * 城市列表适配器
	 */
	CityListAdapter cityListAdapter = new CityListAdapter(this);

	/**
	 * 窗口管理器
	 */
	WindowManager windowManager;
	LayoutInflater inflater;


	/**
	 * 其它
	 */
	boolean selecting = false;
	private CityDao cityDataSource;
	ArrayList<City> cities = new ArrayList<City>();
	ArrayList<City> displayCities = new ArrayList<City>();
	private City headerCity;
	/**
	 * Checked by hideOverlay, so hiding an overlay that is not shown does nothing.
	 */
	boolean overlayShowing;
	private boolean firstLaunch = false;

	/*******************************************************************
	 * METHODS
	 *******************************************************************/

	/*
	 * Lifecycle =========================
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.cityDataSource = new CityDao(this);
		Intent intent = getIntent();
		// Set the input window mode: pan, so the keyboard does not cover the focused view.
		this.getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Get intent data.
		this.selectedCityName = intent.getStringExtra("city_selected");
		// ChooseLocationActivity sets this to true when it cannot locate the user.
		firstLaunch = intent.getBooleanExtra("first", false);
		// Normalised to "" so later comparisons with the selected name cannot meet null.
		if (selectedCityName == null) {
			selectedCityName = "";
		}

		this.cities = this.cityDataSource.loadCities();
		this.headerCity = new City("", "#", 0);

		// The header entry sits at index 0, so buildSectionList processes it before any loaded
		// city.
		this.cities.add(0, headerCity);

		// The display list is built before the layout and adapter exist, so the first adapter pass
		// already has data.
		this.refreshDisplayCities();

		// Inflate layout.
		setContentView(R.layout.acti_select_city);

		this.initTitle();
		/**
		 * Initialize.
		 */
		this.inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		cityListView = (ListView) this.findViewById(R.id.lv_city_list);
		cityListView.setAdapter(cityListAdapter);
		cityListView.setItemsCanFocus(false);
		// Single-choice mode lets the list keep one highlighted row.
		cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		cityListView.setOnItemClickListener(new CitySelectorItemClickListener(this));

		SideBar sidebar = (SideBar) findViewById(R.id.sidrbar);
		// While a letter is touched, the sidebar shows it in the dialog TextView.
		sidebar.setTextView((TextView) findViewById(R.id.dialog));
		sidebar.setOnTouchingLetterChangedListener(new CitySelectorLetterListener(this));

		this.searchEditText = (ClearEditText) this.findViewById(R.id.tv_search);
		this.searchEditText.addTextChangedListener(new CitySelectorSearchWatcher(this));

		// Must follow the inflater assignment above, because initOverlay inflates the overlay with
		// it.
		this.initOverlay();
	}

	public void initTitle() {
		showTitle("城市选择");

        if (!firstLaunch) {
        	showBackButton();
      	}
	}

	@Override
	public void onBackPressed() {
		// On a first launch the back key is ignored, and initTitle omits the back button.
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
	}

	void selectCity(City selectedCity) {
		this.selecting = true;

		try {
			// Each selection starts a new location request carrying the chosen city. Any exception
			// is printed and swallowed, and selecting stays true.
			LocationManager2.getInstance(this).requestLocation(new CityLocateCallback(this, selectedCity));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Init Functions =========================
	 */

	public void refreshDisplayCities() {
		// Empties the old list object, then swaps in a freshly built one.
		this.displayCities.clear();
		this.displayCities = this.buildSectionList(this.cities);
	}

	/**
	 * Walks the cities in order and inserts header entries. Type-0 cities get a single top header,
	 * made from the first letter of the first type-0 city. Other cities get a header whenever
	 * their first letter differs from the previous key, which starts as "0". For example, [type0
	 * "hz", type1 "an", type1 "ao", type1 "bj"] becomes [+h, hz, -a, an, ao, -b, bj]. Input must
	 * be grouped by letter, or the same letter gets several headers. Each getCityJianPin() must be
	 * non-empty, since substring(0, 1) throws on "".
	 */
	public ArrayList<City> buildSectionList(List<City> cities) {
		String mTempString = "0";
		ArrayList<City> displayCities = new ArrayList<City>();
		boolean flag = false;
		for (City city : cities) {
			String cityKey = city.getCityJianPin().substring(0, 1);
			if (city.getCityType() == 0) {
				if (!flag) {
					City sectionCity = this.createSectionHeader(cityKey, true);
					displayCities.add(sectionCity);
					flag = true;
					mTempString = cityKey;
				}
				displayCities.add(city);
			} else {
				if (!cityKey.equals(mTempString)) {
					City sectionCity = this.createSectionHeader(cityKey, false);
					displayCities.add(sectionCity);
					displayCities.add(city);
					mTempString = cityKey;
				} else {
					displayCities.add(city);
				}
			}
		}
		return displayCities;
	}

	/**
	 * Top headers are typed 0 with a "+" prefix, and the others are typed 1 with a "-" prefix; the
	 * key is stored as given.
	 */
	public City createSectionHeader(String cityKey, boolean isTop) {
		City city = null;
		if (isTop) {
			city = new City("+" + cityKey, cityKey, 0);
		} else {
			city = new City("-" + cityKey, cityKey, 1);
		}
		return city;
	}

	public void initOverlay() {
		this.windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		this.cityListView.setOnScrollListener(this);
		this.overlayView = (TextView) this.inflater.inflate(
				R.layout.partial_city_overlay, null);
		this.overlayView.setVisibility(View.INVISIBLE);
		// Posting defers CityPopupRunnable until after onCreate has returned.
		this.handler.post(new CityPopupRunnable(this));
	}

	final void hideOverlay() {
		if (this.overlayShowing) {
			this.overlayShowing = false;
			this.overlayView.setVisibility(View.GONE);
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
