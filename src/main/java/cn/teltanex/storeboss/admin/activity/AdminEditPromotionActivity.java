/*
 * Edits one existing flash-sale ("100"), price-cut ("200") or discount ("300") promotion. The
 * promotion record from the launching intent fills the goods header, the stock, purchase-limit and
 * enable switches, and the price section for its type. On save, the inputs are read back, checked
 * and sent as a signed GET request. initViews binds the widgets before loadPromotion fills them,
 * and the type string read in loadPromotion later picks the price field that collectInput and
 * submit use. The discount watcher keeps the total label at the original price times the entered
 * percentage.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

import java.text.DecimalFormat;

/**
 * 编辑促销页面
 */
public class AdminEditPromotionActivity extends BaseActivity{
	/**
	 * Set to this activity in onCreate and passed wherever a Context is needed: image loading, the
	 * network check and the loading dialog.
	 */
	private Context context5;
	
	
	private View seckillLayout;//秒杀布局
	EditText seckillPriceEdit;//秒杀价格输入
	private View directLayout;//直降布局
	EditText directPriceEdit;//直降价格输入
	private View discountLayout;//折扣布局
	EditText discountEdit;//折扣数值
	private View discountTipLayout;//折扣前后布局
	TextView totalText;//总价
	//促销库存等
	CheckBox stockCheck;//促销库存复选框
	View stockLayout;//促销库存布局
	private EditText stockEdit;//促销库存输入
	CheckBox limitBuyCheck;//限购N件复选框
	View limitBuyLayout;//限购N件布局
	private EditText limitBuyEdit;//限购N件输入
	private CheckBox statusCheck;//启用复选框
	
