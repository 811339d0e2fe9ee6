/*
 * Lets a user edit a store's profile and submit it, in one of two modes chosen by whether the
 * "unpass" intent extra equals "2". init binds the views, prefills them from an optional map
 * extra, and then loadData builds default submit values and sends a GET whose callback receives
 * the store detail; fillViews copies that detail into the form. Every value sent is kept in the
 * shared submitParams map: defaults first, then loaded, map-picked and dialog values through
 * putParam, and finally the form text just before the multipart POST. Back presses compare the
 * form against the loaded storeEditInfo and ask before discarding edits.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.StoreEditInfoData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.LocationManager2;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.lidroid.xutils.util.LogUtils;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 店铺编辑页
 */
public class StoreEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views looked up once in initViews and read again at submit and in the unsaved-changes check.
     */
    private TextView rejectReasonTextView, addressTextView, storeTagTextView, hotlineTextView;
    TextView openTypeTextView, openHoursTextView;
    private EditText addressExtEditText;
    /**
     * 医保，药师，24小时，送药，中药，麦中
     */
	CheckBox yibaoCheckBox, yaoshiCheckBox, twentyFourHourCheckBox, songyaoCheckBox,zhongyaoCheckBox,maizhongyaoCheckBox;
    /**
     * Clickable rows for the six tags, using the same index order as tagChecked and the six
     * checkboxes.
     */
    private View[] tagViews = new View[6];
    /**
     * Tag state per index (0 yibao to 5 maizhongyao). It is sent as "1" or "0" and compared with
     * tag1..tag6 in hasUnsavedChanges, so it must stay in step with the checkboxes.
     */
    boolean[] tagChecked = new boolean[]{false,false,false,false,false,false};
    ImageView storePicImageView; //店铺照片
    private ClearEditText storeNameEditText, storeLabelEditText, telEditText, introEditText, activityEditText, certCodeEditText; //药店名称，标签，电话、店铺介绍、店铺活动、证书编号
    private Button submitButton; //提交按钮
    private LinearLayout rejectLayout;

    /**
     * Read from the "store_id" extra in loadData and used for both the detail URL and the storeId
     * submit value.
     */
    private String currentStoreId; //店铺id
    /**
     * True when the "unpass" extra is "2". Only the title uses this field; the other branches read
     * the extra again directly.
     */
    private boolean isUnpass;
    /**
     * Stays null until the detail response sets it. hasUnsavedChanges and the map-picker launch
     * both check it for null.
     */
    StoreEditInfoData storeEditInfo; //编辑信息

    /**
     * Set from the loaded store picture URL in fillViews.
     */
    String storePicUrl;
    /**
     * Filled from the hours text on submit, split on "-" and trimmed, then compared to check the
     * order of the times.
     */
    String openTime,closeTime; //营业开始时间，营业结束时间

    /**
     * 星期名数组
     */
    String[] weekdayNames = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /**
     * Opening days Monday to Sunday, in the order of weekdayNames and of the seven dialog
     * checkboxes. All days start selected.
     */
    boolean[] weekdaySelected = new boolean[]{true, true, true, true, true, true, true};

    /**
     * Every form field sent on submit. Each entry becomes one multipart part, so a key left here
     * from the defaults or from an earlier putParam is sent as well.
     */
    private HashMap<String, String> submitParams = new HashMap<String, String>(); //提交参数Map
    /**
     * Built with this activity at field initialization. show() is called on picture taps, and
     * results not handled here are passed to handleResult.
     */
    private PhotoPicker photoPicker = new PhotoPicker(this);


	/**
	 * Calls init only after the layout is set, because initViews looks up views in it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_edit);
        init();
	}

    /**
     * Works out the mode before initViews, because the title depends on isUnpass. loadData must
     * come after initViews because it resets submitParams, which initViews may already have
     * written to.
     */
    private void init(){
        if("2".equals(getIntent().getStringExtra("unpass"))){
            isUnpass = true;
        }else{
            isUnpass = false;
        }
        initViews();
        loadData();
    }

    /**
     * 填充View控件
     */
    final void fillViews() {

        /**
         * 经纬度
         */
        if(!TextUtils.isEmpty(storeEditInfo.storeInfo.lng)){
            // Loaded coordinates replace the cached-location defaults from initSubmitParams only
            // when they are non-empty. Otherwise the device location stays as the submitted value.
            putParam("lng" , storeEditInfo.storeInfo.lng);
        }
        if(!TextUtils.isEmpty(storeEditInfo.storeInfo.lat)){
            putParam("lat" , storeEditInfo.storeInfo.lat);
        }

        /**
         * 地址补充
         */
        putParam("storeAddressExt",storeEditInfo.storeInfo.addressExt);
        if (!TextUtils.isEmpty(storeEditInfo.storeInfo.addressExt)) {
            addressExtEditText.setText(storeEditInfo.storeInfo.addressExt);
        }


        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.storeLabel, true)){
            storeLabelEditText.setText(storeEditInfo.storeInfo.storeLabel);
        }

        if (StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.certCode, true)) {
            certCodeEditText.setText(storeEditInfo.storeInfo.certCode);
        }

        //驳回原因
        if ("2".equals(getIntent().getStringExtra("unpass"))) {
            rejectLayout.setVisibility(View.VISIBLE);
            if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.rejectReason, true)){
                String[] reasonArray = storeEditInfo.storeInfo.rejectReason.split("\\|");
                String reasons = "";
                for (int i=0; i< reasonArray.length; i++){
                    reasons = reasons + (i + 1) + "." + reasonArray[i] + "\n";
                }
                rejectReasonTextView.setText(reasons.substring(0, reasons.length() - 1));
            }
        }

        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.storeName, true)){
            // The store-tag link gets its click listener only when a store name was loaded, so
            // without a name the link does nothing.
            storeNameEditText.setText(storeEditInfo.storeInfo.storeName);
            storeTagTextView.setOnClickListener(new StoreTagClickListener(this));
        }

        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.address, true)){
            addressTextView.setText(storeEditInfo.storeInfo.address);
        }

        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.storeTel, true)){
            telEditText.setText(storeEditInfo.storeInfo.storeTel);
        }

        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.openType, true)){
            openTypeTextView.setText(storeEditInfo.storeInfo.openType);
        }

        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.openHours, true)){
            // The loaded hours are shown unchanged. showTimePickerDialog and submit later expect
            // the text as two H:mm times joined by "-".
            String weekdays = storeEditInfo.storeInfo.openHours;
            openHoursTextView.setText(weekdays);
        }

        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.storeIntro, true)){
            introEditText.setText(storeEditInfo.storeInfo.storeIntro);
        }

        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.storeActivity, true)){
            activityEditText.setText(storeEditInfo.storeInfo.storeActivity);
        }

        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.storePic, true)){
            // The URL is kept in storePicUrl, and the image view shows it through the cached
            // loader.
            ImageUtils.displayCached(activity, storePicImageView, storeEditInfo.storeInfo.storePic);
            storePicUrl = storeEditInfo.storeInfo.storePic;
        }

        // tag1..tag6 map in order to tagChecked[0..5] and the isYibao..isMaizhongyao params. Only
        // "1" checks a box, and any other non-empty value unchecks it and sends "0". An empty
        // value leaves the checkbox and the value put from tagChecked untouched.
        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.tag1, true)){
            yibaoCheckBox.setChecked("1".equals(storeEditInfo.storeInfo.tag1));
            tagChecked[0] = "1".equals(storeEditInfo.storeInfo.tag1)?true:false;
            putParam("isYibao", tagChecked[0]?"1":"0");
        }
        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.tag2, true)){
            yaoshiCheckBox.setChecked("1".equals(storeEditInfo.storeInfo.tag2));
            tagChecked[1] = "1".equals(storeEditInfo.storeInfo.tag2)?true:false;
            putParam("isYaoshi", tagChecked[1]?"1":"0");
        }
        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.tag3, true)){
            twentyFourHourCheckBox.setChecked("1".equals(storeEditInfo.storeInfo.tag3));
            tagChecked[2] = "1".equals(storeEditInfo.storeInfo.tag3)?true:false;
            putParam("is24", tagChecked[2]?"1":"0");
        }
        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.tag4, true)){
            songyaoCheckBox.setChecked("1".equals(storeEditInfo.storeInfo.tag4));
            tagChecked[3] = "1".equals(storeEditInfo.storeInfo.tag4)?true:false;
            putParam("isSongyao", tagChecked[3]?"1":"0");
        }
        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.tag5, true)){
            zhongyaoCheckBox.setChecked("1".equals(storeEditInfo.storeInfo.tag5));
            tagChecked[4] = "1".equals(storeEditInfo.storeInfo.tag5)?true:false;
            putParam("isZhongyao", tagChecked[4]?"1":"0");
        }
        if(StringUtils.isNotEmptyOrNull(storeEditInfo.storeInfo.tag6, true)){
            maizhongyaoCheckBox.setChecked("1".equals(storeEditInfo.storeInfo.tag6));
            tagChecked[5] = "1".equals(storeEditInfo.storeInfo.tag6)?true:false;
            putParam("isMaizhongyao", tagChecked[5]?"1":"0");
        }
    }

	/**
	 * Called on every return to the foreground; it only forwards to TrackingHelper after the base
	 * class.
	 */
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
    

    /**
     * Binds every view and listener and prefills from the "mall_detail_info" map extra. Tag values
     * from that map go through putParam, but loadData runs next and rebuilds the tag params from
     * tagChecked, so only the tagChecked state set here carries over.
     */
    private void initViews() {

    	if(isUnpass){
            showTitle("新增店铺");
        }else{
            showTitle("店铺信息");
        }

		//标题左侧按钮
		showBackButtonWithListener(new BackPressListener(this));

        /**
         * 驳回原因
         */
        rejectLayout = (LinearLayout) findViewById(R.id.store_info_reject_layout);
        rejectReasonTextView = (TextView) findViewById(R.id.store_info_reject_reason);

		//控件赋值
		storeNameEditText = (ClearEditText) findViewById(R.id.store_info_name);
		addressTextView = (TextView) findViewById(R.id.store_info_address);
		telEditText = (ClearEditText) findViewById(R.id.store_info_tel);

        View storeEditAddressLayout = findViewById(R.id.store_edit_address_layout);
        // The whole address row opens the map picker (request 101) in onClick; the address text
        // itself cannot be typed into.
        storeEditAddressLayout.setOnClickListener(this);
        addressExtEditText = (EditText) findViewById(R.id.store_info_address_ext);


        openTypeTextView = (TextView) findViewById(R.id.store_info_open_type);
        // Opens the weekday dialog, which writes a summary such as "每天" into this text.
        openTypeTextView.setOnClickListener(this);
        openHoursTextView = (TextView) findViewById(R.id.store_info_week);
        // Opens the time picker dialog, which writes "HH:mm - HH:mm" into this text.
        openHoursTextView.setOnClickListener(this);

        /**
         * 标签
         * 医保，药师，24小时，送药
         */
        yibaoCheckBox = (CheckBox) findViewById(R.id.store_edit_checkbox_yibao);
        yaoshiCheckBox = (CheckBox) findViewById(R.id.store_edit_checkbox_yaoshi);
        twentyFourHourCheckBox = (CheckBox) findViewById(R.id.store_edit_checkbox_24hour);
        songyaoCheckBox = (CheckBox) findViewById(R.id.store_edit_checkbox_songyao);
        zhongyaoCheckBox = (CheckBox) findViewById(R.id.store_edit_checkbox_zhongyao);
        maizhongyaoCheckBox = (CheckBox) findViewById(R.id.store_edit_checkbox_maizhongyao);

        // Each row toggles its own tag through a dedicated listener. The index into tagViews
        // matches tagChecked.
        tagViews[0] = findViewById(R.id.store_edit_yibao_layout);
        tagViews[0].setOnClickListener(new YibaoToggleListener(this));
        tagViews[1] = findViewById(R.id.store_edit_yaoshi_layout);
        tagViews[1].setOnClickListener(new YaoshiToggleListener(this));
        tagViews[2] = findViewById(R.id.store_edit_24hour_layout);
        tagViews[2].setOnClickListener(new AllDayToggleListener(this));
        tagViews[3] = findViewById(R.id.store_edit_songyao_layout);
        tagViews[3].setOnClickListener(new SongyaoToggleListener(this));
        tagViews[4] = findViewById(R.id.store_edit_zhongyao_layout);
        tagViews[4].setOnClickListener(new ZhongyaoToggleListener(this));
        tagViews[5] = findViewById(R.id.store_edit_maizhongyao_layout);
        tagViews[5].setOnClickListener(new MaizhongyaoToggleListener(this));


        storeLabelEditText = (ClearEditText) findViewById(R.id.store_edit_text_store_tag);

        storeTagTextView = (TextView) findViewById(R.id.store_edit_text_store_tag_get);
        storeTagTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        storeTagTextView.getPaint().setAntiAlias(true);//抗锯齿

        storePicImageView = (ImageView) findViewById(R.id.store_unpass_image_store);
        storePicImageView.setOnClickListener(this);
		
		introEditText = (ClearEditText) findViewById(R.id.store_info_intro);
		activityEditText = (ClearEditText) findViewById(R.id.store_info_activity);
        certCodeEditText = (ClearEditText) findViewById(R.id.store_info_code);


        // These fields are enabled in both modes.
        certCodeEditText.setEnabled(true);
        storeNameEditText.setEnabled(true); //名称编辑
        addressTextView.setEnabled(true); //地址编辑
        storeEditAddressLayout.setClickable(true);

        //客服电话
        hotlineTextView = (TextView) findViewById(R.id.web_share_download_app_tv_hotline);
        hotlineTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        hotlineTextView.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.store_unpass_bt);
        submitButton.setOnClickListener(this);

        // Optional prefill map passed by the caller. Each value is applied only when it is
        // non-empty, and the later detail response can overwrite it through fillViews.
        HashMap<String, String> storeinfo = (HashMap<String, String>) getIntent().getSerializableExtra("mall_detail_info");
        if (storeinfo != null) {
            if (StringUtils.isNotEmptyOrNull(storeinfo.get("store_name"), true)) {
                storeNameEditText.setText(storeinfo.get("store_name"));
            }
            if (StringUtils.isNotEmptyOrNull(storeinfo.get("store_address"), true)) {
                addressTextView.setText(storeinfo.get("store_address"));
            }
            if (StringUtils.isNotEmptyOrNull(storeinfo.get("store_tel"), true)) {
                telEditText.setText(storeinfo.get("store_tel"));
            }
            if (StringUtils.isNotEmptyOrNull(storeinfo.get("open_type"), true)) {
                openTypeTextView.setText(storeinfo.get("open_type"));
            }
            if (StringUtils.isNotEmptyOrNull(storeinfo.get("open_hours"), true)) {
                openHoursTextView.setText(storeinfo.get("open_hours"));
            }
            if (StringUtils.isNotEmptyOrNull(storeinfo.get("store_intro"), true)) {
                introEditText.setText(storeinfo.get("store_intro"));
            }
            if (StringUtils.isNotEmptyOrNull(storeinfo.get("store_activity"), true)) {
                activityEditText.setText(storeinfo.get("store_activity"));
            }
            if (StringUtils.isNotEmptyOrNull(storeinfo.get("store_cert_no"), true)) {
                certCodeEditText.setText(storeinfo.get("store_cert_no"));
            }
            // The map's tag keys are read in this order: tag2, tag6, tag3, tag1, tag5, tag4 for
            // indices 0 to 5. This is not the tag1..tag6 order that fillViews and
            // hasUnsavedChanges use for the loaded data.
            if (storeinfo != null && StringUtils.isNotEmptyOrNull(storeinfo.get("tag2"), true)) {
                yibaoCheckBox.setChecked("1".equals(storeinfo.get("tag2")));
                tagChecked[0] = "1".equals(storeinfo.get("tag2"))?true:false;
                putParam("isYibao", tagChecked[0]?"1":"0");
            }
            if (storeinfo != null && StringUtils.isNotEmptyOrNull(storeinfo.get("tag6"), true)) {
                yaoshiCheckBox.setChecked("1".equals(storeinfo.get("tag6")));
                tagChecked[1] = "1".equals(storeinfo.get("tag6"))?true:false;
                putParam("isYaoshi", tagChecked[1]?"1":"0");
            }
            if (storeinfo != null && StringUtils.isNotEmptyOrNull(storeinfo.get("tag3"), true)) {
                twentyFourHourCheckBox.setChecked("1".equals(storeinfo.get("tag3")));
                tagChecked[2] = "1".equals(storeinfo.get("tag3"))?true:false;
                putParam("is24", tagChecked[2]?"1":"0");
            }
            if (storeinfo != null && StringUtils.isNotEmptyOrNull(storeinfo.get("tag1"), true)) {
                songyaoCheckBox.setChecked("1".equals(storeinfo.get("tag1")));
                tagChecked[3] = "1".equals(storeinfo.get("tag1"))?true:false;
                putParam("isSongyao", tagChecked[3]?"1":"0");
            }
            if (storeinfo != null && StringUtils.isNotEmptyOrNull(storeinfo.get("tag5"), true)) {
                zhongyaoCheckBox.setChecked("1".equals(storeinfo.get("tag5")));
                tagChecked[4] = "1".equals(storeinfo.get("tag5"))?true:false;
                putParam("isZhongyao", tagChecked[4]?"1":"0");
            }
            if (storeinfo != null && StringUtils.isNotEmptyOrNull(storeinfo.get("tag4"), true)) {
                maizhongyaoCheckBox.setChecked("1".equals(storeinfo.get("tag4")));
                tagChecked[5] = "1".equals(storeinfo.get("tag4"))?true:false;
                putParam("isMaizhongyao", tagChecked[5]?"1":"0");
            }
        }
    }

	/******************************************* 网络请求数据 *******************************************/
    private void loadData() {

        // This runs after initViews and resets every key. The tag flags are rebuilt from
        // tagChecked, which keeps the state put from the intent map.
        initSubmitParams();

        // The content is shown before the request finishes, so the form can be seen with only the
        // intent prefill until the response arrives.
        showContentView();

        currentStoreId = getIntent().getStringExtra("store_id");
        String url = null;
        if("2".equals(getIntent().getStringExtra("unpass"))){//审核未通过
            // Both endpoints are signed with the store id. Only the base URL differs by mode.
            url = ApiUrls.buildSignedUrl(ApiUrls.storeUnPassUrl, currentStoreId);
        }else{
            //获取店铺信息
            url = ApiUrls.buildSignedUrl(ApiUrls.bossStoreDetailUrl, currentStoreId);
        }
        LogUtils.e("===" + url);
        // The callback holds this activity and receives the detail response for the form.
        sendGet(url, new StoreEditInfoCallback(this));
    }

    //默认提交参数
    private void initSubmitParams() {
        // Defaults for every key the server receives. Several are fixed values that
        // collectSubmitParams overwrites on submit, and the doctor fields stay empty because
        // nothing here sets them.
        submitParams.put("storeTag", ""); //标签
        submitParams.put("storeId", "1"); //店铺id
        submitParams.put("uid","0011");
        submitParams.put("storeTel", "1"); //店铺电话
        submitParams.put("operateType", "1");
        submitParams.put("operateTime", "1");

        submitParams.put("isYibao", tagChecked[0]?"1":"0");
        submitParams.put("isYaoshi", tagChecked[1]?"1":"0");
        submitParams.put("is24", tagChecked[2]?"1":"0");
        submitParams.put("isSongyao", tagChecked[3]?"1":"0");
        submitParams.put("isZhongyao", tagChecked[4]?"1":"0"); //中药
        submitParams.put("isMaizhongyao", tagChecked[5]?"1":"0"); //麦中

        submitParams.put("name","1");
        submitParams.put("tel","1");
        submitParams.put("storeIntro", "");
        submitParams.put("storeActivity", "");
        submitParams.put("doctorName","");
        submitParams.put("doctorIntro","");
        submitParams.put("doctorAge","");
        // The location manager is obtained before reading the cached location. Both coordinates
        // come from that cached fix, and later loaded or map-picked values replace them.
        LocationManager2.getInstance(activity);
        submitParams.put("lat",String.valueOf(LocationManager2.getCachedLocation().getLatitude()));
        LocationManager2.getInstance(activity);
        submitParams.put("lng",String.valueOf(LocationManager2.getCachedLocation().getLongitude()));
    }

    //修改map里的数据
    void putParam(String key, String value){
        // Removing first leaves the same result as a plain put on a HashMap: the key ends up with
        // only the new value.
        submitParams.remove(key);
        submitParams.put(key, value);
    }

    /**
     * 营业时间
     * 时间选择对话框
     */
    private void showTimePickerDialog(){
        // The current hour and minute are used as defaults when the hours text is empty.
        final Calendar c = Calendar.getInstance();

        String weekdays = openHoursTextView.getText().toString();
        String[] startTimeArray = new String[]{String.valueOf(c.get(Calendar.HOUR_OF_DAY)), String.valueOf(c.get(Calendar.MINUTE))};
        String[] endTimeArray = new String[]{String.valueOf(c.get(Calendar.HOUR_OF_DAY)), String.valueOf(c.get(Calendar.MINUTE))};
        // Non-empty text must have the form "H:mm - H:mm". It is split on "-" and then on ":", and
        // parts are trimmed before Integer.parseInt, so "09:00 - 18:00" gives 9,0 and 18,0. Text
        // without both parts would throw here.
        if(StringUtils.isNotEmptyOrNull(weekdays, true)){
            String separate = "-";
            String[] twoTimes = weekdays.split(separate);
            startTimeArray = twoTimes[0].split(":");
            endTimeArray = twoTimes[1].split(":");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_time_picker, null);

        TimePicker startTimePicker = (TimePicker) linearLayout.findViewById(R.id.activity_record_time_picker_start_time);
        TimePicker endTimePicker = (TimePicker) linearLayout.findViewById(R.id.activity_record_time_picker_end_time);
        startTimePicker.setIs24HourView(true);
        startTimePicker.setCurrentHour(Integer.parseInt(startTimeArray[0].trim()));
        startTimePicker.setCurrentMinute(Integer.parseInt(startTimeArray[1].trim()));
        endTimePicker.setIs24HourView(true);
        endTimePicker.setCurrentHour(Integer.parseInt(endTimeArray[0].trim()));
        endTimePicker.setCurrentMinute(Integer.parseInt(endTimeArray[1].trim()));

        builder.setView(linearLayout);
        builder.setTitle("设置时间");
        // The confirm listener gets both pickers and writes the chosen range back. Cancel only
        // dismisses.
        builder.setPositiveButton("确定", new BusinessHoursListener(this, startTimePicker , endTimePicker));
        builder.setNegativeButton("取消",new DialogDismissListener2(this));
        builder.create().show();
    }

    /**
     * 营业时间
     * 时间转字符串，不足两位补0
     * @param time int
     */
    String formatNumber(int time){
        // Pads to two digits so times compare correctly as strings on submit. For example 7 gives
        // "07" and 12 gives "12". Negative values would not be padded.
        if(time < 10){
            return "0" + String.valueOf(time);
        }else{
            return String.valueOf(time);
        }
    }


    /**
     * 营业类型
     * 星期选择对话框
     */
    private void showWeekdayDialog() {
        // The dialog's checkboxes start from weekdaySelected, so the previous choice is kept
        // between openings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.layout_flexible_time, null);
        builder.setView(view);

		CheckBox mondayCheckBox = (CheckBox) view.findViewById(R.id.monday_select);
		CheckBox tuesdayCheckBox = (CheckBox) view.findViewById(R.id.tuesday_select);
		CheckBox wednesdayCheckBox = (CheckBox) view.findViewById(R.id.wednesday_select);
		CheckBox thursdayCheckBox = (CheckBox) view.findViewById(R.id.thursday_select);
		CheckBox fridayCheckBox = (CheckBox) view.findViewById(R.id.friday_select);
		CheckBox saturdayCheckBox = (CheckBox) view.findViewById(R.id.saturday_select);
		CheckBox sundayCheckBox = (CheckBox) view.findViewById(R.id.sunday_select);

        mondayCheckBox.setChecked(weekdaySelected[0]);
        tuesdayCheckBox.setChecked(weekdaySelected[1]);
        wednesdayCheckBox.setChecked(weekdaySelected[2]);
        thursdayCheckBox.setChecked(weekdaySelected[3]);
        fridayCheckBox.setChecked(weekdaySelected[4]);
        saturdayCheckBox.setChecked(weekdaySelected[5]);
        sundayCheckBox.setChecked(weekdaySelected[6]);

        //Text点击事件
		view.findViewById(R.id.monday_select_text).setOnClickListener(new WeekdayCheckListener0(this, mondayCheckBox));
		view.findViewById(R.id.tuesday_select_text).setOnClickListener(new WeekdayCheckListener1(this, tuesdayCheckBox));
		view.findViewById(R.id.wednesday_select_text).setOnClickListener(new WeekdayCheckListener2(this, wednesdayCheckBox));
		view.findViewById(R.id.thursday_select_text).setOnClickListener(new WeekdayCheckListener3(this, thursdayCheckBox));
		view.findViewById(R.id.friday_select_text).setOnClickListener(new WeekdayCheckListener4(this, fridayCheckBox));
		view.findViewById(R.id.saturday_select_text).setOnClickListener(new WeekdayCheckListener5(this, saturdayCheckBox));
		view.findViewById(R.id.sunday_select_text).setOnClickListener(new WeekdayCheckListener6(this, sundayCheckBox));

        builder.setTitle("提示");
        // The confirm listener turns the selection into text, using formatWeekdays on
        // weekdaySelected.
        builder.setPositiveButton("确定", new WeekdaySelectionConfirmListener(this));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        builder.create().show();
    }

    /**
     * 营业类型
     * 返回星期的描述文字
     * @param weekdays
     */
    String formatWeekdays(boolean[] weekdays){
        // Expects seven entries, Monday first. Only a few patterns have names: all days, Monday to
        // Saturday, Monday to Friday, and weekend only.
        if(weekdays == null){ return ""; }
        String isEveryday = "每天";
        String isMondayToSaturday = "周一至周六";
        String isMondayToFriday = "周一至周五";
        String isHolidays = "双休日";

        if(!weekdays[0]
                && !weekdays[1]
                && !weekdays[2]
                && !weekdays[3]
                && !weekdays[4]
                && !weekdays[5]
                && !weekdays[6]){
            // No day selected returns "1" instead of a description.
            return "1";
        }else if(weekdays[0]
                && weekdays[1]
                && weekdays[2]
                && weekdays[3]
                && weekdays[4]){


            // The weekdays are all set here. If Sunday is set but Saturday is not, no branch
            // matches and the method falls through to "".
            if(weekdays[5] && weekdays[6]){
                return isEveryday;
            }else if(weekdays[5] && !weekdays[6]){
                return isMondayToSaturday;
            }else if(!weekdays[5] && !weekdays[6]){
                return isMondayToFriday;
            }

        }else if(!weekdays[0]
                && !weekdays[1]
                && !weekdays[2]
                && !weekdays[3]
                && !weekdays[4]){
            // Only both weekend days with no weekdays gives a name. Any other mix, such as Monday
            // and Wednesday, returns "" at the end.
            if(weekdays[5] && weekdays[6]){
                return isHolidays;
            }
        }

        return "";
    }

    /**
     * 提交店铺信息
     */
    private void submitStore() {
        String url = null;

        // The mode picks the endpoint, just as it did for loading. The body is built the same way
        // in both modes.
        if("2".equals(getIntent().getStringExtra("unpass"))){ //审核未通过
                url = ApiUrls.editUnPassStoreUrl;
        }else{
                url = ApiUrls.editPassStoreUrl;
        }


        /**
         * 提交采用MultipartEntity
         */
        MultipartEntity entity = new MultipartEntity();
        // Each map entry becomes one UTF-8 text/plain part named by its key. HashMap iteration
        // does not follow a defined order, so the order of the parts is not fixed.
        for (Map.Entry<String, String> entry : submitParams.entrySet()) {
            StringBody stringBody = null;
            LogUtils.e("key:" + entry.getKey());
            LogUtils.e("value:" + entry.getValue());
            stringBody = StringBody.create(entry.getValue(), "text/plain", Charset.forName("UTF-8"));
            entity.addPart(entry.getKey(), stringBody);
        }
        RequestParams requestParams = new RequestParams();
        requestParams.setBodyEntity(entity);
        // ModifyStoreCallback handles the POST response.
        sendPostWithParams(url, requestParams, new ModifyStoreCallback(this));

    }

    /**
     * 地图选择 回调信息 , 调用活动
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; cancelled or failed results are ignored.
        if (RESULT_OK == resultCode) {
            // Request 100 means the submission flow finished, so the success result is passed back
            // to the caller and this screen closes.
            if (requestCode == 100) { //提交成功，关闭页面
                setResult(RESULT_OK);
                finish();
            }else if(requestCode == 101){
                // Request 101 is the map picker started from the address row. Each returned value
                // replaces its param only when it is non-empty.
                String addressStr =  data.getStringExtra("location_address");
                String lngStr =  data.getStringExtra("location_lng");
                String latStr =  data.getStringExtra("location_lat");
                String cityStr =  data.getStringExtra("location_city");

                if (!TextUtils.isEmpty(addressStr)) {
                    putParam("storeAddress" , addressStr);
                }
                if (!TextUtils.isEmpty(lngStr)) {
                    putParam("lng" , lngStr);
                }
                if (!TextUtils.isEmpty(latStr)) {
                    putParam("lat" , latStr);
                }
                if (!TextUtils.isEmpty(cityStr)) {
                    putParam("city" , cityStr);
                }

                // The address text is always updated from the returned address, even when that
                // extra is empty.
                addressTextView.setText(addressStr);
            } else {
                // Any other request code is treated as a photo-picker result, and the chosen file
                // goes to LogoFileCallback. The super call happens only in this branch.
                photoPicker.handleResult(requestCode, resultCode, data, new LogoFileCallback(this));
                super.onActivityResult(requestCode, resultCode, data);
            }
        }


    }

    private void callHotline(){
        Uri uri = Uri.parse("tel:4000-000-000");
        // ACTION_CALL dials directly, without opening the dialer first.
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        startActivity(intent);
    }

	@Override
	public void onClick(View v) {

        if(v.getId() == R.id.store_info_open_type){
            showWeekdayDialog();
        } else if(v.getId() == R.id.store_info_week){
            showTimePickerDialog();
        } else if(v.getId() == R.id.store_unpass_image_store){
            photoPicker.show();
        } else if (v.getId() == R.id.store_unpass_bt) {
            // Checks run in this order, and only the first empty field shows a toast. Name,
            // address, phone, opening days and hours are all required.
            if (!StringUtils.isNotEmptyOrNull(storeNameEditText.getText().toString(), true)) {
                ToastUtils.showShort("请填写药店名称");
            } else if (!StringUtils.isNotEmptyOrNull(addressTextView.getText().toString(), true)) {
                ToastUtils.showShort("请填写药店地址");
            } else if (!StringUtils.isNotEmptyOrNull(telEditText.getText().toString(), true)) {
                ToastUtils.showShort("请填写药店电话");
            } else if (!StringUtils.isNotEmptyOrNull(openTypeTextView.getText().toString(), true)) {
                ToastUtils.showShort("请填写药店营业时间");
            }else if (!StringUtils.isNotEmptyOrNull(openHoursTextView.getText().toString(), true)) {
                ToastUtils.showShort("请填写药店营业时间");
            }
            else {

                // Hours text such as "09:00 - 18:00" splits on "-" and trims to "09:00" and
                // "18:00". A text without "-" would fail at times[1].
                String[] times = openHoursTextView.getText().toString().split("-");
                openTime = times[0].trim();
                closeTime = times[1].trim();
                // This is a string comparison, so it matches real time order only for zero-padded
                // times. "09:00" against "18:00" passes, while "9:00" against "18:00" compares '9'
                // with '1' and is rejected.
                if(openTime.compareTo(closeTime) >= 0){
                    ToastUtils.showShort("营业结束时间应大于开始时间");
                }else{
                    /**
                     * 循环遍历 标签的选中状态
                     */
                    int flagCount = 0;
                    for(int i =0; i<tagChecked.length; i++){
                        if(!tagChecked[i]){
                            flagCount++;
                        }
                    }
                        // Form text is copied into submitParams just before sending, so it
                        // replaces the placeholder defaults and any earlier values.
                        collectSubmitParams();
                        submitStore();
                        submitButton.setClickable(true);
                }
            }
        }  else if(v.getId() == R.id.web_share_download_app_tv_hotline){
            callHotline();
        } else if(v.getId() == R.id.store_edit_address_layout){
            // 定位地址
            Intent locationMapAddIntent = new Intent(this , ChooseLocationActivity.class);
            // Once the load response has set storeEditInfo, its coordinates seed the map.
            if (storeEditInfo != null) {
                locationMapAddIntent.putExtra("hasLngLat", "1");
                locationMapAddIntent.putExtra("lng", storeEditInfo.storeInfo.lng);
                locationMapAddIntent.putExtra("lat", storeEditInfo.storeInfo.lat);
                LogUtils.w("lng" + storeEditInfo.storeInfo.lng );
                LogUtils.w("lat" + storeEditInfo.storeInfo.lat );
            }
            // Request code 101 sends the picked address back to onActivityResult.
            startActivityForResult(locationMapAddIntent, 101);
        }



	}

    /**
     * 提交参数收集
     */
    private void collectSubmitParams() {
        // Copies the current text of every editable field into the map. Tag flags and coordinates
        // are not set here; they were already put through putParam.
        putParam("storeName", storeNameEditText.getText().toString());
        putParam("storeAddress", addressTextView.getText().toString());
        putParam("certCode", certCodeEditText.getText().toString());
        // currentStoreId comes from the intent and replaces the default storeId.
        putParam("storeId" ,currentStoreId);
        putParam("storeTag", storeLabelEditText.getText().toString());
        putParam("storeIntro", introEditText.getText().toString());
        putParam("storeActivity", activityEditText.getText().toString());
        putParam("uid" ,userId);
        putParam("storeTel", telEditText.getText().toString());
        putParam("operateType", openTypeTextView.getText().toString());
        putParam("operateTime", openHoursTextView.getText().toString());
        putParam("storeAddressExt", addressExtEditText.getText().toString());
    }


    /**
     * 判断 店铺信息 是否修改(判断输入内容)
     *
     * //返回键保护
     */
    final boolean hasUnsavedChanges(){

        // Before the detail has loaded there is nothing to compare with, so back exits without
        // asking.
        if (storeEditInfo == null) {
            return false;
        }

        // Each loaded field is compared with the current text in turn, and the first difference
        // returns true. These comparisons call equals on the loaded values, so they expect them to
        // be non-null.
        if(!storeEditInfo.storeInfo.storeName.equals(storeNameEditText.getText().toString())){
            return true;
        }

        if(!storeEditInfo.storeInfo.certCode.equals(certCodeEditText.getText().toString())){
            return true;
        }

        if(!storeEditInfo.storeInfo.address.equals(addressTextView.getText().toString())){
            return true;
        }

        //storeLabelEditText
        if(!storeEditInfo.storeInfo.storeLabel.equals(storeLabelEditText.getText().toString())){
            return true;
        }

        //店铺电话
        if(!storeEditInfo.storeInfo.storeTel.equals(telEditText.getText().toString())){
            return true;
        }

        //营业时间weekday
        if(!storeEditInfo.storeInfo.openType.equals(openTypeTextView.getText().toString())){
            return true;
        }

        // Spaces are removed from the loaded hours and the two times are rejoined with " - ", the
        // form the picker writes. For example "9:00-18:00" becomes "9:00 - 18:00". If splitting
        // fails, openHours2 stays empty, which counts as changed unless the text is also empty.
        String openHours = storeEditInfo.storeInfo.openHours.replace(" ", ""); //原来的
        String openHours2 = ""; //加空格的
        try {
            String [] times = openHours.split("-");
            openHours2 = times[0].trim() + " - " + times[1].trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!openHours2.equals(openHoursTextView.getText().toString())){
                return true;
        }

        //店铺介绍
        if(!storeEditInfo.storeInfo.storeIntro.equals(introEditText.getText().toString())){
            return true;
        }

        //店铺活动
        if(!storeEditInfo.storeInfo.storeActivity.equals(activityEditText.getText().toString())){
            return true;
        }

        //标签 //判断选中状态checkbox
        //一共6个标签，先保存的选择状态，然后去比较
        if(!storeEditInfo.storeInfo.tag1.equals(tagChecked[0] ? "1" : "0")){
            return true;
        }
        if(!storeEditInfo.storeInfo.tag2.equals(tagChecked[1] ? "1" : "0")){
            return true;
        }
        if(!storeEditInfo.storeInfo.tag3.equals(tagChecked[2] ? "1" : "0")){
            return true;
        }
        if(!storeEditInfo.storeInfo.tag4.equals(tagChecked[3] ? "1" : "0")){
            return true;
        }
        if(!storeEditInfo.storeInfo.tag5.equals(tagChecked[4] ? "1" : "0")){
            return true;
        }
        if(!storeEditInfo.storeInfo.tag6.equals(tagChecked[5] ? "1" : "0")){
            return true;
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. With unsaved edits a confirm dialog appears and
        // FinishActivityListener closes the screen on confirm; otherwise the screen finishes at
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /**
             * 有修改过，则弹窗提示
             * 没修改过，则直接退出
             */
            if (hasUnsavedChanges()) {
                MessageDialog dialog = new MessageDialog(activity);
                dialog.setMessage("亲，您的店铺信息已修改，尚未保存，是否放弃？");
                dialog.setConfirmText("放弃编辑");
                dialog.setConfirmListener(new FinishActivityListener(this));
                dialog.show();

            } else {
                finish();
            }
            return true;
        }
        // Other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
