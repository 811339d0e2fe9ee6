/*
 * Chrome client bound to one CreditActivity that forwards each page title the WebView receives to
 * that activity's onTitleReceived.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CreditWebChromeClient extends WebChromeClient {
    final CreditActivity activity;

    CreditWebChromeClient(CreditActivity creditactivity) {
        activity = creditactivity;
    }

    @Override
    public void onReceivedTitle(WebView webview, String s)
    {
        activity.onTitleReceived(webview, s);
    }
}
