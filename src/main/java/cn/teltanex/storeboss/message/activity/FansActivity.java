/*
 * Lists a store's fans in a ListView backed by the shared fans list, with a letter SideBar and two
 * tabs wired to listeners. Whether the "2" or "1" list is loaded, and whether the tab panels show,
 * depends on the stored user type. loadFans clears the list and sends a signed GET whose result
 * goes to FansListRequestCallback.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreFans;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.view.SideBar;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝界面
 * 
 */
public class FansActivity extends BaseActivity {
	private SideBar sideBar;
	private TextView letterText;
	ListView listView;
	Context context;
	FansAdapter adapter;
	TextView myFansTab, allFansTab;
	View myFansIndicator, allFansIndicator;
	private View allFansPanel, myFansPanel;
	/**
	 * The adapter holds this same list, so clearing or filling it changes what the ListView shows.
	 */
	List<StoreFans> fans = new ArrayList<StoreFans>();
	boolean fansLoaded = false;
	/**
	 * Records which list ("1" or "2") was last requested; loadFans sets it before the request is
	 * sent.
	 */
	String fansType;
	FansGroupComparator listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fans);
		showBackButton();
		context = this;

		adapter = new FansAdapter(this, fans);
		listView = (ListView) findViewById(R.id.fans_lv);
		listView.setAdapter(adapter);

		myFansTab = (TextView) findViewById(R.id.my_fans);
		allFansTab = (TextView) findViewById(R.id.store_fans);
		myFansIndicator = findViewById(R.id.my_fans_indicator);
		allFansIndicator = findViewById(R.id.store_fans_indicator);
		myFansPanel = findViewById(R.id.mine_fans_rl);
		allFansPanel = findViewById(R.id.all_fans_rl);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterText = (TextView) findViewById(R.id.fansdialog);
		// The SideBar shows the touched letter in this TextView.
		sideBar.setTextView(letterText);

		sideBar.setOnTouchingLetterChangedListener(new LetterSelectListener(
				this));
		myFansTab.setOnClickListener(new FansTabTwoListener(this));
		allFansTab.setOnClickListener(new FansTabOneListener(this));
		String type = PrefsHelper.getString("pref_user_usertype");
		// User types "3", "5" and "8" keep both tab panels and load list "2"; every other type
		// hides the panels and loads list "1".
		if (type.equals("3") || type.equals("5") || type.equals("8")) {
			showTitle("粉丝");
			loadFans("2");
		} else {
			showTitle("我的粉丝");
			myFansPanel.setVisibility(View.GONE);
			allFansPanel.setVisibility(View.GONE);
			loadFans("1");
		}
	}

	void loadFans(String userType) {
		String storeId = PrefsHelper.getString("pref_user_storeid");
		// Old entries are dropped before the request, so results from a previous tab are never
		// mixed into the new ones.
		fans.clear();
		fansType = userType;
		showContentView();
		// userId comes from BaseActivity; the URL is signed over userId, the list type and the
		// store id read from preferences.
		String url = ApiUrls.buildSignedUrl(ApiUrls.fansListUrl, userId,
				userType, storeId);
		LogUtils.e("店员粉丝 ： " + url);
		sendGet(url, new FansListRequestCallback(this));
	}
}
