/*
 * Runs the chat screen with one fixed service account, whose id in serviceUid keys the
 * conversation, the stored rows and the draft. onCreate stores a welcome message if no service
 * user is stored, then loads saved messages into the shared messages list, which the adapter
 * displays. Text and image sends are saved through MessageDao and appended before EMChatManager
 * sends them. onEvent appends service messages and stores other chats' messages as unread.
 * onResume registers the listener and pulls in unread rows; onStop unregisters and marks the chat
 * read; onPause saves the input as a draft.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.adapter.MessageAdapter;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMNotifierEvent.Event;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatActivityZY extends BaseActivity  implements EMEventListener {

	Context context;
	ImageView backButton;
	View moreButton;
	View panelView;
	EditText inputEdit;
	/**
	 * Counts messages from other conversations received while this screen is registered; onCreate
	 * resets it, and any positive value makes onEvent post CountTitleRunnable.
	 */
	int unreadCount;
	String serviceUid;
	PullToRefreshListView listView;
	MessageAdapter adapter;
	/** 显示在标题中的名称 */
	private String chatTitle;
	private ImageView headerAction;
	private String userType;
	private TextView titleText;
	private TextWatcher textWatcher = new InputTextWatcher(this);
	/**
	 * Backs the adapter: stored, sent and received messages plus tip entries from addTimeTip;
	 * every change must be followed by notifyDataSetChanged for the list to show it.
	 */
	List<IMessage> messages = new ArrayList<IMessage>();
	/**
	 * addTimeTip compares this to exactly 30 and 10, and it grows by one per message, so each tip
	 * can be inserted only once.
	 */
	private int messageCount = 0;// 已添加的消息条数
	int timeTipCount = 0;// 插入的提示条数
	private View sendButton;

	TextView statusText;
	/**
	 * pickImage starts it with request code 1, and onActivityResult passes every result back to
	 * it.
	 */
	private PhotoPicker photoPicker = new PhotoPicker(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_chat);
		context = this;
		unreadCount = 0;// 未读消息清零
		serviceUid = "1026756";
		
		chatTitle = "掌药小秘书";
	

		initViews();

		// Seeding happens before setupMessageList so the welcome text is among the messages loaded
		// on first open.
		if (!MessageDao.getInstance().hasServiceUser(userId)) {

			SMessage sMessage = new SMessage();
			sMessage.setName("掌药小秘书");
			sMessage.setTo(PrefsHelper.getString("pref_user_uid"));
			sMessage.setFrom(serviceUid);
			sMessage.setPhone("1234567890");
			sMessage.setMessage("您好！欢迎使用掌上药店，如果您在使用过程中有任何问题或者建议，可以给我们发消息反馈，谢谢。");
			sMessage.setType(1);
			MessageDao.getInstance().saveReceivedMessage(sMessage, "", 0,
					System.currentTimeMillis(), serviceUid, "");
		}

		setupMessageList();
		
		// With an empty userId, every service message is marked read, not the row set keyed by
		// serviceUid and userId.
		if("".equals(userId)){
			MessageDao.getInstance().markServiceMessagesRead();
		} else {
			MessageDao.getInstance().markAsRead(serviceUid,
					userId);
		}

	}

	/**
	 * Fills messages with page 0 from MessageDao, then builds the adapter with the stored service
	 * user and a current user built from preferences. onActivityResult calls it again after
	 * clearing the list, which replaces the adapter.
	 */
	private void setupMessageList() {
		if("".equals(userId)){
			MessageDao.getInstance().loadMessages(0, serviceUid, "", messages);// 加载消息
		} else {
			MessageDao.getInstance().loadMessages(0, serviceUid,
					userId, messages);// 加载消息
		}
		

		LogUtils.w("IMessageData 聊天记录：" + messages.size());
		IUser aUser = MessageDao.getInstance().findUser(userId, serviceUid);
		IUser uUser = new IUser();
		uUser.setUsername(PrefsHelper.getString("pref_user_realname"));
		uUser.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
		uUser.setUid(PrefsHelper.getString("pref_user_uid"));
		uUser.setUsertype(PrefsHelper.getString("pref_user_usertype"));
		uUser.setPhone(PrefsHelper.getString("pref_user_phone"));
		adapter = new MessageAdapter(context, messages, aUser, uUser);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		((ListView) listView.getRefreshableView()).setSelection(messages.size());
		// Pulling for older messages is enabled only when at least 25 were loaded; for example 24
		// loaded messages leave the pull disabled.
		if (messages.size() >= 25) {
			listView.setMode(Mode.PULL_FROM_START);
		} else {
			listView.setMode(Mode.DISABLED);
		}

		listView.setOnRefreshListener(new PullRefreshListener(this));
	}

	private void initViews() {
		showBackButton();
		headerAction = (ImageView) findViewById(R.id.action_btn);
		headerAction.setVisibility(View.VISIBLE);
		headerAction.setOnClickListener(new CallPhoneClickListener(this));
		backButton = (ImageView) findViewById(R.id.backButton);
		
		moreButton = findViewById(R.id.moreButton);
		moreButton.setOnClickListener(new SendMessageClickListener(this));

		panelView = findViewById(R.id.panel_view);
		inputEdit = (EditText) findViewById(R.id.inputEdit);
		inputEdit.addTextChangedListener(textWatcher);
		inputEdit.setOnTouchListener(new ChatTouchListener(this));
		inputEdit.setOnKeyListener(new SendKeyListener(this));
		
		inputEdit.setText(MessageDao.getInstance().getDraftContent(serviceUid, userId));

		backButton.setOnClickListener(new ToggleBottomPanelListener(this));
		
		
		listView = (PullToRefreshListView) findViewById(R.id.message_list);
		titleText = (TextView) findViewById(R.id.titleText);
		titleText.setText(chatTitle);

		sendButton = findViewById(R.id.sendButton);
		sendButton.setOnClickListener(new HideBottomPanelListener(this));

		statusText = (TextView) findViewById(R.id.statusText);

	}

	public void pickImage() {
		photoPicker.pick(1, null);
	}

	/**
	 * Uses the decor view's window token, so the keyboard hides whichever view has focus.
	 */
	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
		}

	}

	/**
	 * 发送文本消息
	 * 
	 * @param newMessageStr
	 */
	void sendTextMessage(final String newMessageStr) {

		// Only the exact empty string is skipped; whitespace-only text is still sent.
		if (!"".equals(newMessageStr)) {
			
			// When offline, the method returns before anything is saved or added, so nothing
			// appears in the list.
			if (!NetworkUtils.isNetworkAvailable(context)) {// 判断网络状态
				ToastUtils.showShort("网络状态不佳");
			} else {
				EMConversation conversation = EMChatManager.getInstance().getConversation(serviceUid);

				EMMessage message = EMMessage.createSendMessage(Type.TXT);
				message.setChatType(ChatType.Chat);

				SMessage sMessage = new SMessage();

				sMessage.setFrom(userId);
				sMessage.setTo(serviceUid);
				sMessage.setType(1);
				sMessage.setName(PrefsHelper.getString("pref_user_realname"));
				sMessage.setUserType(PrefsHelper.getString("pref_user_usertype"));
				sMessage.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
				sMessage.setPhone(PrefsHelper.getString("pref_user_phone"));
				sMessage.setMessage(newMessageStr);

				TextMessageBody txtBody = new TextMessageBody(newMessageStr);
				LogUtils.w("chatCommon" + sMessage);
				// 设置消息body
				message.addBody(txtBody);
				// 设置要发给谁,用户username或者群聊groupid
				message.setReceipt(serviceUid);
				// The row is saved under message.getMsgTime() and appended before sendMessage
				// starts, so the message shows right away and SendMessageCallback gets the same
				// EMMessage.
				conversation.addMessage(message);
				
				messages.add(MessageDao.getInstance().saveSentMessage(sMessage,
						message.getMsgTime()));
				EMChatManager.getInstance().sendMessage(message,
						new SendMessageCallback(this, message));

				// Counts toward the addTimeTip thresholds, though this path does not call
				// addTimeTip itself.
				messageCount++;
				adapter.notifyDataSetChanged();
				((ListView) listView.getRefreshableView()).setSelection(messages
						.size());

			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the panel is visible, any key, including back, only hides it and is consumed.
		if (panelView.getVisibility() == View.VISIBLE) {
			panelView.setVisibility(View.GONE);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/** A received message joins the list on the UI thread, where the adapter reads it. */
	private void addReceived(final IMessage received) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				messages.add(received);
				messageCount++;
			}
		});
	}

	@Override
	public void onEvent(EMNotifierEvent event) {

		// Only EventNewMessage is handled; the delivery and read acks registered in onResume fall
		// to default and are ignored.
		switch (event.getEvent()) {
		case EventNewMessage: // 接收到新消息
		{
			LogUtils.w("new Message=========ChatActivityZY");
			EMMessage message = (EMMessage) event.getData();

			if (message.getChatType() == ChatType.Chat) {
				// A sender equal to serviceUid belongs to this chat and is shown; any other sender
				// takes the else branch.
				if (message.getFrom().equals(getToUid())) {// 当前聊天窗口

					// 判断消息的类型
					if (message.getType() == Type.TXT) {
						TextMessageBody txtBody = (TextMessageBody) message
								.getBody();

						SMessage sMessage = new SMessage();
						sMessage.setTo(userId);
						sMessage.setFrom("1026756");
						sMessage.setName("掌药小秘书");
						sMessage.setMessage(txtBody.getMessage());
						sMessage.setType(1);

						// Saved with flag 1, unlike the flag 0 used for other chats below, then
						// appended through addReceived.
						addReceived(MessageDao
								.getInstance()
								.saveReceivedMessage(sMessage,
										message.getMsgId(), 1,
										message.getMsgTime(),
										message.getFrom(), ""));

						// The list change and its refresh are posted with runOnUiThread, since
						// this callback is not relied on to run on the main thread.
						runOnUiThread(new ZYListRefreshRunnable(this));

					}
					// For images, the remote URL is stored as the message text, with type 2.
					if (message.getType() == Type.IMAGE) {
						ImageMessageBody imageBody = (ImageMessageBody) message
								.getBody();

						SMessage sMessage = new SMessage();
						sMessage.setTo(userId);
						sMessage.setFrom("1026756");
						sMessage.setName("掌药小秘书");
						sMessage.setMessage(imageBody.getRemoteUrl());
						sMessage.setType(2);

						addReceived(MessageDao
								.getInstance()
								.saveReceivedMessage(sMessage,
										message.getMsgId(), 1,
										message.getMsgTime(),
										message.getFrom(), ""));
						runOnUiThread(new ZYListRefreshAltRunnable(this));

					}

				} else {// 其他会话的消息
					// Other chats' text bodies are parsed by Gson as JSON of an SMessage, saved
					// with flag 0, and counted as unread without being shown.
					TextMessageBody txtBody = (TextMessageBody) message
							.getBody();
					Gson gson = new Gson();

					SMessage sMessage = gson.fromJson(txtBody.getMessage(),
							SMessage.class);
					MessageDao.getInstance().saveReceivedMessage(sMessage,
							message.getMsgId(), 0, message.getMsgTime(),
							message.getFrom(), "");
					unreadCount++;// 未读消息自增1
				}
			}

			// Checked after every new-message event, so once any other-chat message arrives, later
			// events keep posting the title update.
			if (unreadCount > 0) {
				runOnUiThread(new CountTitleRunnable(this));
			}

		}
			break;
		default:
			break;
		}

	}

	public String getToUid() {
		return serviceUid;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MessageNotifier.getInstance().addActivity(this);
		// Registration happens on every resume and is undone in onStop, so events arrive only
		// between the two.
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] { Event.EventNewMessage,
						Event.EventDeliveryAck, Event.EventReadAck });

		loadHistory();
		inputEdit.clearFocus();
		TrackingHelper.pauseTracking(context);
	}

	/**
	 * Appends rows still unread for this chat and checks the tip thresholds after each one. They
	 * are then marked read so the next resume does not append them again. For example, with
	 * messageCount at 28 and three unread rows, the second row brings the count to 30, and the
	 * 1004 tip is inserted after it.
	 */
	private void loadHistory() {
		List<IMessage> list = MessageDao.getInstance().findUnreadMessages(
				serviceUid, userId);
		if (list != null && list.size() > 0) {
			for (IMessage iMessage : list) {
				messages.add(iMessage);
				messageCount++;
				addTimeTip();
			}
			// The adapter is created in onCreate, so it normally exists by the first onResume.
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				((ListView) listView.getRefreshableView()).setSelection(messages
						.size());
			}
			MessageDao.getInstance().markAsRead(serviceUid,
					userId);
		}
	}

	@Override
	protected void onStop() {
		// Unregistering first stops onEvent before the chat is marked read.
		EMChatManager.getInstance().unregisterEventListener(this);
		MessageNotifier.getInstance().removeActivity(this);
		MessageDao.getInstance().markAsRead(serviceUid, userId);
		super.onStop();
	}

	/**
	 * 消息数量达到阈值时插入提示条目
	 */
	private void addTimeTip() {

		// Tip entries carry only a type code and no datetime, which is why updateMessageStatus
		// skips them.
		if (messageCount == 30) {
			IMessage iMessage = new IMessage();
			iMessage.setType(1004);
			timeTipCount++;
			messages.add(iMessage);
		}
		// The 10-message tip is added only when userType is "0".
		if (messageCount == 10 && "0".equals(userType)) {

			IMessage iMessage = new IMessage();
			iMessage.setType(1002);
			timeTipCount++;
			messages.add(iMessage);

		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1214 rereads the user id through getUserId2, clears the list and rebuilds the
		// adapter.
		if (resultCode == RESULT_OK && requestCode == 1214) {
			getUserId2();
			messages.clear();
			setupMessageList();
		}
		// Every result, including 1214, is also passed to the photo picker.
		photoPicker.handleResult(requestCode, resultCode, data,
				new ImagePickResultCallback(this));
	}

	/**
	 * 发送图片消息
	 * 
	 * @param file
	 */
	void sendImageMessage(final File file) {

		LogUtils.w("发送图片");
		if (!NetworkUtils.isNetworkAvailable(context)) {// 判断网络状态
			ToastUtils.showShort("网络状态不佳");
		} else {
			SMessage sMessage = new SMessage();
			sMessage.setFrom(userId);
			sMessage.setTo(serviceUid);
			sMessage.setType(2);
			sMessage.setName(PrefsHelper.getString("pref_user_realname"));
			sMessage.setUserType(PrefsHelper.getString("pref_user_usertype"));
			sMessage.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
			sMessage.setPhone(PrefsHelper.getString("pref_user_phone"));
			// The local absolute path becomes the message text, so the adapter and
			// resendImageMessage read the file from there.
			sMessage.setMessage(file.getAbsolutePath());

			// The local clock time keys the saved row and is passed to ZYImageSendResultCallback,
			// so the callback can find the row.
			Long sendTime = System.currentTimeMillis();
			

			messages.add(MessageDao.getInstance().saveSentMessage(sMessage, sendTime));
			messageCount++;
			addTimeTip();
			
			adapter.notifyDataSetChanged();

			EMConversation conversation = EMChatManager.getInstance().getConversation(serviceUid);


			EMMessage image = EMMessage.createSendMessage(Type.IMAGE);
			image.setChatType(ChatType.Chat);	
			ImageMessageBody imgBody = new ImageMessageBody(file);
			LogUtils.w("chatZY_image" + imgBody);
			// 设置消息body
			image.addBody(imgBody);
			// 设置要发给谁,用户username或者群聊groupid
			image.setReceipt(serviceUid);
			conversation.addMessage(image);
			EMChatManager.getInstance().sendMessage(image, new ZYImageSendResultCallback(this, image, sendTime));
		}

	}
	
	/**
	 * Checks the network first, then sends by stored type: 1 resends text and 2 resends an image;
	 * other types do nothing.
	 */
	public void resendMessage(final IMessage imessage) {

		// 判断网络状态
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络状态不佳");
			return;
		}

		switch (imessage.getType()) {
		case 1:// 发送的是文本消息
			resendTextMessage(imessage);
			break;
		case 2:// 发送的是图片
			resendImageMessage(imessage);
			break;
		default:
			break;
		}

	}

	private void resendImageMessage(IMessage imessage) {
		LogUtils.w("reSendImage=========");
		// The stored datetime must be a numeric millisecond string, or parseLong throws
		// NumberFormatException.
		Long sendTime = Long.parseLong(imessage.getDatetime());
		
		Long resendTime = System.currentTimeMillis();
		
		File file = new File(imessage.getMessage());

		// If the local file is gone, nothing is updated or sent.
		if (file.exists()) {
			SMessage sMessage = new SMessage();
			sMessage.setFrom(userId);
			sMessage.setTo(serviceUid);
			sMessage.setType(2);
			sMessage.setName(PrefsHelper.getString("pref_user_realname"));
			sMessage.setUserType(PrefsHelper.getString("pref_user_usertype"));
			sMessage.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
			sMessage.setPhone(PrefsHelper.getString("pref_user_phone"));
			sMessage.setMessage(file.getAbsolutePath());

			
			// Rekeys the row from its old time to resendTime with status 2, and the in-memory
			// entry gets the same new datetime. The callback gets resendTime because the old key
			// no longer matches. For example, a row at 1000 resent at 5000 is found under 5000
			// afterward.
			MessageDao.getInstance().updateSentMessage(null, resendTime, sendTime, 2);
			
			updateMessageStatus(messages, null, 2, resendTime + "", sendTime);
			
			EMConversation conversation = EMChatManager.getInstance().getConversation(serviceUid);

			EMMessage message = EMMessage.createSendMessage(Type.IMAGE);
			message.setChatType(ChatType.Chat);

			ImageMessageBody imgBody = new ImageMessageBody(file);
			LogUtils.w("chatZY_image" + imgBody);
			// 设置消息body
			message.addBody(imgBody);
			// 设置要发给谁,用户username或者群聊groupid
			message.setReceipt(serviceUid);
			conversation.addMessage(message);
			EMChatManager.getInstance().sendMessage(message, new ZYTextSendCallback(this, message, resendTime));
		}
	}

	private void resendTextMessage(IMessage imessage) {
		LogUtils.w("reSendTextMessage=========");
		Long sendTime = Long.parseLong(imessage.getDatetime());
		EMConversation conversation = EMChatManager.getInstance().getConversation(serviceUid);

		EMMessage message = EMMessage.createSendMessage(Type.TXT);
		message.setChatType(ChatType.Chat);

		SMessage sMessage = new SMessage();

		sMessage.setFrom(userId);
		sMessage.setTo(serviceUid);
		sMessage.setType(1);
		sMessage.setName(PrefsHelper.getString("pref_user_realname"));
		sMessage.setUserType(PrefsHelper.getString("pref_user_usertype"));
		sMessage.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
		sMessage.setPhone(PrefsHelper.getString("pref_user_phone"));
		sMessage.setMessage(imessage.getMessage());

		TextMessageBody txtBody = new TextMessageBody(imessage.getMessage());
		LogUtils.w("chatCommon" + sMessage);
		// 设置消息body
		message.addBody(txtBody);
		// 设置要发给谁,用户username或者群聊groupid
		message.setReceipt(serviceUid);
		conversation.addMessage(message);
		
		// Text resends keep the original time as the key and only take on the new msgId and status
		// 2, so the callback still gets sendTime.
		MessageDao.getInstance().updateSendStatusByTime(message.getMsgId(), sendTime, 2);
		updateMessageStatus(messages, message.getMsgId(), 2, null, sendTime);
		adapter.notifyDataSetChanged();
		
		EMChatManager.getInstance().sendMessage(message,
				new MessageSendCallback3(this, message, sendTime));
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Updates each entry whose datetime parses to sendTime; entries with a null datetime are
	 * skipped. msgId and datetime are applied only when non-empty. Writes go to this.messages at
	 * the same index, which matches because every call here passes this.messages.
	 */
	public void updateMessageStatus(List<IMessage> messages, String msgId, int status, String datetime, Long sendTime){
		if(messages != null){
			for(int i = 0; i < messages.size(); i++) {
				if(messages.get(i).getDatetime() != null && Long.parseLong(messages.get(i).getDatetime()) == sendTime){
					IMessage iMessage = messages.get(i);
					
					if(msgId != null && !"".equals(msgId)) {
						iMessage.setMsgid(msgId);
					}
					iMessage.setIssuccess(status);
					if(datetime != null && !"".equals(datetime)) {
						iMessage.setDatetime(datetime);
					}
					
					
					this.messages.set(i, iMessage);
					
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtils.w("onPause===================");

		// Saves the current input as a draft under the same key that initViews reads when
		// restoring it.
		MessageDao.getInstance().saveDraft(serviceUid,
				userId, inputEdit.getText().toString());

		TrackingHelper.resumeTracking(context);
	}

}
