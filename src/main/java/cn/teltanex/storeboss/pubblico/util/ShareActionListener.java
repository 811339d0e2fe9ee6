/*
 * Callback for the Sina Weibo silent share that reports the outcome as a short toast: success,
 * failure (also logging the throwable) or cancel.
 */
package cn.teltanex.storeboss.pubblico.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    private final SinaWeiboShareClickListener parent;

    ShareActionListener(SinaWeiboShareClickListener sinaWeiboShareClickListener) {
        this.parent = sinaWeiboShareClickListener;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Logs the throwable's text for diagnosis, since the toast only says the share failed.
        LogUtils.e(throwable.toString());
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("取消分享");
    }

    ;
}
