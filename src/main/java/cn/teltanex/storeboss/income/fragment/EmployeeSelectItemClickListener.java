/*
 * Item handler for the employee list dialog. It closes the dialog, stores the tapped user's userId
 * as storeId and shows userName as the title. It then reloads in non-refresh mode.
 */
package cn.teltanex.storeboss.income.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class EmployeeSelectItemClickListener implements AdapterView.OnItemClickListener {
	final Dialog dialog;
	final AllOrderIncomeFragment fragment;

	EmployeeSelectItemClickListener(AllOrderIncomeFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.dismiss();
		// position indexes userList directly, so the dialog's list rows must match userList one to
		// one.
		fragment.storeId = fragment.userList.get(position).userId;
		fragment.titleText.setText(fragment.userList.get(position).userName);
		fragment.loadData(false);
	}
}
