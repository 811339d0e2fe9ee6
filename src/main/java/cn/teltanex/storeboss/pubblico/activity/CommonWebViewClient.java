/*
 * Web view client for CommonWebActivity that intercepts link clicks. It adds the cached location
 * and the user id to certain page URLs and loads them itself, ignores image links and hands tel
 * links to the dialer. Every other link goes to default handling. Each intercepted navigation
 * reveals the close button. When a page finishes, the client stops the pull-to-refresh animation
 * and uses the page title if no fixed title was set.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.teltanex.storeboss.pubblico.common.LocationManager2;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import com.lidroid.xutils.util.LogUtils;

class CommonWebViewClient extends WebViewClient {
	
	final CommonWebActivity activity;
	
	CommonWebViewClient(CommonWebActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.refreshWebView.onRefreshComplete();
		if (TextUtils.isEmpty(activity.pageTitle)) {
			activity.showTitle(view.getTitle());
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.e("===shouldOverrideUrlLoading===" + url);
		activity.checkNetwork();
		boolean isHandled = false;
		// For example, ...instruction.html?q=abc with a cached fix of 30.1, 120.2 and user id 7
		// becomes ...?q=abc_30.1_120.2&uid=7. Without a cached location this branch is skipped.
		if (url.contains("/instruction.html?q=") && LocationManager2.getCachedLocation() != null) {
			url += "_" + LocationManager2.getCachedLocation().getLatitude() + "_" + LocationManager2.getCachedLocation().getLongitude();
			if (!TextUtils.isEmpty(activity.userId) && (url.startsWith("http://") || url.startsWith("https://"))) {
				if(!url.contains("&uid=")){
					url += "&uid=" + activity.userId;
				}
			}
			activity.webView.loadUrl(url);
			activity.closeButton.setVisibility(View.VISIBLE);
			isHandled = true;
		} else if (url.contains("/html/around/index.html?q=") && LocationManager2.getCachedLocation() != null) {
			url += "_" + LocationManager2.getCachedLocation().getLatitude() + "_" + LocationManager2.getCachedLocation().getLongitude();
			if (!TextUtils.isEmpty(activity.userId) && (url.startsWith("http://") || url.startsWith("https://"))) {
				if(!url.contains("&uid=")){
					url += "&uid=" + activity.userId;
				}
			}
			activity.webView.loadUrl(url);
			activity.closeButton.setVisibility(View.VISIBLE);
			isHandled = true;
		} else if (url.toLowerCase().endsWith(".png") || url.toLowerCase().endsWith(".jpg") || url.toLowerCase().endsWith(".jpeg")) {
			isHandled = true;
		} else if (url.toLowerCase().startsWith("tel")) {
			LogUtils.e("tel==" + url);
			IntentNavigator.callPhone((Context) activity, url);
			isHandled = true;
		} else if (!TextUtils.isEmpty(activity.userId) && (url.startsWith("http://") || url.startsWith("https://"))) {
			if(!url.contains("?")){
				url += "?&uid=" + activity.userId;
			}else if(!url.contains("&uid=")){
				url += "&uid=" + activity.userId;
			}
			activity.webView.loadUrl(url);
			activity.closeButton.setVisibility(View.VISIBLE);
			isHandled = true;
		} else {
			activity.closeButton.setVisibility(View.VISIBLE);
			isHandled = super.shouldOverrideUrlLoading(view, url);
		}
		return isHandled;
	}
	
}
