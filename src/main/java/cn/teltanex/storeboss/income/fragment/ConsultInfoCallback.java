/*
 * Fills a ConsultFragment from the consult income index reply by writing directly into its
 * package-visible fields and views. A success reply is parsed into an IncomeEntity, whose index
 * info drives the notice banner, money labels, rank badge, avatar and income list; any other reply
 * shows a toast. The overlay is hidden in every outcome. A network failure shows an empty view
 * whose retry calls loadIncomeIndex again.
 */
package cn.teltanex.storeboss.income.fragment;

import android.view.View;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.adapter.IncomeAdapter;
import cn.teltanex.storeboss.message.entity.IncomeEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ConsultInfoCallback extends RequestCallBack<String> {
	final ConsultFragment fragment;

	ConsultInfoCallback(ConsultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		String response = info.result;
		// Only a success reply is parsed, so a failed one leaves the fragment's previous
		// incomeEntity in place.
		if (JsonHelper.isSuccess(response)) {
			fragment.incomeEntity = JsonHelper
					.fromJson(response, IncomeEntity.class);
			if (fragment.incomeEntity != null) {
				// The notice row is shown and scrolled only for non-empty text, and is otherwise
				// removed from layout; tag still takes the notice URL in both cases.
				if (StringUtils.isNotEmpty(fragment.incomeEntity.getIndexInfo()
						.getTongzhi())) {
					fragment.noticeText.setText(fragment.incomeEntity.getIndexInfo().getTongzhi());
					fragment.noticeText.startScroll();
					fragment.noticeView.setVisibility(View.VISIBLE);
				} else {
					fragment.noticeView.setVisibility(View.GONE);
				}
				fragment.tag = fragment.incomeEntity.getIndexInfo()
						.getTongzhiurl();
				if (StringUtils.isNotEmpty(fragment.incomeEntity.getIndexInfo()
						.getThisMonth())) {
					// Money labels put the currency sign before the raw server string, so "1200"
					// shows as ￥1200, and they show ￥0 when the value is empty.
					fragment.nameText.setText("￥"
							+ fragment.incomeEntity.getIndexInfo().getThisMonth());
				} else {
					fragment.nameText.setText("￥0");
				}
				if (StringUtils.isNotEmpty(fragment.incomeEntity.getIndexInfo()
						.getLastMonth())) {
					fragment.todayIncomeText.setText("￥"
							+ fragment.incomeEntity.getIndexInfo()
									.getLastMonth());
				} else {
					fragment.todayIncomeText.setText("￥0");
				}
				fragment.titleText.setText("第"  + fragment.incomeEntity.getIndexInfo().getPlaces() + "名");
				// places is compared as a string: "1", "2" and "3" pick photo_1, photo_3 and
				// photo_2, and any other value hides the badge.
				if (fragment.incomeEntity.getIndexInfo().getPlaces()
						.equals("1")) {
					fragment.avatarImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.photo_1));
					fragment.avatarImage.setVisibility(View.VISIBLE);
				} else if (fragment.incomeEntity.getIndexInfo().getPlaces()
						.equals("2")) {
					fragment.avatarImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.photo_3));
					fragment.avatarImage.setVisibility(View.VISIBLE);
				} else if (fragment.incomeEntity.getIndexInfo().getPlaces()
						.equals("3")) {
					fragment.avatarImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.photo_2));
					fragment.avatarImage.setVisibility(View.VISIBLE);
				} else {
					fragment.avatarImage.setVisibility(View.GONE);
				}
				ImageUtils.displayWithResources(fragment.context,
						fragment.avatarView, fragment.incomeEntity.getIndexInfo().getAvatar(),
						R.drawable.default_avatar,
						R.drawable.default_avatar);
				if (StringUtils.isNotEmpty(fragment.incomeEntity.getIndexInfo()
						.getYesterdayMoney())) {
					fragment.validConsultText.setText("￥"
							+ fragment.incomeEntity.getIndexInfo().getYesterdayMoney());
				} else {
					fragment.validConsultText.setText("￥0");
				}
				fragment.setTextOrZero(
						fragment.commentText,
						fragment.incomeEntity.getIndexInfo()
								.getEffectNum());
				fragment.setTextOrZero(
						fragment.monthIncomeText,
						fragment.incomeEntity.getIndexInfo()
								.getAvgRank());
				fragment.setTextOrZero(
						fragment.invalidConsultText,
						fragment.incomeEntity.getIndexInfo()
								.getInvalidNum());
				// A new adapter is built on every successful load and replaces the earlier one on
				// the list.
				fragment.incomeAdapter = new IncomeAdapter(fragment.context,
						fragment.incomeEntity.getThisMonthMoney(), fragment.uid, 1);
				fragment.incomeListView.setAdapter(fragment.incomeAdapter);
			}
			fragment.hideOverlay();
		} else {
			ToastUtils.showShort("暂无数据");
			fragment.hideOverlay();
		}
	}

	@Override
	public void onFailure(HttpException exception, String err) {
		fragment.hideOverlay();
		// The retry listener reaches the fragment through this callback's fragment field.
		fragment.showEmptyWithRetry(new ConsultRetryClickListener(this));
	}
}
