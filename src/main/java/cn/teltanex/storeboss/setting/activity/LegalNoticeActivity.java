/*
 * Shows the legal notice screen with a title, back button and the app version name prefixed with
 * "V". The resume and pause hooks hand the context to TrackingHelper.
 */
package cn.teltanex.storeboss.setting.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.ActivityUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

public class LegalNoticeActivity extends BaseActivity {
	private TextView versionText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_legal_notice);
		initViews();
	}

	private void initViews() {
		this.showTitle("法律声明");
		this.showBackButton();
		// Uses the same view id as the about screen, so activity_legal_notice must contain a view
		// with that id.
		versionText = (TextView) this.findViewById(R.id.act_about_us_version_txt);

		final String version = ActivityUtils.getVersionName(this.context);
		versionText.setText("V" + version);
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
