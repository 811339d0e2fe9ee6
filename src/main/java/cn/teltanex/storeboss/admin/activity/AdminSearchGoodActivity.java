/*
 * Searches a store's goods by keyword. Text passed in the intent prefills the box and is searched
 * at once. Later the enter key and the text and click listeners, all built with this activity,
 * lead to submitSearch. That method strips spaces, rejects empty input with a toast, hides the
 * keyboard, and calls searchGoods, which sends a signed GET whose reply goes to
 * SearchGoodsCallback. Results are shown from the goods list through resultAdapter, and the gift
 * and group flags come from intent extras that default to false.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.adapter.SearchGoodAdapter;
import cn.teltanex.storeboss.admin.entity.YdGoodEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminSearchGoodActivity extends BaseActivity {

	ClearEditText searchEdit;
	private TextView searchButton;
	private ListView resultList;
	SearchGoodAdapter resultAdapter;
	List<YdGoodEntity> goods = new ArrayList<YdGoodEntity>();
	private Context context;
	String content;
	/** 是否是赠品 */
	boolean giftMode = false;

	/**
	 * Set from the "selectGroup" extra and false when the extra is absent.
	 */
	boolean groupMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_search);
		context = this;
		content = getIntent().getStringExtra("content");
		storeId = getIntent().getStringExtra("storeId");
		giftMode = getIntent().getBooleanExtra("selectGift", false);
		groupMode = getIntent().getBooleanExtra("selectGroup", false);
		showBackButton();
		initViews();
		// This first search sends a request only when the intent carried non-empty content.
		searchGoods();
	}

	private void initViews() {
		searchEdit = (ClearEditText) findViewById(R.id.et_edit_drug_search);
		searchButton = (TextView) findViewById(R.id.tv_head_tool_right1);
		resultList = (ListView) findViewById(R.id.list_drugs_search);
		searchEdit.setText(StringUtils.isNotEmpty(content) ? content : "");
		searchButton.setOnClickListener(new ClearSearchClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnKeyListener(new SearchEnterKeyListener(this));
		resultAdapter = new SearchGoodAdapter(context, goods);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new SearchGoodItemClickListener(this));
	}

	/**
	 * Returns true when a search was started and false when the input is empty. Only spaces are
	 * removed, so "a b " becomes "ab", while "   " becomes empty and is rejected with a toast.
	 */
	final boolean submitSearch() {
		LogUtils.e("KEYCODE_ENTER=======");
		content = searchEdit.getText().toString().replace(" ", "");
		if (!StringUtils.isNotEmptyOrNull(content, true)) {
			ToastUtils.showShort("搜索内容不能为空");
			return false;
		} else {
			// 隐藏键盘
			hideKeyboard();
			// Puts the cursor at the end of the text after the search is submitted.
			Selection.setSelection(searchEdit.getText(), searchEdit.getText().toString().length());
			searchGoods();
			return true;
		}
	}

	// 隐藏键盘
	protected void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method reports it is active, using the
		// window's decor view token.
		if (inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	/**
	 * With empty or null content nothing happens: no content view and no request.
	 */
	final void searchGoods() {
		if (StringUtils.isNotEmpty(content)) {
			showContentView();
			String url = ApiUrls.buildSignedUrl(ApiUrls.storeSearchInfoUrl, storeId, content);
			LogUtils.e("url===" + url);
			sendGet(url, new SearchGoodsCallback(this));
		}
	}

}
