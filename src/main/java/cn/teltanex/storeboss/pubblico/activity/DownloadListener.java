/*
 * Turns a WebView download into an ACTION_VIEW intent for the link and starts it through the
 * owning CommonWebActivity only when some app can handle it; without a handler nothing happens.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;
import android.net.Uri;

/**
 * 网页中的下载链接交给系统(浏览器)打开
 */
class DownloadListener implements android.webkit.DownloadListener {

	final CommonWebActivity activity;

	DownloadListener(CommonWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(intent);
		}
	}
}
