// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {

    public String extInfo;
}
