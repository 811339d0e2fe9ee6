// Stand-in for XGPush (not served): lets the app run without the real service.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final String customContent;

    public XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
