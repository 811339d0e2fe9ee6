/*
 * Asks the server whether the current user is on the other party's blacklist before chatting.
 * checkBlack first checks the network, then shows a loading dialog, then sends a signed GET
 * request. The reply goes to BlackListCallback, which dismisses that dialog and decides whether to
 * call the caller's CompletionListener.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.Context;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

/**
 * 判断我是否在对方的黑名单
 */
public class BlackListChecker {

    private BlackListChecker() {
    }

    private static BlackListChecker instance;

    /**
     * Created lazily on the first call and reused after that.
     */
    public static BlackListChecker getInstance() {
        if (instance == null) {
            instance = new BlackListChecker();
        }
        return instance;
    }

    public void checkBlack(Context context, String toChat, final String uid, final CompletionListener callback) {
        // With no network, only a toast is shown: no dialog opens and the callback is never
        // called.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShort("网络不好，请重试");
            return;
        }
        // Must come before send, because BlackListCallback dismisses this dialog in both of its
        // outcomes.
        LoadingDialog.showDefault(context);
        HttpUtils httpUtils = HttpHelper.getHttpUtils();
        // toChat and uid are passed to ApiUrls.buildSignedUrl in this order.
        String url = ApiUrls.buildSignedUrl(ApiUrls.checkBlackUrl,toChat,uid);
        LogUtils.w("checkBlack==" + url);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new BlackListCallback(this,callback));
    }
}
