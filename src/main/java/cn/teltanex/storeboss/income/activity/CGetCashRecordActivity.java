/*
 * Lists withdrawal records page by page in a pull-to-refresh list. A type of "1" queries the store
 * log by storeId, and "2" queries the user log by userId. loadFirstPage sends offset 0, while
 * loadMore uses the number of records already held as its offset. The records list is shared with
 * the adapter, and the refresh and load-more callbacks each receive this activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.adapter.CGetCashRecordAdapter;
import cn.teltanex.storeboss.income.entity.CGetCashRecord;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 * 
 */
public class CGetCashRecordActivity extends BaseActivity {
	PullToRefreshListView listView;
	CGetCashRecordAdapter adapter;
	private String type;
	/**
	 * The same list object is handed to the adapter in initView.
	 */
	List<CGetCashRecord> records = new ArrayList<CGetCashRecord>();

	private String requestUrl;
	private int offset = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cget_income);
		type = getIntent().getStringExtra("type");

		initView();

		loadFirstPage();

	}

	private void initView() {
		showBackButton();
		showTitle("提现记录");
		listView = (PullToRefreshListView) findViewById(R.id.pullRefreshListView);
		adapter = new CGetCashRecordAdapter(activity, records);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CashRecordItemClickListener(this));
		listView.setOnRefreshListener(new CashRecordRefreshListener(this));
	}

	/**
	 * Resets offset to 0 so the request asks for the first page; a type other than "1" or "2"
	 * leaves requestUrl at its previous value.
	 */
	final void loadFirstPage() {
		offset = 0;
		switch (type) {
		case "1":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.cStoreWithdrawLogUrl, storeId, offset + "", "");
			break;
		case "2":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.cWithdrawLogUrl, userId, offset + "", "");
			break;
		}
		LogUtils.e("=========" + requestUrl);
		showContentView();
		sendGet(requestUrl, new CashRecordRefreshCallback(this));
	}

	final void loadMore() {
		// The offset equals the records already loaded, e.g. holding 20 records sends offset 20.
		offset = records.size();
		switch (type) {
		case "1":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.cStoreWithdrawLogUrl, storeId, offset + "", "");
			break;
		case "2":
			requestUrl = ApiUrls.buildSignedUrl(ApiUrls.cWithdrawLogUrl, userId, offset + "", "");
			break;
		}
		LogUtils.e("=========" + requestUrl);
		showContentView();
		sendGet(requestUrl, new CashRecordLoadMoreCallback(this));
	}

}
