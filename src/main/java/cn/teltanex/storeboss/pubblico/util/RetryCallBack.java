/*
 * Callback for MessageNotifier.postWithRetry that resends the same URL after a failure while the
 * attempt count allows it. Success is ignored.
 */
package cn.teltanex.storeboss.pubblico.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RetryCallBack extends RequestCallBack<String> {
	final MessageNotifier owner;
	final int retryCount;
	final int maxRetries;
	final String url;

	RetryCallBack(MessageNotifier owner, int retryCount, int maxRetries,
			String url) {
		this.owner = owner;
		this.retryCount = retryCount;
		this.maxRetries = maxRetries;
		this.url = url;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// The count is compared before it is raised. With maxRetries 1, attempt 1 fails and
		// attempt 2 is sent, and attempt 2's failure stops the chain, so at most maxRetries + 1
		// attempts are made.
		if (retryCount <= maxRetries) {
			owner.postWithRetry(url, retryCount + 1, maxRetries);
		}

	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		
	}

}
