// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.system.email;

import cn.sharesdk.framework.Platform;

public class Email extends Platform {

    public static final String NAME = "Email";

    public Email() {
        super(NAME);
    }
}
