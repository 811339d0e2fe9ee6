/*
 * Caches the avatar, rank, income, name and store views, plus the bottom line, store separator and
 * row background of one ranking row.
 */
package cn.teltanex.storeboss.income.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

public class IncomeAdapterHolder {
	CircleImageView avatarImage;
	TextView rankText;
	TextView incomeText;
	TextView userNameText;
	TextView storeText;
	View bottomLine;
	View rowView;
	View storeLine;
	final IncomeAdapter adapter;

	public IncomeAdapterHolder(IncomeAdapter adapter) {
        this.adapter = adapter;
    }
}
