/*
 * Caches the amount, date and status labels of one withdrawal-record row, so rebinding skips
 * findViewById.
 */
package cn.teltanex.storeboss.income.adapter;

import android.widget.TextView;

class CGetCashRecordHolder {
	TextView moneyText;//提现金额
	TextView dateText;//提现时间
	TextView statusText;//提现状态
	@SuppressWarnings("unused")
	final CGetCashRecordAdapter adapter;

	CGetCashRecordHolder(CGetCashRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
