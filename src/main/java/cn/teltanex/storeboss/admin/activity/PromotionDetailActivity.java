/*
 * Shows and edits one promotion type for a store in two tabs, activity info and goods list.
 * onCreate reads the store id, and initViews reads the type and title before loadDetail sends a
 * signed request that PromotionDetailCallback handles. showDetail builds the tabs from the
 * received data, or from an empty detail when it is null, then reveals and binds the save button.
 * Both the system back and the header back lead to exit handling, and confirmExit asks whether to
 * save while the info fragment is editing. onActivityResult chains child screens: 3232 opens an
 * editor chosen by type, 5678 opens the combination editor, and 723 restarts this screen.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.adapter.PromotionFragmentPageAdapter;
import cn.teltanex.storeboss.admin.entity.PromotionDetailData;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.admin.entity.PromotionInfo;
import cn.teltanex.storeboss.admin.fragment.PromotionInfoFragment;
import cn.teltanex.storeboss.pubblico.activity.BaseFragmentActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;
import cn.teltanex.storeboss.pubblico.view.PagerSlidingTabStrip;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class PromotionDetailActivity extends BaseFragmentActivity {
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	PromotionFragmentPageAdapter pageAdapter;
	private DisplayMetrics displayMetrics;
	public TextView saveView;
	/** 门店id */
	public String storeId;
	/**
	 * Starts as "" but is overwritten from the "type" extra in initViews, so it becomes null when
	 * that extra is missing.
	 */
	public String promotionType = "";
	private String[] tabTitles = new String[] { "活动信息", "商品列表" };
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_admin_promotion);
		storeId = getIntent().getStringExtra("storeId");
		// initViews must run first because loadDetail signs promotionType, which initViews sets.
		initViews();
		loadDetail();
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	/**
	 * A save-or-cancel dialog is shown only while the info fragment is editing, and otherwise the
	 * screen closes. Any exception also closes the screen, for example when pageAdapter is still
	 * null because the detail has not loaded yet.
	 */
	final void confirmExit() {
		try {
			if (((PromotionInfoFragment) pageAdapter.infoFragment).isEditing) {
				MessageDialog messageDialog = new MessageDialog(context);
				messageDialog.setMessage("是否保存信息？");
				messageDialog.setCancelListener(new CloseDialogClickListener(this));
				messageDialog.setConfirmListener(new SavePromotionDialogClickListener(this));
				messageDialog.show();
			} else {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	private void initViews() {
		if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
			// The word "商品" is removed from the title, so "秒杀商品" becomes "秒杀".
			showTitle(getIntent().getStringExtra("title").replace("商品", ""));
		}
		promotionType = getIntent().getStringExtra("type");
		showBackButtonWithListener(new PromotionDetailClickListener(this));
		saveView = (TextView) findViewById(R.id.tv_head_tool_right1);
		viewPager = (ViewPager) findViewById(R.id.vp_article);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_tag);

	}

	final void loadDetail() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.promotionListUrl, storeId, promotionType);
		LogUtils.w("url=======" + url);
		showContentView();
		sendGet(url, new PromotionDetailCallback(this));
	}

	/**
	 * A null detail is replaced with one holding the current type, empty strings, "0", "0" and no
	 * goods, so the tabs always receive data.
	 */
	void showDetail(PromotionDetailData promotionDetailData) {
		LogUtils.w("handleData=======");
		saveView.setVisibility(View.VISIBLE);
		saveView.setText("保存");
		if (promotionDetailData == null) {
			promotionDetailData = new PromotionDetailData(new PromotionInfo(promotionType, "", "", "", "0", "0"),
					new ArrayList<PromotionGoodsInfo>());
		}
		initTabs(promotionDetailData);
		// Save clicks are bound only after the tabs and page adapter exist.
		bindSaveClick();
	}

	private void bindSaveClick() {
		saveView.setOnClickListener(new PromotionDetailActionListener(this));
	}

	private void initTabs(PromotionDetailData promotionDetailData) {
		LogUtils.w("initTabs=======");
		displayMetrics = this.getResources().getDisplayMetrics();
		// Each call creates a new page adapter from the given data and the two tab titles.
		pageAdapter = new PromotionFragmentPageAdapter(getSupportFragmentManager(), promotionDetailData, tabTitles);
		if (pageAdapter != null) {
			LogUtils.w("pageAdapter=======");
			viewPager.setAdapter(pageAdapter);
		}
		viewPager.setCurrentItem(0);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new PromotionPageChangeListener(this));
		styleTabs();
		tabStrip.setFadeEnabled(true);
	}

	/**
	 * 设置tab样式
	 */
	private void styleTabs() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.parseColor("#00000000"));
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
		tabStrip.setIndicatorColorResource(R.color.colorOrange2);
		tabStrip.setSelectedTextColorResource(R.color.colorOrange2);
		tabStrip.setTextColorResource(R.color.color2F3032);
		tabStrip.setTabBackground(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.w("resultCode=====" + resultCode);
		LogUtils.w("requestCode=====" + requestCode);
		// For 3232, types 100, 200 and 300 open AdminEditPromotionActivity and 400 opens
		// AdminEditZengPromotionActivity. Any other type, 500 included, opens nothing. The picked
		// item and storeId are forwarded, and the result comes back under 723.
		if (resultCode == RESULT_OK && requestCode == 3232) {
			PromotionGoodsInfo goodsInfo = ((PromotionGoodsInfo) data.getSerializableExtra("promotionGoodsInfo"));
			if (goodsInfo != null) {
				Intent intent;
				// 100秒杀，200直降，300折扣，400赠品，500组合
				switch (goodsInfo.type) {
				case "100":
				case "200":
				case "300":
					intent = new Intent(context, AdminEditPromotionActivity.class);
					intent.putExtra("promotionGoodsInfo", data.getSerializableExtra("promotionGoodsInfo"));
					intent.putExtra("storeId", storeId);
					startActivityForResult(intent, 723);
					break;
				case "400":
					intent = new Intent(context, AdminEditZengPromotionActivity.class);
					intent.putExtra("promotionGoodsInfo", data.getSerializableExtra("promotionGoodsInfo"));
					intent.putExtra("storeId", storeId);
					startActivityForResult(intent, 723);
					break;
				}
			}
		}
		// For 5678, the combination editor gets a new empty PromotionGoodsInfo plus the returned
		// group list, and also reports back under 723.
		if (resultCode == RESULT_OK && requestCode == 5678) {
			Intent intent = new Intent(context, AdminEditZuPromotionActivity.class);
			intent.putExtra("promotionGoodsInfo", new PromotionGoodsInfo());
			intent.putExtra("groupGoodsList", data.getSerializableExtra("groupGoodsList"));
			intent.putExtra("storeId", storeId);
			startActivityForResult(intent, 723);
		}
		// When an editor returns OK, the screen relaunches with its own intent so the detail
		// reloads from the server. The request codes differ, so at most one of these three
		// branches runs.
		if (resultCode == RESULT_OK && requestCode == 723) {
			LogUtils.w("refresh=====");
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
