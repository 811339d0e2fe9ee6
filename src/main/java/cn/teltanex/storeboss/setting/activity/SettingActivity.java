/*
 * Builds the main settings screen. Each row gets its own click listener constructed with this
 * activity, and an update hint is derived from saved preferences. The message-reminder summary is
 * refreshed on every resume, so changes made on the reminder screen show on return.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

/**
 * 设置主页面
 *
 */
public class SettingActivity extends BaseActivity {

    private View userInfoRow;
    private TextView messageStatusText;
    private View legalNoticeRow,cacheRow,feedbackRow,aboutRow;
    private Button logoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        initViews();
    }

    private void initViews() {
        showBackButton();
        showTitle("设置");

        messageStatusText = (TextView) findViewById(R.id.message_status_text);
        userInfoRow = findViewById(R.id.user_info_layout);
        userInfoRow.setOnClickListener(new OpenUserInfoClickListener(this));
        cacheRow = findViewById(R.id.cache_size);
        cacheRow.setOnClickListener(new AboutUsListener(this));
        cacheRow.setVisibility(View.GONE);

        feedbackRow = findViewById(R.id.feed_back_layout);
        feedbackRow.setOnClickListener(new FeedbackClickListener(this));
        legalNoticeRow = findViewById(R.id.legal_notice_text);
        legalNoticeRow.setOnClickListener(new LegalNoticeListener(this));
        findViewById(R.id.with_draw_text).setOnClickListener(new WithdrawCashListener(this));
        findViewById(R.id.call_service_text).setOnClickListener(new CallServiceListener(this));
        findViewById(R.id.my_acount_layout).setOnClickListener(new MyAccountListener(this));
        findViewById(R.id.open_market_layout).setOnClickListener(new OpenMarketListener(this));
        findViewById(R.id.setting_entry_layout).setOnClickListener(new MessageReminderListener(this));
        aboutRow = findViewById(R.id.about_us_layout);
        aboutRow.setOnClickListener(new AboutUsListener(this));

        logoutButton = (Button) findViewById(R.id.loginOut_User_btn);
        logoutButton.setOnClickListener(new LogoutClickListener(this));

        showUpdateStatus();
    }

    /**
     * The "update_isshowtips" flag is read only once, at creation, so a change made while this
     * screen is open shows only after the screen is recreated.
     */
    private void showUpdateStatus() {
        View updateRow = findViewById(R.id.check_update_layout);
        TextView updateStatus = (TextView) findViewById(R.id.check_update_layout_text);
        // 根据保存的更新提示状态显示版本提示
        switch (PrefsHelper.getString("update_isshowtips")) {
            // For "2", the install hint appears only if DownloadManager returns a file URI for the
            // stored "downId"; a null URI hides the hint.
            case "2":
                DownloadManager down = (DownloadManager) activity
                        .getSystemService(DOWNLOAD_SERVICE);
                Uri downUri = down
                        .getUriForDownloadedFile(PrefsHelper.getLong("downId"));
                if (downUri != null) {
                    updateStatus.setText("安装新版本");
                    updateStatus.setVisibility(View.VISIBLE);
                } else {
                    updateStatus.setVisibility(View.GONE);
                }
                break;
            // "1" shows a new-version hint, and "0" shows the install hint without checking the
            // download. Any other value leaves the text view as the layout defined it.
            case "1":
                updateStatus.setText("发现新版本");
                updateStatus.setVisibility(View.VISIBLE);
                break;
            case "0":
                updateStatus.setText("安装新版本");
                updateStatus.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The update row's listener is attached whichever hint branch ran.
        updateRow.setOnClickListener(new ClearCacheListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(context);
        // Reminders show as off only when both sound and vibrate are stored as "0". Any other
        // stored values show as on.
        if("0".equals(PrefsHelper.getString("message_sound")) && "0".equals(PrefsHelper.getString("message_vibrate"))){
            messageStatusText.setText("已关闭");
        }else{
            messageStatusText.setText("已开启");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(context);
    }
}
