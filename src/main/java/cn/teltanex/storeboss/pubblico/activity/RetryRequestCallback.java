/*
 * HTTP callback that asks the activity to request the web page again when a request fails. A
 * successful response is ignored.
 */
package cn.teltanex.storeboss.pubblico.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RetryRequestCallback extends RequestCallBack<String> {
	
	final BaseActivity activity;
	
	final int retryCount;
	final int maxRetries;
	final String url;
	
	RetryRequestCallback(BaseActivity activity, int retryCount, int maxRetries, String url){
		this.activity = activity;
		this.retryCount = retryCount;
		this.maxRetries = maxRetries;
		this.url = url;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		int retry = retryCount;
		// A callback with retryCount at most maxRetries passes retryCount + 1. With maxRetries 2,
		// callbacks holding 0, 1 or 2 ask again, and one holding 3 stops.
		if(retryCount <= maxRetries){
			activity.requestWebPage(url, retry + 1, maxRetries);
		}
	}
	
}
