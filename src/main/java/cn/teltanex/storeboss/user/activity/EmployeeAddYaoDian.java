/*
 * Registers a drugstore for an employee, or edits an existing one when a detail map arrives in the
 * intent under "mall_detail_info". bindViews wires the views and fills them from intent extras.
 * prepareSubmit seeds the shared formParams map with defaults, and putParam then overwrites
 * entries as the user sets tags, picks a location or edits the form. When the submit button is
 * tapped, onClick checks the fields in a fixed order. collectFormParams copies every field into
 * the map, and uploadStoreInfo posts the whole map as one multipart form. Location arrives through
 * onActivityResult with request 101. Photos go through the shared PhotoPicker, and photoSlotIndex
 * records which slot was tapped.
 */
package cn.teltanex.storeboss.user.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.activity.ChooseLocationActivity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One onClick method serves as the click listener for most of the form's views and tells them
 * apart by view id. The tag rows, the open-type boxes and the weekday dialog rows use their own
 * listener objects instead.
 */
public class EmployeeAddYaoDian extends BaseActivity implements View.OnClickListener {

	private ClearEditText storeNameInput;
	private ClearEditText storeAddressInput;
	private ClearEditText storeAddressExtInput;
	private ClearEditText storeTelInput;
	ClearEditText userNameInput;
	private ClearEditText userTelInput;
	private ClearEditText storeIntroInput;
	private ClearEditText storeActivityInput;
	private ClearEditText storeCertNoInput;
	private ClearEditText pharmacistNameInput;
	private ClearEditText pharmacistAgeInput;
	private ClearEditText pharmacistIntroInput;
	private ClearEditText salesManInput;
	private ImageView locationButton;
	TextView openTypeView;
	TextView openHoursView;
	String openStartTime;
	String openEndTime;
	private Button submitButton;
	/**
	 * The names run Monday to Sunday by index, 0 to 6, matching weekDayChecked and the
	 * radiobutton_0 to radiobutton_6 boxes in showWeekDayDialog.
	 */
	String[] weekDayNames = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
	/**
	 * All seven days start checked, so describeWeekDays initially returns "每天".
	 */
	boolean[] weekDayChecked = new boolean[] { true, true, true, true,true,true,true };
	/**
	 * Holds up to five extra certificate image paths. collectFormParams appends each non-empty one
	 * to the certs value after the three required certificates.
	 */
	String[] extraCertPaths = new String[5];
	boolean[] certChecked = new boolean[]{false,false,false};
	ImageView photoSlot0;
	ImageView photoSlot1;
	ImageView photoSlot2;
	ImageView photoSlot3;
	CheckBox twentyFourHourBox;
	LinearLayout photoContainer;
	private View[] tagRows = new View[6];
	/**
	 * The indexes follow tagRows: 0 yibao, 1 yaoshi, 2 24-hour, 3 songyao, 4 zhongyao, 5
	 * maizhongyao. In edit mode they are filled from the detail keys tag2, tag6, tag3, tag1, tag5
	 * and tag4, in that order.
	 */
	boolean[] tagChecked = new boolean[]{false,false,false,false,false,false};
	/**
	 * The four image paths below are all required before submit. storeImagePath is sent as
	 * storeImg, and the other three form the start of certs.
	 */
	String storeImagePath;
	String businessLicensePath;
	String gspCertPath;
	String drugLicensePath;

	private ProgressDialog progressDialog;
	/**
	 * This is the single map that uploadStoreInfo posts. It is a HashMap, so the order of the
	 * multipart parts is not fixed.
	 */
	private HashMap<String, String> formParams = new HashMap<String, String>();
	private HttpUtils httpUtils2 = HttpHelper.getHttpUtils();
	/**
	 * Kept so that onDestroy can cancel a post that is still running.
	 */
	private HttpHandler uploadHandler;

	/**
	 * One picker serves every photo slot. onClick sets photoSlotIndex right after showing it, and
	 * onActivityResult passes the picked result to ImageSelectCallback.
	 */
	PhotoPicker photoPicker = new PhotoPicker(this,true);
	int photoSlotIndex = 1;
	private File pendingPhotoFile = null;

