package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * Home screen for the C business. It shows the unread-message total and links to the order lists,
 * and it listens for chat messages only between onResume and onStop.
 */
public class CMainActivity extends BaseActivity implements View.OnClickListener {


    // ===========================================================
    // Fields
    // ===========================================================

    private TextView messageView;

    protected EMEventListener eventListener = null;


    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_main);
        initViews();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_head_title))
                .setText("C业务首页");

        // messageView is kept as a field because refreshUnreadCount rewrites its label on every
        // resume.
        messageView = (TextView) findViewById(R.id.tv_go_to_messages);
        messageView.setOnClickListener(new MainMessageClickListener(this));
        ((TextView) findViewById(R.id.tv_logout)).setOnClickListener(new MainLogoutClickListener(this));

        Button mSaleGoodView = (Button) findViewById(R.id.btn_sale);
        Button mGoodSaleMgrSaleView = (Button) findViewById(R.id.btn_mgr_sale);
        Button mGoodSaleMgrPutawayView = (Button) findViewById(R.id.btn_mgr_shelf);

        mSaleGoodView.setOnClickListener(this);
        mGoodSaleMgrSaleView.setOnClickListener(this);
        mGoodSaleMgrPutawayView.setOnClickListener(this);
        // Only the shelf button stays visible, so only the userType "2" list is reachable from
        // this screen. The other two onClick cases run only if these buttons are made visible
        // again.
        mSaleGoodView.setVisibility(View.GONE);
        mGoodSaleMgrSaleView.setVisibility(View.GONE);

        refreshUnreadCount();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sale:
                startActivity(new Intent(activity, CGoodsListActivity.class));
                break;
            case R.id.btn_mgr_sale:
                // The same list activity serves both roles. The "userType" extra ("1" or "2") is
                // what sets them apart, and the detail screen later reads the same value back.
                startActivity(new Intent(activity, CStoreOrderListActivity.class).putExtra("userType", "1"));
                break;
            case R.id.btn_mgr_shelf:
                startActivity(new Intent(activity, CStoreOrderListActivity.class).putExtra("userType", "2"));
                break;
        }
    }
    /**
     * Messages from sender "1026756" are stored as text (type 1) or image (type 2). Any other type
     * from that sender only raises the alert and is not saved. Every other sender must send a text
     * body holding SMessage JSON; a non-text body fails the cast.
     */
    void handleMessage(EMMessage message) {
        LogUtils.w("new Message mm=========" + message.toString());
        LogUtils.w("收到一条消息" + message);

        if (message.getFrom().equals("1026756")) {// 小秘书传过来的消息
            MessageNotifier.alertNewMessage(context);
            if (message.getType() == EMMessage.Type.TXT) {
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                SMessage mBackMessage = new SMessage();
                mBackMessage.setTo(PrefsHelper.getString("pref_user_uid"));
                mBackMessage.setFrom("1026756");
                mBackMessage.setName("示例助手");
                mBackMessage.setMessage(txtBody.getMessage());
                mBackMessage.setType(1);
                MessageDao.getInstance().saveReceivedMessage(mBackMessage, message.getMsgId(), 0, message.getMsgTime(), message.getFrom(), "");
                // Saving happens on the calling thread, but UI refreshes are posted to the main
                // thread.
                runOnUiThread(new MainRefreshRunnable(this));
            }
            if (message.getType() == EMMessage.Type.IMAGE) {
                ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
                SMessage mBackMessage = new SMessage();
                mBackMessage.setTo(PrefsHelper.getString("pref_user_uid"));
                mBackMessage.setFrom("1026756");
                mBackMessage.setName("示例助手");
                // An image message stores its remote URL in the message field, not the picture.
                mBackMessage.setMessage(imgBody.getRemoteUrl());
                mBackMessage.setType(2);
                MessageDao.getInstance().saveReceivedMessage(mBackMessage, message.getMsgId(), 0, message.getMsgTime(), message.getFrom(), "");
                runOnUiThread(new MainReloadRunnable(this));
            }
        } else {    // 否则按自定义消息处理
            TextMessageBody txtBody = (TextMessageBody) message.getBody();
            LogUtils.e("body====" + txtBody.getMessage());

            // The raw JSON is also passed to saveReceivedMessage, so the original payload is kept
            // next to the parsed fields.
            SMessage backMessage = new Gson().fromJson(txtBody.getMessage(), SMessage.class);
            MessageNotifier.playMessageAlert(context, backMessage);
            MessageDao.getInstance().saveReceivedMessage(backMessage, message.getMsgId(), 0,
                    message.getMsgTime(), message.getFrom(), txtBody.getMessage());
            runOnUiThread(new MainSyncRunnable(this));
        }

    }

    /**
     * Adds the per-user unread counts. For example, counts of 2 and 3 show "消息（5）", and a total of
     * 0 shows the plain label. It is called from initViews and again on every resume, so the count
     * reflects messages saved while away.
     */
    final void refreshUnreadCount() {
        int mTotal = 0;
        List<IUser> mListUsers = MessageDao.getInstance().listUsers(userId);
        MessageDao.getInstance().fillUnreadCounts(mListUsers, userId);
        for (IUser user : mListUsers) {
            mTotal += user.getRedNum();
        }
        if (mTotal > 0) {
            messageView.setText("消息（" + String.valueOf(mTotal) + "）");
        } else {
            messageView.setText("消息");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshUnreadCount();

        MessageNotifier.getInstance().addActivity(this);
        registerListeners();
    }

    /**
     * 注册消息事件监听
     */
    public void registerListeners() {

        // A new listener is created on each resume, after any earlier one is unregistered, and
        // onStop unregisters whichever one is held in eventListener.
        if (eventListener != null) {
            unregisterListeners();
        }
        eventListener = new MainEmMessageListener(this);
        EMChatManager.getInstance().registerEventListener(eventListener);
        // This tells the chat SDK the UI is ready to receive events. It runs after the listener is
        // registered, so delivered events have a handler.
        EMChat.getInstance().setAppInited();
    }

    /**
     * 移除消息事件监听
     */
    public void unregisterListeners() {
        EMChatManager.getInstance().unregisterEventListener(eventListener);
    }

    @Override
    protected void onStop() {
        super.onStop();

        LogUtils.w("stop===main");
        unregisterListeners();
        MessageNotifier.getInstance().removeActivity(this);
    }
    /**
     * The request is skipped if the first type-9 message in the DAO's list is under 10 minutes
     * old. For example, a datetime 4 minutes before now gives 4.0 and returns. The datetime must
     * be numeric milliseconds, or parseLong throws.
     */
    void requestDispatchStatus(String drugStoreId, String userId,
                                       String sessionId, final int mFlag) {
        String mBackTime = "";
        List<IMessage> mList = MessageDao.getInstance()
                .getMessages(userId, getUserId2());
        for (IMessage mMessage : mList) {
            if (mMessage.getType() == 9) {
                mBackTime = mMessage.getDatetime();
                break;
            }
        }

        if (StringUtils.isNotEmpty(mBackTime)) {
            long mLatest = Long.parseLong(mBackTime);
            double mDoubleTime = ((double) System.currentTimeMillis() - mLatest) / 1000 / 60;
            if (mDoubleTime < 10) return;
        }


        // Only flags 1 and 2 act. Any other flag returns after the time check with nothing
        // written.
        if (mFlag == 2 || mFlag == 1) {
            SharedPreferences prefs = getSharedPreferences(userId,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor commitEd = prefs.edit();
            // "open" is committed before the dispatch check, so it is written even when no request
            // is sent.
            commitEd.putString("pref_close_query_state", "open");
            commitEd.commit();

            // A missing "pref_dispatch_end" counts as "true", so the first call for a user always
            // sends the request.
            String dispatchEnd = prefs.getString("pref_dispatch_end", "true");
            if (dispatchEnd.equals("true")) {
                String mUrl = ApiUrls.buildSignedUrl(ApiUrls.beginChatsUrl, drugStoreId, userId, sessionId);
                LogUtils.w("url==begin=" + mUrl);
                // The same editor is handed to the callback.
                sendPersistentPost(mUrl, new MainDispatchCallback(this, commitEd));
            }
        }
    }


}
