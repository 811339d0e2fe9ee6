/*
 * Lists yesterday's invalid consultations. loadConsults shows the content view and sends one
 * signed GET carrying only the user id, and YesterdayInvalidConsultCallback receives this
 * activity. consults is the list handed to the adapter, and the header date is worked out on the
 * device rather than taken from the response.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.adapter.YesterdayInvalidConsultAdapter;
import cn.teltanex.storeboss.message.entity.YesterdayInvalidConsultEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 昨日无效咨询列表
 */
public class YesterdayInvalidConsultActivity extends BaseActivity {

	PullToRefreshListView listView;

	YesterdayInvalidConsultAdapter adapter;

	List<YesterdayInvalidConsultEntity> consults = new ArrayList<YesterdayInvalidConsultEntity>();

	private Context context;

	private TextView dateText;

	private Calendar calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yesterday_invalid_consult);

		context = this;
		showTitle("昨日无效咨询");
		showBackButton();

		listView = (PullToRefreshListView) findViewById(R.id.consult_list);
		dateText = (TextView) findViewById(R.id.yesterday_date_text);

		adapter = new YesterdayInvalidConsultAdapter(context, consults);
		listView.setAdapter(adapter);

		loadConsults();
		// Pull to refresh is switched off after the first load has started, so later loads come
		// only from calls to the public loadConsults.
		listView.setMode(Mode.DISABLED);
		
		calendar = Calendar.getInstance();
		// Going back one day crosses month and year boundaries; MONTH counts from 0, which the +1
		// below corrects.
		calendar.add(Calendar.DATE, -1);
		dateText.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日");
	}

	public void loadConsults() {
		showContentView();

		String url = ApiUrls.buildSignedUrl(ApiUrls.yesterdayInvalidNumUrl, userId);
		LogUtils.w(url);
		
		sendGet(url, new YesterdayInvalidConsultCallback(this));
	}
}
