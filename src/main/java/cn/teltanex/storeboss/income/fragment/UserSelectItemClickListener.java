/*
 * Handles a pick in the employee list dialog. The dialog closes, the chosen UserList entry's
 * userId becomes the fragment's shopId and its userName is shown, then loadIncome(false) reloads
 * the income.
 */
package cn.teltanex.storeboss.income.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.income.entity.UserList;

class UserSelectItemClickListener implements AdapterView.OnItemClickListener {
	final YesterdayOrderIncomeFragment fragment;
	final Dialog dialog;

	UserSelectItemClickListener(YesterdayOrderIncomeFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		dialog.dismiss();
		fragment.shopId = ((UserList) fragment.userList.get(position)).userId;
		fragment.employeeNameText.setText(((UserList) fragment.userList.get(position)).userName);
		fragment.loadIncome(false);
	}
}
