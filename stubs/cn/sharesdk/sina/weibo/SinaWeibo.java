// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
