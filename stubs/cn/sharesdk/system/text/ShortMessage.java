// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {

    public static final String NAME = "ShortMessage";

    public ShortMessage() {
        super(NAME);
    }
}
