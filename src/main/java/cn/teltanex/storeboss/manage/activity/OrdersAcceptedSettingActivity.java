/*
 * Loads a store's order-accepting settings from the server, shows them as a day-and-hours summary,
 * a hint text and up to three shipping-method rows, and sends the edited values back on save.
 * loadSetting requests the data for the storeId extra, and the load callback reaches fillSetting
 * through access$4300. The 保存 button is only set in fillSetting, so saving can only begin after a
 * load has filled the screen. acceptDays and acceptTime are shared state: fillSetting sets them,
 * the time-picker result in onActivityResult replaces them, and saveSetting sends them. The row
 * listeners each receive the ShipMethods entry they edit.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.OrderAcceptData;
import cn.teltanex.storeboss.manage.entity.ShipMethods;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class OrdersAcceptedSettingActivity extends BaseActivity {
	
	
	private View onlinePayRow;
	private CheckBox onlinePayCheck;
	
	private View selfDeliveryRow;
	private CheckBox selfDeliveryCheck;
	CheckBox selfDeliveryDefaultCheck;
	private EditText shippingFeeEdit;
	
	private View expressRow;
	private CheckBox expressCheck;
	CheckBox expressDefaultCheck;
	
	private EditText acceptHintEdit;
	private TextView acceptTimeText;
	private View acceptTimeRow;
	
	/**
	 * The time-picker result is matched by the literal 1214 in onActivityResult, so this value and
	 * that case must stay equal.
	 */
	private final int requestCode = 1214;
	
	/**
	 * When true, a back press opens a confirmation dialog instead of finishing at once.
	 */
	boolean dirty;
	Context context;
	
	OrderAcceptData orderAcceptData;
	String storeId;
	/**
	 * acceptDays holds a comma list of weekday numbers as sent to the server, e.g. "1,2,3,4,5",
	 * and acceptTime holds "start - end"; both start empty until fillSetting or the picker result
	 * fills them.
	 */
	String acceptTime = "", acceptDays = "";
	
	// 供加载回调填充界面
	static void access$4300(OrdersAcceptedSettingActivity activity, OrderAcceptData data) {
		activity.fillSetting(data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_setting);
		context = this;
		// Set up front so later format calls round half up: with the "##0.00" pattern, 3.456
		// becomes "3.46" and 0.5 becomes "0.50".
		feeFormat.setRoundingMode(RoundingMode.HALF_UP);
		storeId = getIntent().getStringExtra("storeId");
		mode = "1";
		initViews();
		loadSetting();
	}
	
	private void initViews() {
		showTitle("接单设置");
		showBackButtonWithListener(new BackOrFinishListener(this));
		onlinePayRow = findViewById(R.id.setting_online_pay_row);
		acceptTimeText = (TextView) findViewById(R.id.setting_order_accept_time_text);
		acceptTimeRow = findViewById(R.id.setting_order_accept_time_row);
		acceptHintEdit = (EditText) findViewById(R.id.setting_order_accept_remark_edit);
		onlinePayCheck = (CheckBox) findViewById(R.id.setting_online_pay_check);
		selfDeliveryRow = findViewById(R.id.setting_self_delivery_row);
		selfDeliveryCheck = (CheckBox) findViewById(R.id.setting_self_delivery_check);
		
		selfDeliveryDefaultCheck = (CheckBox) findViewById(R.id.setting_self_delivery_default);
		shippingFeeEdit = (EditText) findViewById(R.id.setting_shipment_fee_edit);
		expressRow = findViewById(R.id.setting_express_row);
		expressCheck = (CheckBox) findViewById(R.id.setting_express_check);
		expressDefaultCheck = (CheckBox) findViewById(R.id.setting_express_default);
	}
	
	/**
	 * 获取药店配置信息
	 */
	final void loadSetting() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.getStoreAcceptInfoUrl, storeId);
		showContentView();
		LogUtils.w("获取接单设置接口url====" + url);
		sendGet(url, new SettingsLoadCallback(this));
	}
	
	/**
	 * 填写配置信息到界面
	 */
	void fillSetting(OrderAcceptData data){
		// Adding the save button only here means saveSetting cannot be triggered before settings
		// have arrived.
		setRightButton("保存", new SaveClickListener(this));
		//接单日
		String dayNumStr = data.days;
		// An empty day list is treated as every day, 0 through 6.
		if(TextUtils.isEmpty(dayNumStr))
			dayNumStr = "0,1,2,3,4,5,6";
		acceptDays = dayNumStr;
		// The entry count and the digits present choose the label. "1,2,3,4,5" has 5 entries
		// containing 1 to 5, so it shows 工作日. "0,2,3,4,6" also has 5 entries but lacks 1, so it
		// shows 每周5天. Seven entries show 每天.
		int num = dayNumStr.split(",").length;
		LogUtils.w("num====" + num + "  dayNumStr:" + dayNumStr);
		if(num>0){
			if(num == 5){
				if(dayNumStr.indexOf("1")>=0 && dayNumStr.indexOf("2")>=0 && dayNumStr.indexOf("3")
						>=0 && dayNumStr.indexOf("4")>=0 && dayNumStr.indexOf("5")>=0){
					dayNumStr = "工作日";
				}else{
					dayNumStr = "每周"+num+"天";
				}
					
			}else if(num == 7){
				dayNumStr = "每天";
			}else{
				dayNumStr = "每周"+num+"天";
			}
		}
		//上下班时间
		String time;
		// The stored hours are shown only when both ends are present. Otherwise 09:00 - 18:00 is
		// shown and kept in acceptTime, which saveSetting later splits on the hyphen.
		if(!TextUtils.isEmpty(data.acceptBegin) && !TextUtils.isEmpty(data.acceptEnd)){
			time = data.acceptBegin+" - "+data.acceptEnd;
		}else{
			time = "09:00 - 18:00";
		}
		acceptTime = time;
		acceptTimeText.setText(dayNumStr+"  "+time);
		// The text is set before the watcher is attached, so filling in the stored hint does not
		// reach the watcher.
		acceptHintEdit.setText(data.acceptHint);
		acceptHintEdit.addTextChangedListener(hintWatcher);
		
		// 初始化物流
		for (ShipMethods sm : data.shipMethods) {
			if ("49".equals(sm.shippingId)) {
				setupOnlinePay(sm);
			} else if ("44".equals(sm.shippingId)) {
				setupSelfDelivery(sm);
			} else if ("6".equals(sm.shippingId)) {
				setupExpress(sm);
			}
		}
		acceptTimeRow.setOnClickListener(new StartTimeSettingListener(this));
		
	}
	
	/**
	 * 保存配置信息
	 */
	final void saveSetting() {
		// Both checks return early with a toast and send nothing.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络不好，请重试");
			return;
		}
		if (StringUtils.isEmptyString(acceptTimeText.getText().toString())) {
			ToastUtils.showShort("请选择接单时间");
			return;
		}

		// Four comma lists are built in one loop over the same methods, one value per method in
		// each, e.g. ids "49,44,6" with statuses "1,1,0".
		StringBuilder sbShippingIds = new StringBuilder();
		StringBuilder sbShippingFees = new StringBuilder();
		StringBuilder sbDefaults = new StringBuilder();
		StringBuilder sbStatuses = new StringBuilder();
		for (ShipMethods shipMethods : orderAcceptData.shipMethods) {
			if (sbShippingIds.length() == 0)
				sbShippingIds.append(shipMethods.shippingId);
			else
				sbShippingIds.append("," + shipMethods.shippingId);
			if (sbShippingFees.length() == 0)
				sbShippingFees.append(shipMethods.shippingFee);
			else
				sbShippingFees.append("," + shipMethods.shippingFee);
			if (sbDefaults.length() == 0)
				sbDefaults.append(shipMethods.defaulted);
			else
				sbDefaults.append("," + shipMethods.defaulted);
			if (sbStatuses.length() == 0)
				sbStatuses.append(shipMethods.status);
			else
				sbStatuses.append("," + shipMethods.status);
			
		}		
		// acceptTime must contain a hyphen between start and end: "09:00 - 18:00" splits and trims
		// to "09:00" and "18:00".
		String[] times = acceptTime.split("-");
		String startStr = times[0].trim();
		String endStr = times[1].trim();
		
		//提交接单设置接口
		String url = ApiUrls.buildSignedUrl(ApiUrls.setStoreAcceptInfoUrl, this.storeId,
				sbShippingIds.toString(), sbShippingFees.toString(), sbDefaults.toString(), sbStatuses.toString(), acceptHintEdit.getText().toString(),acceptDays,startStr,endStr);
		LogUtils.w("提交设置的url=========="+url);
		LogUtils.w("sbShippingIds.toString()" + sbShippingIds.toString());
		LogUtils.w("sbShippingFees.toString()" + sbShippingFees.toString());
		LogUtils.w("sbDefaults.toString()" + sbDefaults.toString());
		LogUtils.w("sbStatuses.toString()" + sbStatuses.toString());
		LoadingDialog.showDefault(context);
		sendGet(url, new SaveSettingsCallback(this));
	}
	
	
	/**
	 * 初始化在线支付
	 */
	private void setupOnlinePay(ShipMethods sm){
		// Online payment has only an on/off state. The listener is set after setChecked, so the
		// initial state does not reach it.
		onlinePayRow.setVisibility(View.VISIBLE);
		
		// 状态
		if ("1".equals(sm.status)) {
			onlinePayCheck.setChecked(true);
		} else {
			onlinePayCheck.setChecked(false);
		}
		
		onlinePayCheck.setOnCheckedChangeListener(new ShipMethodStatusHintListener(this, sm));
	}
	
	/**
	 * 初始化自行配送
	 */
	private void setupSelfDelivery(ShipMethods sm){
		selfDeliveryRow.setVisibility(View.VISIBLE);
		
		// 状态
		if ("1".equals(sm.status)) {
			selfDeliveryCheck.setChecked(true);
		} else {
			selfDeliveryCheck.setChecked(false);
			selfDeliveryDefaultCheck.setChecked(false);
			selfDeliveryDefaultCheck.setEnabled(false);
			sm.setDefaulted("0");
		}
		
		// 默认
		if ("1".equals(sm.defaulted)) {
			selfDeliveryDefaultCheck.setChecked(true);
		} else {
			selfDeliveryDefaultCheck.setChecked(false);
		}
		
		// The fee text and both check boxes get their loaded values before their listeners are
		// attached, so those values do not trigger them.
		shippingFeeEdit.setText(sm.shippingFee);
		shippingFeeEdit.addTextChangedListener(new ShippingFeeWatcher(this, sm));
		selfDeliveryCheck.setOnCheckedChangeListener(new ShipMethodStatusSecondaryListener(this, sm));
		selfDeliveryDefaultCheck.setOnCheckedChangeListener(new ShipMethodDefaultPrimaryListener(this, sm));
	}
	
	/**
	 * 初始化配送
	 */
	private void setupExpress(ShipMethods sm){
		expressRow.setVisibility(View.VISIBLE);
		
		// 状态
		if ("1".equals(sm.status)) {
			expressCheck.setChecked(true);
		} else {
			expressCheck.setChecked(false);
			expressDefaultCheck.setChecked(false);
			expressDefaultCheck.setEnabled(false);
			sm.setDefaulted("0");
		}
		
		// 默认
		if ("1".equals(sm.defaulted)) {
			expressDefaultCheck.setChecked(true);
		} else {
			expressDefaultCheck.setChecked(false);
		}
		expressCheck.setOnCheckedChangeListener(new ShipMethodStatusPrimaryListener(this, sm));
		expressDefaultCheck.setOnCheckedChangeListener(new ShipMethodDefaultSecondaryListener(this, sm));
	}

	DecimalFormat feeFormat = new DecimalFormat("##0.00");
	String mode;

	private TextWatcher hintWatcher = new AcceptHintWatcher(this);


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result with the 1214 code updates the summary; a cancelled picker leaves
		// acceptDays and acceptTime unchanged.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 1214:
				String dayNumStr = data.getStringExtra("day");
				String timeStr = data.getStringExtra("accept_time");
				LogUtils.w("dayNumStr======"+dayNumStr);
				LogUtils.w("timeStr======"+timeStr);
				// num counts comma entries, so "0,6" gives 2 and the summary reads 每周2天 followed
				// by the time.
				int num = dayNumStr.split(",").length;
				//具体开始结束时间
				acceptTime = timeStr;
				// A comma list is stored as acceptDays directly. The labels 每天 and 工作日 are turned
				// back into "0,1,2,3,4,5,6" and "1,2,3,4,5". An empty value is treated as every
				// day and its summary rewritten to 每天.
				if(!TextUtils.isEmpty(dayNumStr) && !dayNumStr.equals("每天") && !dayNumStr.equals("工作日")){
					acceptDays = dayNumStr;
					acceptTimeText.setText("每周"+num+"天"+"  " + timeStr);
				}else{
					acceptTimeText.setText(dayNumStr+"  " + timeStr);
					if(dayNumStr.equals("每天")){
						acceptDays = "0,1,2,3,4,5,6";
					}else if(dayNumStr.equals("工作日")){
						acceptDays = "1,2,3,4,5";
					}else if("".equals(dayNumStr)){
						 acceptDays = "0,1,2,3,4,5,6";
						 acceptTimeText.setText("每天"+"  " + timeStr);
					}
				}
				break;
			}
		}
	}

	/**
	 * 确定退出
	 */
	final void confirmExit(){
		MessageDialog confirmDialog = new MessageDialog(context);
		confirmDialog.setMessage("没有保存，是否退出？");
		confirmDialog.setCancelListener(new DismissDialogListener(this));
		confirmDialog.setConfirmListener(new FinishDialogListener(this));
		confirmDialog.show();		
	}

	@Override
	public void onBackPressed() {
		if(dirty){
			confirmExit();
		}else{
			finish();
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
}
