/*
 * Screen for adding a store employee, whose form and submit request depend on the add_type intent
 * extra. Type "0" shows the role, avatar and password rows and submits a full signed request with
 * name, MD5-hashed password, clerkId and avatarUrl. Other types submit only phone, code and store
 * id. onCreate must build the views before initData, because the listeners it binds use those
 * views. The result goes to AddSalesClerkCallback, and picked photos come back through
 * onActivityResult to AddClerkPhotoCallback.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.TimeButton;

import com.lidroid.xutils.util.LogUtils;

public class AddSalesClerkActivity extends BaseActivity implements View.OnClickListener {

    private Context context;

    private View roleLayout;
    private ClearEditText nameEdit;
    ClearEditText phoneEdit;
    private ClearEditText codeEdit;
    private ClearEditText passwordEdit;
    private ImageView avatarView;
    private Button submitButton;
    private View avatarLayout;
    private View passwordRow;
    private RadioButton ownerRadio;
    RadioButton clerkRadio;
    TimeButton codeButton;
    String addType;
    private String storeId;
    /**
     * Stays null until it is assigned elsewhere; a clerk-mode submit is refused while it is empty,
     * and it is sent in the full request.
     */
    String avatarUrl = null;
    View pickAvatarButton;
    String clerkId;
    String phoneNumber;
    private TextView accountTipView;

    /**
     * Created with this activity at field initialisation; its results come back through
     * onActivityResult.
     */
    private PhotoPicker imagePicker = new PhotoPicker(this);
    /**
     * True only for add_type "0"; it selects both the extra checks on submit and the longer
     * request URL.
     */
    private boolean isClerkMode = false;

    /**
     * One watcher instance is shared: it is added to phoneEdit and is also handed to
     * codeButton.bindPhoneInput.
     */
    private TextWatcher phoneWatcher = new PhoneInputWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_sales_clerk_layout);
        // Kept as a Context for the phone call made in onClick.
        context = this;
        // Order matters: initData binds listeners to codeButton and phoneEdit, which initViews
        // looks up.
        this.initViews();
        this.initData();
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

    private void initViews() {
        this.showBackButton();
        this.showTitle("新增店员");

        roleLayout = this.findViewById(R.id.add_clerk_layout_role_layout);
        clerkRadio = (RadioButton) this
                .findViewById(R.id.add_clerk_layout_radio_clerk);

        clerkRadio
                .setOnCheckedChangeListener(new AddClerkCheckedListener(this));
        ownerRadio = (RadioButton) this
                .findViewById(R.id.add_clerk_layout_radio_owner);
        pickAvatarButton = this.findViewById(R.id.add_clerk_btn_take_avatar);
        pickAvatarButton.setOnClickListener(this);
        nameEdit = (ClearEditText) this.findViewById(R.id.add_clerk_input_name);
        phoneEdit = (ClearEditText) this.findViewById(R.id.add_clerk_input_phone);
        phoneEdit.addTextChangedListener(phoneWatcher);
        codeEdit = (ClearEditText) this.findViewById(R.id.add_clerk_input_invite_code);
        passwordEdit = (ClearEditText) this.findViewById(R.id.add_clerk_input_password);
        avatarLayout = this.findViewById(R.id.add_clerk_layout_avatar_layout);
        // Hidden by default; the add_type branch below decides its final visibility.
        avatarLayout.setVisibility(View.GONE);
        passwordRow = this.findViewById(R.id.add_clerk_layout_password_layout);
        codeButton = (TimeButton) this
                .findViewById(R.id.add_clerk_btn_request_invite_code);
        submitButton = (Button) this
                .findViewById(R.id.add_clerk_btn_request_invite_sumbit);
        submitButton.setOnClickListener(this);

        avatarView = (ImageView) this
                .findViewById(R.id.add_clerk_layout_icon_avatar);
        avatarView.setOnClickListener(this);

        accountTipView = (TextView) findViewById(R.id.add_clerk_txt_top_label);

        // The caller must pass add_type, because a missing extra makes the equals call below
        // throw.
        addType = this.getIntent().getStringExtra("add_type");

        if (addType.equals("0")) {
            roleLayout.setVisibility(View.VISIBLE);
            avatarLayout.setVisibility(View.VISIBLE);
            passwordRow.setVisibility(View.VISIBLE);
            isClerkMode = true;
        } else if (addType.equals("1")) {
            roleLayout.setVisibility(View.GONE);
            avatarLayout.setVisibility(View.GONE);
            passwordRow.setVisibility(View.GONE);
            // For type "1" only, the account label is given a different prompt text.
            accountTipView.setText("账号信息(请输入店员已注册的掌药账号)");
            isClerkMode = false;
        } else {
            roleLayout.setVisibility(View.GONE);
            avatarLayout.setVisibility(View.GONE);
            passwordRow.setVisibility(View.GONE);
            isClerkMode = false;
        }
    }

    private void initData() {
        // store_id is read here and is sent in both request variants.
        storeId = this.getIntent().getStringExtra("store_id");
        LogUtils.e("mRadioGroup : " + clerkId);
        this.initListeners();
    }

    private void initListeners() {
        codeButton.bindPhoneInput(phoneEdit, phoneWatcher);
        // The code button's click goes to a SubmitClerkListener built with this activity.
        codeButton.setOnClickListener(new SubmitClerkListener(this));
    }

    /**
     * 提交店员信息
     */
    private void submitClerk() {
        String url;
        // Clerk mode sends phone, code, store id, the MD5 of the password, name, clerkId and
        // avatarUrl to addNewEmployeeUrl; otherwise only phone, code and store id go to
        // addEmployeeUrl.
        if (isClerkMode) {
            url = ApiUrls.buildSignedUrl(
                    ApiUrls.addNewEmployeeUrl,
                    phoneEdit.getText().toString(),
                    codeEdit.getText().toString(), storeId,
                    StringUtils.md5(passwordEdit.getText().toString()),
                    nameEdit.getText().toString(), clerkId, avatarUrl);
        } else {
            url = ApiUrls.buildSignedUrl(
                    ApiUrls.addEmployeeUrl,
                    phoneEdit.getText().toString(),
                    codeEdit.getText().toString(), storeId);
        }
        // This method does no validation itself, so callers check the fields before calling it.
        sendGet(url, new AddSalesClerkCallback(this));
    }

    private void pickAvatar() {
        imagePicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; other results are ignored and are not passed to the
        // superclass.
        if (-1 == resultCode) {
            // The picker gets the request code and data, and reports through an
            // AddClerkPhotoCallback bound to this activity.
            this.imagePicker.handleResult(requestCode, resultCode, data, new AddClerkPhotoCallback(this));
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_clerk_btn_take_avatar:
                this.pickAvatar();
                break;
            case R.id.add_clerk_layout_icon_avatar:
                // Tapping the avatar image dials the number currently typed in the phone field, if
                // StringUtils accepts it as not empty.
                phoneNumber = phoneEdit.getText().toString();
                if (StringUtils.isNotEmptyOrNull(phoneNumber, true)) {
                    IntentNavigator.callPhone(context, phoneNumber);
                } else {
                    ToastUtils.showShort("请输入成员手机号");
                }
                break;
            // Clerk mode checks name, avatar, phone and password in that order, and every mode
            // then requires the code. The first failing check shows a toast and breaks out without
            // submitting.
            case R.id.add_clerk_btn_request_invite_sumbit:
                if (isClerkMode) {
                    if (!StringUtils.isNotEmptyOrNull(nameEdit.getText().toString(), true)) {
                        ToastUtils.showShort("请输入店员姓名");
                        break;
                    }
                    if (TextUtils.isEmpty(avatarUrl)) {
                        ToastUtils.showShort("请上传店员头像");
                        break;
                    }
                    if (!StringUtils.isNotEmptyOrNull(phoneEdit.getText().toString(), true)) {
                        ToastUtils.showShort("请输入成员手机号");
                        break;
                    }

                    if (isClerkMode) {
                        if (!StringUtils.isNotEmptyOrNull(passwordEdit.getText().toString(), true)) {
                            ToastUtils.showShort("请输入登录密码");
                            break;
                        }

                        // Length is counted on the raw text before hashing, so "12345" is refused
                        // and "123456" passes.
                        if (passwordEdit.getText().toString().length() < 6) {
                            ToastUtils.showShort("密码至少6位");
                            break;
                        }
                    }
                }
                if (!StringUtils.isNotEmptyOrNull(codeEdit.getText().toString(), true)) {
                    ToastUtils.showShort("请输入验证码");
                    break;
                }

                this.submitClerk();
                break;
        }
    }
}
