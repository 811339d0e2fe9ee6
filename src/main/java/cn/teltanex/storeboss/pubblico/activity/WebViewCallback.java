/*
 * Contract for CreditActivity's static callback: page title updates and a page action carrying
 * four strings.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.webkit.WebView;

public interface WebViewCallback {
    void onTitleReceived(WebView webview, String s);

    void onPageAction(WebView webview, String s, String s1, String s2, String s3);
}
