// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collects the share fields; show() records them in {@link #SHARES} (keys "platform", "title",
 * "text", "titleUrl", "url", "imageUrl", "imagePath", "site", "siteUrl", "address", "silent")
 * and reports success to the callback on the main looper.
 */
public class OnekeyShare {

    /** Every share shown so far, oldest first. */
    public static final List<HashMap<String, Object>> SHARES = new ArrayList<HashMap<String, Object>>();

    private final HashMap<String, Object> params = new HashMap<String, Object>();
    private PlatformActionListener callback;

    public void setPlatform(String platform) { params.put("platform", platform); }

    public void setTitle(String title) { params.put("title", title); }

    public void setText(String text) { params.put("text", text); }

    public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }

    public void setUrl(String url) { params.put("url", url); }

    public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }

    public void setImagePath(String imagePath) { params.put("imagePath", imagePath); }

    public void setSite(String site) { params.put("site", site); }

    public void setSiteUrl(String siteUrl) { params.put("siteUrl", siteUrl); }

    public void setAddress(String address) { params.put("address", address); }

    public void setSilent(boolean silent) { params.put("silent", silent); }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void disableSSOWhenAuthorize() {
        // no authorisation step here
    }

    public void show(Context context) {
        SHARES.add(new HashMap<String, Object>(params));
        final Platform platform = ShareSDK.getPlatform((String) params.get("platform"));
        final PlatformActionListener listener = callback;
        // With no platform set, the real OnekeyShare shows its platform list; here an unset or
        // unknown name records the share but never calls back.
        if (listener == null || platform == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Success is the only outcome here, always with an empty result map; onError and
                // onCancel are never called.
                listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }
}
