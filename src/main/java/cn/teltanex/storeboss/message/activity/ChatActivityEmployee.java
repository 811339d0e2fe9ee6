/*
 * Runs a one-to-one chat screen between the signed-in user and the employee named by the "cid"
 * intent extra, using the easemob chat SDK for delivery and MessageDao for local storage. onCreate
 * binds views, loads stored rows into the shared messages list that MessageAdapter renders,
 * requests the employee's info and may append tip rows. onResume registers onEvent for SDK events
 * and onStop removes it, so live messages arrive only between those two calls. Outgoing text,
 * image, drug-list and typed messages are saved as local rows before being sent or uploaded, and
 * resend paths find those rows again by timestamp through updateMessageStatus. A per-chat
 * SharedPreferences file records whether the end-query control is enabled.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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
import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.message.entity.IDrugList;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ShareDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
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
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatActivityEmployee extends BaseActivity implements EMEventListener{
	Context context;
	private HttpHandler requestHandler;
	private HttpHandler historyHandler;
	String chatId;											//会话id
	private String chatName;
	View sendButton,attachButton,emojiPanel;
	ImageView backButton;
	EditText inputField;
	TextView titleText;
	private View photoButton;
	int assistantCount;  									//非当前会话收到的消息数
	PullToRefreshListView messageList;
	String avatarUrl;
	private TextView hintText;
	private View closeButton;
	private TextWatcher textWatcher = new InputWatcher(this);
	private View moreButton,orderButton,businessButton;
	MessageAdapter adapter;
	List<IMessage> messages = new ArrayList<IMessage>();
	/**
	 * Counts messages added to the list during this screen's life (sent, received live, restored
	 * and resent special types) and drives checkTipMessages; rows loaded from storage in
	 * loadMessages are not counted, so it starts from 0 on each open.
	 */
	private int messageCount = 0;
	/**
	 * Counts tip rows this screen appended to messages, from both addTimeoutTip and
	 * checkTipMessages.
	 */
	int tipCount = 0;
	private TextView endQueryText;
	/**
	 * Only compared with "1" in checkTipMessages; a null value takes the non-"1" branch.
	 */
	String dispatchMode;
	/**
	 * Opened in onCreate under the chatId name, so each partner has a separate file;
	 * setQueryEnabled writes through prefsEditor and loadMessages reads it back.
	 */
	private SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	private PhotoPicker resultHelper = new PhotoPicker(this);
	StoreEmployeeList employee;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat2);
		context = this;
		assistantCount = 0;
		// chatId names the SharedPreferences file opened below, the SDK conversation and every
		// MessageDao query on this screen.
		chatId = getIntent().getStringExtra("cid");
		chatName = getIntent().getStringExtra("cName");
		showTitle(chatName);
		prefs = getSharedPreferences(chatId, Context.MODE_PRIVATE);//获取数据
		prefsEditor = prefs.edit();
		// initViews must run before loadMessages, which writes into messageList and calls
		// setQueryEnabled on endQueryText; addTimeoutTip runs last because it notifies the adapter
		// that loadMessages creates.
		initViews();
		loadMessages();
		loadHistory(chatId);
		//更新未读消息状态
		MessageDao.getInstance().markAsRead(chatId, userId);
		addTimeoutTip();
	}
	/**
	 * Appends a type-1104 tip row only when the row from findLatestUnuploaded was sent to this
	 * user, is not type 15, 16 or 17, and is more than 1000*60*60*2 = 7,200,000 ms old; a row
	 * stamped 3 hours ago adds the tip, one from 90 minutes ago does not. The row's datetime must
	 * parse as a long.
	 */
	private void addTimeoutTip() {
		IMessage last = MessageDao.getInstance().findLatestUnuploaded(userId, chatId);
		if (last == null) {
			return;
		}
		if (!last.getTo().equals(userId)) {
			// 最后一条消息不是对方发的
			return;
		}
		if (last.getType() == 15 || last.getType() == 16 || last.getType() == 17) {
			return;
		}
		long now = System.currentTimeMillis(), lastSend = Long.parseLong(last.getDatetime());
		if (now - lastSend > 1000*60*60*2) {
			// 最后一条消息已经超过两小时
			IMessage tip = new IMessage();
			tip.setType(1104);
			tipCount ++;
			messages.add(tip);
			adapter.notifyDataSetChanged();
			//更新未读消息状态
			MessageDao.getInstance().markAsReadByUid(userId, chatId);
		}
	}
	
	/**
	 * Makes sure a type-1107 row heads the stored conversation, fills messages from MessageDao,
	 * decides the end-query state and builds the adapter with the partner and the current user.
	 */
	private void loadMessages() {
		IMessage firstMessage = MessageDao.getInstance().findFirstMessage(chatId, userId);
		// A missing 1107 row is stamped 10,000 ms before the first stored message (first at
		// 5,000,000 gives 4,990,000), or at the current time for an empty chat, and is saved
		// before the load below so it is included in it.
		if (firstMessage == null || firstMessage.getType() != 1107) {
			// 加入咨询记录信息
			IMessage myinfo = new IMessage();
			myinfo.setType(1107);
			myinfo.setUid(userId);
			myinfo.setCid(chatId);
			myinfo.setFrom(chatId);
			myinfo.setTo(userId);
			myinfo.setDatetime(String.valueOf(firstMessage != null? Long.parseLong(firstMessage.getDatetime()) - 10000:System.currentTimeMillis()));
			MessageDao.getInstance().saveMessageWithChildren(myinfo);
		}
		// Fills the messages field in place; the size() - 1 lookups below read the last loaded
		// row.
		MessageDao.getInstance().loadMessages(0, chatId, userId, messages);
		String sendTime = "";
		// When the last row is an unread type 1 or 2, the state comes from the first type-9 row's
		// datetime: more than 10 minutes old, or no type-9 row at all, enables the control. Sent
		// 15 minutes ago gives 15.0 > 10.0 and enables it; 4 minutes ago disables it.
		if (messages.get(messages.size() - 1).getIsread() == 0 && (messages.get(messages.size() - 1).getType() == 1 || messages.get(messages.size() - 1).getType() == 2)) {
			for (IMessage imesage: MessageDao.getInstance().getMessages(chatId, userId)) {
				if (imesage.getType() == 9) {
					sendTime = imesage.getDatetime();
					break;
				}
			}
			boolean queryEnable = false;
			if (StringUtils.isNotEmpty(sendTime)) {
				//当前时间
				double curDate = System.currentTimeMillis(); 
				long curDate1 = Long.parseLong(sendTime);
				// 时间差值
				double reduceTime = (curDate - curDate1) / 1000.0 / 60.0;//分钟
				if (reduceTime > 10.0) {
					queryEnable = true;
				}
				else {
					queryEnable = false;
				}
			}
			else {
				queryEnable = true;
			}
			if (queryEnable) {
				setQueryEnabled(true);
			}
			else {
				setQueryEnabled(false);
			}
		}
		else {
			// Otherwise the stored flag decides, with a missing value read as "close"; onEvent
			// also writes "open" into another chat's file when a type 1 or 2 arrives for it, which
			// this branch reads when that chat is opened.
			String tag = prefs.getString("pref_close_query_state", "close");
			if (tag.equals("open")) {
				setQueryEnabled(true);
			}
			else {
				setQueryEnabled(false);
			}
		}
		LogUtils.w("IMessageData 聊天记录："+messages.size());
		// The partner comes from MessageDao, while the current user's name, avatar, uid and type
		// are read from PrefsHelper.
		IUser user = MessageDao.getInstance().findUser(userId, chatId);
		IUser myUser = new IUser();

		myUser.setUsername(PrefsHelper.getString("pref_user_realname"));
		LogUtils.w("myRealName======"+PrefsHelper.getString("pref_user_realname"));
		myUser.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
		myUser.setUid(PrefsHelper.getString("pref_user_uid"));
		myUser.setUsertype(PrefsHelper.getString("pref_user_usertype"));
		
        // Passing the same list object lets later appends to messages show after
        // notifyDataSetChanged without rebuilding the adapter.
        adapter = new MessageAdapter(context, messages, user, myUser);
        messageList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((ListView)messageList.getRefreshableView()).setSelection(messages.size());
        // Pull-from-start is enabled only when 25 or more rows were loaded; fewer rows leave
        // pulling disabled.
        if(messages.size() >= 25){
        	messageList.setMode(Mode.PULL_FROM_START);
        }else{
        	messageList.setMode(Mode.DISABLED); 
        }
        messageList.setOnRefreshListener(new ChatRefreshListener2(this));
	}
	/**
	 * Binds every view and attaches its listener object, each given this activity; the input also
	 * gets the draft that onPause saved for the same chatId and userId.
	 */
	private void initViews() {
		showBackButton();
		backButton = (ImageView)findViewById(R.id.back_button);
		endQueryText = (TextView)findViewById(R.id.end_query);
		attachButton = (View)findViewById(R.id.attach_button);
		attachButton.setOnClickListener(new SendButtonClickListener(this));
		emojiPanel = (View)findViewById(R.id.emoji_panel);
		inputField = (EditText)findViewById(R.id.input_field);
		inputField.setOnTouchListener(new ChatInputTouchListener(this));
		inputField.setOnKeyListener(new EnterKeySendListener(this));
		inputField.addTextChangedListener(textWatcher);
		LogUtils.w("草稿。。。。"+chatId+"||"+userId+MessageDao.getInstance().getDraftContent(chatId, userId));
		inputField.setText(MessageDao.getInstance().getDraftContent(chatId, userId));
		backButton.setOnClickListener(new TogglePanelClickListener(this));
		messageList = (PullToRefreshListView) findViewById(R.id.message_list);
		hintText = (TextView)findViewById(R.id.hint_text);
    	Handler handler = new Handler();
    	closeButton = (View)findViewById(R.id.close_button);
    	closeButton.setOnClickListener(new HidePanelClickListener(this));
		endQueryText.setText("结束咨询");
        endQueryText.setOnClickListener(new TagDialogClickListener(this));
        sendButton = (View)findViewById(R.id.send_button);
        sendButton.setOnClickListener(new AddTagClickListener2(this));
        moreButton = (View)findViewById(R.id.more_button);
        moreButton.setOnClickListener(new AttentionClickListener(this));
        orderButton = (View)findViewById(R.id.order_button);
        orderButton.setOnClickListener(new ShareClickListener(this));
        businessButton = (View)findViewById(R.id.business_button);
        // The business button shows only when pref_user_isbusiness is "1"; a missing value
        // defaults to "0" and hides it.
        if (PrefsHelper.getStringOrDefault("pref_user_isbusiness", "0").equals("1")) {
			businessButton.setVisibility(View.VISIBLE);
		}else {
			businessButton.setVisibility(View.GONE);
		}
		businessButton.setOnClickListener(new DrugListClickListener(this));
        photoButton = (View)findViewById(R.id.photo_button);
        photoButton.setOnClickListener(new ChatActionClickListener(this));
        titleText = (TextView)findViewById(R.id.title_text);
	}
	
	/**
	 * Sets the control's color and enabled flag and stores "open" or "close" in the per-chat
	 * prefs; commit writes synchronously, so the value is on disk before the next loadMessages
	 * reads it.
	 */
	void setQueryEnabled(boolean enabled) {
		if (enabled) {
			this.endQueryText.setTextColor(getResources().getColor(R.color.white));
			this.endQueryText.setEnabled(true);
			prefsEditor.putString("pref_close_query_state", "open");
			prefsEditor.commit();
		}
		else {
			this.endQueryText.setTextColor(getResources().getColor(R.color.gray77));
			this.endQueryText.setEnabled(false);
			prefsEditor.putString("pref_close_query_state", "close");
			prefsEditor.commit();
		}
	}
	
	// 拉黑
	void showBlockConfirm(String text, String reason) {
		// The confirm listener receives text and reason and acts only if the user confirms.
		final MessageDialog d = new MessageDialog(context);
		d.setMessage("拉黑对方后，你将不再收到对方的消息，是否确认？");
		d.setConfirmListener(new ClearChatDialogListener(this, text, reason));
		d.show();
	}
	/**
	 * Builds the signed setBlackEmployeeUrl with id and refreshid, shows the default loading
	 * dialog and keeps the handler so onDestroy can cancel an unfinished request.
	 */
	void requestDetail(String id, String refreshid) {
		String url = ApiUrls.buildSignedUrl(ApiUrls.setBlackEmployeeUrl, id, refreshid);
		LoadingDialog.showDefault(context);
		LogUtils.w("url:" + url);
		requestHandler = sendGet(url, new BlacklistCallback(this));
	}
	
	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(ChatActivityEmployee.this.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when the input method manager reports itself active.
		if(imm.isActive()){
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}
    /**
     * An empty string returns without doing anything, and no network only shows a toast, so no row
     * is saved in either case. Otherwise the SMessage's string form becomes the SDK text body, the
     * same kind of body onEvent parses back with Gson.
     */
    void sendTextMessage(String text, final boolean isResend){
    	if(!"".equals(text)){
    		if (!NetworkUtils.isNetworkAvailable(context)) {
				ToastUtils.showShort("网络状态不佳");
				return;
			}
			else {
				// 创建一个本地会话
				EMConversation conversation = EMChatManager.getInstance().getConversation(chatId);
				// 创建一条文本消息
				final EMMessage message = EMMessage.createSendMessage(Type.TXT);
				message.setChatType(ChatType.Chat);
				SMessage msg = new SMessage();
				msg.setFrom(userId);
				msg.setTo(chatId);
				msg.setType(1);
				msg.setName(PrefsHelper.getString("pref_user_username"));
				msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
				// Every outgoing builder here uses avatarUrl when it is non-empty and falls back
				// to the stored pref_user_avatar.
				if (StringUtils.isNotEmpty(avatarUrl)) {
					msg.setAvatar(avatarUrl);
				}
				else {
					msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
				}

				msg.setPhone(PrefsHelper.getString("pref_user_phone"));
				msg.setMessage(text);
				TextMessageBody body = new TextMessageBody(msg.toString());
				message.addBody(body);
				message.setReceipt(chatId);
				conversation.addMessage(message);
				// The local row is saved under the SDK message's own msgTime, the timestamp that
				// later status updates match on.
				messages.add(MessageDao.getInstance().saveSentMessage(msg, message.getMsgTime()));
				EMChatManager.getInstance().sendMessage(message, new SendMessageCallback2(this,message));
				messageCount ++;
				// Counting before notifying lets a tip row added by checkTipMessages appear right
				// after the new message in the same refresh.
				checkTipMessages();
				adapter.notifyDataSetChanged();
				((ListView)messageList.getRefreshableView()).setSelection(messages.size());
			}
    	}
    }
    

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed;
		// While the emoji panel is open, any key only closes the panel and is consumed; the back
		// key then stays on this screen.
		if (emojiPanel.getVisibility() == View.VISIBLE) {
			emojiPanel.setVisibility(View.GONE);
			consumed = true;
		}
		else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}
	@Override
	public void onEvent(EMNotifierEvent event) {
		EMMessage emmessage2=((EMMessage) event.getData());
        // Only a text body holding SMessage JSON is reported here; the assistant's images and
        // plain texts go on to the switch below.
        String eb2 = MessageNotifier.textOf(emmessage2);
        SMessage msg2 = MessageNotifier.parseSMessage(eb2);
        if (msg2 != null) {
            openWebPage(userId,msg2.getFrom(),userId,"1", eb2, ((EMMessage) event.getData()).getMsgId(), 3, emmessage2.getMsgTime());
        }
        switch (event.getEvent()) {
        case EventNewMessage:
            final EMMessage emmessage = (EMMessage) event.getData(); // 新消息事件
        	LogUtils.w("new Message=========ChatActivityEmployee");
        	if (emmessage.getChatType() == ChatType.Chat) {
            	// Sender 1026756 is handled apart: text bodies are saved as type 1 and images as
            	// type 2 with their remote URL, under the name 消息助手 and flag 0. They are only
            	// counted in assistantCount and never added to this screen's list.
            	if (emmessage.getFrom().equals("1026756")) {
    				if (emmessage.getType() == Type.TXT) {
    					TextMessageBody body = (TextMessageBody) emmessage.getBody();
    					SMessage message = new SMessage();
    					message.setTo(PrefsHelper.getString("pref_user_uid"));
    					message.setFrom("1026756");
    					message.setName("消息助手");
    					message.setMessage(body.getMessage());
    					message.setType(1);
    					MessageDao.getInstance().saveReceivedMessage(message, emmessage.getMsgId(), 0, emmessage.getMsgTime(), emmessage.getFrom(), "");
    					assistantCount++;
    				}
    				if (emmessage.getType() == Type.IMAGE) {
    					ImageMessageBody body = (ImageMessageBody) emmessage.getBody();
    					SMessage message = new SMessage();
    					message.setTo(PrefsHelper.getString("pref_user_uid"));
    					message.setFrom("1026756");
    					message.setName("消息助手");
    					message.setMessage(body.getRemoteUrl());
    					message.setType(2);
    					MessageDao.getInstance().saveReceivedMessage(message, emmessage.getMsgId(), 0, emmessage.getMsgTime(), emmessage.getFrom(), "");
    					assistantCount++;
    				}
				}
            	else {
                	// Any other sender's body is parsed with Gson as SMessage; a message from the
                	// current partner is saved with flag 1 and appended on the UI thread, anything
                	// else is saved with flag 0 and counted in assistantCount.
                	TextMessageBody eb = (TextMessageBody) emmessage.getBody();
                    String ebb = eb.getMessage();
            		SMessage msg = new Gson().fromJson(ebb, SMessage.class);
            		if (msg.getFrom().equals(getChatId())) {
						final IMessage chatCommon = MessageDao.getInstance().saveReceivedMessage(msg,
								emmessage.getMsgId(), 1, emmessage.getMsgTime(),
								emmessage.getFrom(), eb.getMessage());
						// The list the adapter reads changes on the UI thread only.
						this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								messages.add(chatCommon);
								messageCount ++;
								checkTipMessages();
							}
						});
						this.runOnUiThread(new LoadHistoryRunnable(this, msg, emmessage));
					}
            		else {
            			if (msg.getType() == 1 || msg.getType() == 2) {
							// These locals hide the fields and open the sender's own per-chat
							// file, so the current chat's end-query state is not touched.
							SharedPreferences prefs =context.getSharedPreferences(msg.getFrom(), Context.MODE_PRIVATE);// 获取数据
							SharedPreferences.Editor prefsEditor = prefs.edit();
							prefsEditor.putString("pref_close_query_state", "open");
							prefsEditor.commit();
						}
						MessageDao.getInstance().saveReceivedMessage(msg,
								emmessage.getMsgId(), 0, emmessage.getMsgTime(),
								emmessage.getFrom(), eb.getMessage());
						assistantCount++;
					}
                	
				}
            }
    		// Any nonzero assistantCount triggers ShowCountRunnable on the UI thread after each
    		// new-message event.
    		if (assistantCount > 0) {
				this.runOnUiThread(new ShowCountRunnable(this));
			}
            break;
        // A delivery ack for a message sent to the current partner sets the matching local row's
        // status to 1.
        case EventDeliveryAck:
        	EMMessage em=(EMMessage) event.getData();
        	if (em.getChatType() == ChatType.Chat && em.getTo().equals(getChatId())) {
				MessageDao.getInstance().updateSendStatusByTime(em.getMsgId(), em.getMsgTime(), 1);
            }
        	break;
        case EventReadAck:
        	break;
        default:
            break;
        }
    }
	
	public String getChatId() {
		return chatId;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
        MessageNotifier.getInstance().addActivity(this);
        EMChatManager.getInstance().registerEventListener(this,
        		new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck });
        restoreMessages();
        inputField.clearFocus();
        TrackingHelper.pauseTracking(context);
	}
	/**
	 * Appends each row MessageDao reports as unread, counting each and checking tips after each,
	 * then marks the chat read; a null or empty result returns before marking anything.
	 */
	private void restoreMessages() {
		List<IMessage> restoredRecs = MessageDao.getInstance().findUnreadMessages(chatId, userId);
		if (restoredRecs == null || restoredRecs.size() <= 0) {
			return;
		}
		for (IMessage rec : restoredRecs) {
			messages.add(rec);
			messageCount ++;
			checkTipMessages();
		}
		// On the first onResume the adapter already exists from onCreate, but the check keeps a
		// refresh from running without one.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
	        ((ListView)messageList.getRefreshableView()).setSelection(messages.size());
		}
		//更新未读消息状态
		MessageDao.getInstance().markAsRead(chatId, userId);
	}
	
	@Override
	protected void onStop() {
		LogUtils.w("stop===chatActivity");
		EMChatManager.getInstance().unregisterEventListener(this);
	    MessageNotifier.getInstance().removeActivity(this);
	    //更新未读消息状态
		MessageDao.getInstance().markAsRead(chatId, userId);
		MessageDao.getInstance().markAsRead(chatId, userId);
		super.onStop();
	}
	
	/**
	 * Requests employeeInfoUrl signed with userId and the given chat user; EmployeeInfoCallback
	 * handles the reply, and the handler is kept so onDestroy can cancel it.
	 */
	public void loadHistory(String chatUser) {
		String url = ApiUrls.buildSignedUrl(ApiUrls.employeeInfoUrl, userId, chatUser);
		LogUtils.e("========="+url);
		historyHandler = sendGet(url, new EmployeeInfoCallback(this));
	}
	
	/**
	 * Uses exact equality, and messageCount only grows, so each tip is added at most once per
	 * screen life. With dispatchMode "1" the 20th message appends a 1102 row; otherwise the 10th
	 * appends a 1105 row. Tip rows themselves do not raise messageCount.
	 */
	private void checkTipMessages() {
		if (messageCount == 20 && "1".equals(dispatchMode)) {
			IMessage message = new IMessage();
			message.setType(1102);
			tipCount ++;
			messages.add(message);
		}
		if (messageCount == 10 && !"1".equals(dispatchMode)) {
			IMessage message = new IMessage();
			message.setType(1105);
			tipCount ++;
			messages.add(message);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1214 is the one showDrugList starts; a successful result carrying choosedDrug
		// sends that list as a new message.
		if (requestCode == 1214 && resultCode == Activity.RESULT_OK) {
			if (data.getSerializableExtra("choosedDrug") != null) {
				sendDrugList((List<DrugList>) data.getSerializableExtra("choosedDrug"));
			}
		}
		// Every result, including 1214, is also handed to the photo picker helper, which gets
		// ChatImagePickCallback for picked images.
		resultHelper.handleResult(requestCode, resultCode, data, new ChatImagePickCallback(this));
	}
	
	/**
	 * 发送一条图片消息，先上传图片文件
	 * 
	 * @param file
	 *            上传的图片文件
	 */
	void sendImage(final File file) {
		LogUtils.w("发送图片");
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络状态不佳");
			return;
		}
		else {
			// No SDK message is built here: the row stores the local file path as its text, and
			// the upload callback receives sendTime to find that row again.
			SMessage msg = new SMessage();
			msg.setFrom(userId);
			msg.setTo(chatId);
			msg.setType(2);
			msg.setName(PrefsHelper.getString("pref_user_username"));
			msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
			if (StringUtils.isNotEmpty(avatarUrl)) {
				msg.setAvatar(avatarUrl);
			}
			else {
				msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
			}
			msg.setPhone(PrefsHelper.getString("pref_user_phone"));
			msg.setMessage(file.getAbsolutePath());
			Long sendTime = System.currentTimeMillis();
			messages.add(MessageDao.getInstance().saveSentMessage(msg, sendTime));
			messageCount++;
			checkTipMessages();
			adapter.notifyDataSetChanged();
			HttpHelper.uploadFile(file, HttpHelper.dirIm, new SendImageMessageCallback(this, sendTime));
		}
	}
	
	
	/**
	 * Posts the begin-chat request only when pref_dispatch_end is "true" or absent, since the
	 * default is "true"; any other value skips the call.
	 */
	void sendBeginQuery(final String desc, String goodsinfo, String imid) {
		// 同步接诊
		if (prefs.getString("pref_dispatch_end", "true").equals("true")) {
			String url = ApiUrls.buildSignedUrl(ApiUrls.beginChatsUrl, desc, goodsinfo, imid);
			LogUtils.w("url==begin="+url);
			sendPersistentPost(url, new DispatchStateCallback(this));
		}
	}
	
	final void sendEndQuery(String scorenum) {
		// The score goes into the signed URL with userId and chatId; the log line reads the last
		// row, so messages must not be empty here.
		String url = ApiUrls.buildSignedUrl(ApiUrls.endChatsUrl, userId, chatId, scorenum);
		LogUtils.w("url==end="+url+"=message="+messages.get(messages.size() - 1).getMessage());
		sendEndQueryUrl(url);
	}
	
	public void sendEndQueryUrl(String url) {
		sendGet(url, new EndChatCallback(this));
	}
	
	public void openPicker() {
		// The picked image comes back through onActivityResult to resultHelper.
		resultHelper.pick(1, null);
	}
	
	public void showServiceCard() {
		// Returns without showing anything until employee is set. The card text is the formatted
		// service count wrapped as 【已服务:N人】 followed by the signature, and the link is the share
		// URL signed with the employee's uid.
		if (employee == null) {
			return;
		}
		ShareDialog shareDialog = new ShareDialog(context);
		shareDialog.setStoreAddress("【已服务:" + NumberFormatUtils.formatCount(employee.serviceNum) + "人】" + employee.signature);
		shareDialog.setDrugName(employee.userName);
		shareDialog.setImageUrl(employee.avatar);
		shareDialog.setLink(ApiUrls.buildSignedUrl(ApiUrls.shareEmployeeUrl, employee.uid));
		shareDialog.showShareOptions(7);
	}
	
	/**
	 * Works like sendTextMessage but carries a caller-chosen type and imuserName as the ImId, with
	 * no message text and no network check.
	 */
	public void sendMessageOfType(int type, String imuserName) {
		EMConversation conversation = EMChatManager.getInstance().getConversation(chatId);
		// 创建一条文本消息
		final EMMessage message = EMMessage.createSendMessage(Type.TXT);
		message.setChatType(ChatType.Chat);
		SMessage msg = new SMessage();
		msg.setFrom(userId);
		msg.setTo(chatId);
		msg.setType(type);
		msg.setImId(imuserName);
		msg.setName(PrefsHelper.getString("pref_user_username"));
		msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
		if (StringUtils.isNotEmpty(avatarUrl)) {
			msg.setAvatar(avatarUrl);
		}
		else {
			msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
		}

		msg.setPhone(PrefsHelper.getString("pref_user_phone"));
		TextMessageBody body = new TextMessageBody(msg.toString());
		message.addBody(body);
		message.setReceipt(chatId);
		conversation.addMessage(message);
		messages.add(MessageDao.getInstance().saveSentMessage(msg, message.getMsgTime()));
		EMChatManager.getInstance().sendMessage(message, new TextSendCallback(this, message));
		messageCount ++;
		checkTipMessages();
		adapter.notifyDataSetChanged();
		((ListView)messageList.getRefreshableView()).setSelection(messages.size());
	}
	
	public void resendMessage(IMessage message) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络状态不佳");
			return;
		}
		// Types other than 1, 2, 7, 8, 9 and 14 fall through the switch and are not resent.
		switch (message.getType()) {
			case 1:
				resendText(message);
				break;
			case 2:
				resendImage(message);
				break;
			case 7:
			case 8:
			case 9:
				resendSpecialMessage(message);
				break;
			case 14:
				resendDrugList(message);
				break;
		}
	}
	
	/**
	 * Reuses the row's original datetime as the lookup key, builds a fresh SDK message, marks the
	 * row status 2 in the database and the list with the new msgId, and only then sends;
	 * MessageSendCallback receives sendTime to find the row again.
	 */
	private void resendText(final IMessage message) {
		LogUtils.w("reSendTextMessage=========");
		final Long sendTime = Long.parseLong(message.getDatetime());
		EMConversation conversation = EMChatManager.getInstance().getConversation(chatId);
		// 创建一条文本消息
		final EMMessage message1 = EMMessage.createSendMessage(Type.TXT);
		message1.setChatType(ChatType.Chat);
		SMessage msg = new SMessage();
		msg.setFrom(userId);
		msg.setTo(chatId);
		msg.setType(1);

		msg.setName(PrefsHelper.getString("pref_user_username"));
		msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
		if (StringUtils.isNotEmpty(avatarUrl)) {
			msg.setAvatar(avatarUrl);
		}
		else {
			msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
		}
		msg.setPhone(PrefsHelper.getString("pref_user_phone"));
		msg.setMessage(message.getMessage());
		TextMessageBody body1 = new TextMessageBody(msg.toString());
		LogUtils.w("chatCommon"+msg);
		message1.addBody(body1);
		message1.setReceipt(chatId);
		conversation.addMessage(message1);
		MessageDao.getInstance().updateSendStatusByTime(message1.getMsgId(), sendTime, 2);
		updateMessageStatus(messages, message1.getMsgId(), 2, null, sendTime);
		adapter.notifyDataSetChanged();

		EMChatManager.getInstance().sendMessage(message1, new MessageSendCallback(this, message1, sendTime));
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Resends an image in one of two ways, keyed on whether the stored text is already a remote
	 * URL.
	 */
	private void resendImage(final IMessage message) {
		LogUtils.w("reSendTextMessage=========");
		final Long sendTime = Long.parseLong(message.getDatetime());
		final Long requestTime = System.currentTimeMillis();
		// An already uploaded URL is sent directly as a type-2 text body; the row's datetime is
		// moved from sendTime to requestTime in both the database and the list, and the callback
		// gets both values.
		if (message.getMessage().startsWith("http")) {
			EMConversation conversation = EMChatManager.getInstance().getConversation(chatId);
			// 创建一条文本消息
			final EMMessage message1 = EMMessage.createSendMessage(Type.TXT);
			message1.setChatType(ChatType.Chat);
			SMessage msg = new SMessage();
			msg.setFrom(userId);
			msg.setTo(chatId);
			msg.setType(2);

			msg.setName(PrefsHelper.getString("pref_user_username"));
			msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
			if (StringUtils.isNotEmpty(avatarUrl)) {
				msg.setAvatar(avatarUrl);
			}
			else {
				msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
			}
			msg.setPhone(PrefsHelper.getString("pref_user_phone"));
			msg.setMessage(message.getMessage());
			TextMessageBody body1 = new TextMessageBody(msg.toString());
			LogUtils.w("chatCommon"+msg);
			message1.addBody(body1);
			message1.setReceipt(chatId);
			conversation.addMessage(message1);
			MessageDao.getInstance().updateSentMessage(null, requestTime, sendTime, 2);
			updateMessageStatus(messages, null, 2, ""+requestTime, sendTime);
			EMChatManager.getInstance().sendMessage(message1, new ImageMessageSendCallback(this, message1, requestTime, sendTime));
		}
		else {
			// A local path is uploaded again only if the file still exists; a missing file leaves
			// the row unchanged and sends nothing.
			File file = new File(message.getMessage());
			if (file.exists()) {
				
				SMessage msg = new SMessage();
				msg.setFrom(userId);
				msg.setTo(chatId);
				msg.setType(2);
				msg.setName(PrefsHelper.getString("pref_user_username"));
				msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
				if (StringUtils.isNotEmpty(avatarUrl)) {
					msg.setAvatar(avatarUrl);
				}
				else {
					msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
				}
				msg.setPhone(PrefsHelper.getString("pref_user_phone"));
				msg.setMessage(file.getAbsolutePath());
				MessageDao.getInstance().updateSentMessage(null, requestTime, sendTime, 2);
				updateMessageStatus(messages, null, 2, ""+requestTime, sendTime);
				HttpHelper.uploadFile(file, HttpHelper.dirIm, new ImageUrlRequestCallback(this, requestTime));
			}
		}
	}
	
	/**
	 * Scans the given list and updates every row whose datetime parses to the given value, so
	 * duplicate timestamps are all changed; rows with a null datetime are skipped. msgId and
	 * messageTime apply only when non-empty. A row at 5000 with messageTime "7000" ends with
	 * status state and datetime "7000", so later lookups must use 7000.
	 */
	public void updateMessageStatus(List<IMessage> list, String msgId, int state, String messageTime, Long datetime) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getDatetime() != null) {
					if (Long.parseLong(list.get(i).getDatetime()) == datetime) {
						IMessage message = list.get(i);
						if (msgId != null && !"".equals(msgId)) {
							message.setMsgid(msgId);
						}
						message.setIssuccess(state);
						if (messageTime != null && !"".equals(messageTime)) {
							message.setDatetime(messageTime);
						}
						messages.set(i, message);
					}
				}
			}
		}
	}
	
	/**
	 * Resends types 7, 8 and 9 with only the type and sender fields, no message text. The empty
	 * msgId leaves the row's id unchanged, its datetime becomes the new SDK msgTime, and unlike
	 * the other resends it counts toward tips.
	 */
	public void resendSpecialMessage(final IMessage message) {
		LogUtils.w("reSendQiuMessage=========");
		final Long sendTime = Long.parseLong(message.getDatetime());
		EMConversation conversation = EMChatManager.getInstance().getConversation(chatId);
		// 创建一条文本消息
		final EMMessage message1 = EMMessage.createSendMessage(Type.TXT);
		message1.setChatType(ChatType.Chat);
		SMessage msg = new SMessage();
		msg.setFrom(userId);
		msg.setTo(chatId);
		msg.setType(message.getType());
		msg.setName(PrefsHelper.getString("pref_user_username"));
		msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
		if (StringUtils.isNotEmpty(avatarUrl)) {
			msg.setAvatar(avatarUrl);
		}
		else {
			msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
		}
		msg.setPhone(PrefsHelper.getString("pref_user_phone"));
		TextMessageBody body1 = new TextMessageBody(msg.toString());
		message1.addBody(body1);
		message1.setReceipt(chatId);
		conversation.addMessage(message1);
		MessageDao.getInstance().updateSentMessage(null, message1.getMsgTime(), sendTime, 2);
		updateMessageStatus(messages, "", 2, ""+message1.getMsgTime(), sendTime);
		adapter.notifyDataSetChanged();
		EMChatManager.getInstance().sendMessage(message1, new MessageTimeSendCallback(this, message1));
		messageCount ++;
		checkTipMessages();
		adapter.notifyDataSetChanged();
		((ListView)messageList.getRefreshableView()).setSelection(messages.size());
	}
	@Override
	protected void onPause() {
		super.onPause();
		LogUtils.w("onPause===================");
		// The draft saved here is what initViews puts back in the input on the next open of this
		// chat.
		MessageDao.getInstance().saveDraft(chatId, userId, inputField.getText().toString());
		TrackingHelper.resumeTracking(context);
	}
	
	/**
	 * convertDrugs never returns null, so the size check is what stops an empty list. Both target
	 * screens are started with request 1214, so a list chosen there comes back through
	 * onActivityResult and is sent.
	 */
	public void showDrugList(IMessage message) {
		List<DrugList> drugs = convertDrugs(message.getDrugList());
		LogUtils.w("用药单1=========="+message.getDrugList());
		LogUtils.w("用药单2=========="+drugs);
		if (drugs == null || drugs.size() <= 0) {
			return;
		}
		LogUtils.w("用药单2=========="+drugs.get(0));
		boolean isSelf = isSelfMessage(message);
		if (isSelf) {
			Intent intent = new Intent(context, EmployeeSeeSelfDrugListActivity.class);
			intent.putExtra("drugList", (Serializable) drugs);
			startActivityForResult(intent, 1214);
		}
		else {
			Intent intent = new Intent(context, EmployeeSeeCommonDrugListActivity.class);
			intent.putExtra("drugList", (Serializable) drugs);
			startActivityForResult(intent, 1214);
		}
	}
	
	public boolean isSelfMessage(IMessage message) {
		// A message counts as the user's own when its sender equals the stored pref_user_uid.
		return PrefsHelper.getString("pref_user_uid").equals(message.getFrom());
	}
	
	/**
	 * Copies each stored drug row field by field into a DrugList; null input yields an empty list,
	 * never null.
	 */
	public List<DrugList> convertDrugs(List<IDrugList> drugs) {
		List<DrugList> myDrugs = new ArrayList<DrugList>();
		if (drugs != null) {
			for (IDrugList drugList : drugs) {
				DrugList object = new DrugList();
				object.setDrugNum(drugList.getDrugnumber());
				object.setDrugId(drugList.getDrugid());
				object.setNumberType(drugList.getNumberType());
				object.setDrugPrice(drugList.getDrugprice());
				object.setDrugPic(drugList.getDrugpic());
				object.setPack(drugList.getPack());
				object.setXiyao(drugList.getXiyao());
				object.setYibao(drugList.getYibao());
				object.setOTC(drugList.getOtc());
				object.setDrugName(drugList.getDrugname());
				myDrugs.add(object);
			}
		}
		return myDrugs;
	}
	
	/**
	 * A null or empty list returns before the network check; otherwise the list is sent as a
	 * type-14 body and saved under the SDK message's msgTime like a text message.
	 */
	private void sendDrugList(List<DrugList> drugs) {
		if (drugs == null || drugs.size() == 0) {
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showShort("网络状态不佳");
			return;
		}
		else {
			EMConversation conversation = EMChatManager.getInstance().getConversation(chatId);
			final EMMessage message = EMMessage.createSendMessage(Type.TXT);
			message.setChatType(ChatType.Chat);
			
			SMessage msg = new SMessage();
			msg.setFrom(userId);
			msg.setTo(chatId);
			msg.setType(14);

			msg.setName(PrefsHelper.getString("pref_user_username"));
			msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
			if (StringUtils.isNotEmpty(avatarUrl)) {
				msg.setAvatar(avatarUrl);
			}
			else {
				msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
			}
			msg.setPhone(PrefsHelper.getString("pref_user_phone"));
			msg.setDrugList((ArrayList) drugs);
			
			TextMessageBody body = new TextMessageBody(msg.toString());
			
			message.addBody(body);
			message.setReceipt(chatId);
			conversation.addMessage(message);
			messages.add(MessageDao.getInstance().saveSentMessage(msg,
					message.getMsgTime()));
			
			EMChatManager.getInstance().sendMessage(message, new TextSendListCallback(this, message));
			messageCount ++;
			checkTipMessages();
			adapter.notifyDataSetChanged();
			((ListView)messageList.getRefreshableView()).setSelection(messages.size());
		}
	}
	
	/**
	 * Works like resendText, but rebuilds the drug list from the row's stored entries through
	 * convertDrugs before sending as type 14.
	 */
	private void resendDrugList(final IMessage message) {
		LogUtils.w("reSendTextMessage=========");
		final Long sendTime = Long.parseLong(message.getDatetime());
		EMConversation conversation = EMChatManager.getInstance().getConversation(chatId);
		// 创建一条文本消息
		final EMMessage message1 = EMMessage.createSendMessage(Type.TXT);
		message1.setChatType(ChatType.Chat);
		SMessage msg = new SMessage();
		msg.setFrom(userId);
		msg.setTo(chatId);
		msg.setType(14);

		msg.setName(PrefsHelper.getString("pref_user_username"));
		msg.setUserType(PrefsHelper.getString("pref_user_usertype"));
		if (StringUtils.isNotEmpty(avatarUrl)) {
			msg.setAvatar(avatarUrl);
		}
		else {
			msg.setAvatar(PrefsHelper.getString("pref_user_avatar"));
		}
		msg.setPhone(PrefsHelper.getString("pref_user_phone"));
		msg.setDrugList((ArrayList) convertDrugs(message.getDrugList()));
		TextMessageBody body1 = new TextMessageBody(msg.toString());
		LogUtils.w("chatCommon"+msg);
		message1.addBody(body1);
		message1.setReceipt(chatId);
		conversation.addMessage(message1);
		MessageDao.getInstance().updateSendStatusByTime(message1.getMsgId(), sendTime, 2);
		updateMessageStatus(messages, message1.getMsgId(), 2, null, sendTime);
		adapter.notifyDataSetChanged();
		EMChatManager.getInstance().sendMessage(message1, new MessageSendCallback2(this, message1,sendTime));
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A list that is empty, or holds only the type-1107 row, means nothing was exchanged, so
		// the recent-contact entry is removed; pending HTTP requests are then cancelled.
		if (messages != null && messages.size() == 0) {
			MessageDao.getInstance().deleteUser(chatId, getUserId2());// 删除最近消息
		}
		if (messages != null && messages.size() == 1 && messages.get(0).getType() == 1107) {
			MessageDao.getInstance().deleteUser(chatId, getUserId2());// 删除最近消息
		}
		if (requestHandler != null) {
			requestHandler.cancel();
		}
		if (historyHandler != null) {
			historyHandler.cancel();
		}
	}
	
}
