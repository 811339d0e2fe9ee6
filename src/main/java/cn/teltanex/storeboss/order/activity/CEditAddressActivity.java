/*
 * Collects a receiver's name, phone, region and detailed address and binds them to the order whose
 * id arrived in the launching intent. initViews wires the buttons and the search-box watcher to
 * listener objects that receive this activity, and fills the province and city lists from a
 * bundled JSON resource. validateAndSubmit checks the fields in order and only then calls
 * saveAddress, whose callback is handled by SaveAddressCallback. fetchAddressInfo is a separate
 * request that sends the search box text with the user id.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.BankAddressEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;
import cn.teltanex.storeboss.pubblico.view.pickerview.OptionPickerView;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class CEditAddressActivity extends BaseActivity{
	EditText searchEdit;
	EditText phoneEdit;
	private EditText receiverNameEdit;
	private EditText detailAddressEdit;
	TextView regionView;
	private String orderId;


	/**
	 * Parallel lists for the two-level picker: cityNames.get(i) holds the city names of
	 * provinceNames.get(i).
	 */
	ArrayList<String> provinceNames = new ArrayList<>();
	ArrayList<ArrayList<String >> cityNames = new ArrayList<ArrayList<String >>();
	/**
	 * Sent by saveAddress as they stand; both start empty.
	 */
	String provinceId = "";
	String cityId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);
		showBackButton();
		showTitle("编辑收货地址");

		// getStringExtra gives null when the extra is absent, and the value goes straight into the
		// save URL.
		orderId=getIntent().getStringExtra("orderId");

		initViews();
	}

	private void initViews(){
		searchEdit= (EditText) findViewById(R.id.search_edit);
		Button btnAccess= (Button)findViewById(R.id.btn_access);
		btnAccess.setOnClickListener(new AddressPhoneValidateListener(this));

		receiverNameEdit= (EditText) findViewById(R.id.receiver_name_edit);
		phoneEdit= (EditText) findViewById(R.id.phone_edit);
		detailAddressEdit= (EditText) findViewById(R.id.detail_address_edit);

		// Filled during setup, before any click listener can run, so the picker has its data when
		// opened.
		loadCityData();
		regionView= (TextView) findViewById(R.id.region_view);

		View enterView=findViewById(R.id.fetch_view);
		enterView.setOnClickListener(new EditAddressSaveListener(this));

		TextView btnSave= (TextView) findViewById(R.id.btn_save);
		btnSave.setOnClickListener(new EditAddressSubmitListener(this));

		// keywordWatcher is set by its field initializer when the activity is constructed, so it
		// is already non-null here.
		searchEdit.addTextChangedListener(keywordWatcher);
	}

	/**
	 * Checks run in order and stop at the first failure with a single toast, so an empty name
	 * hides any phone error. The region must be neither empty nor the placeholder "请选择", and the
	 * detail address needs at least 5 characters as counted by String.length. saveAddress runs
	 * only when every check passes.
	 */
	final void validateAndSubmit() {
		if (StringUtils.isEmptyString(receiverNameEdit.getText().toString())) {
			ToastUtils.showShort("收货人姓名不能为空");
		} else if (StringUtils.isEmptyString(phoneEdit.getText().toString())) {
			ToastUtils.showShort("手机号码不能为空");
		} else if (!StringUtils.isPhoneNumber(phoneEdit.getText().toString())) {
			ToastUtils.showShort("请填写正确的手机号码");
		} else if (StringUtils.isEmptyString(regionView.getText().toString())||regionView.getText().toString().equals("请选择")) {
			ToastUtils.showShort("请填写选择地区");
		} else if (StringUtils.isEmptyString(detailAddressEdit.getText().toString())) {
			ToastUtils.showShort("详细地址不能为空");
		}else if(detailAddressEdit.getText().toString().length()<5){
			ToastUtils.showShort("详细地址不能少于5个字");
		} else {
			saveAddress();
		}
	}


	private void saveAddress() {
		// Values are read from the fields at call time, and the region is sent as provinceId and
		// cityId, not as the text in regionView.
		String url=ApiUrls.buildSignedUrl(ApiUrls.cBindOrderAddressUrl,receiverNameEdit.getText().toString(),
				phoneEdit.getText().toString(),provinceId ,cityId,detailAddressEdit.getText().toString(),orderId);
		LogUtils.w("===url: " + url);
		LoadingDialog.showDefault(activity);
		sendGet(url, new SaveAddressCallback(this));
	}

	final void showSuccessDialog() {
		// The dialog is made non-cancelable, leaving its two buttons as the choices offered.
		MessageDialog msgDialog = new MessageDialog(activity);
		msgDialog.setMessage("收货地址录入完毕");
		msgDialog.setCancelText("返回首页");
		msgDialog.setConfirmText("再来一单");
		msgDialog.show();
		msgDialog.setConfirmListener(new GoodsListNavigateListener(this));
		msgDialog.setCancelListener(new ReturnToMainListener(this));
		msgDialog.setCancelable(false);
	}



	final void fetchAddressInfo() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.sendRedUrl, getUserId2(), searchEdit.getText().toString());
		LogUtils.w("===url: " + url);
		LoadingDialog.showDefault(activity);
		sendGet(url, new RedPacketCallback(this));
	}

	private TextWatcher keywordWatcher = new AddressSyncWatcher(this);

	final void showCityPicker(){
		// Opens on the first province and its first city, with wheels that wrap around.
		OptionPickerView cityPickerView = new OptionPickerView<String>(activity);
		cityPickerView.setPicker(provinceNames, cityNames, true);
		cityPickerView.setTitle("选择城市");
		cityPickerView.setCyclic(true);
		cityPickerView.setCancelable(false);
		cityPickerView.setSelectOptions(0, 0);
		cityPickerView.setOnOptionsSelectListener(new AddressPickListener(this));
		cityPickerView.show();
	}

	private void loadCityData(){
		BankAddressEntity entity;
		// The region list comes from a bundled string resource; if it fails the success check or
		// has no provinces, both lists stay empty.
		String city=getResources().getString(R.string.city_json);
		LogUtils.e("city:"+city);
		if(JsonHelper.isSuccess(city)){
			LogUtils.e("city:"+city);
			entity= JsonHelper.fromJsonField(city, BankAddressEntity.class, "data");
			if (entity!=null&&entity.getProvinceList().size()>0){
				LogUtils.e("city:"+city);
				for (int i=0;i<entity.getProvinceList().size();i++){
					provinceNames.add(entity.getProvinceList().get(i).getProvinceName());
					ArrayList<String> arr=new ArrayList<String>();
					for (int j=0;j<entity.getProvinceList().get(i).getCityList().size();j++){
						arr.add(entity.getProvinceList().get(i).getCityList().get(j).getCityName());
					}
					cityNames.add(arr);
				}
			}
		}
	}

	/**隐藏键盘*/
	protected void hideKeyboard() {
		// The decor view's window token is used, so the keyboard is hidden whichever field has
		// focus.
		InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (inputmanger.isActive()) {
			inputmanger.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
		}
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
}
