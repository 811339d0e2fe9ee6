/*
 * Page hook that only writes the title to the debug log and reloads the WebView on any page
 * action. It ignores its four string arguments, so the card number, user, store and memo sent by
 * CreditActivity have no effect here.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.webkit.WebView;

import cn.teltanex.storeboss.pubblico.activity.WebViewCallback;

import com.lidroid.xutils.util.LogUtils;

/**
 * 从首页轮播图打开的积分页的回调: 兑换后刷新页面
 */
class BannerWebViewCallback implements WebViewCallback {
    final BannerRequestCallback callback;

    BannerWebViewCallback(BannerRequestCallback callback) {
        this.callback = callback;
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
