/*
 * Web page host that loads the url extra with JavaScript on and hands the page title and the "兑换"
 * button action to the static callback. onCreate records the screen in the static instance, reads
 * url, cardNo and memo, and installs the WebView clients. onTitleReceived updates the title bar
 * before forwarding, and handleUrlLoading keeps http and https pages inside the view. submit
 * forwards cardNo, memo and the base screen's userId and storeId through the current instance to
 * callback.onPageAction. onDestroy clears instance only if it still points at this screen.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.teltanex.storeboss.R;

/**
 * 积分商城页: 打开 intent 中的 url。页面标题和"兑换"动作经静态的 callback 交给打开本页的一方。
 */
public class CreditActivity extends BaseActivity {

	/** 打开本页前由调用方设置 */
	public static WebViewCallback callback;
	/** 当前打开的积分页 */
	static CreditActivity instance;

	WebView webView;
	String url;
	String cardNo;
	String memo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit);
		// A newer screen replaces the reference; because onDestroy clears it only when it still
		// points here, closing an older screen does not drop the live one.
		instance = this;
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		cardNo = intent.getStringExtra("cardNo");
		memo = intent.getStringExtra("memo");
		showTitle("");
		showBackButton();
		setRightButton("兑换", new CreditClickListener(this));
		webView = (WebView) findViewById(R.id.credit_webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new CreditWebViewClient(this));
		webView.setWebChromeClient(new CreditWebChromeClient(this));
		// With no url extra the view stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 回到本页时把当前地址交给回调, 由它决定是否刷新
		if (callback != null && webView.getUrl() != null) {
			webView.post(new CreditReloadTask(this));
		}
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	void onTitleReceived(WebView view, String title) {
		showTitle(title == null ? "" : title);
		if (callback != null) {
			callback.onTitleReceived(view, title);
		}
	}

	/**
	 * 网页地址在本页内打开; 其它协议(tel:, mailto: 等)交给系统
	 */
	boolean handleUrlLoading(WebView view, String url) {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			view.loadUrl(url);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			}
		}
		// Returning true on every path tells the WebView not to load the address itself, since
		// this method already loaded it or handed it off; a non-web scheme with no handling app is
		// dropped.
		return true;
	}

	void submit() {
		if (instance != null) {
			instance.submitCredit(cardNo, context, userId, storeId, memo);
		}
	}

	/** 兑换: 卡号, 用户, 店铺和备注交给回调 */
	void submitCredit(String cardNo, Context context, String userId, String storeId, String memo) {
		if (callback != null) {
			callback.onPageAction(webView, cardNo, userId, storeId, memo);
		}
	}
}
