/*
 * Handles the HTTP reply for AdminBBXActivity's menu list. A success response with a non-null,
 * non-empty menuList is passed to AdminBBXActivity.access$4000. An unsuccessful response, or a
 * null or empty list, shows the empty view. A network failure shows the error view with a click
 * listener built from this callback.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.BBXData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BbxMenuCallback extends RequestCallBack<String> {

	final AdminBBXActivity activity;
	
	BbxMenuCallback(AdminBBXActivity adminbbxactivity) {
        super();
        activity = adminbbxactivity;
    }

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The top bar is hidden on every success reply, whatever its content, before the JSON is
		// checked.
		activity.hideTopBar();
		String json = responseInfo.result;
		if (JsonHelper.isSuccess(json)) {
			BBXData bbx = JsonHelper.fromJson(json, BBXData.class);
			if (bbx.menuList != null && bbx.menuList.size() > 0) {
				AdminBBXActivity.access$4000(activity, bbx.menuList);
			} else {
				activity.showEmptyView();
			}
		} else {
			activity.showEmptyView();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {	
		activity.showErrorView(new ActivityActionClickListener(this));
	}
	
}
