/*
 * Launch screen. It shows a splash image, logs into the chat server when a uid is stored, and
 * seeds a welcome message on first launch. After splashDelayMillis it runs a GuideCheckRunnable on
 * the main thread. enterApp routes to one of four screens from the stored uid, agent and admin
 * values, and hasNavigated makes that routing happen at most once. onResume sets the same flag and
 * finishes early when a push click or VIEW intent arrives while MainActivity is already running.
 * Lifecycle hooks start and stop the analytics sessions.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminChooseStoreActivity;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.order.activity.CMainActivity;
import cn.teltanex.storeboss.pubblico.util.ActivityUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.user.activity.LoginActivity;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎界面 欢迎界面
 */
public class WelcomeActivity extends Activity {


    private View splashView;

    private ViewPager guidePager;

    View loadingView;

    /**
     * Delay in milliseconds before the GuideCheckRunnable runs.
     */
    private int splashDelayMillis = 1500;

    /**
     * Set when navigation has happened, either by enterApp or by onResume finishing early; once it
     * is true, later enterApp calls do nothing.
     */
    private boolean hasNavigated = false;

    int guidePageCount = 5;

    /**
     * State codes. currentState starts at stateSplash, and showGuidePages moves it to stateGuide.
     */
    private int stateSplash = 0x03e9;
    private int stateGuide = 0x03ea;
    private int stateIntro = 0x03eb;
    private int stateHome = 0x03ec;
    private int stateFinal = 0x03ed;

    private int currentState = stateSplash;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashView = findViewById(R.id.ll_splash);
        loadingView = findViewById(R.id.ll_loading);

        TrackingHelper.initTracking(this);
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setDebugMode(false);

        // The timer is posted before the login and database work below, so the delay counts from
        // here rather than from the end of onCreate.
        startSplashTimer();

        loginIfNeeded();

        // A firstime value of 0 triggers the one-time seeding. The value is written as 1 whether
        // or not a message was inserted, so this block runs only once.
        int firstime = PrefsHelper.getInt("firstime");
        if (firstime == 0) {
            boolean hasAnyServiceUser = MessageDao.getInstance().hasAnyServiceUser();
            if (!hasAnyServiceUser) {
                LogUtils.w("掌药小秘书===首次加入===");
                SMessage sMessage = new SMessage();
                sMessage.setName("掌药小秘书");
                sMessage.setTo(PrefsHelper.getString("pref_user_uid"));//自己的uid
                sMessage.setFrom("1026756");
                sMessage.setPhone("1234567890");
                sMessage.setMessage("您好！欢迎使用掌上药店，如果您在使用过程中有任何问题或者建议，可以给我们发消息反馈，谢谢。");
                sMessage.setType(1);
                // The greeting is stored as received now, from the same sender id that was set on
                // the message.
                MessageDao.getInstance().saveReceivedMessage(sMessage, "", 0, System.currentTimeMillis(), "1026756", "");

            }
            PrefsHelper.putInt("firstime", 1);
        }

