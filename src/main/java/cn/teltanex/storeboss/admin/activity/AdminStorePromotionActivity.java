/*
 * Store promotion home page with two tabs, "促销活动" and "促销预览". onCreate reads the store id and name
 * from the intent, and the name becomes the title. Two header text views open other screens
 * through listeners that hold this activity. The ViewPager gets an AdminStoreHomePageAdapter built
 * from the tab titles, and the tab strip is bound to the pager and then styled.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.adapter.AdminStoreHomePageAdapter;
import cn.teltanex.storeboss.pubblico.activity.BaseFragmentActivity;
import cn.teltanex.storeboss.pubblico.view.PagerSlidingTabStrip;

import com.lidroid.xutils.util.LogUtils;

public class AdminStorePromotionActivity extends BaseFragmentActivity {
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private AdminStoreHomePageAdapter pagerAdapter;
	private DisplayMetrics displayMetrics;
	/** 门店id */
	public String storeId;
	/** 门店名称 */
	private String storeName;
	/**
	 * The titles are handed to the page adapter, so their order is the order of the tabs.
	 */
	private String[] tabTitles = new String[] { "促销活动", "促销预览" };
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_store_homepage);
		storeId = getIntent().getStringExtra("storeId");
		storeName = getIntent().getStringExtra("storeName");
		initView();
	}

	private void initView() {
		showBackButton();
		showTitle(storeName);
		TextView bbxView = (TextView) findViewById(2131559066);
		TextView searchView = (TextView) findViewById(2131559067);

		// Both listeners receive this activity, so they can read the public storeId set in
		// onCreate.
		bbxView.setOnClickListener(new OpenBbxClickListener(this));
		searchView.setOnClickListener(new OpenSearchStoreClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.vp_article);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_tag);
		initTabs();
	}

	/**
	 * 初始化tab
	 */
	private void initTabs() {
		LogUtils.w("initTabs=======");
		displayMetrics = this.getResources().getDisplayMetrics();
		// The adapter is created with the support fragment manager and attached to the pager
		// before the strip is bound to it.
		pagerAdapter = new AdminStoreHomePageAdapter(getSupportFragmentManager(), tabTitles);
		if (pagerAdapter != null) {
			LogUtils.w("pageAdapter=======");
			viewPager.setAdapter(pagerAdapter);
		}
		// The pager opens on the first tab.
		viewPager.setCurrentItem(0);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new StorePromotionPageListener(this));
		styleTabs();
		tabStrip.setFadeEnabled(true);
	}

	/**
	 * tab样式
	 */
	private void styleTabs() {
		tabStrip.setShouldExpand(true);
		// The divider color has zero alpha, so dividers are fully transparent.
		tabStrip.setDividerColor(Color.parseColor("#00000000"));
		// Sizes are converted to pixels with the current display metrics and truncated to int. At
		// density 2.0, the 0dp underline is 0px and the 1dp indicator is 2px. The 12sp text is
		// 24px when the scaled density is also 2.0.
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
		tabStrip.setIndicatorColorResource(R.color.colorOrange2);
		tabStrip.setSelectedTextColorResource(R.color.colorOrange2);
		tabStrip.setTextColorResource(R.color.color2F3032);
		tabStrip.setTabBackground(0);
	}

}
