/*
 * Searches stores by name. The key listener and the other handlers go through submitSearch, which
 * rejects blank input, hides the keyboard and calls loadStores. loadStores sends a signed
 * store-list request, and its callback also receives the name that was searched. Results are
 * listed from the stores field, and an OK return from request 3232 closes the screen.
 */
package cn.teltanex.storeboss.admin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.StoreInfoList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminChooseStoreActivity extends BaseActivity {
	private TextView cancelButton, clearButton, searchButton;
	EditText searchEdit;
	private ListView storeList;
	StoreListAdapter storeAdapter;
	List<StoreInfoList> stores = new ArrayList<StoreInfoList>();

	Context context4;

	/**
	 * Static bridge that lets other classes in this package call the private loadStores with a
	 * name.
	 */
	static void access$4000(AdminChooseStoreActivity activity, String name) {
		activity.loadStores(name);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context4 = this;
		setContentView(R.layout.activity_admin_choose_store);
		initView();
	}

	private void initView() {
		searchEdit = (EditText) findViewById(R.id.search_edit);
		cancelButton = (TextView) findViewById(R.id.cancel_btn);
		clearButton = (TextView) findViewById(R.id.clear_btn);
		searchButton = (TextView) findViewById(R.id.search_btn);
		storeList = (ListView) findViewById(R.id.store_list);

		storeAdapter = new StoreListAdapter(this, context4, stores);
		storeList.setAdapter(storeAdapter);
		storeList.setOnItemClickListener(new StoreItemClickListener(this));

		cancelButton.setOnClickListener(new EmptyClickListener(this));
		clearButton.setOnClickListener(new AddStoreClickListener(this));
		searchEdit.setOnClickListener(new SearchFocusClickListener2(this));
		searchEdit.setOnKeyListener(new SearchKeyListener(this));
		searchEdit.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		searchEdit.addTextChangedListener(new StoreSearchWatcher(this));
		searchButton.setOnClickListener(new ClearSearchListener(this));

	}

	final boolean submitSearch() {
		LogUtils.e("KEYCODE_ENTER=======");
		// Here the space-stripped text is what gets searched, so " a b " queries "ab".
		String name = searchEdit.getText().toString().replace(" ", "");
		// Blank or all-space input shows a toast and returns false; true means a request was sent.
		if(!StringUtils.isNotEmptyOrNull(name, true)) {
			ToastUtils.showShort("搜索内容不能为空");
		} else {
			hideKeyboard();
			Selection.setSelection(searchEdit.getText(), searchEdit.getText().toString().length());
			loadStores(name);
			return true;
		}
		return false;
	}

	/**
	 * 隐藏软键盘
	 */
	protected void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager.isActive()) { 
			inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		} 
	}

	/**
	 * Synchronized on the activity, so concurrent calls build and send their requests one at a
	 * time. The name is passed both into the URL and to the callback.
	 */
	private synchronized void loadStores(final String name){
		showContentView();
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeListUrl, name);
		LogUtils.w("url=======" + url);
		showContentView();
		sendGet(url, new StoreSearchCallback(this,name));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result for request 3232 closes this screen without setting a result of its own;
		// other codes leave it open.
		if(Activity.RESULT_OK == resultCode && requestCode == 3232){//返回结果
			this.finish();
		}
	}
}
