/*
 * Searches places by keyword inside the city passed as the "city" extra, using the Baidu map
 * PoiSearch service. The result list has a header naming the city, and its adapter is built over
 * poiList. The text watcher, the enter-key, click and item listeners, and the search result
 * listener all receive this activity, so they share its fields and reach searchPoi through it.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.adapter.SearchLocationAdapter;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseActivity {
	Context context;
	String city;
	ListView resultList;
	SearchLocationAdapter adapter;
	EditText searchEdit;
	View headerView;

	private PoiSearch poiSearch = null;
	List<PoiInfo> poiList = new ArrayList<PoiInfo>();
	
	private TextWatcher searchWatcher = new SearchTextWatcher(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_location);
		city = getIntent().getStringExtra("city");
		context = this;
		showBackButton();
		initViews();
		searchEdit.requestFocus();
	}
	
	/**
	 * 初始化界面控件
	 */
	private void initViews(){
		headerView = LayoutInflater.from(this).inflate(R.layout.sub_location_header, null);
		((TextView) headerView.findViewById(R.id.text_location_list_city)).setText(city);
		headerView.setOnClickListener(new CloseSearchListener(this));
		resultList = (ListView) findViewById(R.id.list_search_result);
		// The header is added before setAdapter, as older ListView versions require. It is removed
		// whenever results are listed, so row positions in the click listener index poiList.
		resultList.addHeaderView(headerView);
		adapter = new SearchLocationAdapter(context, poiList);
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new SearchResultClickListener(this));
		// 初始化搜索模块，注册事件监听
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener(this));
		searchEdit = (EditText) findViewById(R.id.edit_search_store);
		searchEdit = (EditText) findViewById(R.id.edit_search_store);
		searchEdit.setOnClickListener(new SearchFocusClickListener(this));
		searchEdit.setOnKeyListener(new SearchEnterKeyListener(this));
		searchEdit.addTextChangedListener(searchWatcher);
	}	
	
	/**
	 * Asks for the first page (page 0) of at most 20 matches for the current field text, with the
	 * city name passed through trimCitySuffix. It is synchronized on the activity, so overlapping
	 * calls from the listeners run one at a time.
	 */
	final synchronized void searchPoi() {
		poiSearch.searchInCity((new PoiCitySearchOption())
				.city(LocationManager2.trimCitySuffix(city)).keyword(searchEdit.getText().toString())
				.pageNum(0).pageCapacity(20));
	}
	
	/**
	 * 隐藏键盘
	 */
	protected void hideKeyboard(){
		// Uses the window's decor view token, so the keyboard is hidden whichever view has focus;
		// nothing happens when the input method is not active.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
		    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);		
	}

	@Override
	protected void onDestroy() {
		// The search object is destroyed before the base class teardown runs.
		poiSearch.destroy();
		super.onDestroy();
	}

}
