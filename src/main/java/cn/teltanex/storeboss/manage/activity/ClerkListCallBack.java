/*
 * Loads the store's clerk list into the management screen. On code "0" it replaces the activity's
 * clerks, builds a fresh SalesClerkAdapter and attaches it; codes "1" and "7" show the error view.
 * A network failure shows an empty view whose retry button calls loadClerks again through
 * RetryClickListener.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.TextUtils;

import cn.teltanex.storeboss.order.entity.SalesClerkData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ClerkListCallBack extends RequestCallBack<String> {
	final ManageSalesClerkActivity activity;

	ClerkListCallBack(ManageSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showContentView();
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		activity.hideTopBar();
		String string = responseInfo.result.toString();
		switch (JsonHelper.getCode(string)) {
		case "0":
			SalesClerkData data = JsonHelper.fromJson(string,
					SalesClerkData.class);
			// Clearing before addAll keeps a reload from duplicating rows.
			activity.clerks.clear();
			activity.clerks.addAll(data.getStoreEmployeeList());
			activity.clerkAdapter = new SalesClerkAdapter(activity,
					activity.clerks);
			activity.clerkListView.setAdapter(activity.clerkAdapter);
			// The "count" preference counts successful loads: the first time it is seeded with
			// activity.offset, afterwards it is incremented, e.g. a seed of "0" then "1", "2". The
			// drag-to-sort hint shows only while it reads "0", so at most on the first load and
			// only when the seed is "0".
			if (!TextUtils.isEmpty(PrefsHelper.getString("count"))) {
				int i = Integer.parseInt(PrefsHelper.getString("count")) + 1;
				PrefsHelper.putString("count", i + "");
			} else {
				PrefsHelper.putString("count", activity.offset);
			}
			if (PrefsHelper.getString("count").equals("0")) {
				ToastUtils.showLong("长按可以拖动选项进排序");
			}

			break;
		case "1":
			ToastUtils.showShort("参数错误");
			activity.showDefaultErrorView();
			break;
		case "7":
			activity.showDefaultErrorView();
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideTopBar();
		activity.showEmptyViewWithListener(new RetryClickListener(this));
	}
}
