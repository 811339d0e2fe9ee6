/*
 * Chrome client for the CommonWebActivity web view. It keeps the title bar in step with navigation
 * and shows JavaScript alerts in a single-button MessageDialog. It also drives the activity's
 * progress bar and grants geolocation to every page that asks.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

public class CommonWebChromeClient extends WebChromeClient {
	
	final CommonWebActivity activity;
	
	public CommonWebChromeClient(CommonWebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// With no back history the activity's fixed pageTitle is shown; once the user has
		// navigated, the page's own title is used.
		if (view.canGoBack()) {
			activity.showTitle(view.getTitle());
		} else {
			activity.showTitle(activity.pageTitle);
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		MessageDialog md = new MessageDialog(activity);
		md.setMessage((CharSequence) message);
		md.hideCancelButton();
		md.setConfirmText("确定");
		md.setConfirmListener(new JsAlertConfirmListener(this, result));
		md.show();
		// Returning true means the alert is handled here, so the page stays blocked until
		// JsAlertConfirmListener confirms the result.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// At 100 the bar is hidden. A lower value such as 40 reshows the bar if it was hidden and
		// sets it to 40.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			if (activity.progressBar.getVisibility() == View.GONE) {
				activity.progressBar.setVisibility(View.VISIBLE);
			}
			activity.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// Allows the origin without retaining the choice, so the same origin is asked again on
		// later requests.
		callback.invoke(origin, true, false);
	}
}
