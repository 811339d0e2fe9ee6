/*
 * Edits a combination promotion of several goods: a combo price, the stock, limit and status
 * switches, and a swipe-to-delete list of the member goods, all filled from the launching intent.
 * A list returned through onActivityResult for request 241 replaces the goods. An add-goods footer
 * is shown only while fewer than three goods are listed. On save, validateInput checks the price,
 * requires at least two goods and joins their ids, then submit sends the signed request. Deletion
 * goes through a confirm dialog and a removal animation handled by helper listener classes.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;
import cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview.RefreshSwipeMenuListView;

import com.lidroid.xutils.util.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdminEditZuPromotionActivity extends BaseActivity{
	/**
	 * Set to this activity in onCreate; used for the adapter, footer inflation, dialogs, the
	 * network check and the loading dialog.
	 */
	Context context6;
	
	CheckBox stockCheck;//促销库存复选框
	View stockLayout;//促销库存布局
	private EditText stockEdit;//促销库存输入
	CheckBox limitCheck;//限购N件复选框
	View limitLayout;//限购N件布局
	private EditText limitBuyEdit;//限购N件输入
	private CheckBox statusCheck;//启用复选框
	
	private View discountLayout;//折扣布局
	EditText comboPriceEdit;//组合价格
	//商品列表
	RefreshSwipeMenuListView goodsListView;
	GroupGoodsAdapter goodsAdapter;
	View addFooterView;
	
	
	private PromotionGoodsInfo promotionInfo;
	String storeId4="";
	String type="";
	
	/**
	 * Member goods. initViews replaces this list with the intent's list, and later results refill
	 * it in place; its size drives both the footer and the two-goods rule.
	 */
	public List<GroupGoodsList> groupGoodsList=new ArrayList<GroupGoodsList>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context6=this;
		setContentView(R.layout.activity_edit_zu_promotion);
		// bindViews must run first, because initViews sets the checkboxes and fields it binds.
		bindViews();
		initViews();
		
	}
	private void initViews() {
		promotionInfo=(PromotionGoodsInfo) getIntent().getSerializableExtra("promotionGoodsInfo");
		groupGoodsList=(List<GroupGoodsList>) getIntent().getSerializableExtra("groupGoodsList");
		storeId4=getIntent().getStringExtra("storeId");
		// Combination promotions always send type "500", whatever the stored promotion's type is.
		type="500";
		/**对促销复选框和限购复选框判断是否存在数量*/
		if("".equals(promotionInfo.totalStock) || "0".equals(promotionInfo.totalStock)){
			//如果为空则不加载该框
			stockCheck.setChecked(false);
			stockLayout.setVisibility(View.GONE);
		}else{
			stockCheck.setChecked(true);
			stockLayout.setVisibility(View.VISIBLE);
		}
		//状态是否开启
		if("1".equals(promotionInfo.status)){
			statusCheck.setChecked(true);
		}else{
			statusCheck.setChecked(false);
		}
		//限购N件
		if("".equals(promotionInfo.limitBuy) || "0".equals(promotionInfo.limitBuy)){
			//没有数量不显示
			limitCheck.setChecked(false);
			limitLayout.setVisibility(View.GONE);
		}else{
			limitCheck.setChecked(true);
			limitLayout.setVisibility(View.VISIBLE);
		}
		//点击复选框布局加载
		stockCheck.setOnCheckedChangeListener(new ZuPromotionCheckedListener(this));
		// Listeners are attached only after the initial setChecked calls above, so those calls do
		// not trigger them.
		limitCheck.setOnCheckedChangeListener(new ZuPromotionSecondCheckedListener(this));
		
		showTitle("编辑组合");
		// Inputs are filled even when their rows are hidden, and the combo price starts from the
		// stored discount value.
		comboPriceEdit.setText(promotionInfo.discount);//组合价格
		stockEdit.setText(promotionInfo.totalStock);
		limitBuyEdit.setText(promotionInfo.limitBuy);
		
		/**加载商品列表*/
		goodsListView=(RefreshSwipeMenuListView) findViewById(R.id.zu_promotie_goods_list);
		goodsListView.setListViewMode(3);
		goodsAdapter=new GroupGoodsAdapter(this,context6,groupGoodsList);
		goodsListView.setAdapter(goodsAdapter);
		goodsListView.resetState();
		
		/**添加尾部*/
		addFooterView=LayoutInflater.from(context6).
				inflate(R.layout.zu_promotion_list_add_footer_view_layout, null);
		addFooterView.setOnClickListener(new ZuPromotionChooseGoodClickListener(this));
		// The add footer appears only below three goods: two goods show it, three hide it.
		if(groupGoodsList.size()<3){
			goodsListView.addFooterView(addFooterView);
		}
		/**商品删除提醒*/
		ZuPromotionDeleteMenuCreator creator = new ZuPromotionDeleteMenuCreator(this);
   	 	// set creator
		goodsListView.setMenuCreator(creator);
		// listener item click event
		goodsListView.setOnMenuItemClickListener(new ZuPromotionSwipeMenuItemClickListener(this));
	}
	
	/**展示弹框，进行删除商品确认*/
	void confirmDelete(final int position) {
		// Builds a new confirm dialog on each request and gives its confirm listener the row
		// position.
		MessageDialog dialog = new MessageDialog(context6);
		dialog.setMessage((CharSequence) "确定删除该商品吗？");
		dialog.setConfirmListener(new ZuPromotionDeleteConfirmListener(this,position));
		dialog.show();
	}
	
	void playRemoveAnimation(final int position, View view) {
		// Loads list_remove for the given row view and gives its listener the position of that
		// row.
		Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.list_remove);
		animation.setAnimationListener(new ZuPromotionRemoveAnimationListener(this,position));
		view.startAnimation(animation);
	}
	
	private void bindViews() {
		showBackButton();
		// The save button's listener is set here, before initViews fills the fields.
		setRightButton("保存", new ZuPromotionSaveClickListener(this));
		stockCheck=(CheckBox) findViewById(R.id.add_promotion_cbStock);
		limitCheck=(CheckBox) findViewById(R.id.add_promotion_cbLimitBuy);
		statusCheck=(CheckBox) findViewById(R.id.add_promotion_cbState);
		stockLayout=findViewById(R.id.add_promotion_layStock);
		limitLayout=findViewById(R.id.add_promotion_layLimitBuy);
		stockEdit=(EditText) findViewById(R.id.add_promotion_etStock);
		limitBuyEdit=(EditText) findViewById(R.id.add_promotion_etLimitBuy);

		//组合价格布局
		discountLayout=findViewById(R.id.zu_promotion_discount_layout);
		comboPriceEdit=(EditText) findViewById(R.id.zu_promotion_et_set_price);
		// Both watchers are attached before initViews sets the stored price, so they already run
		// on that first setText.
		comboPriceEdit.addTextChangedListener(comboPriceWatcher);//输入监听
		comboPriceEdit.addTextChangedListener(new GroupPriceWatcher(this));//组合价不超过商品原价之和
		
	}
	
	TextWatcher comboPriceWatcher=new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	DecimalFormat priceFormat=new DecimalFormat("##0.00");

	/**
	 * 校验并保存组合促销
	 * */
	final void submit(){
		// validateInput shows its own toast when it fails, and only after it passes is an empty
		// price checked. So with an empty price and one good, the user first sees the two-goods
		// toast.
		if(validateInput()){
			if(TextUtils.isEmpty(priceValue)){
				ToastUtils.showShort("请输入组合价格");
			}else if(!NetworkUtils.isNetworkAvailable(context6)){
	    		ToastUtils.showShort("网络不好，请重试");
	    	}else{
	    		// Same slot order as the other edit screens, with goodsIds carrying the
	    		// comma-joined member ids.
	    		String url=ApiUrls.buildSignedUrl(ApiUrls.addPromotionGoodsUrl, storeId4,goodsId
	    				,type,priceValue,stockFlag,stockValue,limitFlag,limitBuyValue
	    				,statusFlag,goodsIds,extraJ,saleId);
	    		LogUtils.w("编辑促销url==="+url);
	    		LoadingDialog.showDefault(context6);
	        	sendGet(url, new SaveZuPromotionCallback(this));
	    	}
		}
		
	}
	
	/**
	 * Request values that validateInput refills on each save attempt.
	 */
	private String goodsId="";//商城goodsId
	private String priceValue="";//价格
	private String stockFlag="";
	private String stockValue="";
	private String limitFlag="";
	private String limitBuyValue="";
	private String statusFlag="";
	private String goodsIds="";//商品id集合
	private String extraJ="";
	private String saleId="";
	
	private boolean validateInput() {
		boolean status;
		// saleId and the price are read before the zero check; the flags and ids are refreshed
		// only when the price is not exactly "0".
		saleId=promotionInfo.saleId;
		priceValue=comboPriceEdit.getText().toString();
		if("0".equals(priceValue)){
			ToastUtils.showShort("价格不能为0");
			status=false;
		}else{
			stockFlag=stockCheck.isChecked()?"1":"0";
			stockValue=stockEdit.getText().toString();
			limitFlag=limitCheck.isChecked()?"1":"0";
			limitBuyValue=limitBuyEdit.getText().toString();
			statusFlag=statusCheck.isChecked()?"1":"0";
			
			LogUtils.w("group.size()==="+groupGoodsList.size());
			if(groupGoodsList.size()<2){
				ToastUtils.showShort("组合至少选择2个商品");
				status=false;
			}else{
				// Reset first so a repeated save does not append to the previous join; ids "11",
				// "12" and "13" give "11,12,13".
				goodsIds="";//先初始化
				for(GroupGoodsList info : groupGoodsList){
					if(TextUtils.isEmpty(goodsIds)){
						goodsIds=info.goodsId;//先加个开头id
					}else{
						goodsIds=goodsIds+","+info.goodsId;
					}
				}
				status=true;
			}
		}
		return status;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK (-1) for request 241 is handled. The returned list replaces the contents
		// of the existing list rather than the reference, and then the adapter is notified.
		if(resultCode==-1 && requestCode==241){
			//有数据
			List<GroupGoodsList> groupList=(List<GroupGoodsList>) data.getSerializableExtra("groupGoodsList");
			//立刻更新该数据
			groupGoodsList.clear();
			groupGoodsList.addAll(groupList);
			goodsAdapter.notifyDataSetChanged();
			//移除尾部
			goodsListView.removeFooterView(addFooterView);
			if(groupGoodsList.size()<3){
				goodsListView.addFooterView(addFooterView);
			}
		}
	}
	
}
