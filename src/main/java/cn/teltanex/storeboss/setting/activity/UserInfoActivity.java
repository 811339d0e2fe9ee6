/*
 * Shows and edits the user's profile: nickname, gender, birthday and avatar. The profile is
 * fetched on create through UserInfoCallBack. Row listeners and dialog helpers write into the
 * package-visible views and the gender and birthday fields, which saveUserInfo later reads.
 * Results from child screens arrive in onActivityResult: a nickname result is applied directly,
 * and every OK result is also passed to PhotoPicker.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.lidroid.xutils.util.LogUtils;

/**
 * 个人资料页面
 *
 */
public class UserInfoActivity extends BaseActivity {
    private View avatarRow;
    View nicknameRow;
    View birthdayRow;

    TextView nicknameText,genderText,birthdayText;
    ImageView avatarImage;
    private Button saveButton;
    /**
     * Created during field initialisation with this activity, so it exists before onCreate and can
     * receive results in onActivityResult.
     */
    PhotoPicker photoPicker = new PhotoPicker(this);

    /**
     * Empty until a gender is chosen. saveUserInfo treats "" as no selection and refuses to save.
     */
    String gender = "";
    /**
     * Not assigned in this class. saveBirthday sends it as it is.
     */
    String birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        showTitle("个人资料");
        initViews();
        loadUserInfo();
   }

    final void loadUserInfo(){
        String param = ApiUrls.buildSignedUrl(ApiUrls.userProfileUrl, userId);
        LogUtils.e("=========" + param);
        // The content view is shown right away, before the reply arrives. The response goes to
        // UserInfoCallBack.
        showContentView();
        sendGet(param, new UserInfoCallBack(this));
    }

    /**初始化views*/
    private void initViews() {
        showTitle("个人资料");
        showBackButton();

        avatarRow = findViewById(R.id.user_info_avatar_row);
        avatarRow.setOnClickListener(new AvatarClickListener(this));

        birthdayText=(TextView)findViewById(R.id.birthday_text);
        avatarImage = (ImageView) findViewById(R.id.user_avatar_img);

        nicknameText=(TextView)findViewById(R.id.user_info_nickname_text);
        genderText=(TextView)findViewById(R.id.usre_info_female);
        genderText.setOnClickListener(new UpdateInfoListener(this));

        avatarImage.setOnClickListener(new AvatarClickListener(this));

        birthdayRow = findViewById(R.id.user_info_birthday_row);
        birthdayRow.setOnClickListener(new BirthdayClickListener(this));

        nicknameRow = findViewById(R.id.user_info_nickname_row);

        saveButton = (Button) findViewById(R.id.btn_user_info_save);
        saveButton.setOnClickListener(new SaveInfoListener(this));
    }

    /**保存用户信息*/
    final void saveUserInfo(){
        // Checks gender, then birthday, then nickname, and stops at the first empty one, so each
        // attempt shows at most one toast. All three must be non-empty for the request to go out.
        boolean success = true;
        if ("".equals(gender)) {
            success = false;
            ToastUtils.showShort("请选择性别");
        } else if ("".equals(birthdayText.getText().toString())) {
            success = false;
            ToastUtils.showShort("请选择生日");
        } else if ("".equals(nicknameText.getText().toString())) {
            success = false;
            ToastUtils.showShort("请输入昵称");
        }
        if (success) {
            String param = ApiUrls.buildSignedUrl(ApiUrls.updateUserInfoUrl, UserPrefs.getUid(),gender,birthdayText.getText().toString(),nicknameText.getText().toString());
            LogUtils.w("修改个人信息===" + param);
            // The loading dialog opens before the request is sent, and ModifyInfoCallBack receives
            // the reply.
            LoadingDialog.showDefault(context);
            sendGet(param, new ModifyInfoCallBack(this));
        }
}

    /**显示性别选择对话框*/
    final void showGenderDialog(){
    final Dialog dialog = new Dialog(context, R.style.dialog);
    dialog.setContentView(R.layout.dialog_gender_select);
    dialog.setCanceledOnTouchOutside(true);

    // The dialog is shown before its window attributes are read and changed.
    dialog.show();
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

   // The width is 80% of the screen width, truncated to an int: a 1080-pixel-wide display gives
   // 864.
   params.width = (int) (displayMetrics.widthPixels * 0.8);
   params.height = WindowManager.LayoutParams.WRAP_CONTENT;
   params.gravity = Gravity.CENTER;
// Set the width
   dialog.getWindow().setAttributes(params);

   TextView maleText  = (TextView) dialog.findViewById(R.id.dialog_gender_male);
   TextView femaleText  = (TextView) dialog.findViewById(R.id.dialog_gender_female);

    maleText.setOnClickListener(new MaleSelectListener(this, dialog));
    femaleText.setOnClickListener(new FemaleSelectListener(this, dialog));

    dialog.show();
    }

  /**
   * Zero-pads single-digit values: 7 gives "07", while values of 10 and above, such as 12, are
   * returned unchanged.
   */
  String formatTwoDigits(int i) {
    return i < 10 ? "0" + String.valueOf(i) : String.valueOf(i);
  }

    final void saveBirthday(){
        // userId is refreshed from getUserId2 before the request is built.
        userId= getUserId2();
        String params = ApiUrls.buildSignedUrl(ApiUrls.updateAvatarUrl, userId, birthday);
        LogUtils.e("=========" + params);
        sendGet(params, new AvatarUpdateCallBack(this));
    }

    @Override
    public void onActivityResult(int type, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Any other result code is ignored entirely, and super is not
        // called for it.
        if(-1 == resultCode){
            // Request code 3223 carries the nickname in the "name" extra, which is the form in
            // which NickNameSaveClickListener returns it.
            if(type == 3223){
                nicknameText.setText(data.getStringExtra("name"));
            }

            // Every OK result reaches PhotoPicker, including the nickname result, with an
            // AvatarSelectListener tied to this activity.
            photoPicker.handleResult(type, resultCode, data, new AvatarSelectListener(this));
            super.onActivityResult(type, resultCode, data);
        }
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
