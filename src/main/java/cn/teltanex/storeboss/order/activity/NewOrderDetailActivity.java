/*
 * Shows one order's full detail to store staff and lets them move the order to its next state.
 * onCreate inflates the layout, then setupPage looks up every view and requests the detail for the
 * "order_id" extra. OrderDetailCallback passes the parsed OrderDetailData to bindOrderDetail,
 * which first runs bindOrderStatus to choose the status label and action buttons, then fills the
 * time, customer, handler, price and courier rows. Action buttons either call requestOrderAction,
 * whose success reloads the detail, or open another screen for a result, after which
 * onActivityResult reruns setupPage. Click handlers read fields such as orderId, storeId,
 * servicePhone and courierMobile at click time, so they see the values stored by the latest bind.
 */
package cn.teltanex.storeboss.order.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.UserOrderDetailDrugListAdapter;
import cn.teltanex.storeboss.order.entity.DrugInfo;
import cn.teltanex.storeboss.order.entity.OrderDetailData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.entity.BaseObject;
import cn.teltanex.storeboss.pubblico.entity.NetResponse;
import cn.teltanex.storeboss.pubblico.http.ApiCallback;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;
import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the handler row, chat, customer-service, reorder and
 * refund-progress views can all route to the single onClick switch below; that switch acts only on
 * the customer-service and refund-progress ids.
 */
public class NewOrderDetailActivity extends BaseActivity implements OnClickListener{
	/**
	 * Read from the "order_id" intent extra in both findViews and loadOrderDetail; every request
	 * and every screen opened from here uses it.
	 */
	String orderId;
	
	private TextView goodsPriceText, deliverPriceText, totalPriceText, userAllowanceText, discountText,
			exchangeText,voucherText, fullCutText, shippingMinusText;
	private LinearLayout allowanceLayout;
	private TextView allowanceText, phoneLinkText;
	private ListViewForScrollView drugListView;
	
	private View payMethodRow,discountRow,exchangeRow,voucherRow,userAllowanceRow,fullCutRow,shippingMinusRow;
	private TextView payMethodText;
	
	private View actionLayout;  //确认取货或者送达布局
	
	private View secondaryActionRow;
	private Button primaryActionButton;
	private TextView afterSaleText,refundProgressText;
	private Button reorderButton;
	
	/**
	 * The same list instance is handed to drugAdapter, and the item-click handler indexes into it,
	 * so both always see the same contents.
	 */
	List<DrugInfo> drugs = new ArrayList<DrugInfo>();
	UserOrderDetailDrugListAdapter drugAdapter;
	
	/**
	 * refreshRequestCode is used only for the after-sale screen; deliverRequestCode is used for
	 * the close, distribute, pre-delivery check and audit screens. onActivityResult treats both
	 * the same way and rebuilds the page on RESULT_OK.
	 */
	private final int refreshRequestCode = 43242;
	private final int deliverRequestCode = 1321;
	String storeId;
	private Button userActionButton; //拨打用户电话按钮
	private TextView orderStatusText, storeNameText, deliverNameText, assignHintText,
			orderTimeText, finishedTimeText,orderSnText, closeReasonText, userInfoText, addressText;
	
	private RelativeLayout handlerLayout, assignLayout;  //处理人布局
	private CircleImageView handlerAvatar;
	private TextView handlerNameText;

	private Button chatButton, customerServiceButton;
	Context context;
	String servicePhone; //客服电话
	private String storeName, storeType;
	private String handleId, handleName, handleAvatar, handleType;
	
	private View selfPickupRow;  //送货方式布局
	private View expressRow ;  //物流配送
	
	private TextView courierNameText,courierPhoneText;
	private Button callCourierButton;
	String courierMobile; //物流配送，送货人电话
	
	/**
	 * "##0.00" always prints two decimals and at least one integer digit, e.g. 8f gives "8.00" and
	 * 0.5f gives "0.50".
	 */
	private DecimalFormat pricefMat = new DecimalFormat("##0.00");
	private View pickupActionRow;
	
