/*
 * Shows the about screen: on creation it sets the title and back button, writes the installed
 * app's version name into a text view with a "V" prefix, and attaches a click listener to the
 * feedback row. The resume and pause hooks hand the context to TrackingHelper.
 */
package cn.teltanex.storeboss.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.ActivityUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

public class AboutUsActivity extends BaseActivity {
	private TextView versionText;
	private View feedbackRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		this.initViews();
	}

	private void initViews() {
		this.showTitle("关于我们");
		this.showBackButton();
		versionText = (TextView) this.findViewById(R.id.act_about_us_version_txt);
		feedbackRow = this.findViewById(R.id.feedback_row_rl);
		// The version comes from ActivityUtils on each creation, so the label always matches the
		// running build.
		final String version = ActivityUtils.getVersionName(this.context);
		// A version name of 2.1.0 is shown as V2.1.0.
		versionText.setText("V" + version);
		feedbackRow.setOnClickListener(new AboutUsCallClickListener(AboutUsActivity.this));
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