	//整合促销商品信息
	private ImageView picImage;
	private TextView nameText;//商品名称
	private TextView priceText;//商品原价
	private TextView indicationText;//适应症
	/**
	 * Promotion being edited, taken from the intent extra; loadPromotion and collectInput read
	 * every stored value from it.
	 */
	PromotionGoodsInfo promotionInfo;
	
	
	private String storeId3="";
	/**
	 * Copied from promotionInfo.type; it chooses the price field, title and toasts, and any value
	 * other than "100", "200" or "300" matches no case.
	 */
	private String type="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context5=this;
		setContentView(R.layout.activity_edit_promotion);
		// The widgets must be bound before loadPromotion, which fills them.
		initViews();
		loadPromotion();
		
	}
	/**
	 * 编辑促销逻辑
	 * */
	private void loadPromotion(){
		Intent intent=getIntent();
		promotionInfo=(PromotionGoodsInfo) intent.getSerializableExtra("promotionGoodsInfo");
		storeId3=intent.getStringExtra("storeId");
		// The intent must carry promotionGoodsInfo, or this dereference fails. Each switch below
		// is set from the stored values before any listener is attached, so these first setChecked
		// calls run no toggle listener, and the matching row visibility is set by hand. An empty
		// or "0" total stock starts with the box cleared and its input hidden.
		type=promotionInfo.type;
		/**初始化控件*/
		//先判断是否打开了促销库存按钮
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
			// Only status "1" turns the switch on; any other value, including empty, leaves it
			// off.
			statusCheck.setChecked(true);
		}else{
			statusCheck.setChecked(false);
		}
		
		//限购N件
		if("".equals(promotionInfo.limitBuy) || "0".equals(promotionInfo.limitBuy)){
			//没有数量不显示
			limitBuyCheck.setChecked(false);
			// Same rule as total stock: an empty or "0" limit starts with the box cleared and the
			// input hidden.
			limitBuyLayout.setVisibility(View.GONE);
		}else{
			limitBuyCheck.setChecked(true);
			limitBuyLayout.setVisibility(View.VISIBLE);
		}
		//点击复选框布局加载
		stockCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Toggling only shows or hides the row; its text is kept and collectInput still
				// reads it whichever state the box is in.
				if(isChecked){
					stockLayout.setVisibility(View.VISIBLE);
				}else{
					stockLayout.setVisibility(View.GONE);
				}
			}
		});
		limitBuyCheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					limitBuyLayout.setVisibility(View.VISIBLE);
				}else{
					limitBuyLayout.setVisibility(View.GONE);
				}
			}
		});
		/**控制秒杀还是直降*/
		switch(promotionInfo.type){
		// Only the section for this type is made visible. A type outside these three shows no
		// price section and sets no title.
		case "100":
			//秒杀
			seckillLayout.setVisibility(View.VISIBLE);
			showTitle("编辑秒杀");
			break;
		case "200":
			//编辑直降
			directLayout.setVisibility(View.VISIBLE);
			showTitle("编辑直降");
			break;
		// The discount type also shows the row holding the computed total.
		case "300":
			//编辑折扣
			discountLayout.setVisibility(View.VISIBLE);
			discountTipLayout.setVisibility(View.VISIBLE);
			showTitle("编辑折扣");
			break;
		}
		
		//秒杀，直降，折扣
		seckillPriceEdit.addTextChangedListener(seckillWatcher);
		// Watchers are attached before the fields are filled further down, so the setText calls at
		// the end of this method already run them, the limit watchers included.
		directPriceEdit.addTextChangedListener(directWatcher);
		discountEdit.addTextChangedListener(discountWatcher);
		// 价格不超过原价、最多两位小数；折扣限制在99以内
		seckillPriceEdit.addTextChangedListener(new ExpenseLimitWatcher(this));
		directPriceEdit.addTextChangedListener(new PromotionLimitWatcher(this));
		discountEdit.addTextChangedListener(new DiscountRateWatcher(this));
		
    	
    	//加载图片
    	ImageUtils.displayCached(context5, (View) picImage, promotionInfo.picPath);
    	nameText.setText(promotionInfo.cnName+" "+promotionInfo.pack);
    	priceText.setText("原价：￥"+promotionInfo.goodsPrice+"   库存："+promotionInfo.storage);
    	indicationText.setText(promotionInfo.indication);
    	// Stock and limit inputs are filled even when their rows are hidden, so ticking a box
    	// later reveals the stored value.
    	stockEdit.setText(promotionInfo.totalStock);
    	limitBuyEdit.setText(promotionInfo.limitBuy);
    	//秒杀，直降默认价格为商品折扣比例
    	seckillPriceEdit.setText(promotionInfo.discount);
    	// Both price fields start from the stored discount value; only the one matching type is
    	// read back on save.
    	directPriceEdit.setText(promotionInfo.discount);
    	
    	/**针对折扣价格*/
    	float total=0.0f;
    	// Initial total is the original price times the stored discount. For example, price "50"
    	// and discount "0.8" give 40.0, and the field shows 0.8×100 = 80 through percentFormat. If
    	// either value is empty, total stays 0 and the label shows "0.00".
    	if(!TextUtils.isEmpty(promotionInfo.goodsPrice) && !TextUtils.isEmpty(promotionInfo.discount)){
    		total=Float.parseFloat(promotionInfo.goodsPrice)*Float.parseFloat(promotionInfo.discount);
    		discountEdit.setText(percentFormat.format(Float.parseFloat(promotionInfo.discount)*100));//默认折扣为商品折扣比例
    	}
    	// Set after discountEdit.setText has already run the discount watcher, so the label keeps
    	// this product of the stored discount rather than the watcher's value from the rounded
    	// percentage.
    	totalText.setText(priceFormat.format(total));
	}

	/**
	 * Adds the back button and a right button handled by SavePromotionListener, then binds every
	 * widget that loadPromotion and collectInput read.
	 */
	private void initViews(){
		showBackButton();
		setRightButton("完成", new SavePromotionListener(this));
		picImage=(ImageView) findViewById(R.id.add_promotion_ivPromotionPic);
		nameText=(TextView) findViewById(R.id.add_promotion_tvPromotionName);
		priceText=(TextView) findViewById(R.id.add_promotion_tvPromotionPrice);
		indicationText=(TextView) findViewById(R.id.add_promotion_tvPromotionSuitScope);
		
		stockCheck=(CheckBox) findViewById(R.id.add_promotion_cbStock);
		limitBuyCheck=(CheckBox) findViewById(R.id.add_promotion_cbLimitBuy);
		statusCheck=(CheckBox) findViewById(R.id.add_promotion_cbState);
		stockLayout=findViewById(R.id.add_promotion_layStock);
		limitBuyLayout=findViewById(R.id.add_promotion_layLimitBuy);
		stockEdit=(EditText) findViewById(R.id.add_promotion_etStock);
		limitBuyEdit=(EditText) findViewById(R.id.add_promotion_etLimitBuy);

		directLayout=findViewById(R.id.add_promotion_sec_kill_layout);
		directPriceEdit=(EditText) findViewById(R.id.add_promotion_et_seckill_price);
		seckillLayout=findViewById(R.id.add_promotion_discount_layout);
		seckillPriceEdit=(EditText) findViewById(R.id.add_promotion_et_zengpinprice);
		discountLayout=findViewById(R.id.add_promotion_zheKou_layout);
		discountEdit=(EditText) findViewById(R.id.add_promotion_discount);
		totalText=(TextView) findViewById(R.id.add_promotion_discount_price);
		discountTipLayout=findViewById(R.id.add_promotion_tv_theprice_layout);
	}
	/**
	 * 秒杀监听
	 * */
	TextWatcher seckillWatcher=new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			// Only an emptied field touches the total label, resetting it to "0.00"; a typed price
			// leaves the label as it was.
			if(s.length()<=0){
				totalText.setText("0.00");
			}
		}
	};
	
	TextWatcher directWatcher=new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			if(s.length()<=0){
				//清空显示
				totalText.setText("0.00");
			}
		}
	};
	TextWatcher discountWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		@Override
		public void afterTextChanged(Editable s) {
			// Empty text resets the label; otherwise the entry is read as a percentage.
			if(s.length()<=0){
				totalText.setText("0.00");
			}else {
				try{
					// For example, "80" gives f = 0.8, and with goods price "50" the total is
					// 40.0, shown as "40.00". Text that does not parse, such as ".", lands in the
					// catch and shows "0.00".
					float f=Float.parseFloat(s.toString())/100;
					float total=0.0f;
					LogUtils.w("s---"+promotionInfo.goodsPrice);
					// With no goods price, the label keeps its previous value.
					if(!TextUtils.isEmpty(promotionInfo.goodsPrice)){
						total=Float.parseFloat(promotionInfo.goodsPrice)*f;
						totalText.setText(priceFormat.format(total));
					}
					
				}catch(Exception e){
					e.printStackTrace();
					totalText.setText("0.00");
				}
			}
		}
	};
	
	
	/**
	 * Two-decimal money format: 0 gives "0.00" and 12.5 gives "12.50". percentFormat rounds to a
	 * whole number.
	 */
	DecimalFormat priceFormat=new DecimalFormat("##0.00");
	private DecimalFormat percentFormat=new DecimalFormat("##0");

	/**
	 * 保存促销
	 * */
	final void submit(){
		// Reads the widgets into the request fields first. The checks below run in order, and the
		// first one that fails shows its toast and ends the save.
		collectInput();
		// For an empty price the toast depends on type; an unknown type shows nothing.
		if(TextUtils.isEmpty(priceValue)){
			switch(type){
			/**根据类型提示*/
			case "100":
				//秒杀
				ToastUtils.showShort("请填写折扣");
				break;
			case "200":
				//直降
				ToastUtils.showShort("请填写价格");
				break;
			case "300":
				//折扣
				ToastUtils.showShort("请填写价格");
				break;
			}
		}else if("0".equals(priceValue)){
			// Matches only text that is exactly "0"; the toast again follows the type.
			switch(type){
			/**根据类型提示*/
			case "100":
				//秒杀
				ToastUtils.showShort("秒杀价格不能为0");
				break;
			case "200":
				//直降
				ToastUtils.showShort("价格不可为0");
				break;
			case "300":
				//折扣
				ToastUtils.showShort("折扣不可为0");
				break;
			}
		}else if("100".equals(type) && "0".equals(priceValue)){
			ToastUtils.showShort("折扣不可为0");
		}else if(!NetworkUtils.isNetworkAvailable(context5)){
    		ToastUtils.showShort("网络不好，请重试");
    	}else{
    		// Same endpoint and slot order as the other edit screens: store, goods and type first,
    		// then the type's own values, and saleId last. Here the price fills the fourth slot.
    		String url=ApiUrls.buildSignedUrl(ApiUrls.addPromotionGoodsUrl, storeId3,goodsId
    				,type,priceValue,stockFlag,stockValue,limitFlag,limitBuyValue
    				,statusFlag,extraR,extraS,saleId);
    		LogUtils.w("编辑促销url==="+url);
    		// The loading dialog opens before the request; SavePromotionCallback receives the
    		// response.
    		LoadingDialog.showDefault(context5);
        	sendGet(url, new SavePromotionCallback(this));
    	}
	}
	
	
	
	/**
	 * Request values that collectInput refills on each save attempt; between saves they keep the
	 * last attempt's values.
	 */
	private String goodsId="";
	private String priceValue="";
	private String stockFlag="";
	private String stockValue="";
	private String limitFlag="";
	private String limitBuyValue="";
	private String statusFlag="";
	private String extraR="";
	private String extraS="";
	private String saleId="";
	
	/**
	 * goodsId and saleId come from the stored promotion, and the price from the field matching
	 * type. For any other type, priceValue keeps its previous value, which is "" at first.
	 */
	private void collectInput(){
		goodsId=promotionInfo.goodsId;
		saleId=promotionInfo.saleId;
		switch(type){
		/**根据类型传递价格*/
		case "100":
			//秒杀
			priceValue=seckillPriceEdit.getText().toString();
			break;
		case "200":
			//直降
			priceValue=directPriceEdit.getText().toString();
			break;
		case "300":
			//折扣
			priceValue=discountEdit.getText().toString();
			break;
		}
		// Each checkbox is sent as "1" when ticked and "0" otherwise; the text beside it is sent
		// either way.
		stockFlag=stockCheck.isChecked()?"1":"0";
		stockValue=stockEdit.getText().toString();
		limitFlag=limitBuyCheck.isChecked()?"1":"0";
		limitBuyValue=limitBuyEdit.getText().toString();
		statusFlag=statusCheck.isChecked()?"1":"0";
	}
}
