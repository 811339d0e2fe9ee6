/*
 * Lets the user choose stores for a promotion. onCreate reads storeId from the intent, sets up two
 * lists and loads every store for that id through StoreSearchCallback, which marks stores already
 * in searchResults as selected. The search box gets click, key and text listeners, and onSearchKey
 * sends a keyword search through StoreSearchCallback2. StoreSearchCallback refills storeList in
 * place and then notifies storeAdapter.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.StoreInfoList;
import cn.teltanex.storeboss.admin.view.MyListView;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchStorePromotionActivity extends BaseActivity{
	Context context11;
	EditText searchEdit;
	/**
	 * Stores loaded for storeId6. StoreSearchCallback clears it and adds the new entries rather
	 * than replacing the list object.
	 */
	List<StoreInfoList> storeList = new ArrayList<StoreInfoList>();
		
	private ListView listView;
	private	MyListView resultListView;
	/**
	 * Chosen stores, shown by selectedAdapter in resultListView. StoreSearchCallback compares
	 * their storeId values to mark loaded stores as selected.
	 */
	List<StoreInfoList> searchResults = new ArrayList<StoreInfoList>();
	StoreCheckAdapter storeAdapter;
	StoreListAdapter2 selectedAdapter;
	/**
	 * The "storeId" intent extra, sent with the full store list request; it is null if the extra
	 * is missing.
	 */
	String storeId6;

	/**
	 * 供监听器和回调调用的搜索入口
	 */
	static void startSearch(SearchStorePromotionActivity activity, String key) {
		activity.searchStores(key);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context11 = this;
		setContentView(R.layout.activity_choose_store);
		storeId6 = getIntent().getStringExtra("storeId");
		initViews();
		loadStoreInfo();
	}
		
	private void initViews() {
		showBackButton();
		showTitle("选择药店");
		setRightButton("选择促销", new StorePromotionConfirmListener(this));

		listView = (ListView) findViewById(R.id.store_choose_list);
		resultListView = (MyListView) findViewById(R.id.store_search_list);
		// The result list height is fixed at 150dp, converted to pixels for this screen's density.
		resultListView.setListViewHeight(DensityUtils.dip2px(context11,150f));
		searchEdit = (EditText) findViewById(R.id.store_search_edit);
		storeAdapter = new StoreCheckAdapter(this,context11, storeList);
		selectedAdapter = new StoreListAdapter2(this,context11, searchResults);
		listView.setAdapter(storeAdapter);
		resultListView.setAdapter(selectedAdapter);
		
		searchEdit.setOnClickListener(new SearchFocusClickListener(this));	
	    searchEdit.setOnKeyListener(new SearchEnterKeyListener(this));
	    // Sends a synthetic ENTER key-up straight to the EditText's onKeyUp during setup; this
	    // direct call does not pass through the OnKeyListener set just above.
	    searchEdit.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		searchEdit.addTextChangedListener(new SearchTextWatcher2(this));			
	}
	

	/**
	 * Synchronized on the activity, so two calls cannot overlap while building the URL and
	 * sending. The reply arrives later in StoreSearchCallback2, which is given the key.
	 */
	synchronized private void searchStores(String key) {		
		showContentView();
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeListUrl, key);
		LogUtils.w("url======="+url);
		showContentView();
		sendGet(url,new StoreSearchCallback2(this,key));
	}

	/**
	 * enter监听
	 */
	final boolean onSearchKey() {
		LogUtils.e("KEYCODE_ENTER=======");
		// Every space is removed, not only leading and trailing ones, so "a b" is searched as
		// "ab".
		String blanckTrim = searchEdit.getText().toString().replace(" ","");
		// Empty input returns false, so the key event is not consumed; a started search returns
		// true.
		if (StringUtils.isNotEmptyOrNull(blanckTrim, true)) {					
			hideKeyboard();
			// The cursor is moved to the end of the box's text, which still holds the spaces.
			Selection.setSelection(searchEdit.getText(), searchEdit.getText().toString().length());
			searchStores(blanckTrim);
		} else {
			ToastUtils.showShort("搜索内容不能为空");
			return false;
		}
		return true;
	}
	
	/**
	 * 隐藏键盘
	 */
	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			// The decor view's window token lets the keyboard be hidden whichever view currently
			// has focus.
			imm.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
		}
	}
	
	/**
	 * 加载药店列表
	 */
	final void loadStoreInfo() {
		// Requests every store under storeId6. Because the callback is built with this activity,
		// the reply takes StoreSearchCallback's store-load branch.
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeTotalListUrl, storeId6);
		LogUtils.w("url======="+url);
		showContentView();
		sendGet(url, new StoreSearchCallback(this));
	}
}
