/*
 * Shows a web page in a pull-to-refresh WebView whose pull mode is disabled. onCreate sets the
 * layout and photo picker, then initWebView configures the WebView and reads the URL, title and
 * sharing fields from the launching intent. It loads the page only if the network is up. Page
 * scripts can call into ActivityBinding, and back navigation walks the WebView history before
 * finishing. A result from another activity either reloads the page or hands a picked file back to
 * it. On resume, a push notification click with custom content can replace the title and URL and
 * load that page instead.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.business.ActivityBinding;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static CommonWebActivity instance;
    TextView closeButton;
    private PhotoPicker commonHelper;
    private Context activityContext;
    private ValueCallback<Uri> fileUploadCallback;
    private long dataId;
    private int dataType;
    private int pageType;
    private String channel;
    /**
     * Empty by default; replaced by the intent's url extra or by push notification content.
     */
    private String pageUrl = "";
    String pageTitle;
    private String iconUrl;
    private String shareText;
    private boolean loadFailed = false;
    private boolean finishedOnBack = false;
    private boolean autoLoad = true;
    private String shareEnabled;
    private String shareIconUrl;
    private String shareContent;
    PullToRefreshWebView refreshWebView;
    WebView webView;
    ProgressBar progressBar;

    @Override // cn.teltanex.storeboss.pubblico.activity.BaseActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        this.commonHelper = new PhotoPicker(this);
        this.activityContext = this;
        // Assigned before initWebView, so it is set even when loading stops early for lack of
        // network.
        instance = this;
        initWebView();
    }

    private void initWebView() {
        showBackButtonWithListener(new WebBackListener(this));
        this.closeButton = (TextView) findViewById(R.id.btn_close);
        this.closeButton.setOnClickListener(new WebCloseListener(this));
        this.refreshWebView = (PullToRefreshWebView) findViewById(R.id.web_price_history);
        this.webView = (WebView) this.refreshWebView.getRefreshableView();
        this.refreshWebView.setMode(PullToRefreshBase.Mode.DISABLED);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(2);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setScrollBarStyle(33554432);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setHorizontalScrollbarOverlay(true);
        this.webView.setWebViewClient(createWebViewClient());
        this.webView.setWebChromeClient(new CommonWebChromeClient(this));
        // Page scripts reach ActivityBinding through the global name yaodian, which relies on
        // JavaScript being enabled above.
        this.webView.addJavascriptInterface(new ActivityBinding(this, this.commonHelper), "yaodian");
        this.webView.setDownloadListener(new DownloadListener(this));
        this.progressBar = (ProgressBar) findViewById(R.id.progress_loading);
        Intent intent = getIntent();
        if (intent != null) {
            this.channel = intent.getStringExtra("channel");
            this.pageTitle = intent.getStringExtra("title");
            this.pageUrl = intent.getStringExtra("url");
            this.iconUrl = intent.getStringExtra("iconUrl");
            this.shareEnabled = intent.getStringExtra("isShare");
            this.shareText = intent.getStringExtra("text");
            String pageTypeStr = intent.getStringExtra("type");
            String dataIdStr = intent.getStringExtra("dataId");
            String dataTypeStr = intent.getStringExtra("dataType");
            // Missing or empty type and dataId become -1 and dataType becomes 0. Non-empty values
            // are trimmed and parsed, so " 12 " gives 12, while non-numeric text throws
            // NumberFormatException.
            this.pageType = TextUtils.isEmpty(pageTypeStr) ? -1 : Integer.parseInt(pageTypeStr.trim());
            this.dataId = TextUtils.isEmpty(dataIdStr) ? -1 : Long.parseLong(dataIdStr.trim());
            this.dataType = TextUtils.isEmpty(dataTypeStr) ? 0 : Integer.parseInt(dataTypeStr.trim());
            // Share icon and content reuse the iconUrl and text extras already read above.
            this.shareIconUrl = intent.getStringExtra("iconUrl");
            this.shareContent = intent.getStringExtra("text");
            showTitle(this.pageTitle);
            LogUtils.d("资讯=" + this.pageUrl);
        }
        // Without a network the empty view is shown and the method returns, so the refresh
        // listener is never set and nothing loads until the empty view's listener acts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showEmptyViewWithListener(new WebActionListener(this));
            return;
        }
        this.refreshWebView.setOnRefreshListener(new WebRefreshListener(this));
        loadPage();
    }


    /**
     * Only reacts to a missing network; when online it leaves the views as they are.
     */
    final void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(this.activityContext)) {
            showEmptyViewWithListener(new WebReloadListener(this));
        }
    }

    final void loadPage() {
        // The URL is loaded first and the network checked afterwards, so an offline device still
        // ends up on the empty view with a reload listener.
        this.webView.loadUrl(this.pageUrl);
        checkNetwork();
    }


    private WebViewClient createWebViewClient() {
        return new CommonWebViewClient(this);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Steps back through the page history and hides the close button once the first page is
        // reached; only a back press with no history finishes the activity.
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            if (!this.webView.canGoBack()) {
                this.closeButton.setVisibility(View.GONE);
                return;
            }
            return;
        }
        finish();
    }


    @Override // android.view.View.OnClickListener
    public void onClick(View paramView) {
    }


    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with request code 32 refreshes the cached user id and reloads the page so it
        // reflects the new login.
        if (resultCode == -1 && requestCode == 32) {
            LogUtils.w("登录成功");
            getUserId2();
            this.webView.reload();
        }
        // The pending file callback receives the picked Uri, or null when the result was not OK or
        // carried no data, and is then cleared so it fires at most once.
        if (requestCode == 1 && this.fileUploadCallback != null) {
            Uri result = null;
            if (!(data == null || resultCode != -1)) {
                result = data.getData();
            }
            this.fileUploadCallback.onReceiveValue(result);
            this.fileUploadCallback = null;
        }
    }

    @Override // cn.teltanex.storeboss.pubblico.activity.BaseActivity, android.app.Activity
    protected void onResume() {
        super.onResume();
        // A push click carrying JSON custom content switches the page to that content's title and
        // url on each resume. Missing keys or malformed JSON throw JSONException, which is only
        // printed, leaving the current page in place.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            String customContent = click.getCustomContent();
            if (customContent != null && customContent.length() != 0) {
                try {
                    LogUtils.e("===values:" + customContent);
                    JSONObject jsonObject = new JSONObject(customContent);
                    this.pageTitle = jsonObject.getString("title");
                    this.pageUrl = jsonObject.getString("url");
                    showTitle(this.pageTitle);
                    loadPage();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override // cn.teltanex.storeboss.pubblico.activity.BaseActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
    }
}
