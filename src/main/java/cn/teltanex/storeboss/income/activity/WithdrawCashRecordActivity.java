/*
 * Paged list of past withdrawals with pull to refresh. loadRecords restarts from offset 0 and
 * loadMoreRecords continues after what is already held, each through its own callback that
 * receives this activity. records is the list handed to the adapter, and the refresh listener set
 * in setListeners is built with this activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.os.Bundle;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.adapter.WithdrawCashRecordAdapter;
import cn.teltanex.storeboss.message.entity.WithdrawCashRecordEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawCashRecordActivity extends BaseActivity {

	WithdrawCashRecordAdapter adapter;// 数据适配器

	PullToRefreshListView recordList;// 提现记录列表

	private Context context;

	/**
	 * Sent as the last URL argument: 0 for a fresh load, otherwise the count of records already
	 * held.
	 */
	private int pageIndex = 0;

	List<WithdrawCashRecordEntity> records = new ArrayList<WithdrawCashRecordEntity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_cash_record);
		
		context = this;
		showTitle("提现记录");
		showBackButton();

		recordList = (PullToRefreshListView) findViewById(R.id.withdraw_cash_record_list);
		adapter = new WithdrawCashRecordAdapter(context, records);
		recordList.setAdapter(adapter);

		loadRecords(true);

		setListeners();

	}

	private void setListeners() {
		recordList.setOnRefreshListener(new WithdrawCashRecordRefreshListener(this));
	}

	public void loadRecords(boolean showProgress) {
		if (showProgress) {
			showContentView();
		}

		pageIndex = 0;
		String url = ApiUrls.buildSignedUrl(ApiUrls.withdrawLogUrl, userId, "15", "" + pageIndex);
		LogUtils.w("url===:" + url);
		sendGet(url, new WithdrawCashRecordCallback(this));
	}

	public void loadMoreRecords() {
		// The value comes from records, so it reflects whatever the callbacks have put in the
		// list; with 30 records held, the request sends "30".
		pageIndex = records.size();
		String url = ApiUrls.buildSignedUrl(ApiUrls.withdrawLogUrl, userId, "15", "" + pageIndex);
		LogUtils.w("url===:" + url);
		sendGet(url, new WithdrawCashRecordLoadMoreCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
