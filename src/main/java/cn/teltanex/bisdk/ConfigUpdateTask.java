/*
 * Fetches server configuration with an empty POST. It saves each nonzero numeric setting and the
 * Wi-Fi flag in preferences, then calls LbManager.loadConfig so the new values apply at once. Any
 * exception is only logged, and the stored settings stay as they were. This includes a null
 * response, which fails at getJson.
 */
package cn.teltanex.bisdk;

import android.content.Context;

import cn.teltanex.bisdk.model.HttpResult;
import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.HttpRequest;
import cn.teltanex.bisdk.util.Logger;
import cn.teltanex.bisdk.util.PreferenceHelper;

import org.json.JSONObject;

class ConfigUpdateTask implements Runnable {

    private final Context context;

    ConfigUpdateTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            final String appKey = BiUtils.getAppKey(context);
            final String deviceId = BiUtils.getDeviceId(context);

            // The server base URL comes from the storeboss.server system property, with a built-in
            // default, followed by the app key and device id.
            final String url = System.getProperty("storeboss.server", "https://stats.example") + "/1/update_config/" + appKey + "/" + deviceId;

            final HttpResult response = HttpRequest.post(url, null);
            final JSONObject json = response.getJson();

            final JSONObject config = json.optJSONObject("config");

            if (null != config) {
                // A missing or zero value leaves the saved setting untouched, matching
                // loadConfig's treatment of 0 as unset.
                if (config.optInt("strategy") != 0) PreferenceHelper.setInt("lb_config_stragey", config.optInt("strategy"));
                if (config.optInt("sendTime") != 0) PreferenceHelper.setInt("lb_config_send_time", config.optInt("sendTime"));
                if (config.optInt("sessionTime") != 0) PreferenceHelper.setInt("lb_config_session_time", config.optInt("sessionTime"));
                // Unlike the numbers, this flag is always written, and it is true when the server
                // omits it.
                PreferenceHelper.setBoolean("lb_config_upload_wifi", Boolean.valueOf(config.optBoolean("uploadWifi", true)));

                LbManager.loadConfig();
            }
        } catch (Exception ex) {
            Logger.error("获取更新失败:", ex);
        }
    }
}
