/*
 * Handles the fans list request for the fans screen: on code "0" it appends the returned fans to
 * activity.fansList, sorts them with a new FansGroupComparator and invalidates the adapter. Code
 * "7" and network failures show the default error view.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.EveryFansGroupList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Collections;

class FansListCallBack extends RequestCallBack<String> {
	final DefendFansListActivity activity;

	FansListCallBack(DefendFansListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideTopBar();
		String result = responseInfo.result;
		switch (JsonHelper.getCode(result)) {
		case "0":
			EveryFansGroupList data = JsonHelper
					.fromJson(result, EveryFansGroupList.class);
			// Appends without clearing, so the list grows with each successful response; sorting
			// after the append keeps same-initial fans together as the adapter needs.
			activity.fansList.addAll(data.getFansList());
			activity.fansSorter = new FansGroupComparator(activity);
			Collections.sort(activity.fansList, activity.fansSorter);
			activity.fansAdapter.notifyDataSetInvalidated();

			break;
		case "1":
			ToastUtils.showShort("参数错误");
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
		ToastUtils.showShort("请求失败，请稍后重试");
		activity.showDefaultErrorView();

	}
}
