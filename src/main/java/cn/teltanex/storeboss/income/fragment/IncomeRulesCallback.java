/*
 * Handles the subsidy rules reply for OrderIncomeFragment. The shared LoadingDialog is dismissed
 * first in both outcomes. A success reply is then parsed into IncomeRules and shown through
 * showRulesDialog, while a non-success reply or a network failure each end in a short toast.
 */
package cn.teltanex.storeboss.income.fragment;

import cn.teltanex.storeboss.income.entity.IncomeRules;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class IncomeRulesCallback extends RequestCallBack<String> {
	final OrderIncomeFragment fragment;

	IncomeRulesCallback(OrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LoadingDialog.dismissInstance();
		String result = responseInfo.result;
		if (JsonHelper.isSuccess(result)) {
			IncomeRules rules = JsonHelper.fromJson(result, IncomeRules.class);
			fragment.showRulesDialog(rules);
		} else {
			ToastUtils.showShort("暂无补贴信息");
		}
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("网络不好，请重试！");
	}
}
