/*
 * Shows the signed-in user's cart lines for confirmation and lets the user change a line's
 * quantity or price, or delete it. The shared cartList backs the ConfirmOrderAdapter, while a list
 * footer and one activity view show the count and price summary. bindOrderData fills both from a
 * ConfirmOrderData result. The adapter reports row edits through ConfirmOrderAction; each edit
 * checks the network first, then sends a signed GET whose callback is given the row position and
 * the new value.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.ConfirmOrderAction;
import cn.teltanex.storeboss.order.adapter.ConfirmOrderAdapter;
import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity implements
		ConfirmOrderAction {

	private View footerView;
	private ListView orderListView;
	private TextView countText;
	private TextView totalPriceText;
	private TextView cutPriceText;
	private TextView goodsCutPriceText;
	private TextView finalPriceText;
	private Button submitButton;
	private View cutPriceLayout;
 

	ConfirmOrderAdapter adapter;
	/**
	 * The adapter is built with this same list instance. Adding to it and then calling
	 * notifyDataSetChanged is what updates the rows, and adapter positions index into it.
	 */
	List<CartList> cartList = new ArrayList<CartList>();
	String defaultText = "";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_order);

		initViews();
		loadOrder();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {

		showBackButton();
		showTitle("确认订单");

		orderListView = (ListView) findViewById(R.id.lv_orderList);
		submitButton = (Button) findViewById(R.id.button);

		/*** footerView */
		footerView = LayoutInflater.from(context).inflate(
				R.layout.confirm_order_footer, null);

		RelativeLayout layStore = (RelativeLayout) footerView
				.findViewById(R.id.rel_distributionStore);
		layStore.setVisibility(View.GONE);

		TextView layAddress = (TextView) footerView
				.findViewById(R.id.tv_deliverAddress);
		layAddress.setVisibility(View.VISIBLE);

		countText = (TextView) footerView
				.findViewById(R.id.tv_confirmOrder_count);
		
		totalPriceText = (TextView) footerView
				.findViewById(R.id.tv_confirmOrder_totalPrice);

		goodsCutPriceText = (TextView) footerView
				.findViewById(R.id.tv_confirmOrder_cutPrice);

		cutPriceText = (TextView) footerView
				.findViewById(R.id.tv_confirmOrder_totalcutPrice);
		cutPriceLayout = footerView
				.findViewById(R.id.rel_confirmOrder_totalcutPrice);
 

		// Looked up in the activity layout rather than in the footer, so the final price is not
		// one of the ListView's rows.
		finalPriceText = (TextView) findViewById(R.id.tv_receiveMoney_totalpricelist);

		// The footer is added before setAdapter because older Android versions throw
		// IllegalStateException when a footer is added after an adapter is set.
		orderListView.addFooterView(footerView);
		adapter = new ConfirmOrderAdapter(context, cartList);
		adapter.setAction(this);
		orderListView.setAdapter(adapter);

	}

	/**
	 * 确认订单信息 获取购物车列表
	 */
	final void loadOrder() {
		showContentView();

		String url = ApiUrls.buildSignedUrl(ApiUrls.cartListUrl, getUserId2(),
				"0");
		LogUtils.w("确认订单==========" + url);
		sendGet(url, new ConfirmOrderLoadCallback(this));
	}

	/**
	 * 刷新确认订单
	 */
	final void refreshOrder() {
		// Unlike loadOrder, this shows a loading dialog first. Both methods build the same signed
		// cart-list URL but pass different callbacks.
		LoadingDialog.showDefault(context);
		String url = ApiUrls.buildSignedUrl(ApiUrls.cartListUrl, getUserId2(),
				"0");
		LogUtils.w("url刷新确认订单============" + url);
		sendGet(url, new ConfirmOrderRefreshCallback(this));
	}

	void bindOrderData(ConfirmOrderData data) {
		// Rows are appended, not replaced, and only when the result has any. The summary texts
		// below are set even when the cart is empty.
		if (data.cartList.size() > 0) {
			cartList.addAll(data.cartList);
			adapter.notifyDataSetChanged();
		}

		/** 显示总金额 */
		countText.setText("共" + data.num + "件商品 " + "合计：");
		goodsCutPriceText.setText("-￥" + data.goodsCutPrice);
		
		totalPriceText.setText("￥" + data.totalPrice);
		

		finalPriceText.setText("￥" + data.finalPrice);
		// A new listener is bound on each call, so submitting always uses the latest
		// ConfirmOrderData.
		submitButton.setOnClickListener(new ReceiveMoneyClickListener(ConfirmOrderActivity.this, data));

		//减免钱数
		cutPriceLayout.setVisibility(View.VISIBLE);
		cutPriceText.setText("-￥" + data.cutPrice);

	}

	/**
	 * 生成购物车key
	 */
	final String buildCartKey() {
		// Joins goodsId and drugNum for every line with underscores, then drops the trailing
		// underscore. For example, lines (12, 3) and (7, 1) give "12_3_7_1", which is then passed
		// to StringUtils.md5. The cart must not be empty: an empty buffer makes the end index -1,
		// and substring throws.
		StringBuffer sb = new StringBuffer();
		for (CartList entry : cartList) {
			sb.append(entry.goodsId).append("_").append(entry.drugNum)
					.append("_");
		}
		String str = sb.toString().substring(0,
				sb.toString().length() - 1);
		return StringUtils.md5(str);
	}

	@Override
	public void onConfirm(int position, String number) {
		// When offline, nothing is sent, and the rows are redrawn from the unchanged cartList.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
			adapter.notifyDataSetChanged();
			return;
		}

		// The position comes from the adapter and must be a valid cartList index. The callback
		// receives both the position and the requested number.
		String cartId = cartList.get(position).cartId;
		String url = ApiUrls.buildSignedUrl(ApiUrls.editCartUrl, cartId,
				getUserId2(), UserPrefs.getStoreId(), number, "1");
		LogUtils.w("修改数量" + url);

		LoadingDialog.showDefault(context);
		sendGet(url, new UpdateDrugNumCallback(this, position, number));
	}

	@Override
	public void onRemove(int position) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
			adapter.notifyDataSetChanged();
			return;
		}

		// The deletion request is left to the dialog's confirm listener, which is given the row
		// position.
		MessageDialog dialog = new MessageDialog(context);
		dialog.setMessage((CharSequence) "确定删除该商品");
		dialog.setConfirmListener(new DeleteCartItemDialogListener(this,
				position));
		dialog.show();
	}
	
	@Override
	public void onSubmit(int position, String price) {
		// An empty price is rejected with the same toast as a lost network, and the rows are
		// redrawn from cartList.
		if (!NetworkUtils.isNetworkAvailable(context) || "".equals(price)) {
			ToastUtils.showShort("网络不好，请重试");
			adapter.notifyDataSetChanged();
			return;
		}

		String cartId = cartList.get(position).cartId;
		String url = ApiUrls.buildSignedUrl(ApiUrls.editPriceCartUrl, cartId,
				getUserId2(), getStoreId2(), price);
		LogUtils.w("修改商品价格" + url);

		LoadingDialog.showDefault(context);
		sendGet(url, new UpdateCutPriceCallback(this, position, price));
	}


	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this.context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this.context);
	}

}