	String orderStatus;
	String orderRemark;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_order_detail_new);
		// Must be set before setupPage, because findViews passes context to the drug adapter and
		// to the click listeners it creates.
		context = this;
		setupPage();
	}

	/**
	 * Also called from onActivityResult, so a returning screen re-runs the view lookup and the
	 * default visibilities before a new detail request is sent.
	 */
	private void setupPage() {
		findViews();
		loadOrderDetail();
	}
	
	/**
	 * Sets the default visibilities that bindOrderStatus and bindOrderDetail later switch on only
	 * for the cases that need them.
	 */
	private void findViews(){
		showBackButton();
		userAllowanceRow = findViewById(R.id.order_detail_pay_layout06);
		showTitle("订单详情");
		
		orderId = getIntent().getStringExtra("order_id");
		orderTimeText = (TextView) findViewById(R.id.order_detail_ordertime);
		finishedTimeText = (TextView) findViewById(R.id.order_detail_finishtime);
		// Stays hidden until bindOrderDetail finds a non-empty finished time.
		finishedTimeText.setVisibility(GONE);
		orderSnText = (TextView) findViewById(R.id.order_detail_ordersn);
		closeReasonText = (TextView)findViewById(R.id.order_detail_closereason);
		orderStatusText = (TextView) findViewById(R.id.order_detail_status);
		
		userInfoText = (TextView) findViewById(R.id.order_detail_user);
		addressText = (TextView) findViewById(R.id.order_detail_address);
		userActionButton = (Button) findViewById(R.id.order_detail_user_action);
		userActionButton.setVisibility(VISIBLE);
		
		handlerLayout = (RelativeLayout) findViewById(R.id.order_detail_handler_layout);
		handlerLayout.setOnClickListener(this);
		
		storeNameText = (TextView) findViewById(R.id.order_detail_handler_store_name);
		
		assignLayout = (RelativeLayout) findViewById(R.id.order_detail_assign_layout);
		// Default layout shows the handler block and hides the hint; status "20" with a delivery
		// method other than in-store pickup reverses the two.
		assignLayout.setVisibility(VISIBLE);
		assignHintText = (TextView) findViewById(R.id.order_detail_assign_hint);
		assignHintText.setVisibility(GONE);
		
		handlerAvatar = (CircleImageView) findViewById(R.id.order_detail_handler_avatar);
		handlerNameText = (TextView) findViewById(R.id.order_detail_handler_name);
		
		chatButton = (Button) findViewById(R.id.order_detail_chat);
		chatButton.setVisibility(GONE);
		chatButton.setOnClickListener(this);
		
		customerServiceButton = (Button) findViewById(R.id.order_detail_kefu);
		customerServiceButton.setVisibility(GONE);
		customerServiceButton.setOnClickListener(this);
		
		deliverNameText = (TextView) findViewById(R.id.order_detail_deliver);
		
		payMethodRow = findViewById(R.id.order_detail_pay_layout02);
		payMethodText = (TextView) findViewById(R.id.tv_order_detail_pay02);
		
		goodsPriceText = (TextView) findViewById(R.id.order_detail_goodsprice);
		deliverPriceText = (TextView) findViewById(R.id.order_detail_deliverprice);
		
		exchangeRow = findViewById(R.id.order_detail_pay_layout03);
		exchangeText = (TextView) findViewById(R.id.order_detail_exchangeprice);
		voucherRow = findViewById(R.id.order_detail_pay_layout04);
		voucherText = (TextView) findViewById(R.id.order_detail_voucherprice);
		 
		discountRow = findViewById(R.id.order_detail_pay_layout05);
		discountText = (TextView) findViewById(R.id.order_detail_discountprice05);
		
		userAllowanceText = (TextView) findViewById(R.id.order_detail_userallowance);
		
		fullCutRow = findViewById(R.id.order_detail_pay_layout07);
		fullCutText = (TextView) findViewById(R.id.order_detail_fullcutprice);
		
		shippingMinusRow = findViewById(R.id.order_detail_pay_layout08);
		shippingMinusText = (TextView) findViewById(R.id.order_detail_shippingminusprice);
		
		totalPriceText = (TextView) findViewById(R.id.order_detail_totalprice);
		
		actionLayout = findViewById(R.id.action_button_container);
		// Hidden by default; only statuses "20", "30" and "40" without express delivery make it
		// visible again.
		actionLayout.setVisibility(GONE);
		
		secondaryActionRow = findViewById(R.id.order_detail_after_sale_layout);
		primaryActionButton = (Button) findViewById(R.id.order_detail_after_sale_middle);
		afterSaleText = (TextView) findViewById(R.id.order_detail_after_sale_left);
		
		refundProgressText = (TextView)findViewById(R.id.order_detail_refund_progress);
		refundProgressText.setVisibility(GONE);
		
		reorderButton = (Button) findViewById(R.id.order_detail_after_sale_right);
		reorderButton.setVisibility(GONE);
		
		allowanceLayout = (LinearLayout) findViewById(R.id.order_detaillayout01);
		allowanceLayout.setVisibility(View.GONE);
		allowanceText = (TextView) findViewById(R.id.order_detailbonus_text);
		phoneLinkText = (TextView) findViewById(R.id.order_phone_link);
		// Paint.setFlags replaces the whole flag set of the paint, so underline ends up as the
		// only flag on this text.
		phoneLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		
		// The adapter is built over the drugs field itself rather than a copy, so changes to that
		// list are what the list view shows.
		drugAdapter = new UserOrderDetailDrugListAdapter(context, drugs);
		drugListView = 	(ListViewForScrollView) findViewById(R.id.order_detail_drug_list);
		drugListView.setAdapter(drugAdapter);
		drugListView.setOnItemClickListener(new OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// A position outside 0..size-1 has no DrugInfo behind it, so the click is ignored
				// instead of throwing IndexOutOfBoundsException.
				if(pos >= 0 && pos < drugs.size()){
					// Passes the drug's id, name, pack, company and price as extras, so the detail
					// screen can show them without looking up this order.
					Intent intent = new Intent(context, DrugDetailActivity.class);
					intent.putExtra("drug_id", drugs.get(pos).getDrugId());
					intent.putExtra("drug_name", drugs.get(pos).getDrugName());
					intent.putExtra("drug_pack", drugs.get(pos).getPack());
					intent.putExtra("drug_company", drugs.get(pos).getCompanyName());
					intent.putExtra("drug_price", drugs.get(pos).getDrugPrice());
					startActivity(intent);
				}
			}
			
		});
		selfPickupRow = findViewById(R.id.order_detail_deliver_layout);
		
		expressRow = findViewById(R.id.order_detail_deliver_row);
		courierNameText = (TextView)findViewById(R.id.order_detail_courier_name);
		courierPhoneText = (TextView) findViewById(R.id.order_detail_courier_mobile);
		callCourierButton = (Button)findViewById(R.id.order_detail_courier_action);
		
		pickupActionRow = findViewById(R.id.order_detail_action_row);
		// bindOrderStatus hides this row again first and shows it only for in-store pickup in
		// statuses "20", "30" and "40".
		pickupActionRow.setVisibility(GONE);
	}
	
	
	/**
	 * Also called by OrderStatusCallback after a status change succeeds. Each call sets a new
	 * textClick listener, which replaces the previous one on phoneLinkText.
	 */
	final void loadOrderDetail(){
		orderId = getIntent().getStringExtra("order_id");
		requestOrderDetail();
		
		phoneLinkText.setOnClickListener(new textClick());
	}
	
	private void requestOrderDetail(){
		// The detail URL is signed with userId and orderId; a null orderId, from a missing extra,
		// is passed to buildSignedUrl unchanged.
		String url = ApiUrls.buildSignedUrl(ApiUrls.orderDetailUrl, userId, orderId);
		showContentView();
		LogUtils.w("url: " + url);
		sendGet(url, new OrderDetailCallback(this));
	}
	
	/**
	 * Holds the Context it was built with and casts it to NewOrderDetailActivity on success, so it
	 * must be constructed with this activity or the cast throws ClassCastException.
	 */
	final static class OrderDetailCallback extends ApiCallback<NetResponse<OrderDetailData>> {
		Context context;
		public OrderDetailCallback(Context context){
			super(context);
			this.context = context;
		}
		@Override
		protected void onSuccess(NetResponse<OrderDetailData> data) {
			((NewOrderDetailActivity)context).bindOrderDetail(data.getData());
		}
		@Override
		protected void onFailure(int status, String msg) {
			// On failure only the message is shown, so the screen keeps the defaults that
			// findViews set.
			ToastUtils.showShort(msg);
		}
		@Override
		protected Class<OrderDetailData> getDataType() {
			return OrderDetailData.class;
		}
	}
    
	/**
	 * bindOrderStatus runs first so that the later allowance check can hide allowanceLayout again
	 * after a status case has shown it. orderTime must be a decimal number string, because
	 * Long.parseLong throws NumberFormatException otherwise, null included.
	 */
	final void bindOrderDetail(final OrderDetailData data) {
		bindOrderStatus(data);
		
		orderTimeText.setText("下单时间："+DateUtils.formatDateTime(Long.parseLong(data.getOrderInfo().getOrderTime())));
		orderSnText.setText("订单号："+data.getOrderInfo().getOrderSn());
		
		// TextUtils.isEmpty treats null as empty, so a missing finished time hides the row instead
		// of failing in parseLong.
		if(!TextUtils.isEmpty(data.getOrderInfo().getFinishedTime())){
			finishedTimeText.setText("完成时间："+DateUtils.formatDateTime(Long.parseLong(data.getOrderInfo().getFinishedTime())));
			finishedTimeText.setVisibility(VISIBLE);
		}else{
			finishedTimeText.setVisibility(GONE);
		}
		// Shown under the close-reason label whenever orderStatusContent is non-empty, whatever
		// the order status is.
		if (!TextUtils.isEmpty(data.getOrderInfo().orderStatusContent)) {
			closeReasonText.setVisibility(VISIBLE);
			closeReasonText.setText("关闭原因："+data.getOrderInfo().orderStatusContent);
		}else{
			closeReasonText.setVisibility(GONE);
		}
		
		// Name and phone are joined with two spaces; each is inserted as returned, so a null value
		// appears as the text "null".
		userInfoText.setText(data.getOrderInfo().getUserName()+"  "+data.getOrderInfo().getCellPhone());
		if(TextUtils.isEmpty(data.getOrderInfo().getAddress())){
			addressText.setVisibility(GONE);
		}else{
			addressText.setVisibility(VISIBLE);
			addressText.setText(data.getOrderInfo().getAddress());
		}
		
		//拨打用户电话
		userActionButton.setOnClickListener(new OnClickListener(){

			// The listener captures data, so it always dials the cell phone of the order bound at
			// the moment the listener was set.
			@Override
			public void onClick(View arg0) {
				IntentNavigator.callPhone(context, data.getOrderInfo().getCellPhone());
			}
			
		});
		
		// Handler fields are kept on the activity; the shown code reads only handleAvatar and
		// handleName, just below.
		handleId = data.getOrderInfo().getHandleId();
		handleName = data.getOrderInfo().getHandleName();
		handleAvatar = data.getOrderInfo().getHandleAvatar();
		handleType = data.getOrderInfo().getHandleType();
		
		storeNameText.setText(data.getOrderInfo().getStoreName());
		// R.drawable.head_icon is passed for both drawable arguments of
		// ImageUtils.displayWithResources, so the same built-in icon fills in for either case
		// those arguments cover.
		ImageUtils.displayWithResources(context, handlerAvatar, handleAvatar, R.drawable.head_icon, R.drawable.head_icon);
		handlerNameText.setText(handleName);
		
		deliverNameText.setText(data.getOrderInfo().getDeliverName());
		
		// payStatus "1" and "2" each select one of the two payment-method labels; any other value,
		// null included, hides the payment row.
		if("1".equals(data.getOrderInfo().payStatus)){
			payMethodRow.setVisibility(View.VISIBLE);
			payMethodText.setText("微信支付");
		}else if("2".equals(data.getOrderInfo().payStatus)){
			payMethodRow.setVisibility(View.VISIBLE);
			payMethodText.setText("支付宝支付");
		}else{
			payMethodRow.setVisibility(View.GONE);
		}
		
		// Prices are shown as the strings the server returned, with no parsing; only the delivery
		// fee is reformatted, and only when a shipping reduction exists.
		String goodsPrice = data.getOrderInfo().getGoodsPrice();
		String deliverPrice = data.getOrderInfo().getDeliverPrice();
		String totalPrice = data.getOrderInfo().getTotalPrice();
		goodsPriceText.setText(" ￥"+goodsPrice);

		// An empty or null discount hides the row; a non-empty one leaves the row's visibility as
		// it is and only sets the text.
		if(!TextUtils.isEmpty(data.getOrderInfo().getDiscountKim())){
			discountText.setText("-￥" + data.getOrderInfo().getDiscountKim());
		}else{
			discountRow.setVisibility(View.GONE);
		}
		
		// Only empty, null, "0" and "0.00" hide the exchange row; a value such as "0.0" does not
		// match these and is shown as "-￥0.0".
		if(TextUtils.isEmpty(data.getOrderInfo().getExchangePrice()) || data.getOrderInfo().getExchangePrice().equals("0") || data.getOrderInfo().getExchangePrice().equals("0.00")){
			exchangeRow.setVisibility(View.GONE);
		}else{
			exchangeText.setText("-￥"+data.getOrderInfo().getExchangePrice());
		}
		
		if(TextUtils.isEmpty(data.getOrderInfo().getVoucherPrice()) || data.getOrderInfo().getVoucherPrice().equals("0") || data.getOrderInfo().getVoucherPrice().equals("0.00")){
			voucherRow.setVisibility(View.GONE);
		}else{
			voucherText.setText("-￥"+data.getOrderInfo().getVoucherPrice());
		}
		
		// Only the exact strings "", "0" and "0.00" hide the allowance row; any other value shows
		// it, prefixed with "-￥".
		if("".equals(data.getOrderInfo().getUserAllowance()) || "0".equals(data.getOrderInfo().getUserAllowance()) || "0.00".equals(data.getOrderInfo().getUserAllowance())){
			userAllowanceRow.setVisibility(View.GONE);
		}else{
			userAllowanceRow.setVisibility(View.VISIBLE);
			userAllowanceText.setVisibility(View.VISIBLE);
			userAllowanceText.setText("-￥"+data.getOrderInfo().getUserAllowance());
		}
		//满减
		if (!TextUtils.isEmpty(data.getOrderInfo().fullCutPrice)) {
			// Both the row and its text view are made visible, since showing the row alone would
			// leave the text hidden if it was hidden in the layout.
			fullCutRow.setVisibility(View.VISIBLE);
			fullCutText.setVisibility(View.VISIBLE);
			fullCutText.setText("-￥"+data.getOrderInfo().fullCutPrice);
		}else {
			fullCutRow.setVisibility(View.GONE);
		}
		//物流满减金额
		if (!TextUtils.isEmpty(data.getOrderInfo().shippingMinusPrice)) {
			// The shipping-reduction row is shown together with a delivery fee recomputed just
			// below.
			shippingMinusRow.setVisibility(View.VISIBLE);
			shippingMinusText.setVisibility(View.VISIBLE);
			shippingMinusText.setText("-￥"+data.getOrderInfo().shippingMinusPrice);
			
			// Adds the shipping reduction back onto deliverPrice, so the fee row shows the amount
			// before the reduction. Example: shippingMinusPrice "5" and deliverPrice "3" give
			// 8.0f, displayed as " ￥8.00". Both strings must parse as floats, otherwise
			// Float.parseFloat throws NumberFormatException.
			float deliverFloat = Float.parseFloat(data.getOrderInfo().shippingMinusPrice) 
					+ Float.parseFloat(deliverPrice);
			deliverPriceText.setText(" ￥" + pricefMat.format(deliverFloat));
		}else{
			deliverPriceText.setText(" ￥"+deliverPrice);
			shippingMinusRow.setVisibility(View.GONE);
		}
	
		totalPriceText.setText(" ￥"+totalPrice);

		 // Stored for later clicks: servicePhone is read by the customer-service case and passed
		 // to the after-sale screen, and storeId is sent with the distribute-order request.
		 servicePhone = data.getOrderInfo().getServicePhone();
		 storeId = data.getOrderInfo().getStoreId();
		 storeName = data.getOrderInfo().getStoreName();
		 storeType = data.getOrderInfo().getStoreType();

		// allowanceLayout starts hidden and statuses "30", "40", "50", "70" and "90" show it; an
		// empty allowance hides it again here because this runs after bindOrderStatus.
		if (!TextUtils.isEmpty(data.getOrderInfo().getAllowance())) {
			allowanceText.setText(data.getOrderInfo().getAllowance());
		}else{
			allowanceLayout.setVisibility(View.GONE);
		}
		
		// Kept in a field because the call dialog reads it when the user confirms, not when the
		// listener is set.
		courierMobile = data.getOrderInfo().dmMobile; //送货人电话
		// Example: isExpress "1", dmName non-empty and dmMobile empty gives a visible row with the
		// name shown and the phone text and call button hidden.
		if(!"1".equals(data.getOrderInfo().isExpress)  || ("1".equals(data.getOrderInfo().isExpress) && TextUtils.isEmpty(data.getOrderInfo().dmMobile) && TextUtils.isEmpty(data.getOrderInfo().dmName))){
			//不是物流配送，或物流配送但没有送货人电话和姓名
			expressRow.setVisibility(GONE);
		}else{
			expressRow.setVisibility(VISIBLE);
			if(TextUtils.isEmpty(data.getOrderInfo().dmMobile)){
				callCourierButton.setVisibility(GONE);
				courierPhoneText.setVisibility(GONE);
			}else{
				callCourierButton.setVisibility(VISIBLE);
				// The button opens a confirmation dialog instead of dialing at once.
				callCourierButton.setOnClickListener(new OnClickListener(){
	
					@Override
					public void onClick(View v) {
						//直接拨打
						showCallCourierDialog();
					}
					
				});
				courierPhoneText.setText("电话号码："+courierMobile);
				courierPhoneText.setVisibility(VISIBLE);
			}
			
			if(TextUtils.isEmpty(data.getOrderInfo().dmName)){
				courierNameText.setVisibility(GONE);
			}else{
				courierNameText.setVisibility(VISIBLE);
				courierNameText.setText(""+data.getOrderInfo().dmName);
			}
		}
	}
	
	/**
	 * The dialog text and the confirm action both read courierMobile when they run, so they use
	 * the number from the most recent bind.
	 */
	final void showCallCourierDialog(){
		MessageDialog dialog = new MessageDialog(context);
		String diaLogMessage = "直接拨打配送员电话：\n"+courierMobile;
		dialog.setMessage(diaLogMessage);
		dialog.setConfirmText("拨打");
		dialog.setConfirmListener(new ConfirmListener(){

			@Override
			public void onConfirm() {
				IntentNavigator.callPhone(context, courierMobile);
			}
			
		});
		dialog.show();
	}
	
	/**
	 * Resets the pickup row and then switches on the order-status string; a null status makes the
	 * String switch throw NullPointerException. Each case sets its own action buttons, so a rebind
	 * after a status change replaces the controls from the earlier status.
	 */
	private final void bindOrderStatus(OrderDetailData data){
		pickupActionRow.setVisibility(GONE);
		// The delivery name is compared with the literal in-store pickup label; only an exact
		// match counts as pickup in this method.
		if("到店自提".equals(data.getOrderInfo().getDeliverName())){
			selfPickupRow.setVisibility(GONE);
		}
		
		switch(data.getOrderInfo().getOrderStatus()){
		// Status codes map to these labels: "10" unpaid, "20" paid, "30" dispensing, "40"
		// delivering, "50" completed, "60" closed, "70" delivered, "80" under review and "90"
		// picked up.
		case "10":
			orderStatusText.setText("未付款");
			break;
		case "20":
			orderStatusText.setText("已付款");
			// For in-store pickup the main button asks for confirmation and posts status "90", the
			// same code the "picked up" case shows. The title-bar button opens the close-order
			// request screen.
			if("到店自提".equals(data.getOrderInfo().getDeliverName())){
				pickupActionRow.setVisibility(VISIBLE);
				actionLayout.setVisibility(VISIBLE);
				secondaryActionRow.setVisibility(GONE);
				primaryActionButton.setVisibility(VISIBLE);
				primaryActionButton.setText("用户已取货");
				primaryActionButton.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						MessageDialog dialog = new MessageDialog(context);
						dialog.setMessage("确定用户已取货？");
						dialog.setConfirmListener(new ConfirmListener(){

							@Override
							public void onConfirm() {
								requestOrderAction(orderId, "90");
							}
							
						});
						dialog.show();
					}
					
				});
				
				setRightButton("关闭订单", new OnClickListener(){
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, CloseOrderApplyActivity.class);
						intent.putExtra("orderId", orderId);
						startActivityForResult(intent,deliverRequestCode);
					}
					
				});
			}else{
				// For delivery orders the handler block is swapped for the assignment hint, and
				// the main button opens the distribute screen. storeId is set by bindOrderDetail
				// after this method returns, but the click comes later, so it holds the bound
				// store id by then.
				actionLayout.setVisibility(View.VISIBLE);
				assignLayout.setVisibility(GONE);
				assignHintText.setVisibility(VISIBLE);
				assignHintText.setText("请在3分钟内安排本单服务店员，超时将自动分配。");
				
				secondaryActionRow.setVisibility(GONE);
				primaryActionButton.setVisibility(VISIBLE);
				primaryActionButton.setText("分配订单");
				primaryActionButton.setOnClickListener(new OnClickListener(){
		
					@Override
					public void onClick(View v) {
						//分配订单
						Intent intent = new Intent(context, DistributeOrderActivity.class);
						intent.putExtra("order_id", orderId);
						intent.putExtra("store_id", storeId);
						startActivityForResult(intent, deliverRequestCode);
					}
					
				});
			}
			break;
		case "30":
			orderStatusText.setText("配药中");
			if("到店自提".equals(data.getOrderInfo().getDeliverName())){
				pickupActionRow.setVisibility(VISIBLE);
			}
			// The main button opens the pre-delivery check screen with "step1" as its position
			// extra; its result comes back with deliverRequestCode and rebuilds the page.
			actionLayout.setVisibility(VISIBLE);
			secondaryActionRow.setVisibility(GONE);
			primaryActionButton.setVisibility(VISIBLE);
			primaryActionButton.setText("配药完成");
			primaryActionButton.setOnClickListener(new OnClickListener(){
	
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, BeforeDeliveryCheckActivity.class);
					intent.putExtra("order_id", orderId);
					intent.putExtra("position", "step1");
					startActivityForResult(intent, deliverRequestCode);
				}
				
			});
			allowanceLayout.setVisibility(View.VISIBLE);
			// The close-order action is offered only when the stored position is "1"; for any
			// other position the title-bar button is cleared.
			if("1".equals(UserPrefs.getPosition())){
				setRightButton("关闭订单", new OnClickListener(){
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, CloseOrderApplyActivity.class);
						intent.putExtra("orderId", orderId);
						startActivityForResult(intent,deliverRequestCode);
					}
					
				});
			}else{
				// Clears the title-bar button so a close action from an earlier bind does not
				// remain.
				setRightButton("", (OnClickListener) null);
			}
			
			break;
		case "40":
			orderStatusText.setText("送药中");
			// The title-bar button and the actions are cleared first; the branches below turn back
			// on only the controls this case needs.
			setRightButton("", (OnClickListener) null);
			actionLayout.setVisibility(GONE);
			allowanceLayout.setVisibility(View.VISIBLE);
			if("到店自提".equals(data.getOrderInfo().getDeliverName())){
				pickupActionRow.setVisibility(VISIBLE);
				actionLayout.setVisibility(VISIBLE);
				secondaryActionRow.setVisibility(GONE);
				primaryActionButton.setVisibility(VISIBLE);
				primaryActionButton.setText("用户已取货");
				primaryActionButton.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						MessageDialog dialog = new MessageDialog(context);
						dialog.setMessage("确定用户已取货？");
						dialog.setConfirmListener(new ConfirmListener(){

							@Override
							public void onConfirm() {
								requestOrderAction(orderId, "90");
							}
							
						});
						dialog.show();
					}
					
				});
			}else{
				// Express orders get no action here; other delivery orders confirm delivery by
				// posting "70", the code the "delivered" case shows.
				if("1".equals(data.getOrderInfo().isExpress)){
					actionLayout.setVisibility(GONE);
				}else{
					actionLayout.setVisibility(VISIBLE);
					secondaryActionRow.setVisibility(GONE);
					primaryActionButton.setVisibility(VISIBLE);
					primaryActionButton.setText("送达订单");
					primaryActionButton.setOnClickListener(new OnClickListener(){
			
						@Override
						public void onClick(View v) {
							MessageDialog dialog = new MessageDialog(context);
							dialog.setMessage("确认送达？");
							dialog.setConfirmListener(new ConfirmListener(){

								@Override
								public void onConfirm() {
									requestOrderAction(orderId, "70");
								}
								
							});
							dialog.show();
						}
						
					});
				}
			}
			break;
		case "50":
			orderStatusText.setText("已完成");
			setRightButton("", (OnClickListener) null);
			allowanceLayout.setVisibility(View.VISIBLE);
			actionLayout.setVisibility(GONE);
			// The after-sale entry opens the customer-care screen with refreshRequestCode, so a
			// RESULT_OK return rebuilds the page.
			afterSaleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			afterSaleText.setText("售后服务");
			afterSaleText.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, CustomerCareActivity.class);
					intent.putExtra("order_id", orderId);
					intent.putExtra("service_phone", servicePhone);
					startActivityForResult(intent, refreshRequestCode);
				}
			});
			
			// The reorder button is routed to this activity's onClick.
			reorderButton.setVisibility(VISIBLE);
			reorderButton.setOnClickListener(this);
			
			break;
		case "60":
			orderStatusText.setText("已关闭");
			setRightButtonText("");
			selfPickupRow.setVisibility(GONE);
			//订单已关闭
			actionLayout.setVisibility(GONE);
			
			afterSaleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			afterSaleText.setText("重新购买");
			refundProgressText.setVisibility(VISIBLE);
			refundProgressText.setOnClickListener(this);
			refundProgressText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			refundProgressText.setText("退款进度");
			
			// This check decides the final visibility of the refund-progress link: shown only when
			// the stored position is "1".
			if("1".equals(UserPrefs.getPosition())){
				refundProgressText.setVisibility(VISIBLE);
			}else{
				refundProgressText.setVisibility(GONE);
			}
			break;
		case "70":
			orderStatusText.setText("已送达");
			setRightButtonText("");
			actionLayout.setVisibility(GONE);
			allowanceLayout.setVisibility(View.VISIBLE);
			break;
		case "80":
			orderStatusText.setText("审核中");
			if("1".equals(UserPrefs.getPosition())){
				// Only position "1" sees the audit progress entry. It opens the close-order review
				// detail.
				setRightButton("审核进度", new OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, CloseOrderDetailActivity.class);
						intent.putExtra("orderId", orderId);
						intent.putExtra("auditing", true);//审核中
						startActivityForResult(intent, deliverRequestCode);
					}
					
				});
			}else{
				setRightButton("", (OnClickListener) null);
			}
			
			// Under review no inline actions are offered; only the title-bar audit entry may
			// appear.
			actionLayout.setVisibility(GONE);
			break;
		case "90":
			orderStatusText.setText("已取货");
			setRightButtonText("");
			actionLayout.setVisibility(GONE);
			allowanceLayout.setVisibility(View.VISIBLE);
			break;
		// Any unknown code shows a blank status label and no actions.
		default:
			orderStatusText.setText("");
			setRightButtonText("");
			actionLayout.setVisibility(GONE);
			break;
		}
	}
	
	/**
	 * Does nothing but show a toast when no network is available. Otherwise it shows the shared
	 * loading dialog and requests the delivery URL for this order; OrderUpdateCallback closes that
	 * dialog.
	 */
	final void refreshOrder(){
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
		}else {
			LoadingDialog.showDefault(context);
			String url = ApiUrls.buildSignedUrl(ApiUrls.deliveryUrl, orderId);
			sendGet(url, new OrderUpdateCallback(this));
		}
	}
	
	/**
	 * Both onSuccess and onFailure call LoadingDialog.dismissInstance, so the dialog opened by
	 * refreshOrder closes on either outcome.
	 */
	final static class OrderUpdateCallback extends ApiCallback<BaseObject> {

		Context context;
		
		public OrderUpdateCallback(Context context){
			super(context);
			this.context = context;
		}
		
		@Override
		protected void onSuccess(BaseObject obj) {
			LoadingDialog.dismissInstance();
			ToastUtils.showShort("配送列表已更新，耐心等待配送完成。");
		}

		@Override
		protected void onFailure(int status, String msg) {
			LoadingDialog.dismissInstance();
			ToastUtils.showShort(msg);
		}

		@Override
		protected Class<BaseObject> getDataType() {
			return BaseObject.class;
		}
		
	}
	
	@Override
	public void onClick(View v) {
		// Each case uses the clicked view's id; any id without a case, such as the handler row or
		// the reorder button, does nothing here.
		int id = v.getId();
		Intent intent = new Intent();
		switch(id){
		case R.id.order_detail_kefu:
			LogUtils.w("客服");
			IntentNavigator.callPhone(context, servicePhone);
			break;
		case R.id.order_detail_refund_progress:
			intent.setClass(this, ReturnGoodsProcessActivity.class);
			intent.putExtra("order_id", orderId);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}
	
	//订单各种状态的确认动作
	void requestOrderAction(String id, String status){
		// The status-change URL is signed with the order id, the target status code and
		// getUserId2().
		String url = ApiUrls.buildSignedUrl(ApiUrls.setOrderStatusUrl, id, status, getUserId2());
		sendGet(url, new OrderStatusCallback(this));
	}
	
	/**
	 * On success it reloads the whole detail, so the new status runs through bindOrderStatus
	 * again. On failure only status 40000 shows a toast, and other failures are silent.
	 */
	final static class OrderStatusCallback extends ApiCallback<BaseObject> {
		Context context;
		public OrderStatusCallback(Context context){
			super(context);
			this.context = context;
		}
		@Override
		protected void onSuccess(BaseObject data) {
			((NewOrderDetailActivity)context).loadOrderDetail();
		}
		@Override
		protected void onFailure(int status, String msg) {
			if(status == 40000){
				ToastUtils.showShort("操作失败");
			}
		}
		@Override
		protected Class<BaseObject> getDataType() {
			return BaseObject.class;
		}
	}
	
	/**
	 * Only RESULT_OK results count. Request code 17 and both request-code fields each rerun
	 * setupPage, which resets the default visibilities and requests the detail again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if(requestCode == 17){
				setupPage();
			}
			if(requestCode == refreshRequestCode){
				setupPage();
			}
			if(requestCode == deliverRequestCode){
				setupPage();
			}
		}
	}
	
	/**
	 * Reads the number from phoneLinkText's current text at click time and dials it only after the
	 * user confirms; the dialog is dismissed after the call intent is sent.
	 */
	class textClick implements OnClickListener {

		@Override
		public void onClick(View v) {
			final String phone = phoneLinkText.getText().toString();
			final MessageDialog dialog = new MessageDialog(context);
			dialog.setMessage("拨打电话："+phone);
			dialog.setConfirmListener(new ConfirmListener(){

				@Override
				public void onConfirm() {
					IntentNavigator.callPhone(context, phone);
					dialog.dismiss();
				}
				
			});
			dialog.show();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
