// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
