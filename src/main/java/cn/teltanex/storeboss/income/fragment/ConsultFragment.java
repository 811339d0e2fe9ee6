/*
 * Builds the consult income page and requests the income index for uid once the activity exists;
 * filling the views is left to ConsultInfoCallback. A single ConsultEntryClickListener serves the
 * notice and the six figure rows, telling them apart by view id. The view fields and context are
 * package-private and set here, for the callback and the listener that are given this fragment.
 */
package cn.teltanex.storeboss.income.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.adapter.IncomeAdapter;
import cn.teltanex.storeboss.message.entity.IncomeEntity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

/**
 * 咨询服务收入: this and last month's income, rank, yesterday's figures and the month's ranking.
 * Each figure opens its detail screen.
 */
public class ConsultFragment extends BaseFragment {
	/**
	 * Set in onActivityCreated before the first load and null until then; the click listener
	 * builds its intents with it.
	 */
	Context context;
	IncomeEntity incomeEntity;
	ScrollView scrollView;
	View noticeView;
	NoticeTextView noticeText;
	/** Link of the notice, opened when the notice is tapped. */
	String tag;
	TextView nameText;// 本月收入
	TextView todayIncomeText;// 上月收入
	TextView titleText;// 排名
	ImageView avatarImage;// 前三名的奖牌
	ImageView avatarView;// 头像
	TextView validConsultText;// 昨日收入
	TextView commentText;// 昨日有效咨询
	TextView monthIncomeText;// 昨日评价
	TextView invalidConsultText;// 昨日无效咨询
	ListView incomeListView;
	IncomeAdapter incomeAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_consult_income, null);
		scrollView = (ScrollView) v.findViewById(R.id.consult_scroll);
		noticeView = v.findViewById(R.id.consult_notice_row);
		noticeText = (NoticeTextView) v.findViewById(R.id.consult_notice_text);
		nameText = (TextView) v.findViewById(R.id.consult_this_month_text);
		todayIncomeText = (TextView) v.findViewById(R.id.consult_last_month_text);
		titleText = (TextView) v.findViewById(R.id.consult_rank_text);
		avatarImage = (ImageView) v.findViewById(R.id.consult_medal_image);
		avatarView = (ImageView) v.findViewById(R.id.consult_avatar_image);
		validConsultText = (TextView) v.findViewById(R.id.consult_yesterday_money_text);
		commentText = (TextView) v.findViewById(R.id.consult_effect_num_text);
		monthIncomeText = (TextView) v.findViewById(R.id.consult_avg_rank_text);
		invalidConsultText = (TextView) v.findViewById(R.id.consult_invalid_num_text);
		incomeListView = (ListView) v.findViewById(R.id.consult_income_list);
		// The same listener instance goes on all seven rows and switches on the tapped row's id.
		ConsultEntryClickListener listener = new ConsultEntryClickListener(this);
		noticeView.setOnClickListener(listener);
		v.findViewById(R.id.consult_this_month_row).setOnClickListener(listener);
		v.findViewById(R.id.consult_last_month_row).setOnClickListener(listener);
		v.findViewById(R.id.consult_yesterday_money_row).setOnClickListener(listener);
		v.findViewById(R.id.consult_effect_num_row).setOnClickListener(listener);
		v.findViewById(R.id.consult_avg_rank_row).setOnClickListener(listener);
		v.findViewById(R.id.consult_invalid_num_row).setOnClickListener(listener);
		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// context is set before the load starts, so it is in place by the time the rows can be
		// tapped.
		context = getActivity();
		loadIncomeIndex();
	}

	void loadIncomeIndex() {
		// Switches to the content view before the request is sent; no loading dialog is shown for
		// this request.
		showContent();
		sendRequest(ApiUrls.buildSignedUrl(ApiUrls.myMoneyUrl, uid), new ConsultInfoCallback(this));
		// Posting queues ScrollToTopRunnable on the UI thread behind the pending layout work
		// instead of running it at once.
		scrollView.post(new ScrollToTopRunnable(this));
	}

	/**
	 * Shows "0" when the value is null or empty.
	 */
	void setTextOrZero(TextView view, String value) {
		// For example, null or "" shows "0", while "12.5" stays "12.5".
		view.setText(StringUtils.isNotEmpty(value) ? value : "0");
	}
}
