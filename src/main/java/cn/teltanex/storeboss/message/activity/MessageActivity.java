/*
 * Shows the chat conversation list from MessageDao and handles chat events while visible. onResume
 * registers with MessageNotifier, attaches a chat event listener and reloads; onStop undoes both.
 * Each incoming message is saved through MessageDao and the list is rebuilt on the UI thread.
 * refreshChats joins drafts, unread counts and latest messages onto each user.
 * requestDispatchState posts to the begin-chat endpoint at most once per ten-minute window after a
 * type-9 message.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.ChatListAdapter;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IDraft;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as its own long-press handler, which offers to delete a conversation.
 */
public class MessageActivity extends BaseActivity implements
		AdapterView.OnItemLongClickListener {

	Context context;
	private ListView listView;
	private ChatListAdapter chatAdapter;
	/**
	 * Refilled in place by refreshChats, because ChatListAdapter keeps this same list.
	 */
	List<IUser> users = new ArrayList<IUser>();
	private Button emptyButton = null;
	private LinearLayout emptyLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		context = this;

		showBackButton();
		showTitle("消息");
		listView = (ListView) findViewById(R.id.lv_prescription);
		emptyButton = (Button) findViewById(R.id.button_see_fans);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_store_bg);
		emptyButton.setOnClickListener(new OpenFansListener(this));

		chatAdapter = new ChatListAdapter(context, users);
		listView.setAdapter(chatAdapter);

		listView.setOnItemClickListener(new MessageItemClickListener(this));
		listView.setOnItemLongClickListener(this);
	}

	/**
	 * MessageActivity 自己注册接收新消息
	 */
	protected EMEventListener eventListener = null;

	public void registerListener() {

		// Drops any earlier listener first, so repeated onResume calls never leave two listeners
		// receiving the same message.
		if (eventListener != null) {
			unregisterListener();
		}
		eventListener = new MessageEventListener(this);
		EMChatManager.getInstance().registerEventListener(eventListener);

		// Called after the listener is registered, marking the chat SDK's app as initialised.
		EMChat.getInstance().setAppInited();
	}

	public void unregisterListener() {
		EMChatManager.getInstance().unregisterEventListener(eventListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.w("messageActivity" + "==========" + "onResume");
		MessageNotifier.getInstance().addActivity(this);
		registerListener();
		refreshChats();

		TrackingHelper.pauseTracking(context);
	}

	@Override
	protected void onPause() {
		super.onPause();

		TrackingHelper.resumeTracking(context);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtils.w("stop===" + "messageActivity");
		unregisterListener();
		MessageNotifier.getInstance().removeActivity(this);
	}

	public void refreshChats() {
		getUserId2();
		List<IUser> iuser = MessageDao.getInstance().listUsers(userId);
		// When the DAO returns null, the previous users are kept and only the views below are
		// updated.
		if (iuser != null) {
			users.clear();
			users.addAll(iuser);
			List<IDraft> idrafts = MessageDao.getInstance()
					.listDrafts(userId);
			MessageDao.getInstance().fillUnreadCounts(users, userId);
			for (IUser u : users) {
				// A draft is attached to a user when their cid values match; with several matches
				// the last one wins.
				for (IDraft d : idrafts) {
					if (u.getCid().equals(d.getCid())) {
						u.setDraft(d);
					}
				}
				u.setLastmessage(MessageDao.getInstance()
						.findLatestMessage(u.getCid(), u.getUid()));
			}
		}
		try {
			chatAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			LogUtils.w("=========刷新消息嗒嗒嗒" + e.toString());
			e.printStackTrace();
		}

		if (hasUserId()) {

			// 一个消息都没有时，显示去粉丝列表的按钮
			if (users.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				emptyButton.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			if (users.size() == 0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				emptyButton.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Returning true consumes the long press, so the item-click listener does not also fire.
		MessageDialog dialog = new MessageDialog(context, 2130903358);
		dialog.setConfirmListener(new DeleteConversationListener(this, position));
		dialog.setConfirmText("删除");
		dialog.show();
		return true;
	}

	/**
	 * 距上次询问在线状态不足10分钟时不做处理，否则在 queryState 为1或2时请求分诊接口
	 */
	void requestDispatchState(final String storeId,
			final String dialogId, final String uid, int queryState) {

		// 取第一条类型为9的消息的时间
		String askContent = "";
		for (IMessage message : MessageDao.getInstance().getMessages(dialogId,
				getUserId2())) {
			// Only the first type-9 message counts; its datetime is read as epoch milliseconds.
			if (message.getType() == 9) {
				askContent = message.getDatetime();
				break;
			}
		}

		if (StringUtils.isNotEmpty(askContent)) {
			Long timeDifference = (long) ((double) System.currentTimeMillis() - Long
					.parseLong(askContent));
			// e.g. a gap of 300000 ms is 5 minutes, which is under 10 and returns early; a gap of
			// 900000 ms is 15 minutes and carries on.
			Double timeDifferenceMinute = timeDifference / (double) 1000 / 60;// 计算差值分钟数

			if (timeDifferenceMinute < 10) {
				return;
			}
		}

		if (queryState == 1 || queryState == 2) {
			// These preferences live in a file named after dialogId, so each dialog keeps its own
			// state.
			SharedPreferences perDialog = getSharedPreferences(dialogId,
					MODE_PRIVATE);
			SharedPreferences.Editor editDialog = perDialog.edit();// 打开设置编辑
			editDialog.putString("pref_close_query_state", "open");
			editDialog.commit();
			// A missing "pref_dispatch_end" counts as "true", so a new dialog always sends the
			// begin request.
			boolean isEnd = perDialog.getString(
					"pref_dispatch_end", "true").equals("true");
			if (isEnd) {
				String url = ApiUrls.buildSignedUrl(ApiUrls.beginChatsUrl,
						storeId, dialogId, uid);
				LogUtils.w("url==begin=" + url);
				// The editor is passed on so the callback can write to this dialog's preferences
				// file.
				sendPersistentPost(url, new DispatchStatusCallback2(this,
						editDialog));
			}
		}
	}

	// 收到消息时
	void handleNewMessage(EMMessage message) {
		LogUtils.w("new Message mm=========" + message.toString());
		LogUtils.w("收到一条消息" + message);
		// Messages from this fixed sender are stored as text (type 1) or image (type 2) under the
		// name "消息助手"; other body types are only alerted, and the method returns without reaching
		// the JSON path.
		if (message.getFrom().equals("1026756")) {
			MessageNotifier.alertNewMessage(context);
			if (message.getType() == Type.TXT) {
				TextMessageBody body = (TextMessageBody) message.getBody();
				SMessage newMessage = new SMessage();
				newMessage.setTo(PrefsHelper.getString("pref_user_uid"));
				newMessage.setFrom("1026756");
				newMessage.setName("消息助手");
				newMessage.setMessage(body.getMessage());
				newMessage.setType(1);// 1为文本类型
				MessageDao.getInstance().saveReceivedMessage(newMessage,
						message.getMsgId(), 0, message.getMsgTime(),
						message.getFrom(), "");
				// refreshChats touches views, so it is posted to the UI thread instead of being
				// run where the event arrived.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						refreshChats();
					}
				});
			}
			if (message.getType() == Type.IMAGE) {
				ImageMessageBody body = (ImageMessageBody) message.getBody();
				SMessage newMessage = new SMessage();
				newMessage.setTo(PrefsHelper.getString("pref_user_uid"));
				newMessage.setFrom("1026756");
				newMessage.setName("消息助手");
				newMessage.setMessage(body.getRemoteUrl());
				newMessage.setType(2);// 2为图片类型
				MessageDao.getInstance().saveReceivedMessage(newMessage,
						message.getMsgId(), 0, message.getMsgTime(),
						message.getFrom(), "");
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						refreshChats();
					}
				});
			}
			return;
		}

		// Other senders must send a text body holding SMessage JSON; the raw JSON is saved
		// alongside the parsed message.
		TextMessageBody body = (TextMessageBody) message.getBody();
		LogUtils.e("body====" + body.getMessage());
		Gson gson = new Gson();
		SMessage newMsg = gson.fromJson(body.getMessage(), SMessage.class);

		MessageNotifier.playMessageAlert(context, newMsg);
		MessageDao.getInstance().saveReceivedMessage(newMsg,
				message.getMsgId(), 0, message.getMsgTime(),
				message.getFrom(), body.getMessage());
		// 每接收一条消息，消息列表应该刷新一次
		runOnUiThread(new Runnable() {// 刷新ui
			@Override
			public void run() {
				refreshChats();
			}
		});
	}
}
