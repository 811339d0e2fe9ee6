// Stand-in for Countly (not served): lets the app run without the real service.
package ly.count.android.sdk;

import android.app.Activity;

/** Sessions are neither kept nor sent. */
public class Countly {

    private static final Countly INSTANCE = new Countly();

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    /**
     * Skips Countly's check that init ran first.
     */
    public void onStart(Activity activity) {
    }

    public void onStop() {
    }
}
