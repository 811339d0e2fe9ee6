/*
 * WebView client that hands every URL navigation decision to CreditActivity.handleUrlLoading;
 * returning true there stops the WebView from loading the URL itself.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CreditWebViewClient extends WebViewClient {
    final CreditActivity activity;

    CreditWebViewClient(CreditActivity creditactivity) {
        activity = creditactivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        return activity.handleUrlLoading(webview, s);
    }
}
