/*
 * Screen that fetches one order's detail, shows its drugs, and on confirmation moves the order to
 * status "40" and closes with RESULT_OK. onCreate reads order_id from the intent, binds the
 * adapter to the drugs list, wires the button to a MessageDialog and requests the signed order
 * detail URL. The reply refills the drugs list in place. startDelivery runs only from the dialog's
 * confirm, so the status change always follows an explicit confirmation.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.UserOrderDetailDrugListAdapter;
import cn.teltanex.storeboss.order.entity.DrugInfo;
import cn.teltanex.storeboss.order.entity.OrderDetailData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 配药完成前核对商品：列出订单药品，确认打包完毕后订单转为送药中（"40"），返回 RESULT_OK。
 */
public class BeforeDeliveryCheckActivity extends BaseActivity {
	String orderId;
	/**
	 * The adapter wraps this same list object, so it is cleared and refilled in place rather than
	 * replaced; assigning a new list would leave the adapter showing the old one.
	 */
	List<DrugInfo> drugs = new ArrayList<DrugInfo>();
	UserOrderDetailDrugListAdapter drugAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_before_delivery_check);
		showBackButton();
		showTitle("核对商品");
		orderId = getIntent().getStringExtra("order_id");
		drugAdapter = new UserOrderDetailDrugListAdapter(this, drugs);
		((ListView) findViewById(R.id.check_drug_list)).setAdapter(drugAdapter);
		Button deliverButton = (Button) findViewById(R.id.check_deliver_button);
		deliverButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageDialog dialog = new MessageDialog(BeforeDeliveryCheckActivity.this);
				dialog.setMessage("请确认商品已打包完毕，可以进行配送");
				dialog.setConfirmText("开始送货");
				dialog.setConfirmListener(new ConfirmListener() {
					@Override
					public void onConfirm() {
						startDelivery();
					}
				});
				dialog.show();
			}
		});
		sendGet(ApiUrls.buildSignedUrl(ApiUrls.orderDetailUrl, userId, orderId), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				OrderDetailData data = JsonHelper.fromJson(responseInfo.result, OrderDetailData.class);
				// Rows change only when the reply reports success and carries order info;
				// otherwise the list silently stays as it was.
				if (JsonHelper.isSuccess(responseInfo.result) && data != null && data.getOrderInfo() != null) {
					drugs.clear();
					drugs.addAll(data.getOrderInfo().getDrugList());
					drugAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtils.showShort("网络不好，请重试");
			}
		});
	}

	final void startDelivery() {
		// Arguments go as order id, status "40", then getUserId2(), while the detail request in
		// onCreate passes userId before orderId; keep each call's argument order when editing.
		String url = ApiUrls.buildSignedUrl(ApiUrls.setOrderStatusUrl, orderId, "40", getUserId2());
		sendGet(url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (JsonHelper.isSuccess(responseInfo.result)) {
					// RESULT_OK tells the opener the status changed; on a failure reply the screen
					// stays open and shows the server message instead.
					setResult(RESULT_OK);
					finish();
				} else {
					ToastUtils.showShort(JsonHelper.getMsg(responseInfo.result));
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtils.showShort("网络不好，请重试");
			}
		});
	}
}
