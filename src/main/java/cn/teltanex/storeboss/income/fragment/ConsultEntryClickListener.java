/*
 * Routes taps on the consult income page. One instance is set on every row, and onClick maps the
 * tapped view's id to the screen it opens. Only the notice row and the two month rows add extras;
 * the other rows start their screen with a bare intent. Intents are built with the fragment's
 * context field, so that field must already be set when a row is tapped.
 */
package cn.teltanex.storeboss.income.fragment;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.activity.IncomeBillActivity;
import cn.teltanex.storeboss.income.activity.IncomeRulesActivity;
import cn.teltanex.storeboss.income.activity.YesterdayCommentActivity;
import cn.teltanex.storeboss.income.activity.YesterdayIncomeActivity;
import cn.teltanex.storeboss.income.activity.YesterdayInvalidConsultActivity;
import cn.teltanex.storeboss.income.activity.YesterdayValidConsultationActivity;

/**
 * Opens the detail screen of the tapped figure: the month bills ("fromType" "1" this month, "2"
 * last month), yesterday's income, valid consultations, comments and invalid consultations, or the
 * notice's link.
 */
class ConsultEntryClickListener implements View.OnClickListener {
	final ConsultFragment fragment;

	ConsultEntryClickListener(ConsultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Stays null for any id not listed, so a tap on an unexpected view starts nothing.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.consult_notice_row:
			// The notice screen gets the fragment's tag under "from". Because tag is read at tap
			// time, a value set after this listener was made is still passed.
			intent = new Intent(fragment.context, IncomeRulesActivity.class).putExtra("from", fragment.tag);
			break;
		case R.id.consult_this_month_row:
			intent = new Intent(fragment.context, IncomeBillActivity.class).putExtra("fromType", "1");
			break;
		case R.id.consult_last_month_row:
			intent = new Intent(fragment.context, IncomeBillActivity.class).putExtra("fromType", "2");
			break;
		case R.id.consult_yesterday_money_row:
			intent = new Intent(fragment.context, YesterdayIncomeActivity.class);
			break;
		case R.id.consult_effect_num_row:
			intent = new Intent(fragment.context, YesterdayValidConsultationActivity.class);
			break;
		case R.id.consult_avg_rank_row:
			intent = new Intent(fragment.context, YesterdayCommentActivity.class);
			break;
		case R.id.consult_invalid_num_row:
			intent = new Intent(fragment.context, YesterdayInvalidConsultActivity.class);
			break;
		}
		// The null check is what lets unknown ids fall through the switch quietly.
		if (intent != null) {
			fragment.startActivity(intent);
		}
	}
}