        // These two resets run on every launch, not only the first.
        MessageDao.getInstance().resetServiceUserName();
        MessageDao.getInstance().resetSendingStatus();

    }

    /**
     * Logs into the chat service only when a uid is stored and the client is not already logged
     * in. The password is derived from the uid and a fixed salt with two md5Hex calls, and the
     * outcome goes to ChatLoginCallback.
     */
    private void loginIfNeeded() {
        // 登录环信聊天服务器
        String userName = PrefsHelper.getString("pref_user_uid");
        if (StringUtils.isEmptyString(userName)) {
            // 没有用户uid，不登录
        } else if (EMChat.getInstance().isLoggedIn()) {
            // 已经登录环信服务器
        } else {
            // 还没登录环信服务器，用uid生成密码登录
            String password = StringUtils.md5Hex(userName + StringUtils.md5Hex("YOUR_PASSWORD_SALT"));
            LogUtils.w("userName:" + userName);
            EMChatManager.getInstance().login(userName, password, new ChatLoginCallback(this));
        }

    }

    private void startSplashTimer() {
        splashView.setBackgroundResource(R.drawable.splash);
        // onCreate runs on the main thread, so this Handler posts to the main looper, and the
        // runnable runs on the UI thread after 1500 ms.
        new Handler().postDelayed(new GuideCheckRunnable(this), splashDelayMillis);
    }

    /**
     * Builds one full-screen view per guide image, and only the last view gets
     * WelcomeSkipListener, so the user leaves by tapping the final page. With the two images here,
     * page index 1 is the tappable one.
     */
    final void showGuidePages() {

        currentState = stateGuide;
        loadingView.setVisibility(View.VISIBLE);
        int[] imageIds = {R.drawable.guide_1, R.drawable.guide_2};
        List<View> views = new ArrayList<>();
        int imageSize = imageIds.length;
        for (int i = 0; i < imageSize; ++i) {
            View view = new View(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundResource(imageIds[i]);
            if (i == imageIds.length - 1) {
                view.setOnClickListener(new WelcomeSkipListener(this));
            }
            views.add(view);
        }
        guidePager = (ViewPager) findViewById(R.id.viewpager);
        guidePager.setAdapter(new GuidePagerAdapter(this, views));
    }

    /**
     * Branch order matters. With a uid, an agent value of "1" goes to CMainActivity first.
     * Otherwise an admin value other than "1", including null, goes to MainActivity, so the third
     * branch is reached only when admin is exactly "1". For example, with a uid, agent "0" and
     * admin "1", the third branch opens AdminChooseStoreActivity. Without a uid the user goes to
     * LoginActivity.
     */
    final void enterApp() {
        if (!hasNavigated) {
            hasNavigated = true;
            // 判断是否登录
            if (!TextUtils.isEmpty(UserPrefs.getUid()) && "1".equals(UserPrefs.getIsAgent())) {
                Intent intent = new Intent(WelcomeActivity.this, CMainActivity.class);
                startActivity(intent);
                finish();
            } else if (!TextUtils.isEmpty(UserPrefs.getUid()) && !"1".equals(UserPrefs.getAdmin())) {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else if (!TextUtils.isEmpty(UserPrefs.getUid()) && !"0".equals(UserPrefs.getAdmin())) {
                Intent intent = new Intent(WelcomeActivity.this, AdminChooseStoreActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }


    @Override
    protected void onResume() {

        super.onResume();

        TrackingHelper.resumeTracking(this);
        // Returns the notification click that started this screen, or null when it was not opened
        // from a push.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            String content = click.getCustomContent();
            if (content != null && content.length() != 0) {
                try {
                    // The custom content must be JSON with a url field. The url is only logged
                    // here, and a parse error or missing field is printed and ignored.
                    JSONObject json = new JSONObject(content);
                    String urlRule = json.getString("url");
                    LogUtils.w("信鸽============json" + json);
                    LogUtils.w("信鸽============urlRule" + urlRule);
                    // When MainActivity is already running, this screen marks itself as navigated
                    // and closes; otherwise it stays, and the splash flow continues as usual.
                    boolean mainActivity = ActivityUtils.isActivityStarted(this, MainActivity.class);
                    if (mainActivity) {
                        LogUtils.w("===========启动了MainActivity");
                        hasNavigated = true;
                        finish();
                    } else {
                        LogUtils.w("===========没有启动MainActivity");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }


        Intent intent = getIntent();
        // A VIEW intent that carries data is handled the same way as a push click.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                boolean mainActivity = ActivityUtils.isActivityStarted(this, MainActivity.class);
                if (mainActivity) {
                    LogUtils.w("===========启动了MainActivity");
                    hasNavigated = true;
                    finish();
                } else {
                    LogUtils.w("===========没有启动MainActivity");
                }
            }
        }
        MobclickAgent.onResume(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        //通过启动Activity的方式开启countly统计
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        //通过Activity的方式结束Countly统计会话
        Countly.sharedInstance().onStop();
        // The session ends before super.onStop, mirroring onStart, where the session begins after
        // super.onStart.
        super.onStop();
    }

}
