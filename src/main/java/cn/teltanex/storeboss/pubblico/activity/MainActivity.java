/*
 * Home screen Activity: it sends the user to LoginActivity when no uid is stored, builds the
 * views, starts an update check and requests the home payload, whose callback leads to
 * bindHomeData filling the menu grid, banner and monthly statistics. menuList and homeAdapter are
 * shared by bindHomeData and updateUnreadBadge, so the unread count lands in the same list the
 * grid displays. onlineState is set by bindHomeData and read by toggleOnlineStatus. A chat event
 * listener is registered in onResume and unregistered in onStop. handleNewMessage stores each
 * incoming message through MessageDao and then posts a UI refresh runnable.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.adapter.HomePageAdapter;
import cn.teltanex.storeboss.pubblico.adapter.IndexTopAdPagerAdapter;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.UpdateManager;
import cn.teltanex.storeboss.pubblico.entity.HomeData;
import cn.teltanex.storeboss.pubblico.entity.MenuList;
import cn.teltanex.storeboss.pubblico.entity.MyMonthInfo;
import cn.teltanex.storeboss.pubblico.entity.StoreMonthInfo;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.AutoScrollViewPager;
import cn.teltanex.storeboss.pubblico.viewpagerindicator.CirclePageIndicator;
import cn.teltanex.storeboss.user.activity.LoginActivity;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import ly.count.android.sdk.Countly;

public class MainActivity extends BaseActivity {

    /**
     * Set by the first back press so that a second press exits. ResetLoadingFlagTask is scheduled
     * 2000 ms after that first press.
     */
    boolean backPressed = false;
    PullToRefreshScrollView pullRefreshScrollView; //下拉刷新滚动视图
    private TextView storeNameView; //店铺名显示
    private TextView welcomeView; //欢迎语言
    private View storeMonthSection; //店铺月统计
    private View myMonthSection;
    private View storeMonthDivider;
    private View monthSummarySection;
    private LinearLayout storeMonthContainer; //店铺月统计容器
    private LinearLayout myMonthContainer;  //个人月统计容器
    private ImageView headerIcon; //设置图标
    private GridView menuGrid; //首页菜单
    private HomePageAdapter homeAdapter; //适配器
    private View menuFillerSmall;
    private View menuFillerBottom;

    /**
     * Public and shared: bindHomeData replaces its contents, updateUnreadBadge edits one entry's
     * num, and every HomePageAdapter built in loadHomeData wraps this same list instance.
     */
    public List<MenuList> menuList = new ArrayList<MenuList>();

    Button consultToggleButton; //开启、暂停按钮
    protected EMEventListener messageListener = null;
    
    /**
     * Mirrors the server state as bindHomeData reads it: "1" when storeInfo.isOnline is "1",
     * otherwise "2". toggleOnlineStatus requests the opposite of this value.
     */
    String onlineState = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // No stored uid means no logged-in user, so LoginActivity is opened and this Activity is
        // finished.
        if (TextUtils.isEmpty(UserPrefs.getUid())) {
            Intent lauguchLogin = new Intent(context, LoginActivity.class);
            startActivity(lauguchLogin);
            finish();
        }
        initViews();
        // The update check and the first data load (isRefresh false) both run once per creation.
        UpdateManager updateManager = UpdateManager.getInstance(this, true);
        updateManager.checkUpdate();
        loadHomeData(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The "login" and "close" extras are checked independently. Either one set to "1" finishes
        // this Activity, and "login" also opens LoginActivity first.
        if ("1".equals(intent.getStringExtra("login"))) {
            Intent lauguchLogin = new Intent(context, LoginActivity.class);
            startActivity(lauguchLogin);
            finish();
        }

        if ("1".equals(intent.getStringExtra("close"))) {
            finish();
        }
    }

    private void initViews() {
        menuGrid = (GridView) findViewById(R.id.home_menu_grid);
        menuFillerBottom = findViewById(R.id.menuFillerBottom);
        menuFillerSmall = findViewById(R.id.menuFillerSmall);
        consultToggleButton = (Button) findViewById(R.id.consult_toggle_button);

        storeNameView = (TextView) findViewById(R.id.index_top_tv_clinic_name);
        welcomeView = (TextView) findViewById(R.id.index_tv_welcome);
        welcomeView.setOnClickListener(new OpenCMainClickListener(this));
        storeNameView.setText(UserPrefs.getStoreName());
        
        // The store name row is hidden when the stored name is empty, so no blank line is shown.
        if (TextUtils.isEmpty(UserPrefs.getStoreName())) {
            storeNameView.setVisibility(View.GONE);
        }

        // A switch on a String throws NullPointerException if getUserType returns null, so a user
        // type must be stored before this runs. Codes "6" and "7" produce the same greeting.
        // Unknown codes get the generic greeting.
        switch (UserPrefs.getUserType()) {
            case "3": //店长
                welcomeView.setText(UserPrefs.getRealName() + "店长欢迎回来!");
                break;
            case "2": //店员
                welcomeView.setText(UserPrefs.getRealName() + "店员欢迎回来!");
                break;
            case "4": // 驻店药师
                welcomeView.setText(UserPrefs.getRealName() + "驻店药师欢迎回来!");
                break;
            case "5": // 5 店长药师
                welcomeView.setText(UserPrefs.getRealName() + "店长、药师欢迎回来!");
                break;
            case "8": // 8 店长热门药师
                welcomeView.setText(UserPrefs.getRealName() + "店长、热门药师欢迎回来!");
                break;
            case "7":
                welcomeView.setText(UserPrefs.getRealName() + "热门药师欢迎回来!");
                break;
            case "6":
                welcomeView.setText(UserPrefs.getRealName() + "热门药师欢迎回来!");
                break;
            default:
                welcomeView.setText(UserPrefs.getRealName() + "欢迎回来!");
        }

        headerIcon = (ImageView) findViewById(R.id.header_icon);
        headerIcon.setOnClickListener(new OpenSettingClickListener(this));

        consultToggleButton.setOnClickListener(new ActionClickListener(this));

        storeMonthSection = findViewById(R.id.store_month_section);
        myMonthSection = findViewById(R.id.my_month_section);
        storeMonthContainer = (LinearLayout) findViewById(R.id.store_month_container);
        myMonthContainer = (LinearLayout) findViewById(R.id.my_month_container);
        storeMonthDivider = findViewById(R.id.store_month_divider);
        monthSummarySection = findViewById(R.id.month_summary_section);
        pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.content_pull_scrollview);

        // Pull-to-refresh goes through MainPullToRefreshListener, which has a reference to this
        // Activity.
        pullRefreshScrollView.setOnRefreshListener(new MainPullToRefreshListener(this));
    }

    /**
     * 首页数据加载
     */
    void loadHomeData(boolean isRefresh) {
        
         // A new adapter is created on every load, but it wraps the same menuList field, so later
         // clear/addAll calls and notifyDataSetChanged reach whichever adapter is current.
         homeAdapter = new HomePageAdapter(context, menuList);
        menuGrid.setAdapter(homeAdapter);
        
        // The URL is signed with getUserId2(). toggleOnlineStatus uses the userId field instead.
        String detailUrl = ApiUrls.buildSignedUrl(ApiUrls.storeIndexUrl, getUserId2());
        LogUtils.w("首页接口===" + detailUrl);
        // On a pull refresh the content view is left as it is. Only the initial load calls
        // showContentView. The flag is also passed to HomeDataCallback.
        if (!isRefresh)
            showContentView();
        sendGet(detailUrl, new HomeDataCallback(this, isRefresh));
    }

    /**
     * 设置在线、下线
     */
    final void toggleOnlineStatus() {
        // The loading dialog opens before the request. Closing it is left to
        // ConsultToggleCallback.
        LoadingDialog.showDefault(context);
        String finalStatus;
        // Example: onlineState "1" sends status "2"; any other value, including "2", sends "1".
        if (onlineState.equals("1"))
            finalStatus = "2";
        else
            finalStatus = "1";
        String url = ApiUrls.buildSignedUrl(ApiUrls.setOnlineUrl, userId, finalStatus);
        LogUtils.e("设置上下线：" + url);
        sendGet(url, new ConsultToggleCallback(this));
    }

    void bindHomeData(HomeData data) {


        // isBussiness is saved only when non-empty, so an empty field keeps the earlier preference
        // value.
        if (!StringUtils.isEmptyString(data.storeInfo.isBussiness)) {
            PrefsHelper.putString("pref_user_isbusiness", data.storeInfo.isBussiness);
        }
        //下线、上线
        if (data.storeInfo.isOnline.equals("1")) { //上线
            // data.storeInfo and its isOnline must be non-null because equals is called on
            // isOnline directly. Any value other than "1" counts as offline.
            consultToggleButton.setText("暂停咨询");
            onlineState = "1";
        } else {
            consultToggleButton.setText("开启咨询");
            onlineState = "2";
        }

         // The list is cleared before new items are added so a refresh does not append duplicates.
         menuList.clear();

        menuList.addAll(data.menuList);

        homeAdapter.notifyDataSetChanged();
        // The listener is rebuilt with the current data so that menu clicks use this payload.
        menuGrid.setOnItemClickListener(new MainMenuItemClickListener(this,data));
        
        // This block runs only for fewer than three items, so the modulo equals the size itself.
        // Example: two items on a 1080 px screen give menuFillerSmall a width of 1080*2/3 = 720 px
        // and a height of 0.5 dp.
        if(data.menuList.size()<3){
           switch (data.menuList.size() % 3) { 
           case 0:
               menuFillerSmall.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
               break;

           case 1:
                LogUtils.w("width" + (DensityUtils.getScreenWidth(context) * 1 / 3));
                menuFillerSmall.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 1 / 3, DensityUtils.dip2px(context, 0.5f)));
                break;

            case 2:
                LogUtils.w("width" + (DensityUtils.getScreenWidth(context) * 2 / 3));
                menuFillerSmall.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 2 / 3, DensityUtils.dip2px(context, 0.5f)));
                break;

            default:
                break;
           }
        }

        //底线
        switch (data.menuList.size() % 3) {
            case 0:
                menuFillerBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;

            case 1:
                LogUtils.w("width" + (DensityUtils.getScreenWidth(context) * 1 / 3));
                menuFillerBottom.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 1 / 3, DensityUtils.dip2px(context, 0.5f)));
                break;

            case 2:
                LogUtils.w("width" + (DensityUtils.getScreenWidth(context) * 2 / 3));
                menuFillerBottom.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.getScreenWidth(context) * 2 / 3, DensityUtils.dip2px(context, 0.5f)));
                break;

            default:
                break;
        }

        /**
         * 轮播图组件
         */

        View bannerView = findViewById(R.id.banner_layout);
        // bannerInfo must be non-null because size() is called on it. An empty list hides the
        // whole banner block.
        if (data.bannerInfo.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);

        // 获取轮播图资源id
        AutoScrollViewPager pager = (AutoScrollViewPager) findViewById(R.id.home_banner);

        // 轮播小圆点
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.banner_pager_dots);

        // 获取adapter对象
        pager.setInterval(4000);
        // The pager interval is 4000 ms. The context is cast to Activity for the banner adapter.
        pager.setAdapter(new IndexTopAdPagerAdapter((Activity) context, data.bannerInfo));

        // 点状进度条需要
        if (data.bannerInfo.size() > 1) {
            // The dot indicator is attached only when there are at least two banners. With a
            // single banner no dots are bound.
            indicator.setViewPager(pager, 0);
        }
        pager.startAutoScroll();
        }

        // ----店铺月统计

        // 清楚所有子view
        storeMonthContainer.removeAllViews();
        // The container is emptied first so that repeated binds rebuild the rows instead of
        // stacking them. A null or empty list hides both the store section and its divider.
        if (data.storeMonthInfo != null && data.storeMonthInfo.size() > 0) {
            storeMonthSection.setVisibility(View.VISIBLE);
            for (final StoreMonthInfo monthInfo : data.storeMonthInfo) {
                View dataView = LayoutInflater.from(context).inflate(R.layout.month_summary_item, null);
                TextView countView = (TextView) dataView.findViewById(R.id.month_count);
                TextView labelView = (TextView) dataView.findViewById(R.id.month_label);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(context, 80), 1.0f);
                dataView.setLayoutParams(params);
                // abbreviateCount formats the raw num before it is shown.
                countView.setText(NumberFormatUtils.abbreviateCount(monthInfo.num));
                labelView.setText(monthInfo.text);

                storeMonthContainer.addView(dataView);
            }
        } else {
            storeMonthSection.setVisibility(View.GONE);
            storeMonthDivider.setVisibility(View.GONE);
        }

        // ---------我月统计
        myMonthContainer.removeAllViews();
        // Same rebuild as the store section, driven by myMonthInfo. A null or empty list hides
        // only this section.
        if (data.myMonthInfo != null && data.myMonthInfo.size() > 0) {
            myMonthSection.setVisibility(View.VISIBLE);
            for (final MyMonthInfo monthInfo : data.myMonthInfo) {
                View dataView = LayoutInflater.from(context).inflate(R.layout.month_summary_item, null);
                TextView countView = (TextView) dataView.findViewById(R.id.month_count);
                TextView labelView = (TextView) dataView.findViewById(R.id.month_label);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtils.dip2px(context, 80), 1.0f);
                dataView.setLayoutParams(params);

                countView.setText(NumberFormatUtils.abbreviateCount(monthInfo.num));
                labelView.setText(monthInfo.text);
                myMonthContainer.addView(dataView);
            }
        } else {
            myMonthSection.setVisibility(View.GONE);
        }

        // ------月总统计
        if ((data.myMonthInfo == null || data.myMonthInfo.size() == 0)
                && (data.storeMonthInfo == null || data.storeMonthInfo.size() == 0)) {
            monthSummarySection.setVisibility(View.GONE);
        }

        /**
         ** 更新未读标记
         */
        updateUnreadBadge();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is recomputed on every resume, so messages stored while the user was on
        // another screen show up here.
        updateUnreadBadge();

        MessageNotifier.getInstance().addActivity(this);

        // A new listener is created and registered on each resume, after any earlier one is
        // unregistered. onStop unregisters that same reference.
        registerMessageListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called in onPause.
        TrackingHelper.resumeTracking(context);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.w("stop===main");
        unregisterMessageListener();
        MessageNotifier.getInstance().removeActivity(this);
        // Pairs with the Countly onStart in onStart, so the session tracks visible time.
        Countly.sharedInstance().onStop();// countly
    }

    public void registerMessageListener() {
        // 注册环信消息监听
        if (messageListener != null) {
            EMChatManager.getInstance().unregisterEventListener(messageListener);
        }
        messageListener = new ChatEventListener(this);
        EMChatManager.getInstance().registerEventListener(messageListener);
        // setAppInited is called only after the listener is registered.
        EMChat.getInstance().setAppInited();
    }

    public void unregisterMessageListener() {
        EMChatManager.getInstance().unregisterEventListener(messageListener);
    }

    /**
     * 检查会话用户开始进线应答
     *
     * @param longServiceId
     * @param phone
     * @param token
     * @param state
     */
    void checkDispatchQuery(String longServiceId, String phone, String token, int state) {
        String beginTime = "";
        // Takes the datetime of the first stored type-9 message between this phone and
        // getUserId2(). The value is parsed as epoch milliseconds, so a non-numeric value throws
        // NumberFormatException.
        for (IMessage msg : MessageDao.getInstance().getMessages(phone, getUserId2())) {
            if (msg.getType() == 9) {
                beginTime = msg.getDatetime();
                break;
            }
        }

        // 判断是否开始应答10分钟内是否超时
        if (StringUtils.isNotEmpty(beginTime)) {
            long oldTime = Long.parseLong(beginTime);
            long curTime = System.currentTimeMillis();

            // Elapsed milliseconds are converted to minutes. Example: a start 5 minutes ago gives
            // 5.0 and returns early, while one 12 minutes ago gives 12.0 and continues. With no
            // type-9 message the check is skipped.
            double minute = (1.0 * (curTime - oldTime) / 1000) / 60;
            if (minute < 10) {
                return;
            }
        }

        // Only states 1 and 2 act. Any other state does nothing.
        if (state == 1 || state == 2) {

            // Each phone number has its own preferences file. commit writes "open" synchronously
            // before pref_dispatch_end is read.
            SharedPreferences sharedPrefs = getSharedPreferences(phone, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("pref_close_query_state", "open");
            editor.commit();
            // A missing pref_dispatch_end defaults to "true", so the first contact with a phone
            // always sends the begin request.
            String isDispatchEnd = sharedPrefs.getString("pref_dispatch_end", "true");

            if (isDispatchEnd.equals("true")) {

                String beginDispatchUrl = ApiUrls.buildSignedUrl(ApiUrls.beginChatsUrl, longServiceId, phone,
                        token);
                LogUtils.w("url==begin=" + beginDispatchUrl);
                // The editor is passed to the callback so that it can write to the same per-phone
                // preferences after the response.
                sendPersistentPost(beginDispatchUrl, new DispatchStateCallback(this, editor));
            }

        }
    }

    /***
     * 聊天数据插入
     */
    void handleNewMessage(EMMessage message) {
        LogUtils.w("new Message mm=========" + message.toString());

        LogUtils.w("收到一条消息" + message);
        // Messages from this fixed sender id are stored under a fixed sender name with an empty
        // displayName. Only TXT (stored as type 1, text) and IMAGE (stored as type 2, remote URL)
        // are handled. Other types from this sender are not saved, though the alert still fires.
        if (message.getFrom().equals("1026756")) {

            String displayName = "";
            MessageNotifier.alertNewMessage(context);
            if (message.getType() == EMMessage.Type.TXT) {
                TextMessageBody body = (TextMessageBody) message.getBody();
                SMessage sMsg = new SMessage();

                sMsg.setTo(PrefsHelper.getString("pref_user_uid"));
                sMsg.setFrom(message.getFrom());
                sMsg.setName("掌药小秘书");
                sMsg.setMessage(body.getMessage());
                sMsg.setType(1);

                MessageDao.getInstance().saveReceivedMessage(sMsg, message.getMsgId(), 0, message.getMsgTime(),
                        message.getFrom(), displayName);

                // UI refreshes are posted with runOnUiThread so they run on the main thread
                // whichever thread delivered the event.
                runOnUiThread(new ReloadMainRunnable(this));
            }

            if (message.getType() == EMMessage.Type.IMAGE) {
                ImageMessageBody body = (ImageMessageBody) message.getBody();
                SMessage sMsg = new SMessage();

                sMsg.setTo(PrefsHelper.getString("pref_user_uid"));
                sMsg.setFrom(message.getFrom());
                sMsg.setName("掌药小秘书");
                sMsg.setMessage(body.getRemoteUrl());
                sMsg.setType(2);

                MessageDao.getInstance().saveReceivedMessage(sMsg, message.getMsgId(), 0, message.getMsgTime(),
                        message.getFrom(), displayName);

                runOnUiThread(new RefreshMainRunnable(this));

            }

        } else {
            // Messages from any other sender are cast to TextMessageBody and their text is parsed
            // as SMessage JSON by Gson. A non-text body fails the cast.
            TextMessageBody body = (TextMessageBody) message.getBody();
            LogUtils.e("body====" + body.getMessage());

            SMessage sMsg = new Gson().fromJson(body.getMessage(), SMessage.class);

            MessageNotifier.playMessageAlert(context, sMsg);

            // 保存
            MessageDao.getInstance().saveReceivedMessage(sMsg, message.getMsgId(), 0, message.getMsgTime(),
                    message.getFrom(), body.getMessage());

            // 更新会话消息
            runOnUiThread(new UpdateMainRunnable(this));
        }
    }

    /**
     * 显示小红点
     */
    final void updateUnreadBadge() {
        // Sums getRedNum over all conversation users of userId once fillUnreadCounts has filled
        // them. Example: counts 2 and 3 set the num of the first menu entry with mId "1" to "5".
        final List<IUser> users = MessageDao.getInstance().listUsers(userId);
        MessageDao.getInstance().fillUnreadCounts(users, userId);
        int unreadCount = 0;
        for (final IUser user : users) {
            unreadCount += user.getRedNum();
        }
        // The loop variable shadows the menuList field. Only the first entry with mId "1" is
        // updated.
        for (MenuList menuList : menuList) {
            if (menuList.mId.equals("1")) {
                menuList.num = String.valueOf(unreadCount);
                break;
            }
        }
        // homeAdapter must already exist. onCreate creates it in loadHomeData before onResume
        // calls this method.
        homeAdapter.notifyDataSetChanged();

    }

    /****
     * 验证过期回到登陆砸面
     ***/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 2222 acts: it opens LoginActivity and finishes this
        // screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2222:
                    LogUtils.w("onActivityResult========");
                    Intent lauguchLogin = new Intent(context, LoginActivity.class);
                    startActivity(lauguchLogin);
                    finish();
                    break;

                default:
                    break;
            }

        }

    }

    /* 处理按两次返回键 */
    private void handleBackPress() {
        // The first press shows a hint and schedules ResetLoadingFlagTask on a new Timer 2000 ms
        // later. A press while the flag is still true calls exitApp.
        if (backPressed == false) {
            backPressed = true;
            ToastUtils.showShort("再按一次退出程序");
            Timer timer = new Timer();
            timer.schedule(new ResetLoadingFlagTask(this), 2000);
        } else {
            exitApp();
        }
    }

    private void exitApp() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MENU and BACK are consumed by returning true. BACK goes through the double-press
        // handler, so the default back behaviour never runs here. Other keys fall through to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);// countly
    }
}
