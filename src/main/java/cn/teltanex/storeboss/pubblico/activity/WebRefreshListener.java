/*
 * Pull-to-refresh listener that reloads the current page. CommonWebViewClient ends the refresh
 * animation when loading finishes.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WebRefreshListener implements PullToRefreshBase.OnRefreshListener<WebView> {
	
	final CommonWebActivity activity;
	
	WebRefreshListener(CommonWebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		activity.webView.reload();
	}
	
}
