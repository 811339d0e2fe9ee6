/*
 * Shows the simple profile screen: a title, a back button, the user's real name and avatar from
 * UserPrefs, and a logout text whose clicks go to LogoutClickListener. All values are read once in
 * onCreate, so later changes in UserPrefs do not appear until the screen is created again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

public class SimpleMeActivity extends BaseActivity {
	
	Context context12;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holds this activity as the Context passed to ImageUtils.displayCached below.
		context12 = this;
		setContentView(R.layout.activity_me_simple);
		initViews();
	}

	private void initViews() {
		showTitle("我的");
		showBackButton();
		TextView nameView = (TextView) findViewById(R.id.me_name);
		ImageView iconView = (ImageView) findViewById(R.id.me_icon);
		nameView.setText(UserPrefs.getRealName());
		// The avatar comes from the value saved in UserPrefs and is loaded through
		// ImageUtils.displayCached.
		ImageUtils.displayCached(context12, (View) iconView, UserPrefs.getRealAvatar());
		TextView logoutView = (TextView) findViewById(R.id.logout);
		logoutView.setOnClickListener(new LogoutClickListener(this));
	}

}
