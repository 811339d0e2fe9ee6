/*
 * Handles the bank-list reply for the bank-binding screen: on a successful, non-empty reply it
 * appends the banks to the activity's bankList, adds the name of each bankList entry to bankNames
 * and opens the bank picker. The loading dialog is dismissed first in every outcome.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.income.entity.BankEntity;
import cn.teltanex.storeboss.income.entity.BankEntityListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BankListCallback extends RequestCallBack<String> {

	final CBindBankActivity activity;


	BankListCallback(CBindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();

		String resultStr = responseInfo.result;

		if (JsonHelper.isSuccess(resultStr)) {
			BankEntityListData data = JsonHelper.fromJson(resultStr, BankEntityListData.class);
			if (data != null) {
				// The picker opens only when at least one bank came back. A null parse result or
				// an empty or missing list leaves the screen as it was, with no message.
				if (data.bankList != null && data.bankList.size() > 0) {
					activity.bankList.addAll(data.bankList);

					for (BankEntity entity : activity.bankList) {
						activity.bankNames.add(entity.bankName);
					}

					activity.showBankPicker();
				}
			}
		} else {
			ToastUtils.showShort("数据错误");
		}
	}

	@Override
	public void onFailure(HttpException e, String s) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("网络错误");
	}
}
