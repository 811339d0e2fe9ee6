/*
 * Lets the user search the store's drugs and return the checked ones to the caller. Pressing Enter
 * in the search box runs searchFromKeyboard, which hides the keyboard and sends a signed GET built
 * from the keyword and the stored store id and type; DrugListRequestCallback handles the response.
 * confirmChoice reads the isCheck flags in the shared drugs list, caps the total at 10 counting
 * drugs the caller has already added, and returns the selection. A pending request is cancelled in
 * onDestroy.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.ChooseDrugAdapter;
import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseDrugActivity extends BaseActivity {
	private Context context;
	private EditText searchEdit;
	private ListView drugListView;
	ChooseDrugAdapter drugAdapter;
	private Button confirmButton;
	View emptyView;
	/**
	 * The same list object is given to the adapter and read by confirmChoice, so checks made in
	 * the list are seen there.
	 */
	List<DrugList> drugs = new ArrayList<DrugList>();
	private HttpHandler<String> httpHandler;
	/**
	 * Number of drugs the caller already holds, passed as the "size" extra (0 if absent), used in
	 * the 10-item cap.
	 */
	private int addedNum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_drugs);
		context = this;

		addedNum = getIntent().getIntExtra("size", 0); 
		LogUtils.w("addedNum======" + addedNum);
		
		initViews();
		initAdapter();
	}

	private void initAdapter() {
		drugAdapter = new ChooseDrugAdapter(context, drugs);
		drugListView.setAdapter(drugAdapter);
	}

	private void initViews() {
		showBackButton();
		searchEdit = (EditText) findViewById(R.id.searchEdit);
		searchEdit.setOnKeyListener(new DrugSearchKeyListener(this));
		drugListView = (ListView) findViewById(R.id.message_list);

		confirmButton = (Button) findViewById(R.id.confirmBtn);
		confirmButton.setOnClickListener(new ChooseDrugClickListener(this));
		emptyView = findViewById(R.id.emptyView);
	}

	final void confirmChoice() {
		List<DrugList> tempList = new ArrayList<DrugList>();
		for (DrugList drugList : drugs) {
			if(drugList.isCheck){
				// Each chosen drug's quantity is reset in place to "1" before it is returned.
				drugList.setDrugNum("1");
				tempList.add(drugList);
			}
		}
		if(tempList.size() == 0) {
			ToastUtils.showShort("您还没有选择药品");
		} else {
			
			// For example, with 8 already added, 3 checked gives 11 and is refused, while 2
			// checked gives exactly 10 and is allowed.
			if(tempList.size() + addedNum > 10) {
				ToastUtils.showShort("用药单最多只能添加10件商品");
			} else {
				Intent intent = new Intent();
				// The list goes out as a Serializable extra, so each DrugList item must serialize
				// as well.
				intent.putExtra("choosedDrug", (Serializable) tempList);
				setResult(RESULT_OK, intent);
				finish();
			}
			
		}
		
	}

	/**
	 * 回车键触发搜索
	 */
	final boolean searchFromKeyboard() {
		LogUtils.e("KEYCODE_ENTER=======");
		String key = searchEdit.getText().toString();
		// Blank input shows a toast and returns false; otherwise the search starts and true is
		// returned to the key listener.
		if (!StringUtils.isNotEmptyOrNull(key, true)) {
			ToastUtils.showShort("搜索内容不能为空");
			return false;
		} else {
			hideKeyboard();
			// 将焦点移动到行尾
			Selection.setSelection(searchEdit.getText(), searchEdit.getText()
					.toString().length());
			searchDrug(key);

			return true;
		}
	}

	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
		}
	}

	/**
	 * 搜索药品
	 * 
	 * @param key
	 */
	void searchDrug(String key) {
		// When offline, no request is made and httpHandler keeps its previous value.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
			return;
		} else {
			String storeId = PrefsHelper.getString("pref_user_storeid");
			String storeType = PrefsHelper.getString("pref_user_storetype");

			String searchUrl = ApiUrls.storeDrugListUrl;
			String defaultUrl = ApiUrls.buildSignedUrl(searchUrl, key,
					storeId, storeType);
			LogUtils.w("============搜索药品的url" + defaultUrl);
			showContentView();
			// The handler is kept so onDestroy can cancel the request if the screen closes before
			// it finishes.
			httpHandler = sendGet(defaultUrl, new DrugListRequestCallback(this, key));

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
		super.onDestroy();
		if(httpHandler != null) {
			httpHandler.cancel();
		}
	}

}
