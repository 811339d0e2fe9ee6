/*
 * Caches the name, avatar, description, amount, title and divider views of one income row, so
 * getView rebinds without repeated lookups.
 */
package cn.teltanex.storeboss.income.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ConsultIncomeHolder {
	TextView nameText;
	ImageView headerImage;
	TextView descriptionText;//描述
	TextView amountText;//收入
	TextView titleText;//咨询标题
	View divider;
	final ConsultIncomeAdapter adapter;

	ConsultIncomeHolder(ConsultIncomeAdapter adapter) {
        this.adapter = adapter;
    }
}
