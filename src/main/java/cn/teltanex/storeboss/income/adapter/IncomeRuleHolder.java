/*
 * Caches the range and rate labels of one fee-tier row.
 */
package cn.teltanex.storeboss.income.adapter;

import android.widget.TextView;

class IncomeRuleHolder {
	TextView rangeText;//范围
	TextView rateText;//费率
	final IncomeRuleAdapter adapter;

	IncomeRuleHolder(IncomeRuleAdapter adapter) {
        this.adapter = adapter;
    }
}
