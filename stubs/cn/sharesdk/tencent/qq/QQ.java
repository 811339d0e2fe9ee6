// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