	private String initialName = "";
	private String initialPhone = "";
	public static final File externalStorageDir = Environment.getExternalStorageDirectory();
	public static final File yaodianDir = new File(externalStorageDir, "yaodian");
	public static final File screenshotsDir = new File(yaodianDir, "images/screenshots");
	public static String tempText = "";
	/**
	 * These three are set only by the location result in onActivityResult. An empty longitude
	 * stops submit with a prompt to use the locate button.
	 */
	public String latitude = "";
	public String longitude = "";
	public String city = "";

	/**
	 * Static forwarders that call the matching instance method on the given activity.
	 */
	static String access$4800(EmployeeAddYaoDian dian, int n) {
		return dian.twoDigits(n);
	}

	static String access$5000(EmployeeAddYaoDian dian, boolean[] checked) {
		return dian.describeWeekDays(checked);
	}

	static void access$5200(EmployeeAddYaoDian dian, File file) {
		dian.uploadBusinessLicense(file);
	}

	static void access$5300(EmployeeAddYaoDian dian, String key, String val) {
		dian.putParam(key, val);
	}

	static void access$5800(EmployeeAddYaoDian dian, File file) {
		dian.uploadGspCert(file);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employee_add_yaodian);


		// bindViews must run before prepareSubmit, because prepareSubmit reads storeTelInput,
		// which bindViews assigns.
		initialize();
	}

	private void initialize() {
		bindViews();
		prepareSubmit();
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

	private void bindViews() {
		showTitle("药店入驻");
		showBackButton();

		// Later sent as the uid parameter by collectFormParams.
		userId = getTempUserId();

		salesManInput = (ClearEditText)findViewById(R.id.edit_sale_man);

		storeNameInput = (ClearEditText)findViewById(R.id.editText1);
		//二级地址
		storeAddressExtInput = (ClearEditText)findViewById(R.id.storeAddressExt);
		storeAddressInput = (ClearEditText)findViewById(R.id.editText2); // 地址
		locationButton = (ImageView) findViewById(R.id.location_icon_im);
		locationButton.setOnClickListener(this);
		storeTelInput = (ClearEditText)findViewById(R.id.editText3); // 电话
		ImageView labelIcon = (ImageView) findViewById(R.id.label_im);
		findViewById(R.id.name_store).setOnClickListener(this);
		labelIcon.setOnClickListener(this);
		openTypeView = (TextView)findViewById(R.id.editText4);
		openTypeView.setOnClickListener(this);
		openHoursView = (TextView)findViewById(R.id.editText5);
		openHoursView.setOnClickListener(this);
		CheckBox yibaoCheckBox = (CheckBox)findViewById(R.id.checkbox_yibao);
		CheckBox yaoshiCheckBox = (CheckBox)findViewById(R.id.checkbox_yaoshi);
		twentyFourHourBox = (CheckBox)findViewById(R.id.checkbox_0);
		CheckBox songyaoCheckBox = (CheckBox)findViewById(R.id.checkbox_songyao);
		CheckBox zhongyaoCheckBox = (CheckBox)findViewById(R.id.checkbox_zhongyao);
		CheckBox maizhongyaoCheckBox = (CheckBox)findViewById(R.id.checkbox_maizhongyao);

		// Each tag row gets its own listener, which holds the checkbox for that row. The 24-hour
		// row's listener gets only the activity, and twentyFourHourBox is kept as a field.
		tagRows[0] = findViewById(R.id.tagrow_0);
		tagRows[0].setOnClickListener(new YibaoCheckListener(this,yibaoCheckBox));
		tagRows[1] = findViewById(R.id.tagrow_1);
		tagRows[1].setOnClickListener(new ToggleYaoshiListener(this,yaoshiCheckBox));
		tagRows[2] = findViewById(R.id.tagrow_2);
		tagRows[2].setOnClickListener(new AllDayToggleListener(this));
		tagRows[3] = findViewById(R.id.tagrow_3);
		tagRows[3].setOnClickListener(new ToggleSongyaoListener(this,songyaoCheckBox));
		tagRows[4] = findViewById(R.id.tagrow_4);
		tagRows[4].setOnClickListener(new ToggleZhongyaoListener(this,zhongyaoCheckBox));
		tagRows[5] = findViewById(R.id.tagrow_5);
		tagRows[5].setOnClickListener(new ToggleMaizhongyaoListener(this,maizhongyaoCheckBox));
		CheckBox exclusiveFirstBox = (CheckBox)findViewById(R.id.radiobutton1);
		CheckBox exclusiveSecondBox = (CheckBox)findViewById(R.id.radiobutton2);
		CheckBox thirdWeekdayBox = (CheckBox)findViewById(R.id.radiobutton3);
		// The first two listeners each receive both boxes, with the other group's box passed
		// second. The third listener receives only its own box.
		findViewById(R.id.radio_group1).setOnClickListener(new ToggleExclusiveFirstListener(this,exclusiveFirstBox,exclusiveSecondBox));
		findViewById(R.id.radio_group2).setOnClickListener(new ToggleExclusiveSecondListener(this,exclusiveSecondBox,exclusiveFirstBox));
		findViewById(R.id.radio_group3).setOnClickListener(new ToggleThirdWeekdayListener(this,thirdWeekdayBox));
		userNameInput = (ClearEditText)findViewById(R.id.editText6);
		userTelInput = (ClearEditText)findViewById(R.id.editText7);
		photoSlot0 = (ImageView)findViewById(R.id.licence_0);
		photoSlot0.setOnClickListener(this);
		photoSlot1 = (ImageView)findViewById(R.id.licence_1);
		photoSlot1.setOnClickListener(this);
		photoSlot2 = (ImageView)findViewById(R.id.licence_2);
		photoSlot2.setOnClickListener(this);
		photoSlot3 = (ImageView)findViewById(R.id.licence_3);
		photoSlot3.setOnClickListener(this);
		findViewById(R.id.add_image).setOnClickListener(this);
		storeIntroInput = (ClearEditText)findViewById(R.id.edit_intro);
		storeActivityInput = (ClearEditText)findViewById(R.id.edit_activity);
		storeCertNoInput = (ClearEditText)findViewById(R.id.edit_certcode);
		pharmacistNameInput = (ClearEditText)findViewById(R.id.edit_pharmacist_name);
		pharmacistAgeInput = (ClearEditText)findViewById(R.id.edit_pharmacist_age);
		pharmacistIntroInput = (ClearEditText)findViewById(R.id.edit_pharmacist_info);
		findViewById(R.id.linearlayout2).setOnClickListener(this);
		TextView hotlineLabel = (TextView)findViewById(R.id.hotline_label);
		hotlineLabel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		hotlineLabel.getPaint().setAntiAlias(true);
		submitButton = (Button)findViewById(R.id.register_button);
		submitButton.setOnClickListener(this);


		// These extras can be absent, so each is set on its field only when non-empty. In edit
		// mode the detail map's user_name and user_tel then override them.
		this.initialName = this.getIntent().getStringExtra("name");
		this.initialPhone = this.getIntent().getStringExtra("phone");
		if (StringUtils.isNotEmpty(initialName)) {
			userNameInput.setText(initialName);
		}
		if (StringUtils.isNotEmpty(initialPhone)) {
			userTelInput.setText(initialPhone);
		}
		// A present detail map switches the screen to edit mode. It retitles the screen, relabels
		// the button and prefills only the fields whose values are non-empty.
		HashMap info = (HashMap) getIntent().getSerializableExtra("mall_detail_info");
		if (info != null) {
			showTitle("修改药店");
			submitButton.setText("确认修改");
			if (StringUtils.isNotEmptyOrNull((String) info.get("store_name"), true)) {
				storeNameInput.setText((String) info.get("store_name"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("store_address"), true)) {
				storeAddressInput.setText((String) info.get("store_address"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("store_tel"), true)) {
				storeTelInput.setText((String) info.get("store_tel"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("open_type"), true)) {
				openTypeView.setText((String) info.get("open_type"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("open_hours"), true)) {
				openHoursView.setText((String) info.get("open_hours"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("user_name"), true)) {
				userNameInput.setText((String) info.get("user_name"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("user_tel"), true)) {
				userTelInput.setText((String) info.get("user_tel"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("store_intro"), true)) {
				storeIntroInput.setText((String) info.get("store_intro"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("store_activity"), true)) {
				storeActivityInput.setText((String) info.get("store_activity"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("store_cert_no"), true)) {
				storeCertNoInput.setText((String) info.get("store_cert_no"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("pharmacist_name"), true)) {
				pharmacistNameInput.setText((String) info.get("pharmacist_name"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("pharmacist_age"), true)) {
				pharmacistAgeInput.setText((String) info.get("pharmacist_age"));
			}
			if (StringUtils.isNotEmptyOrNull((String) info.get("pharmacist_intro"), true)) {
				pharmacistIntroInput.setText((String) info.get("pharmacist_intro"));
			}
			// A tag value of "1" checks the box, and any other non-empty value unchecks it. The
			// matching is* parameter is written at once so the map agrees with the box even if the
			// user never touches that row. A missing or empty value leaves the default "0" from
			// fillDefaultParams in place.
			if(info != null&&StringUtils.isNotEmptyOrNull((String) info.get("tag2"), true)){
				yibaoCheckBox.setChecked("1".equals(info.get("tag2")));
				tagChecked[0] = "1".equals(info.get("tag2"));
				putParam("isYibao", tagChecked[0] ? "1" : "0");
			}
			if(info != null&&StringUtils.isNotEmptyOrNull((String) info.get("tag6"), true)){
				yaoshiCheckBox.setChecked("1".equals(info.get("tag6")));
				tagChecked[1] = "1".equals(info.get("tag6"));
				putParam("isYaoshi", tagChecked[1] ? "1" : "0");
			}
			if(info != null&&StringUtils.isNotEmptyOrNull((String) info.get("tag3"), true)){
				twentyFourHourBox.setChecked("1".equals(info.get("tag3")));
				tagChecked[2] = "1".equals(info.get("tag3"));
				putParam("is24", tagChecked[2] ? "1" : "0");
			}
			if(info != null&&StringUtils.isNotEmptyOrNull((String) info.get("tag1"), true)){
				songyaoCheckBox.setChecked("1".equals(info.get("tag1")));
				tagChecked[3] = "1".equals(info.get("tag1"));
				putParam("isSongyao", tagChecked[3] ? "1" : "0");
			}
			if(info != null&&StringUtils.isNotEmptyOrNull((String) info.get("tag5"), true)){
				zhongyaoCheckBox.setChecked("1".equals(info.get("tag5")));
				tagChecked[4] = "1".equals(info.get("tag5"));
				putParam("isZhongyao", tagChecked[4] ? "1" : "0");
			}
			if(info != null&&StringUtils.isNotEmptyOrNull((String) info.get("tag4"), true)){
				maizhongyaoCheckBox.setChecked("1".equals(info.get("tag4")));
				tagChecked[5] = "1".equals(info.get("tag4"));
				putParam("isMaizhongyao", tagChecked[5] ? "1" : "0");
			}
		}

	}

	/**
	 * Runs after bindViews. It builds the progress dialog and seeds formParams before any listener
	 * can call putParam.
	 */
	private void prepareSubmit() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在提交数据...");
		fillDefaultParams();
		LocationManager2.getInstance(activity);
		if(StringUtils.isNotEmptyOrNull(LocationManager2.getCity(), true) &&
				!StringUtils.isNotEmptyOrNull(storeTelInput.getText().toString(), true)) {
		}
	}

	/**
	 * The "1" placeholders for the text fields are overwritten by collectFormParams at submit
	 * time. lat, lng and city start from the LocationManager2 cache and are replaced when a
	 * location result comes back with non-empty values.
	 */
	private void fillDefaultParams() {
		formParams.put("uid", "0011");
		formParams.put("storeName", "1"); // 门店名称
		formParams.put("storeTel", "1"); // 门店电话
		formParams.put("storeAddress", "1"); // 门店地址
		formParams.put("operateType", "1"); // 营业类型
		formParams.put("operateTime", "1"); // 营业时间
		formParams.put("isYibao", "0"); // 是否是医保定点
		formParams.put("isYaoshi", "0");
		formParams.put("is24", "0");
		formParams.put("isSongyao", "0");
		formParams.put("isZhongyao", "0");
		formParams.put("isMaizhongyao", "0");
		formParams.put("zhiWei", "1"); // 职位
		formParams.put("name", "1"); // 姓名
		formParams.put("tel", "1"); // 电话
		formParams.put("storeIntro", "");
		formParams.put("storeActivity", "");
		formParams.put("doctorName", "");
		formParams.put("doctorIntro", "");
		formParams.put("doctorAge", "");
		formParams.put("lat",String.valueOf(LocationManager2
				.getInstance(activity).getCachedLocation().getLatitude()));
		formParams.put("lng", String.valueOf(LocationManager2
				.getInstance(activity).getCachedLocation().getLongitude()));
		formParams.put("city", LocationManager2.getInstance(activity).getStaticCity());
		formParams.put("certCode", "");
	}

	/**
	 * Replaces any existing value for the key. Listeners and onActivityResult use it to update
	 * single fields.
	 */
	void putParam(String key, String val) {
		formParams.remove(key);
		formParams.put(key, val);
	}

	/**
	 * Expects the hours text as "HH:mm - HH:mm". For example, "08:30 - 21:00" has hours at indexes
	 * 0–2 and 8–10 and minutes at indexes 3–5 and 11–13, which gives a length of 13.
	 */
	private void showOpenTimePicker() {
		String preOpenTime = openHoursView.getText().toString();
		LogUtils.e("preOpenTime: " + preOpenTime);
		LogUtils.e("preOpenTime: " + preOpenTime.length());
		if (preOpenTime.length() >= 13) {
			LogUtils.e("preOpenTime: " + preOpenTime.substring(0, 2));
			LogUtils.e("preOpenTime: " + preOpenTime.substring(3, 5));
			LogUtils.e("preOpenTime: " + preOpenTime.substring(8, 10));
			LogUtils.e("preOpenTime: " + preOpenTime.substring(11, 13));
		}

		if (StringUtils.isNotEmptyOrNull(preOpenTime, true)) {
			String[] timeSegments = preOpenTime.split("-");
			String[] startTimeUnits = timeSegments[0].split(":");
			String[] endTimeUnits = timeSegments.length > 1 ? timeSegments[1].split(":") : new String[0];
		}

		Calendar c =Calendar.getInstance();
		AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeAddYaoDian.this);
		LinearLayout l = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_timepicker_linearlayout, null);
		TimePicker timePicker2Start = (TimePicker)l.findViewById(R.id.timePickerStart);
		TimePicker timePicker2End = (TimePicker)l.findViewById(R.id.timePickerEnd);
		timePicker2Start.setIs24HourView(true);
		timePicker2End.setIs24HourView(true);
		// Prefills the pickers only when the text is long enough. If a part does not parse, the
		// error is logged and the remaining setters are skipped, so those pickers keep their
		// default time.
		if (preOpenTime.length() >= 13) {
			try {
				timePicker2Start.setCurrentHour(Integer.parseInt(preOpenTime.substring(0,2)));
				timePicker2Start.setCurrentMinute(Integer.parseInt(preOpenTime.substring(3,5)));
				timePicker2End.setCurrentHour(Integer.parseInt(preOpenTime.substring(8,10)));
				timePicker2End.setCurrentMinute(Integer.parseInt(preOpenTime.substring(11,13)));
			} catch (NumberFormatException e) {
				LogUtils.e("preOpenTime: " + e.getMessage());
			}
		}
		builder.setView(l);
		builder.setTitle("设置时间");
		// Both pickers are handed to the confirm listener, so the chosen times are read when OK is
		// pressed.
		builder.setPositiveButton("确定", new TimePickerConfirmListener(EmployeeAddYaoDian.this,timePicker2Start,timePicker2End));
		builder.setNegativeButton("取消", new DialogConfirmListener(EmployeeAddYaoDian.this));
		builder.create().show();
	}
	/**
	 * Zero-pads to two digits: 7 gives "07", and 12 stays "12".
	 */
	String twoDigits(int n) {
		return (n < 10 ? "0" + String.valueOf(n) : String.valueOf(n));
	}


	/**
	 * Each box starts from weekDayChecked, and each row listener receives its own box. The
	 * positive-button listener handles what happens to the selection when OK is pressed.
	 */
	private void showWeekDayDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(EmployeeAddYaoDian.this);
		View view = LayoutInflater.from(this).inflate(R.layout.activity_weekdays_dialog,null);
		builder.setView(view);
		CheckBox week0Box = (CheckBox)view.findViewById(R.id.radiobutton_0);
		CheckBox week1Box = (CheckBox)view.findViewById(R.id.radiobutton_1);
		CheckBox week2Box = (CheckBox)view.findViewById(R.id.radiobutton_2);
		CheckBox week3Box = (CheckBox)view.findViewById(R.id.radiobutton_3);
		CheckBox week4Box = (CheckBox)view.findViewById(R.id.radiobutton_4);
		CheckBox week5Box = (CheckBox)view.findViewById(R.id.radiobutton_5);
		CheckBox week6Box = (CheckBox)view.findViewById(R.id.radiobutton_6);
		week0Box.setChecked(weekDayChecked[0]);
		week1Box.setChecked(weekDayChecked[1]);
		week2Box.setChecked(weekDayChecked[2]);
		week3Box.setChecked(weekDayChecked[3]);
		week4Box.setChecked(weekDayChecked[4]);
		week5Box.setChecked(weekDayChecked[5]);
		week6Box.setChecked(weekDayChecked[6]);
		view.findViewById(R.id.radiogroup_0).setOnClickListener(new WeekdayToggle0Listener(this, week0Box));
		view.findViewById(R.id.radiogroup_1).setOnClickListener(new WeekdayToggle1Listener(this, week1Box));
		view.findViewById(R.id.radiogroup_2).setOnClickListener(new WeekdayToggle2Listener(this, week2Box));
		view.findViewById(R.id.radiogroup_3).setOnClickListener(new WeekdayToggle3Listener(this, week3Box));
		view.findViewById(R.id.radiogroup_4).setOnClickListener(new WeekdayToggle4Listener(this, week4Box));
		view.findViewById(R.id.radiogroup_5).setOnClickListener(new WeekdayToggle5Listener(this, week5Box));
		view.findViewById(R.id.radiogroup_6).setOnClickListener(new WeekdayToggle6Listener(this, week6Box));
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new WeekdaySelectionDialogListener(EmployeeAddYaoDian.this));
		builder.setNegativeButton("取消", new DismissDialogListener(EmployeeAddYaoDian.this));
		builder.create().show();
	}

	/**
	 * Needs at least seven entries, with Monday at index 0. Monday–Friday only gives "周一至周五",
	 * Monday–Saturday gives "周一至周六", Saturday and Sunday only give "双休日", and all seven give "每天".
	 * Any other mix, such as Monday–Friday plus Sunday, gives "".
	 */
	String describeWeekDays(boolean[] checked) {
		if (checked == null) return "";
		if (!checked[0] && !checked[1] && !checked[2] && !checked[3] && !checked[4] && !checked[5] && !checked[6]) {
			return "1";
		} else if (checked[0] && checked[1] && checked[2] && checked[3] && checked[4]){
			if (checked[5] && checked[6]) {
				return "每天";
			} else if (checked[5] && !checked[6]) {
				return "周一至周六";
			} else if (!checked[5] && !checked[6]) {
				return "周一至周五";
			} else
			{
				return "";
			}
		} else if (!checked[0] && !checked[1] && !checked[2] && !checked[3] && !checked[4] &&
				checked[5] && checked[6]) {
			return "双休日";
		}
		return "";
	}


	/**
	 * Each map entry becomes a UTF-8 text/plain part named by its key, and each key and value is
	 * logged. RegisterRequestCallback handles the reply, and the handler is kept for cancelling.
	 */
	private void uploadStoreInfo() {
		String apiUrl = ApiUrls.addStoreLessUrl;
		MultipartEntity entity = new MultipartEntity();
		Iterator<Map.Entry<String, String>> entryIterator = formParams.entrySet().iterator();
		while (entryIterator.hasNext()) {
			Map.Entry<String, String> entry = entryIterator.next();
			LogUtils.e("key:" + entry.getKey());
			LogUtils.e("value:" + entry.getValue());
			StringBody stringBody = StringBody.create(entry.getValue(), "text/plain", Charset.forName("UTF-8"));
			entity.addPart(entry.getKey(), stringBody);
		}
		RequestParams params = new RequestParams();
		params.setBodyEntity(entity);
		uploadHandler = httpUtils2.send(HttpRequest.HttpMethod.POST, apiUrl, params,
				new RegisterRequestCallback(this));
	}
	/**
	 * The business license goes to the drugstore upload directory. The GSP certificate below goes
	 * to the general image directory.
	 */
	void uploadBusinessLicense(File file) {
		HttpHelper.uploadFile(file, HttpHelper.dirDrugstore, new StorePhotoUploadCallback(this));
	}
	void uploadGspCert(File file) {
		HttpHelper.uploadFile(file, HttpHelper.dirUploadImg, new CertificateUploadCallback(this));
	}

	/**
	 * -1 is RESULT_OK. Any other result code is ignored, including for photo requests.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (-1 == resultCode) {
			// Request 100 returns OK to the caller and closes this screen.
			if(requestCode == 100) {
				setResult(RESULT_OK);
				finish();
			}
			else if(requestCode == 2012){
				putParam("uid", getUserId2());
				collectFormParams();
				uploadStoreInfo();
				submitButton.setClickable(true);
			}
			else if(requestCode == 101) {
				String address = data.getStringExtra("location_address");
				String lng = data.getStringExtra("location_lng");
				String lat = data.getStringExtra("location_lat");
				String bdCity = data.getStringExtra("location_city");
				city= bdCity;
				latitude = lat;
				longitude = lng;
				if (!TextUtils.isEmpty(address)) {
					putParam("storeAddress", address);
				}
				if (!TextUtils.isEmpty(lng)) {
					putParam("lng", lng);
				}
				if (!TextUtils.isEmpty(lat)) {
					putParam("lat", lat);
				}
				if (!TextUtils.isEmpty(bdCity)) {
					putParam("city", bdCity);
				}
				// The address also goes into the input, and collectFormParams reads storeAddress
				// from the input again at submit.
				storeAddressInput.setText(address);
			}
			else {
				// 从拍照或者相册界面返回
				photoPicker.handleResult(requestCode, resultCode, data, new ImageSelectCallback(this));
				// Any other request code is treated as a camera or gallery return. It goes to
				// PhotoPicker first and then to the superclass.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}

	}

	private void callHotline() {
		Uri uri = Uri.parse("tel:4000-000-000");
		// ACTION_CALL dials straight away and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.editText4) {
			showWeekDayDialog();
		} else if (v.getId() == R.id.editText5) {
			showOpenTimePicker();
		} else if (v.getId() == R.id.licence_0) {
			// Slot 0 allows a single image, while slots 1 to 3 allow multiple selection. The index
			// tells the selection callback which slot to fill.
			photoPicker.show();
			photoPicker.setMultiSelect(false);
			photoSlotIndex = 0;
		} else if (v.getId() == R.id.licence_1) {
			photoPicker.show();
			photoPicker.setMultiSelect(true);
			photoSlotIndex = 1;
		} else if (v.getId() == R.id.licence_2) {
			photoPicker.show();
			photoPicker.setMultiSelect(true);
			photoSlotIndex = 2;
		} else if (v.getId() == R.id.licence_3) {
			photoPicker.show();
			photoPicker.setMultiSelect(true);
			photoSlotIndex = 3;
		} else if (v.getId() == R.id.register_button) {
			// The checks run in a fixed order. The first failing check shows its toast and nothing
			// is sent.
			if (!StringUtils.isNotEmptyOrNull(storeNameInput.getText().toString(), true)) {
				ToastUtils.showShort("请填写药店名称");
			} else if(StringUtils.isEmptyString(longitude)) {
				ToastUtils.showShort("请通过定位按钮获取药店经纬度");
			} else if (!StringUtils.isNotEmptyOrNull(storeAddressInput.getText().toString(), true)) {
				ToastUtils.showShort("请填写药店地址");
			} else if (!StringUtils.isNotEmptyOrNull(storeTelInput.getText().toString(), true)) {
				ToastUtils.showShort("请填写药店电话");
			} else if (!StringUtils.isNotEmptyOrNull(openTypeView.getText().toString(), true)) {
				ToastUtils.showShort("请填写药店营业时间");
			} else if (!StringUtils.isNotEmptyOrNull(openHoursView.getText().toString(), true)) {
				ToastUtils.showShort("请填写药店营业时间");
			} else { // 营业时间不能换天
				// Assumes the hours text uses the 13-character picker format. For "08:30 - 21:00",
				// the start is "08:30" and the end is "21:00".
				openStartTime = openHoursView.getText().toString().substring(0,5);
				openEndTime = openHoursView.getText().toString().substring(8,13);
				// Zero-padded "HH:mm" strings compare in time order. "08:30" against "21:00"
				// passes, while an equal end, or an end before the start that would cross
				// midnight, is rejected.
				if (openStartTime.compareTo(openEndTime) >= 0) {
					ToastUtils.showShort("营业结束时间应大于开始时间");
				} else {
					int uncheckedTagCount = 0;
					for (int i = 0; i < tagChecked.length; i++) {
						if (!tagChecked[i]) {
							uncheckedTagCount++;
						}
					}
					if (!StringUtils.isNotEmptyOrNull(businessLicensePath, true)) {
						ToastUtils.showShort("请上传营业执照的图片");
					} else if (!StringUtils.isNotEmptyOrNull(gspCertPath, true)) {
						ToastUtils.showShort("请上传GSP认证证书的图片");
					}else if (!StringUtils.isNotEmptyOrNull(drugLicensePath, true)) {
						ToastUtils.showShort("请上传药品经营许可的图片");
					}
					else if (!StringUtils.isNotEmptyOrNull(userNameInput.getText().toString(), true)) {
						ToastUtils.showShort("请填写您的姓名");
					} else if (!StringUtils.isNotEmptyOrNull(userTelInput.getText().toString(), true)) {
						ToastUtils.showShort("请填写您的电话");
					} else if (!StringUtils.isNotEmptyOrNull(storeImagePath, true)) {
						ToastUtils.showShort("请上传药店照片");
					}
					else {
						// Collecting must come before uploading, because the post sends whatever
						// the map holds at that moment.
						collectFormParams();
						uploadStoreInfo();
						submitButton.setClickable(true);
					}
				}
			}
		} else if(v.getId() == R.id.linearlayout2) {
			callHotline();
		} else if (v.getId() == R.id.location_icon_im){
			Intent intent = new Intent(this,ChooseLocationActivity.class);
			startActivityForResult(intent,101);
		} else if (v.getId() == R.id.add_image) {   //点加号图片，加布局
			photoContainer = (LinearLayout) findViewById(R.id.licence_image_other_layout);
			LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			final View image = li.inflate(R.layout.activity_employee_add_licence_image, null);
			ImageView removeThisImage = (ImageView) image.findViewById(R.id.delete);
			ImageView addImage = (ImageView) image.findViewById(R.id.content_image);
			addImage.setOnClickListener(new ImageAddClickListener(this));
			removeThisImage.setOnClickListener(new ImageRemoveClickListener(this));
			// With five rows already present, the count is above 4, so a sixth row is refused.
			// This matches the five entries of extraCertPaths.
			if (photoContainer.getChildCount() >4) {
				ToastUtils.showShort("最多添加5张");
			} else {
				photoContainer.addView(image);
			}

		}
	}

	/**
	 * Overwrites every placeholder from fillDefaultParams with the current field values just
	 * before uploadStoreInfo.
	 */
	private void collectFormParams() {
		// 联系人职位
		putParam("zhiWei", "1");
		putParam("name", userNameInput.getText().toString());
		putParam("tel", userTelInput.getText().toString());
		putParam("storeIntro", storeIntroInput.getText().toString());
		putParam("storeActivity", storeActivityInput.getText().toString());
		putParam("doctorName", pharmacistNameInput.getText().toString());
		putParam("doctorIntro", pharmacistIntroInput.getText().toString());
		putParam("doctorAge", pharmacistAgeInput.getText().toString());
		// uid is taken from userId, which bindViews sets from getTempUserId() and getUserId2()
		// sets again after a sign-in.
		putParam("uid", userId);
		putParam("storeName", storeNameInput.getText().toString());
		putParam("storeAddress", storeAddressInput.getText().toString());
		putParam("storeAddressExt",storeAddressExtInput.getText().toString());
		putParam("storeTel", storeTelInput.getText().toString());
		putParam("operateType", openTypeView.getText().toString());
		putParam("operateTime", openHoursView.getText().toString());
		putParam("storeImg",storeImagePath);
		putParam("certCode", storeCertNoInput.getText().toString());
		putParam("saleMan", salesManInput.getText().toString());
		String SAPM  = "";
		LogUtils.e(businessLicensePath+gspCertPath+drugLicensePath);
		// Each non-empty extra path is appended with a trailing comma, and empty slots are
		// skipped.
		for (int i = 0 ;i< extraCertPaths.length;i++) {
			if (!StringUtils.isEmptyString(extraCertPaths[i])) {
				SAPM += (extraCertPaths[i] + ",");
			}

		}
		// With paths a, b, c and one extra path x, this builds "a,b,c,x,". With no extras it
		// builds "a,b,c,".
		String aaa = businessLicensePath +","+gspCertPath+","+drugLicensePath+","+SAPM;

		// Removes the final comma, so "a,b,c,x," becomes "a,b,c,x" and "a,b,c," becomes "a,b,c".
		putParam("certs",aaa.substring(0,aaa.length() - 1));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops a pending post from continuing, and from calling back, after the
		// activity is gone.
		if (uploadHandler != null) {
			uploadHandler.cancel();
		}
	}

}
