/*
 * Shows one conversation, whose id and title come from the "cid" and "cName" extras, as a
 * pull-to-refresh list of messages stored through MessageDao. Between onResume and onStop the
 * screen is registered with EMChatManager, so onEvent stores each incoming chat message. Messages
 * from the open conversation are also appended to the visible list, while others only raise
 * newMessageCount. Delivery acks for messages sent to the open conversation update their stored
 * send status. The conversation is marked read on create, after pending unread messages are shown
 * on resume, and on stop.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.MessageAdapter;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatActivityOrderManager extends BaseActivity implements EMEventListener
{
	TextView inputView;
	private Context context;
	String chatId;
	MessageAdapter adapter;
	/**
	 * Counts stored incoming messages that were not appended to the open list.
	 * SetOrderCountRunnable is posted whenever this count is above zero.
	 */
	int newMessageCount;

	PullToRefreshListView listView;
	List<IMessage> messages = new ArrayList<IMessage>();
	/**
	 * Counts messages appended to the list after the initial load, whether from live events or
	 * from unread messages picked up on resume.
	 */
	private int appendedCount = 0;
	private TextView titleView;
	private TextView subtitleView;
	int pendingCount = 0;
	private String chatName;
	private String subtitleText;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_activity_chat);
		context = this;
		newMessageCount = 0;

		chatId = getIntent().getStringExtra("cid");
		chatName = getIntent().getStringExtra("cName");
		initViews();
		initAdapter();
		MessageDao.getInstance().markAsRead(chatId, userId);
	}

	private void initAdapter()
	{
		// Fills messages in place from the store before the adapter is built, so the adapter
		// starts with the loaded history.
		MessageDao.getInstance().loadMessages(0, chatId, userId, messages);
		LogUtils.w("IMessageData 聊天记录："+messages.size());
		// The remote user is looked up in the store, while the local user is built from saved
		// preferences.
		IUser remoteUser = MessageDao.getInstance().findUser(userId, chatId);

		IUser localUser = new IUser();
		localUser.setUsername(PrefsHelper.getString("pref_user_realname"));
		localUser.setAvatar(PrefsHelper.getString("pref_user_avatar"));
		localUser.setUid(PrefsHelper.getString("pref_user_uid"));
		localUser.setUsertype(PrefsHelper.getString("pref_user_usertype"));
		localUser.setPhone(PrefsHelper.getString("pref_user_phone"));

		adapter = new MessageAdapter(context, messages, remoteUser, localUser);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		ListView realList = listView.getRefreshableView();

		// Selecting position messages.size() scrolls to the bottom, so the newest message is
		// visible.
		realList.setSelection(messages.size());
		// Pulling from the top is enabled only when at least 25 messages were loaded; with fewer,
		// the list cannot be pulled.
		if (messages.size() >= 25)
			listView.setMode(Mode.PULL_FROM_START);
		else
			listView.setMode(Mode.DISABLED);
		
		listView.setOnRefreshListener(new OrderRefreshListener(this));

	}

	private void initViews()
	{
		showBackButton();
		listView = (PullToRefreshListView) findViewById(R.id.lv2_store);
		titleView = (TextView) findViewById(R.id.textTitleBar1);
		subtitleView = (TextView) findViewById(R.id.textSubtitle);

		if (chatName != null)
		{
			titleView.setText(chatName);
		}
		if (subtitleText != null)
		{
			subtitleView.setText(subtitleText);
		}
		inputView = (TextView) findViewById(R.id.buttonInput);

	}

	@Override
	public void onEvent(EMNotifierEvent event)
	{

		switch (event.getEvent())
		{
			case EventNewMessage:
				EMMessage emmessage = (EMMessage) event.getData();
				if (emmessage.getChatType() == ChatType.Chat)
				{
					// Messages from sender "1026756" carry plain text or image bodies rather than
					// JSON, so an SMessage is built by hand. Text bodies keep the message text
					// with type 1, and image bodies keep the remote URL with type 2. These
					// messages are saved but never appended to the open list; they only add to
					// newMessageCount.
					if(emmessage.getFrom().equals("1026756")){
						if (emmessage.getType() == EMMessage.Type.TXT)
						{
							TextMessageBody body = (TextMessageBody) emmessage.getBody();
							SMessage textJsonMessage = new SMessage();
							textJsonMessage.setTo(PrefsHelper.getString("pref_user_uid"));
							textJsonMessage.setFrom("1026756");
							textJsonMessage.setName("示例助手");
							textJsonMessage.setMessage(body.getMessage());
							textJsonMessage.setType(1);
							MessageDao.getInstance().saveReceivedMessage(textJsonMessage, emmessage.getMsgId(), 0, emmessage.getMsgTime(),
									emmessage.getFrom(), "");
							newMessageCount++;
						}
						if (emmessage.getType() == EMMessage.Type.IMAGE)
						{
							ImageMessageBody body = (ImageMessageBody) emmessage.getBody();
							SMessage imageJsonMessage = new SMessage();
							imageJsonMessage.setTo(PrefsHelper.getString("pref_user_uid"));
							imageJsonMessage.setFrom("1026756");
							imageJsonMessage.setName("示例助手");
							imageJsonMessage.setMessage(body.getRemoteUrl());
							imageJsonMessage.setType(2);
							MessageDao.getInstance().saveReceivedMessage(imageJsonMessage, emmessage.getMsgId(), 0, emmessage.getMsgTime(),
									emmessage.getFrom(), "");
							newMessageCount++;
						}

					}else{
						// Other senders send a JSON-encoded SMessage in a text body. The sender is
						// overwritten from the envelope, and the raw JSON is also passed to the
						// store.
						TextMessageBody body = (TextMessageBody) emmessage.getBody();
						SMessage jsonMessage = new Gson().fromJson(body.getMessage(), SMessage.class);
						jsonMessage.setFrom(emmessage.getFrom());
						// Only messages from the open conversation are saved with 1 as the third
						// argument, appended and shown. All others are saved with 0 and counted.
						if (emmessage.getFrom().equals(getChatId()) )
						{
							final IMessage msg =MessageDao.getInstance().saveReceivedMessage(jsonMessage, emmessage.getMsgId(), 1, emmessage.getMsgTime(),
									emmessage.getFrom(), body.getMessage());
							// The add and the refresh are posted to the UI thread in this order,
							// so the adapter is refreshed after the message is already in the
							// list.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									messages.add(msg);
									appendedCount++;
								}
							});
							runOnUiThread(new NotifyAndScrollRunnable(this));
						}
						else
						{
							MessageDao.getInstance().saveReceivedMessage(jsonMessage, emmessage.getMsgId(), 0, emmessage.getMsgTime(),
									emmessage.getFrom(), body.getMessage());
							newMessageCount++;
						}
					}
				}
				// This check runs on every new-message event, so the count runnable is posted
				// again each time the count is non-zero, even when this particular message was
				// appended.
				if (newMessageCount > 0)
				{
					runOnUiThread(new SetOrderCountRunnable(this));
				}

				break;
			case EventDeliveryAck:
				EMMessage message = (EMMessage) event.getData();
				if (message.getChatType() == ChatType.Chat)
				{
					// Only acks for messages sent to the open conversation update the send status
					// to 1, matched by message id and time.
					if (message.getTo().equals(getChatId()))
						MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), message.getMsgTime(), 1);
				}
				break;
			default:
				break;
		}

	}

	public String getChatId()
	{
		return chatId;
	}

	@Override
	protected void onResume()
	{

		super.onResume();
		MessageNotifier.getInstance().addActivity(this);
		// Registration here is paired with unregisterEventListener in onStop, so events are
		// handled only while the screen is started. Read acks are delivered but fall to the
		// default branch.
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
		loadPendingMessages();
		TrackingHelper.pauseTracking(context);
	}
	
	private void loadPendingMessages()
	{
		// 检查本次会话是否有未读消息
		List<IMessage> list = MessageDao.getInstance().findUnreadMessages(chatId, userId);
		// Marking the conversation read after appending keeps the same unread messages from being
		// appended again on the next resume.
		if (list != null && list.size() > 0)
		{
			for (IMessage msg : list)
			{
				messages.add(msg);
				appendedCount++;
			}
			if (adapter != null)
			{
				adapter.notifyDataSetChanged();
				listView.getRefreshableView().setSelection(messages.size());
			}
			MessageDao.getInstance().markAsRead(chatId, userId);
		}
	}
	

	@Override
	protected void onStop()
	{
		// Unregistering first stops events from storing or appending messages once the screen is
		// stopped. The markAsRead that follows covers messages that arrived while the screen was
		// visible.
		EMChatManager.getInstance().unregisterEventListener(this);
		MessageNotifier.getInstance().removeActivity(this);
		MessageDao.getInstance().markAsRead(chatId, userId);
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onPause()
	{
		super.onPause();
		LogUtils.w("onPause===================");
		TrackingHelper.resumeTracking(context);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

	}

}
