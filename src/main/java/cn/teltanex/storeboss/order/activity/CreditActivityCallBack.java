/*
 * WebViewCallback that only writes the page title to the debug log and, on any page action,
 * reloads the WebView. The four action strings are ignored, so every action simply refreshes the
 * page the user is on.
 */
package cn.teltanex.storeboss.order.activity;

import android.webkit.WebView;

import cn.teltanex.storeboss.pubblico.activity.WebViewCallback;

import com.lidroid.xutils.util.LogUtils;

/**
 * Hook of the lottery page opened from the payment result: logs its title and reloads the page
 * after a page action.
 */
class CreditActivityCallBack implements WebViewCallback {
    final CreditUrlCallBack callBack;

    CreditActivityCallBack(CreditUrlCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onTitleReceived(WebView webview, String s) {
        LogUtils.d("credit title: " + s);
    }

    @Override
    public void onPageAction(WebView webview, String s, String s1, String s2, String s3) {
        webview.reload();
    }
}
