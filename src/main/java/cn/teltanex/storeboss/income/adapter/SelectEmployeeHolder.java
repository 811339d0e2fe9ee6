/*
 * Caches one name label together with the SelectEmployeeAdapter passed to its constructor.
 */
package cn.teltanex.storeboss.income.adapter;

import android.widget.TextView;

class SelectEmployeeHolder {
	TextView nameText;
	@SuppressWarnings("unused")
	final SelectEmployeeAdapter adapter;

	SelectEmployeeHolder(SelectEmployeeAdapter adapter) {
        this.adapter = adapter;
    }
}
