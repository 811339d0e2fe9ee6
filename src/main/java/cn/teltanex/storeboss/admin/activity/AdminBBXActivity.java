/*
 * Shows a store's menu list. The store id comes from the launching intent, and each onResume
 * fetches the menu from a signed promotion-info URL. The request's callback hands the returned
 * list to showMenu, which binds it to the list view with an adapter and an item-click listener
 * that share that list.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.MenuList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class AdminBBXActivity extends BaseActivity {
	private ListView listView;
	Context context2;

	String storeId2;

	/**
	 * Static bridge that lets other classes in this package call the private showMenu.
	 */
	static void access$4000(AdminBBXActivity activity, List list) {
		activity.showMenu(list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context2 = this;
		setContentView(R.layout.activity_admin_bbx);
		storeId2 =  getIntent().getStringExtra("storeId");
		initView();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in onCreate reloads the menu every time the screen returns to
		// the foreground.
		loadMenu();
	}
	final void loadMenu() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.getPromotionInfoUrl,storeId2);
		LogUtils.w("url=======" + url);
		showContentView();
		sendGet(url, new BbxMenuCallback(this));
	}

	private void showMenu(List<MenuList> menuLists) {
		MenuListAdapter menuListAdapter = new MenuListAdapter(this,context2,menuLists);
		listView.setAdapter(menuListAdapter);
		listView.setOnItemClickListener(new BbxMenuItemClickListener(this,menuLists));
	}
	private void initView() {
		showTitle("百宝箱");
		showBackButton();
		listView =  (ListView) findViewById(R.id.bbx_list);
	}
}
