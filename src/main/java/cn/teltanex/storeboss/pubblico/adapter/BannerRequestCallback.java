/*
 * Handles the response to the adapter's signed link request: on a success result it reads the
 * returned url, opens CreditActivity with it as the "url" extra and installs a
 * BannerWebViewCallback as the static callback CreditActivity reports to.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.activity.CreditActivity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class BannerRequestCallback extends RequestCallBack<String> {
    final IndexTopAdPagerAdapter adapter;

    BannerRequestCallback(IndexTopAdPagerAdapter indextopadpageradapter) {
        adapter = indextopadpageradapter;
    }

    /**
     * Network failures are dropped silently, so nothing opens and the user sees no message.
     */
    @Override
    public void onFailure(HttpException httpexception, String s) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LogUtils.e((new StringBuilder("result:")).append(info.result).toString());
        if(JsonHelper.isSuccess(info.result)){
            String s = JsonHelper.getFieldString(info.result, "url");
            Intent intent = new Intent();
            intent.setClass(adapter.activity, CreditActivity.class);
            intent.putExtra("url", s);
            adapter.activity.startActivity(intent);
            CreditActivity.callback = new BannerWebViewCallback(this);
        }
    }

}
