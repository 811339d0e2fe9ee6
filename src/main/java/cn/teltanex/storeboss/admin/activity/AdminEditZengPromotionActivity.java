/*
 * Edits a buy-and-get-gift promotion across two pager tabs: one holds the stock, limit and status
 * settings, the other the gift list. onCreate reads the promotion and store id from the intent and
 * builds the pager. The adapter's infoFragment and giftFragment fields are what submit later
 * reads. A gift returned through onActivityResult is added to the gift page. The title-bar save
 * text is wired to AddGiftListener, and submit reads both fragments' widgets directly to build the
 * signed request.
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
import cn.teltanex.storeboss.admin.adapter.EditZengPromotionFragmentPageAdapter;
import cn.teltanex.storeboss.admin.entity.GiftGoodsInfo;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.admin.fragment.EditPromotionGiftGoodsFragment;
import cn.teltanex.storeboss.admin.fragment.EditZengPromotionInfoFragment;
import cn.teltanex.storeboss.pubblico.activity.BaseFragmentActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.PagerSlidingTabStrip;

import com.lidroid.xutils.util.LogUtils;

public class AdminEditZengPromotionActivity extends BaseFragmentActivity{
	Context context;
	public TextView saveText;//保存按钮
	private ViewPager viewPager;//导航栏
    public PagerSlidingTabStrip tabStrip;
    private DisplayMetrics displayMetrics;
    public EditZengPromotionFragmentPageAdapter pagerAdapter;
    /**
     * Default titles; setupViewPager replaces this array with one whose second entry carries the
     * gift count.
     */
    public String[] tabTitles = {"商品促销","赠品列表"};
    
    private PromotionGoodsInfo promotionInfo;
	String storeId="";
    String type="";
    
    private String goodsId="";
    private String extraQ="";
    private String infoCheckOne="";
    private String infoTextOne="";
    private String infoCheckTwo="";
    private String infoTextTwo="";
    private String infoCheckThree="";//状态
    private String giftGoodsIds="";//赠品商品id集合
    private String giftGoodsText="";//赠品数量处理
    private String saleId="";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.activity_edit_zeng_promotion);
		// promotionInfo and type are set before the views are built so collectInput can use them
		// later; the intent must carry the extra for the next line to work.
		promotionInfo=(PromotionGoodsInfo) getIntent().getSerializableExtra("promotionGoodsInfo");
		storeId=getIntent().getStringExtra("storeId");
		type=promotionInfo.type;
		initViews();
		loadInfo();
	}
	private void initViews(){
		showBackButton();
		showTitle("编辑买赠");
		saveText=(TextView) findViewById(R.id.base_title_right_text);
		saveText.setVisibility(View.VISIBLE);
    	saveText.setText("保存");
    	
    	viewPager=(ViewPager) findViewById(R.id.zengpromotion_pg_zengpromotion);
        tabStrip=(PagerSlidingTabStrip) findViewById(R.id.zengpromotion_tab_goods_info);
        
        bindListeners();
	}
	private void bindListeners(){
		saveText.setOnClickListener(new AddGiftListener(this));
	}
	
	/**
	 * 加载促销信息，加载完毕将结果传递到fragment中
	 * */
	private void loadInfo(){
		Intent intent=getIntent();
		// The pager is built from the extra read here, while collectInput takes goodsId and saleId
		// from the promotionInfo set in onCreate.
		setupPager((PromotionGoodsInfo) intent.getSerializableExtra("promotionGoodsInfo"));
	}
	private void setupPager(PromotionGoodsInfo info){
		setupViewPager(info);
	}
	private void setupViewPager(PromotionGoodsInfo info){
		// displayMetrics must be set before setupTabStyle, which converts the dp and sp sizes with
		// it.
		displayMetrics=getResources().getDisplayMetrics();
		// The gift tab shows the current count, so three gifts give "赠品列表(3)"; giftGoodsInfo must
		// not be null here.
		tabTitles = new String[]{"商品促销","赠品列表("+info.giftGoodsInfo.size()+")"};
		pagerAdapter = new EditZengPromotionFragmentPageAdapter(getSupportFragmentManager(),info,tabTitles);
		if(pagerAdapter != null){
			viewPager.setAdapter(pagerAdapter);
		}
		viewPager.setCurrentItem(0);
		// The strip is attached only after the pager has its adapter, and the page-change listener
		// is set on the strip.
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new GiftPageChangeListener(this));
		setupTabStyle();
		tabStrip.setFadeEnabled(true);
	}
	private void setupTabStyle(){
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.parseColor("#00000000"));
		// Sizes are converted to pixels: underline 0dp, indicator 1dp, text 12sp. At density 2.0
		// the indicator is 2 px.
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0,displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1,displayMetrics));
		tabStrip.setTextSize((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
		tabStrip.setIndicatorColorResource(R.color.blue);
		tabStrip.setSelectedTextColorResource(R.color.blue);
		tabStrip.setTextColorResource(R.color.dark_gray);
		tabStrip.setTabBackground(0);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code -1 (RESULT_OK) for request 2121 is handled, and a null intent is
		// ignored. The returned gift goes to the page the adapter reports as current, cast to the
		// gift fragment.
		if(requestCode==2121 && resultCode==-1){
    		if(data!=null){
    			GiftGoodsInfo info=(GiftGoodsInfo) data.getSerializableExtra("giftGoodsInfo");
    			((EditPromotionGiftGoodsFragment)pagerAdapter.currentFragment).addGift(info);//添加赠品
			}
    	}
	}
	
	/**
	 * 递交信息
	 * 递交之前先判断是否都加了赠品
	 * */
	final void submit(){
		//先收集数据
		collectInput();
		// collectInput runs first so giftGoodsIds is current. The network check comes before the
		// gift check, so offline users see the network toast even when no gift is added.
		if(!NetworkUtils.isNetworkAvailable(context)){
			ToastUtils.showShort("网络不好，请重试");
    	}else if(TextUtils.isEmpty(giftGoodsIds)){
    		//没有赠品不能提交
    		ToastUtils.showShort("请先添加赠品");
    	}else{
    		//开始更新
    		String url=ApiUrls.buildSignedUrl(ApiUrls.addPromotionGoodsUrl,storeId,goodsId,type,extraQ,infoCheckOne,infoTextOne,
    				infoCheckTwo,infoTextTwo,infoCheckThree,giftGoodsIds,giftGoodsText,saleId);
    		// The url follows the same slot order as the other edit screens, with the settings,
    		// gift ids and quantities in the later slots. It is logged and the loading dialog
    		// opened before sendGet hands the response to SaveZengPromotionCallback.
    		LogUtils.w("编辑促销url==="+url);
    		LoadingDialog.showDefault(context);
        	sendGet(url, new SaveZengPromotionCallback(this));
    	}
	}
	/**
	 * 收集信息
	 * */
	
	private void collectInput(){
		// Reads widget state straight from both fragments, so their views must exist when save is
		// pressed. Each checkbox is sent as "1" or "0".
		goodsId=promotionInfo.goodsId;
		saleId=promotionInfo.saleId;
		infoCheckOne=((EditZengPromotionInfoFragment)pagerAdapter.infoFragment).stockCheckBox.isChecked()?"1":"0";
		infoTextOne=((EditZengPromotionInfoFragment)pagerAdapter.infoFragment).stockEditText.getText().toString();
		infoCheckTwo=((EditZengPromotionInfoFragment)pagerAdapter.infoFragment).limitBuyCheckBox.isChecked()?"1":"0";
		infoTextTwo=((EditZengPromotionInfoFragment)pagerAdapter.infoFragment).limitEditText.getText().toString();
		infoCheckThree=((EditZengPromotionInfoFragment)pagerAdapter.infoFragment).statusCheckBox.isChecked()?"1":"0";
		
		// Gift ids and quantities come from the gift fragment as strings; an empty id string stops
		// submit.
		giftGoodsIds=((EditPromotionGiftGoodsFragment)pagerAdapter.giftFragment).getGoodsIds();
		giftGoodsText=((EditPromotionGiftGoodsFragment)pagerAdapter.giftFragment).getQuantities();
	}
}
