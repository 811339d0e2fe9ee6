/*
 * Caches one withdrawal row's date, amount and method labels, its status label and the clickable
 * view that reveals the failure reason.
 */
package cn.teltanex.storeboss.income.adapter;

import android.view.View;
import android.widget.TextView;

class WithdrawCashRecordHolder {
	TextView dateText;//提现日期
	TextView moneyText;//提现金额
	TextView typeText;//提现方式
	TextView pendingView;//提现完成状态
	View actionView;//提现失败点击查看失败原因的控件
	final WithdrawCashRecordAdapter adapter;

	WithdrawCashRecordHolder(WithdrawCashRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
