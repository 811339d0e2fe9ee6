/*
 * Drives the BI SDK the way the app does, against the stub server, and checks where each record
 * ends up. A record either reaches the stub's "biUploads" table or waits in a cache file on
 * external storage. It waits there when a send fails or the strategy is unset. setUp resets the
 * stub and the static caches, mounts external storage and deletes that cache file. launch() blocks
 * until the config task has run. The after-method puts back the server property, which one test
 * points at a closed port.
 */
package cn.teltanex.bisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cn.teltanex.storeboss.TestSupport.waitFor;

import android.app.Application;
import android.os.Environment;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import cn.teltanex.bisdk.cache.FileCache;
import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.PreferenceHelper;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.setting.activity.ResetPasswordActivity;
import cn.teltanex.storeboss.setting.fragment.ResetByPhoneFragment;
import stubserver.StubServer;

/** J09: the BI SDK as the app drives it (TrackingHelper's calls), against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LbManagerTest {
    private Application app;
    private File cache;
    /**
     * The stub server's base address, kept so serverUp can restore the "storeboss.server" property
     * after a test redirects it.
     */
    private String server;

    @Before
    public void setUp() {
        TestSupport.server();
        server = StubServer.base();
        // External storage must read as mounted, or the cache file below has nowhere to live.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        BiUtils.setAppContext(app);
        // This is the file the SDK caches records in: one test reads its bytes and finds them
        // again as an upload body. Deleting it keeps records from an earlier test out of this one.
        cache = new File(Environment.getExternalStorageDirectory(), "lk_bi_cached_" + app.getPackageName());
        cache.delete();
    }

    @After
    public void serverUp() {
        // Also called partway through a test to bring the real stub address back before a
        // relaunch.
        System.setProperty("storeboss.server", server);
    }

    /**
     * Each row the stub stored for one upload request, read fresh on every call so waitFor sees
     * new rows.
     */
    private static List<JsonObject> uploads() {
        return StubServer.store.table("biUploads");
    }

    /** init as WelcomeActivity does; waits until the replacement's config (real-time, any network) is in. */
    private void launch() {
        // Set to true first so the wait below can see the value flip to false. The flip shows the
        // config task has stored the server's settings.
        PreferenceHelper.setBoolean("lb_config_upload_wifi", true);
        LbManager.init(app, "10002");
        // ConfigUpdateTask stores uploadWifi last; later records run after its loadConfig (one thread)
        waitFor(() -> !PreferenceHelper.getBoolean2("lb_config_upload_wifi", true));
    }

    @Test
    public void eventAndActivityViewReachTheServer() {
        launch();
        LbManager.recordEventDetail(app, "商户+下单按钮+10002", "", "10002");
        waitFor(() -> uploads().size() == 1);
        // Pausing a built screen records its page view, which becomes the second upload.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        waitFor(() -> uploads().size() == 2);
        for (JsonObject row : uploads()) {
            assertEquals("storeboss-android", row.get("appKey").getAsString());
            // Every body must be "request=" followed only by uppercase hex digits.
            assertTrue(row.get("body").getAsString().matches("request=[0-9A-F]+"));
        }
        // After successful sends nothing is left in the cache file.
        assertFalse(cache.exists());
    }

    @Test
    public void aPausedScreenClosesItsShownFragment() {
        launch();
        ActivityController<ResetPasswordActivity> screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        // The page key is the fragment's class name with the application's package name removed,
        // the form pageOpenTimes is keyed by.
        String page = ResetByPhoneFragment.class.getName().replace(app.getPackageName(), "");
        assertTrue(LbManager.pageOpenTimes.containsKey(page));
        screen.pause();
        waitFor(() -> !LbManager.pageOpenTimes.containsKey(page));
        // the fragment's view reaches the server; waiting also keeps it out of the next test
        waitFor(() -> uploads().size() == 1);
    }

    @Test
    public void withServerDownRecordsWaitInCacheForNextLaunch() throws Exception {
        launch();
        // Port 1 on loopback refuses the connection, so the send fails and the record falls back
        // to the cache file.
        System.setProperty("storeboss.server", "http://127.0.0.1:1");
        LbManager.recordEventDetail(app, "商户+消息+10002", "", "10002");
        waitFor(() -> FileCache.readCache(app).contains("biEvents"));
        // The cached bytes are read before the relaunch so the later upload body can be compared
        // with them exactly.
        String cached = new String(Files.readAllBytes(cache.toPath()));
        assertTrue(uploads().isEmpty());

        serverUp();
        // A second init sends what the cache holds. The body must be "request=" plus the cached
        // text unchanged, and the file must then be removed.
        LbManager.init(app, "10002");
        waitFor(() -> uploads().size() == 1);
        assertEquals("request=" + cached, uploads().get(0).get("body").getAsString());
        waitFor(() -> !cache.exists());
    }

    @Test
    public void unsetStrategyDefaultsToCacheAndRecordsMergeByKind() throws Exception {
        // Strategy 0 with loadConfig and no init. Records only go to the cache: the two events
        // collect in the "biEvents" array, and the open and close pair makes one "biViews" entry.
        PreferenceHelper.setInt("lb_config_stragey", 0);
        LbManager.loadConfig();
        LbManager.recordEventDetail(app, "a", "", "10002");
        LbManager.recordEventDetail(app, "b", "", "10002");
        LbManager.recordFragmentOpen(app, ".f.Page");
        LbManager.recordFragmentClose(app, ".f.Page");
        // Waits on "biViews" because the view is recorded last, so the events are in by then.
        waitFor(() -> FileCache.readCache(app).contains("biViews"));
        JSONObject all = new JSONObject(FileCache.readCache(app));
        assertEquals(2, all.getJSONArray("biEvents").length());
        assertEquals(1, all.getJSONArray("biViews").length());
        assertTrue(uploads().isEmpty());
    }

    @Test
    public void configZeroKeepsStoredValue() {
        PreferenceHelper.setInt("lb_config_send_time", 90);
        // The stub's config row sends sendTime 0. The stored 90 must survive it, while the session
        // time still ends up 1200.
        StubServer.store.table("biConfig").get(0).addProperty("sendTime", 0);
        launch();
        assertEquals(90, PreferenceHelper.getInt2("lb_config_send_time"));
        assertEquals(1200, PreferenceHelper.getInt2("lb_config_session_time"));
    }
}
