/*
 * Handles the inquiry submission reply for AddTagActivity. On a success reply, it replaces tagList
 * with the parsed tags and builds the views. On a network failure, it shows an empty view instead.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.TagListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

 class TagListCallback extends RequestCallBack<String> {
	final SendFirstContentTask parent;

	TagListCallback(SendFirstContentTask s) {
		this.parent = s;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		parent.activity.hideTopBar();
		LogUtils.e("调用成功了=====" + responseInfo.result);
		// The connection-reset error text is removed wherever it appears, so the JSON around it
		// can still be parsed.
		String resultStr = responseInfo.result.replace("Curl error: Recv failure: Connection reset by peer", "");
		if (JsonHelper.isSuccess(resultStr)) {
			TagListData data = JsonHelper.fromJson(resultStr, TagListData.class);
			parent.activity.tagList.clear();
			parent.activity.tagList.addAll(data.tagList);
		} else if (JsonHelper.getCode(resultStr).equals("7")) {
			LogUtils.e("无TAG");
			parent.activity.tagList.clear();
		}

		// initViews runs for every reply that reaches onSuccess, including unrecognized codes.
		parent.activity.initViews();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		parent.activity.hideTopBar();
		LogUtils.e("调用失败了=====" + msg);
		// On failure the views are not built; an ImagePickClickListener tied to this callback is
		// handed to the empty view.
		parent.activity.showEmptyViewWithListener(new ImagePickClickListener(this));
	}
}
