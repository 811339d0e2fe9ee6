// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    public static void initSDK(Context context) {
        // nothing to set up: no service is contacted
    }

    /** The platform object for a platform name, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        // Only these seven names give a platform in this stub; the real ShareSDK supports many
        // more.
        if (SinaWeibo.NAME.equals(name)) return new SinaWeibo();
        if (Email.NAME.equals(name)) return new Email();
        if (ShortMessage.NAME.equals(name)) return new ShortMessage();
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        return null;
    }
}
