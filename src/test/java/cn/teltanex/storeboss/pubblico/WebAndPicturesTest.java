/*
 * Robolectric tests for the in-app web pages, the credit page and the picture screens, run against
 * the stub server with user 10002 signed in. Each test builds the activity under test with
 * Robolectric, acts through views or the WebView client, and checks URLs loaded through the
 * WebView shadow, results or broadcasts. findWebView digs the WebView out of the layout container
 * that holds it. Network loss is simulated by clearing the shadow ConnectivityManager's active
 * network and restoring it later.
 */
package cn.teltanex.storeboss.pubblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.develop.activity.DevSwitchActivity;
import cn.teltanex.storeboss.pubblico.activity.CommonWebActivity;
import cn.teltanex.storeboss.pubblico.activity.CreditActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.activity.PicSelectActivity;
import cn.teltanex.storeboss.pubblico.activity.ShowImagePagerActivity;
import cn.teltanex.storeboss.pubblico.activity.WebViewCallback;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;
import stubserver.StubServer;

/** J03 web pages (CommonWebActivity, the credit page) and J04 pictures (choose, browse, save). */
@RunWith(RobolectricTestRunner.class)
public class WebAndPicturesTest {

    /**
     * Every test starts the stub server, then signs in user 10002 with store 2001. The URLs with
     * uid=10002 and the "2001" in the credit action come from this sign-in.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
    }

    /**
     * Opens CommonWebActivity with a fixed title and the given URL as extras. setup() carries it
     * through resume, so the first page load has already happened on return.
     */
    private static CommonWebActivity openWeb(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        intent.putExtra("title", "用药指南");
        intent.putExtra("url", url);
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageShowsItsTitleLoadsLinksWithTheUserAndCloses() {
        String url = StubServer.base() + "/guide.html";
        CommonWebActivity a = openWeb(url);
        assertEquals("用药指南", ((TextView) a.findViewById(R.id.header_text_title)).getText().toString());
        // The id refers to a container, and the WebView may sit deeper inside it, so it is
        // searched for.
        WebView web = findWebView(a.findViewById(R.id.web_price_history));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // Calling the client's override directly stands in for tapping a link. The page appends
        // the user, so "/next.html" is loaded as "/next.html?&uid=10002", and the close button
        // becomes visible.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StubServer.base() + "/next.html");
        assertEquals(StubServer.base() + "/next.html?&uid=10002", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_close).getVisibility());
        a.findViewById(R.id.btn_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageWithoutNetworkOffersRetry() {
        // The current network is saved so it can be restored, and clearing it makes the activity
        // see no connection while it is created.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        CommonWebActivity a = openWeb(StubServer.base() + "/guide.html");
        assertEquals(View.VISIBLE, a.findViewById(R.id.load_error_layout).getVisibility());
        WebView web = findWebView(a.findViewById(R.id.web_price_history));
        // Without a network the page shows the error layout and never loads the URL.
        assertEquals(null, shadowOf(web).getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Once the network is back, clicking the header retries and loads the original URL.
        a.findViewById(R.id.header_top_bar).performClick();
        assertEquals(StubServer.base() + "/guide.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void creditBannerOpensTheCreditPageWhichReportsExchanges() {
        // The banner is filled from the home data, so the test waits until the menu list has
        // loaded.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> home.menuList.size() > 0);
        ViewPager banner = home.findViewById(R.id.home_banner);
        // Every banner page is clicked, so the test does not depend on which page holds the credit
        // banner; the first activity started must be the credit page.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
        }
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent credit = shadowOf(home).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), credit.getComponent().getClassName());
        // The credit URL is the stub base plus "/credit/mall?uid=10002".
        assertEquals(StubServer.base() + "/credit/mall?uid=10002", credit.getStringExtra("url"));

        // Holds the four strings from onPageAction. The callback is a static field, so it is set
        // before the credit page is built.
        String[] action = new String[4];
        CreditActivity.callback = new WebViewCallback() {
            public void onTitleReceived(WebView webview, String s) {
            }

            public void onPageAction(WebView webview, String s, String s1, String s2, String s3) {
                action[0] = s; action[1] = s1; action[2] = s2; action[3] = s3;
            }
        };
        // The card number is added to the captured intent, which then builds the page, so the page
        // sees both the URL and the card.
        credit.putExtra("cardNo", "C01");
        CreditActivity page = Robolectric.buildActivity(CreditActivity.class, credit).setup().get();
        assertEquals(credit.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.credit_webview)).getLastLoadedUrl());
        page.findViewById(R.id.header_btn_right_text).performClick();
        // The right header button reports the card, the user, the store and a null fourth value,
        // in that order.
        assertEquals(Arrays.asList("C01", "10002", "2001", null), Arrays.asList(action));
    }

    @Test
    public void picturesAreChosenFromTheAlbumUpToTheLimit() throws Exception {
        // Two 4x4 JPEGs are written into the app's data directory, so the album screen has exactly
        // two pictures to list.
        File dir = new File(StorageUtils.getDataDir());
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicSelectActivity.class);
        // maxSize 1 limits the selection to a single picture.
        intent.putExtra("maxSize", 1);
        PicSelectActivity a = Robolectric.buildActivity(PicSelectActivity.class, intent).setup().get();
        GridView grid = a.findViewById(R.id.gv);
        // The grid shows three cells for the two pictures; the test treats cells 1 and 2 as the
        // pictures.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.check)).performClick();
        ((CheckBox) grid.getChildAt(2).findViewById(R.id.check)).performClick();
        // Checking the second picture goes over the limit of 1, so a toast appears and the counter
        // stays at "下一步(1)".
        TestSupport.waitFor(() -> "最多只能选择1张图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下一步(1)", ((TextView) a.findViewById(R.id.next_button)).getText().toString());

        a.findViewById(R.id.next_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ArrayList<String> chosen = shadowOf(a).getResultIntent().getStringArrayListExtra("selectedPhoto");
        assertEquals(1, chosen.size());
        assertTrue(chosen.get(0).startsWith("file://" + dir.getPath()));
    }

    @Test
    public void picturesArePagedAndTheShownOneIsSaved() {
        // Opened from a screen, as a post's pictures are.
        DevSwitchActivity from = Robolectric.buildActivity(DevSwitchActivity.class).setup().get();
        // Opens the pager from a screen at index 0 with two paths; the started intent is captured
        // and then used to build the pager.
        IntentNavigator.showImagePager(from, 0, new ArrayList<>(Arrays.asList("/x/1.jpg", "/x/2.jpg")), "wei");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ShowImagePagerActivity a = Robolectric.buildActivity(ShowImagePagerActivity.class, intent).setup().get();
        TextView counter = a.findViewById(R.id.tv_pagecounter);
        // The counter shows the page as current/total, counting from 1: index 0 of 2 gives "1/2".
        assertEquals("1/2", counter.getText().toString());
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());

        // Saving ends with a media-scanner broadcast for the saved file; the newest broadcast is
        // checked, followed by the success toast.
        a.findViewById(R.id.button_save).performClick();
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A depth-first search in child order that returns the first WebView found, counting the view
     * itself, or null when there is none.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
