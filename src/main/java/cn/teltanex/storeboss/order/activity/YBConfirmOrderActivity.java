/*
 * Shows the cart for confirming a medical-insurance order, with a footer that totals the item
 * quantities. onCreate builds the list and footer, then loadConfirmOrder requests the cart and
 * ConfirmOrderCallback2 takes the response; showOrderData appends the items and sums their counts.
 * The adapter reports row actions through ConfirmOrderAction: onConfirm sends a quantity change,
 * onRemove asks for confirmation before deleting, and onSubmit does nothing.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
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
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class YBConfirmOrderActivity extends BaseActivity implements ConfirmOrderAction {

	private ListView cartListView;
	ConfirmOrderAdapter adapter;
	private View footerView;
	private TextView totalCountText;
	private Button confirmButton;
	List<CartList> cartList = new ArrayList<CartList>();
	String orderNumber = "";
	private String number="";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 创建视图
		setContentView(R.layout.activity_cart_confirm_yb);

		initViews();

		loadConfirmOrder();

	}

	private void initViews() {
		showBackButton();
		showTitle("确认医保支付订单");

		cartListView = (ListView) findViewById(R.id.lv_cart);

		// The footer is inflated without a parent and added before setAdapter below, which older
		// Android versions require.
		footerView = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_footerview, null);
		totalCountText = (TextView) footerView.findViewById(R.id.tv_total_number);
		// 添加列表视图页脚
		cartListView.addFooterView(footerView);

		adapter = new ConfirmOrderAdapter(context, cartList,"0");
		adapter.setAction(this);

		cartListView.setAdapter(adapter);
		// Null when the launching intent carries no "number" extra.
		number=getIntent().getStringExtra("number");
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new SubmitOrderClickListener2(this));
	}

	final void loadConfirmOrder() {
		showContentView();
		String url = ApiUrls.buildSignedUrl(ApiUrls.cartListUrl, getUserId2(),"2");
		LogUtils.w("确认订单==========" + url);
		sendGet(url, new ConfirmOrderCallback2(this));
	}

	/**
	 * Unlike loadConfirmOrder, shows a loading dialog and uses a different callback,
	 * ReloadConfirmOrderCallback.
	 */
	final void refreshConfirmOrder() {
		LoadingDialog.showDefault(context);
		String url = ApiUrls.buildSignedUrl(ApiUrls.cartListUrl, getUserId2(), "2");
		LogUtils.w("url刷新确认订单============" + url);
		sendGet(url, new ReloadConfirmOrderCallback(this));
	}

	/**
	 * Appends to cartList rather than replacing it. The total is recomputed over the whole list;
	 * for example, drugNum values "2" and "3" give 5. A non-numeric drugNum makes Integer.valueOf
	 * throw NumberFormatException.
	 */
	void showOrderData(ConfirmOrderData data) {

		if (data.cartList.size() > 0) {
			cartList.addAll(data.cartList);
			adapter.notifyDataSetChanged();
		}

		int count = 0;
		for (int i = 0; i < cartList.size(); i++) {
			count += Integer.valueOf(cartList.get(i).drugNum);
		}
		totalCountText.setText("" + count);

	}

	@Override
	public void onConfirm(int position, String count) {
		// When offline, the rows are redrawn from cartList's unchanged data and no request is
		// sent.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
			adapter.notifyDataSetChanged();
			return;
		}

		String id = cartList.get(position).cartId;
		String url = ApiUrls.buildSignedUrl(ApiUrls.editCartUrl, id, getUserId2(), UserPrefs.getStoreId(), count, "2");
		LogUtils.w("修改数量" + url);
		LoadingDialog.showDefault(context);
		// The callback receives the position and the new count so it can identify the edited row.
		sendGet(url, new UpdateCartNumCallback(this, position, count));
	}

	@Override
	public void onSubmit(int position, String cartId) {

	}

	@Override
	public void onRemove(int position) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
			adapter.notifyDataSetChanged();
			return;
		}

		// Nothing is deleted here; deletion runs only if the user confirms, through
		// DeleteCartItemListener2.
		MessageDialog md = new MessageDialog(context);
		md.setMessage((CharSequence) "确定删除该商品");
		md.setConfirmListener(new DeleteCartItemListener2(this, position));
		md.show();

	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(context);
	}

}
