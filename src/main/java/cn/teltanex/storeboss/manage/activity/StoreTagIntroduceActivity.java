/*
 * Shows the store's tag introduction with the store name from the "store_name" extra, then starts
 * an animation on the tag container.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

public class StoreTagIntroduceActivity extends BaseActivity {
	TextView tagView;
	LinearLayout tagContainer;
	private TextView storeNameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_activity_tag_introduce);
		showBackButton();
		showTitle("店铺标签");
		initViews();

	}

	private void initViews() {
		storeNameView = (TextView) findViewById(R.id.tv_store_name);
		tagView = (TextView) findViewById(R.id.tv_tag);
		tagContainer = (LinearLayout) findViewById(R.id.ll_tag_container);
		Intent i = getIntent();
		String storeName = i.getStringExtra("store_name");
		storeNameView.setText(storeName);
		// measure(0, 0) passes unspecified specs, giving both text views their natural sizes
		// before layout; the runnable is posted to the container so it runs later on the UI
		// thread, once that container is attached.
		tagView.measure(0, 0);
		storeNameView.measure(0, 0);
		tagContainer.post(new TagIntroduceAnimRunnable(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

}
