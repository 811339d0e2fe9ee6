/*
 * Opens the detail screen for a tapped withdrawal record, passing its withdrawId as the "id"
 * extra.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Class for cash record item click listener.
 */
class CashRecordItemClickListener implements AdapterView.OnItemClickListener {

	final CGetCashRecordActivity activity;

	CashRecordItemClickListener(CGetCashRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is reduced by one before indexing records, so the code assumes one row ahead of
		// the records: tapping position 3 opens records.get(2).
		activity.startActivity(new Intent(activity.activity, CGetCashDetailActivity.class).putExtra("id",
				activity.records.get(position - 1).withdrawId));
	}
}
