/*
 * Shows the cart as an order-confirmation list where the user can change quantities, edit prices,
 * remove items and submit the order. onCreate builds the views, then loadConfirmOrder fetches the
 * cart, and its callback feeds bindOrderData, which fills cartList, the footer totals and the
 * submit listener. The adapter reports row edits through the ConfirmOrderAction methods, which
 * send signed GET requests whose callbacks refresh or clear the cart. cartList is handed to the
 * adapter at construction and later filled in place, followed by notifyDataSetChanged.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.ConfirmOrderAction;
import cn.teltanex.storeboss.order.adapter.ConfirmOrderAdapter;
import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.order.entity.DrugEntity;
import cn.teltanex.storeboss.order.entity.QrCodeEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ActivityUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CCreatOrderActivity extends BaseActivity implements ConfirmOrderAction {

	ConfirmOrderAdapter adapter;
	List<CartList> cartList = new ArrayList<CartList>();

	private TextView countView;
	private TextView totalPriceView;
	private TextView goodsCutPriceView;

	private TextView cutPriceView;
	private TextView finalPriceView;
	private View summaryView;
	private TextView submitButton;

	String couponId = "";//红包ID
	String remark = ""; //留言

	QrCodeEntity qrCode;

	/**
	 * Holds the quantity changes for the next add-to-cart request; onConfirm clears it and adds
	 * one entry, so each request carries exactly one change.
	 */
	List<DrugEntity> drugUpdates = new ArrayList<DrugEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);
		showTitle("生成订单");
		showBackButton();

		initViews();
		loadConfirmOrder();
	}


	private void initViews() {
		//添加footerView
		ListView listView = (ListView) findViewById(R.id.order_list_view);
		submitButton = (TextView) findViewById(R.id.btn_submit);
		finalPriceView= (TextView) findViewById(R.id.final_price);
		View footerView = LayoutInflater.from(context).inflate(R.layout.footer_view, null);
		RelativeLayout btnView = (RelativeLayout)footerView.findViewById(R.id.btns_view);
		TextView tagLine= (TextView)footerView.findViewById(R.id.btn_tag_line);
		summaryView = footerView.findViewById(R.id.summary_view);

		// This screen hides the footer's button row and shows the tag line instead.
		btnView.setVisibility(View.GONE);
		tagLine.setVisibility(View.VISIBLE);
		// The footer is added before setAdapter, which older Android versions require for ListView
		// headers and footers.
		listView.addFooterView(footerView);

		countView = (TextView) footerView.findViewById(R.id.count);
		totalPriceView = (TextView) footerView.findViewById(R.id.total_price);
		goodsCutPriceView = (TextView) footerView.findViewById(R.id.goods_cut_price);
		cutPriceView = (TextView) footerView.findViewById(R.id.cut_price);


		adapter = new ConfirmOrderAdapter(context, cartList);
		adapter.setAction(this);
		listView.setAdapter(adapter);

	}

    private void addToCart() {
        // When offline nothing is sent, and the list is redrawn so each row again shows what
        // cartList holds.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showShort("网络不好，请重试");
            adapter.notifyDataSetChanged();
        } else {
            Gson gson = new Gson();
            // The pending changes go as a JSON array inside the signed URL, and ClearCartCallback
            // handles the reply.
            String json = gson.toJson(drugUpdates);
            String url = ApiUrls.buildSignedUrl(ApiUrls.cAddCartUrl, getStoreId2(), getUserId2(), json);
            LogUtils.w("====url添加购物车：" + url);
            LoadingDialog.showDefault(context);
            sendGet(url, new ClearCartCallback(this));
        }
    }

	final void loadConfirmOrder() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.cartListUrl, getUserId2(), "3");
		LogUtils.w("确认订单==========" + url);
		sendGet(url, new ConfirmOrderDataCallback(this));
	}

	void bindOrderData(ConfirmOrderData data) {
		//商品信息
		if (data.cartList.size() > 0) {
			cartList.addAll(data.cartList);
			adapter.notifyDataSetChanged();
		}

		countView.setText("共" + data.num + "件商品 合计：");
		goodsCutPriceView.setText("-￥" + data.goodsCutPrice);
		totalPriceView.setText("￥" + data.totalPrice);
		finalPriceView.setText("￥" + data.finalPrice);

		// The submit listener is attached only here, once order data has arrived, and it carries
		// that data object.
		submitButton.setOnClickListener(new SubmitOrderClickListener(this, data));
		summaryView.setVisibility(View.VISIBLE);
		cutPriceView.setText("-￥" + data.cutPrice);
	}


	//提交订单
	final void submitOrder() {
		// The signed URL carries user, store, coupon id and remark, then two manifest meta-data
		// values read through ActivityUtils and the device model from Build.MODEL.
		String url = ApiUrls.buildSignedUrl(ApiUrls.postDrugOrderAddInfoUrl,
				getUserId2(), getStoreId2(), couponId, remark
				, ActivityUtils.getMetaValue(context, "lk_bi_appkey")
				, Build.MODEL, ActivityUtils.getMetaValue(context, "lk_bi_channel")
				, "", "","1");
		LogUtils.w("===url: " + url);
		LoadingDialog.showDefault(activity);
		sendGet(url, new CreateQrCodeCallback(this));
	}


	//对物品ID进行md5加密
	final String getGoodsIdsParam() {
		// Builds goodsId_drugNum_ pairs and trims the final underscore before hashing; for goods A
		// with 2 units and B with 1 unit, "A_2_B_1_" becomes "A_2_B_1".
		StringBuffer stringBuffer = new StringBuffer();

		for (CartList cartList : cartList) {
			stringBuffer.append(cartList.goodsId).append("_").append(cartList.drugNum).append("_");
		}
		return StringUtils.md5(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
	}

	//清除购物车
	final void clearCart() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.cancelCartListUrl, getUserId2());
		LogUtils.w("清除购物车======" + url);
		// Passes null instead of a callback, so nothing in this class reacts to the result.
		sendPersistentPost(url, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(activity);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	public void onConfirm(int position, String number) {
		drugUpdates.clear();
		DrugEntity drug = new DrugEntity();
		drug.drugId = cartList.get(position).drugId;
		// Sends the difference, not the new total: for 3 in the cart, an entry of 5 gives "2" and
		// an entry of 1 gives "-2". Both strings must parse as integers, or Integer.parseInt
		// throws NumberFormatException.
		drug.drugNum = String.valueOf(Integer.parseInt(number)-Integer.parseInt(cartList.get(position).drugNum));
		drugUpdates.add(drug);
        addToCart();
	}

	@Override
	public void onRemove(int position) {
		// Offline, the list is redrawn instead of asking for confirmation, so the row is left as
		// it was.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
			adapter.notifyDataSetChanged();
		} else {
			MessageDialog confirmDialog = new MessageDialog(context);
			confirmDialog.setMessage("确定删除该商品");
			// The item is deleted only if the user confirms, and the listener keeps the row
			// position for that.
			confirmDialog.setConfirmListener(new DeleteCartItemListener(this, position));
			confirmDialog.show();
		}
	}

	@Override
	public void onSubmit(int position, String price) {
		// An empty price takes the same branch as having no network: the same toast, a redraw and
		// no request.
		if (!NetworkUtils.isNetworkAvailable(context) || "".equals(price)) {
			ToastUtils.showShort("网络不好，请重试");
			adapter.notifyDataSetChanged();
		} else {
			// The row's cartId identifies the item on the server, and the price string is sent as
			// typed.
			String cartId = cartList.get(position).cartId;
			String url = ApiUrls.buildSignedUrl(ApiUrls.editPriceCartUrl, cartId, getUserId2(), getStoreId2(), price);
			LogUtils.w("修改商品价格" + url);
			LoadingDialog.showDefault(context);
			sendGet(url, new RefreshCartCallback(this));
		}
	}
}
