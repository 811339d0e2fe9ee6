/*
 * Caches the nickname, date and reason labels of one row, set as the row view's tag.
 */
package cn.teltanex.storeboss.income.adapter;

import android.widget.TextView;

class YesterdayInvalidConsultHolder {
	TextView nicknameText;// 用户昵称控件
	TextView dateText;//提问日期控件
	TextView reasonText;//无效原因控件
	final YesterdayInvalidConsultAdapter adapter;

	YesterdayInvalidConsultHolder(YesterdayInvalidConsultAdapter adapter) {
		this.adapter = adapter;
	}
}
