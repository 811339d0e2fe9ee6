/*
 * Shows a web page chosen by the "from" extra: "income" loads the income calculation rules, "udb"
 * loads the cooperation agreement, and any other value is treated as a notice URL.
 */
package cn.teltanex.storeboss.income.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

public class IncomeRulesActivity extends BaseActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_rules);
		showBackButton();

		webView = (WebView) findViewById(R.id.webView);
		String from = getIntent().getStringExtra("from");
		if (from.equals("income")) {
			showTitle("收入计算规则");
			webView.loadUrl("http://phone.shop-portal.example/ydzx/business/apppage/calRule.html");
		}else if(from.equals("udb")){
			showTitle("合作协议");
			webView.loadUrl("http://phone.shop-portal.example/ydzx/business/apppage/zyoChemistAgreement.html");
		} else {
			showTitle("通知");
			// Only http or https URLs are loaded; any other scheme, or a string with no scheme,
			// leaves the page blank under the "通知" title.
			String scheme = Uri.parse(from).getScheme();
			if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
				webView.loadUrl(from);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(context);
	}
}
