/*
 * Runs the chat screen for one conversation, whose id comes from the "cid" intent extra. Stored
 * messages are loaded from MessageDao into the in-memory `messages` list, which backs a
 * MessageAdapter in a pull-to-refresh list. Outgoing text and images are saved locally and shown
 * first, then sent by HTTP GET or upload; callbacks get the send time so they can find the entry
 * later. Incoming messages arrive through EMChatManager events, registered in onResume and
 * unregistered in onStop. A SharedPreferences file named after the conversation id holds
 * "pref_close_query_state", which controls the end-consult button, and the draft is saved on pause
 * and restored on create.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMNotifierEvent.Event;
import com.easemob.chat.EMChatManager;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 * 
 * @Description: 微信聊天
 */
public class ChatActivityWeixin extends BaseActivity implements EMEventListener
{

	/**
	 * Read from the "cName" intent extra and shown as the toolbar title only when it is not null.
	 */
	private String chatName;
	private String subtitle;
	
	/**
	 * Conversation key used as the SharedPreferences file name and as the MessageDao key, and
	 * compared against the sender of incoming and acknowledged messages.
	 */
	String conversationId;

	private TextView nameView;
	private TextView descView;
	
	ImageView backButton;

	private TextView endConsultButton;

	/**
	 * Set to this in onCreate and used for the adapter, network checks and opening other
	 * conversations' preference files.
	 */
	Context context42;
	
	View dispatchButton;
	View panelView;
	
	TextView statusView;
	
	private TextWatcher textWatcher = new ChatTextWatcher(this);

	EditText inputEditText;
	/**
	 * Backs the adapter. Initial load, sends, unread reloads, received messages and tip entries
	 * all append to it.
	 */
	List<IMessage> messages = new ArrayList<IMessage>();
	
	/**
	 * The send and resend handlers are kept so onDestroy can cancel requests that are still
	 * pending.
	 */
	private HttpHandler sendHandler;
	private HttpHandler resendHandler;
	PullToRefreshListView listView;
	MessageAdapter adapter;
	/**
	 * Counts messages added while this screen exists. addTipMessages compares it for exact
	 * equality, so each tip is inserted at most once per count value reached.
	 */
	private int newMessageCount = 0;

	/**
	 * Grows for every incoming message stored as unread. It is only reset in onCreate, so once it
	 * is positive every later new-message event posts SetWeixinCountRunnable.
	 */
	int unreadCount;
	/**
	 * Incremented once for each tip entry that addTipMessages inserts.
	 */
	int tipCount = 0;
	
	
	/**
	 * Per-conversation preferences. prefsEditor is created from it in onCreate and used by
	 * setQueryOpen.
	 */
	private SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;

	View moreView;

	/**
	 * Receives activity results through onActivityResult and reports the picked image to
	 * ImageSelectCallback.
	 */
	private PhotoPicker pictureHelper = new PhotoPicker(this);

    /**
     * Compared against "0" in addTipMessages to decide whether the tip of type 1002 is added.
     */
    private String statusCode;
    
    /*
     * 
     * 顶部的聊天人名字，昵称，头像等信息获取
     * 
     * 聊天记录列表信息获取
     * 
     * 获取消息
     * 
     * 
     */
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		context42 = this;
		unreadCount = 0;
		
        conversationId = getIntent().getStringExtra("cid");
        chatName = getIntent().getStringExtra("cName");
        
        // Mode 0 is Context.MODE_PRIVATE. The file name is the conversation id, so this must run
        // after conversationId is read.
        prefs = getSharedPreferences(conversationId, 0);
 		prefsEditor = prefs.edit();
        
		// Must run before initChat, which uses listView and, through setQueryOpen,
		// endConsultButton and prefsEditor.
		initViews();
		
		initChat();
		
		// Called after loading, so messages shown at open are no longer returned as unread by
		// loadHistory.
		MessageDao.getInstance().markAsRead(conversationId, userId);
	}
	
	private void initChat() {
		// Fills the shared `messages` list in place rather than returning a new list.
		MessageDao.getInstance().loadMessages(0, conversationId, userId, messages);
		
		// 最后一条为未读的文字或图片消息时，按上次结束会话的时间决定按钮状态
		if(messages.get(messages.size()-1).getIsread()==0&&(messages.get(messages.size()-1).getType()==1||messages.get(messages.size()-1).getType()==2)){
			// Type 9 is the stored entry whose time the end decision uses. The first type 9 entry
			// in the returned order supplies the time string, parsed as epoch milliseconds.
			List<IMessage> model = MessageDao.getInstance().getMessages(conversationId, userId);
			String dateTime = "";
			for (IMessage iMessage : model) {
				if (iMessage.getType()==9) {
					dateTime = iMessage.getDatetime();
					break;
				}
			}
			if(StringUtils.isNotEmpty(dateTime)){
				 long endTime = Long.parseLong(dateTime);
				 long currentTime = System.currentTimeMillis();
				 double time = (double)currentTime - (double)endTime;
				 // Example: if the entry time is 15 minutes ago, time is 900000 ms, min is 15, and
				 // the button is enabled. At 5 minutes it is disabled, and exactly 10 minutes also
				 // disables it.
				 double min = time/1000/60;
				 if(min>10){
					 setQueryOpen(true);
				 }else{
					 setQueryOpen(false);
				 }
			}else{
				// No type 9 entry found, so the button is enabled.
				setQueryOpen(true);
			}
		}else{
			// Otherwise the state stored earlier for this conversation is reused. A missing key
			// defaults to "close", which disables the button.
			if (prefs.getString("pref_close_query_state","close").equals("open")) {
				setQueryOpen(true);
			}else{
				setQueryOpen(false);
			}
		}
		
		LogUtils.w("IMessageData 聊天记录："+messages.size());
		
		// The partner's profile comes from the DAO. The user's own profile is assembled from the
		// global PrefsHelper values, and both go to the adapter.
		IUser user = MessageDao.getInstance().findUser(userId, conversationId);
		
		IUser myUser = new IUser();//自己的信息
		myUser.setUsername(PrefsHelper.getString("pref_user_realname"));
		myUser.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
		myUser.setUid(PrefsHelper.getString("pref_user_uid"));
		myUser.setUsertype(PrefsHelper.getString("pref_user_usertype"));
		myUser.setPhone(PrefsHelper.getString("pref_user_phone"));
		adapter = new MessageAdapter(context42, messages, user,myUser);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		((ListView) listView.getRefreshableView()).setSelection(messages.size());
		
		// Pull-from-start refreshing through ChatRefreshListener is enabled only when at least 25
		// messages were loaded. With fewer, pulling is turned off.
		if (messages.size() >= 25) {
			listView.setMode(Mode.PULL_FROM_START);
		} 
		else {
			listView.setMode(Mode.DISABLED);
		}
		
		listView.setOnRefreshListener(new ChatRefreshListener(this));
	}
	
	
	private void initViews()
	{
		showBackButton();
		backButton = (ImageView) findViewById(R.id.ifv_toolbar_back);
		
		endConsultButton = (TextView) findViewById(R.id.tv_toolbar_rightbtn);
		endConsultButton.setVisibility(View.VISIBLE);
		
		dispatchButton = findViewById(R.id.send_btn);
		dispatchButton.setOnClickListener(new SendButtonClickListener2(this));
		panelView = findViewById(R.id.panel_chat);
		inputEditText = (EditText) findViewById(R.id.chat_message);
		inputEditText.setOnTouchListener(new ListTouchListener(this));
		inputEditText.setOnKeyListener(new EnterKeyListener(this));
		
		// Restores the draft that onPause saved for this conversation.
		inputEditText.setText(MessageDao.getInstance().getDraftContent(conversationId, userId));
		
		backButton.setOnClickListener(new ToolbarToggleListener(this));

		listView = (PullToRefreshListView) findViewById(R.id.list);
		nameView = (TextView) findViewById(R.id.tv_toolbar_title);
		descView = (TextView) findViewById(R.id.tv_toolbar_desc);
		
		if (chatName != null) {
			nameView.setText(chatName);
		}
		
		if (subtitle != null) {
			descView.setText(subtitle);
		}
		
		statusView = (TextView) findViewById(R.id.tv_toolbar_state);
		endConsultButton.setText("结束咨询");
		endConsultButton.setOnClickListener(new FinishChatClickListener(this));
		
		
		moreView = findViewById(R.id.more_btn);
		moreView.setOnClickListener(new AddTagButtonListener(this));
	}
	
	/**
	 * Posts the begin-chats request only when "pref_dispatch_end" is "true", which is also the
	 * default when the key is absent. The signed URL carries userId, conversationId and
	 * merchantId, and DispatchStatusCallback handles the reply.
	 */
	void requestDispatch(String merchantId) {
		if(prefs.getString("pref_dispatch_end", "true").equals("true")) 
		{
		    String url = ApiUrls.buildSignedUrl(ApiUrls.beginChatsUrl, 
		            userId, conversationId, merchantId);
	        sendPersistentPost(url, new DispatchStatusCallback(this));
		}
	}
	
	/**
	 * Builds the signed end-chats URL with the given status and hands it to sendMessage.
	 */
	final void notifyServer(String status) 
	{
		String url = ApiUrls.buildSignedUrl(ApiUrls.endChatsUrl, 
		        userId, conversationId, status);
	    sendMessage(url);
	}
	
	/**
	 * Issues an HTTP GET to the given URL, with CloseWeixinCallback handling the response. It does
	 * not build or store a chat message.
	 */
	public void sendMessage(String url) 
	{
		sendGet(url, new CloseWeixinCallback(this));
	}
	
	
	/**
	 * 启用或禁用结束咨询按钮，并记录状态
	 * @param openQuery 是否启用
	 */
	void setQueryOpen(    boolean openQuery) 
    {
        // Both branches commit the state synchronously, so initChat's fallback reads it the next
        // time this conversation opens.
        if (openQuery) 
        {
            endConsultButton.setTextColor(getResources().getColor(R.color.tv_highlight_green));
            endConsultButton.setEnabled(true);
            
            prefsEditor.putString("pref_close_query_state", "open");
            prefsEditor.commit();
        }
        else 
        {
        	endConsultButton.setTextColor(getResources().getColor(R.color.tv_info_coment));
            endConsultButton.setEnabled(false);
            
            prefsEditor.putString("pref_close_query_state", "close");
            prefsEditor.commit();
        }
		
    }

	protected void hideKeyboard() {
        final InputMethodManager inputMethodManager = (InputMethodManager)
            getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden from the decor view's window token, and only when the input
        // method manager reports it is active.
        if(inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
	
	public String getConversationId() {
		return conversationId;
	}
	
	final void sendText(final String text) 
	{
	    // An empty text is ignored. Without a network the user gets a toast and nothing is saved
	    // or shown.
	    if ("".equals(text)) 
	    {
	        return;
	    }
	    
	    if(!NetworkUtils.isNetworkAvailable(context42))
	    {
	    	ToastUtils.showShort("网络状态不佳");
	    	return;
	    }
	        
	        final SMessage smessage = new SMessage();
	        smessage.setFrom(userId);
	        smessage.setTo(conversationId);
	        smessage.setType(1);
	        smessage.setName(PrefsHelper.getString("pref_user_realname"));
	        smessage.setUserType(PrefsHelper.getString("pref_user_usertype"));
	        smessage.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
	        smessage.setPhone(PrefsHelper.getString("pref_user_phone"));
	        smessage.setMessage(text);
	        // This timestamp is stored with the message and identifies the entry afterwards, since
	        // list entries are matched by datetime.
	        long datetime = System.currentTimeMillis();
	        // saveSentMessage returns the stored IMessage, which is appended so it appears before
	        // the request is even sent.
	        messages.add(MessageDao.getInstance().saveSentMessage(smessage, datetime));
	        newMessageCount++;
	        adapter.notifyDataSetChanged();
	        ((ListView) listView.getRefreshableView()).setSelection(messages.size());
	        // The message's toString form is signed into the URL. SendStatusCallback receives the
	        // same datetime so it can find this entry.
	        sendHandler = sendGet(ApiUrls.buildSignedUrl(ApiUrls.sendMessageToWeChatUrl, smessage.toString()), new SendStatusCallback(this,datetime));
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the panel is visible, any key press only hides it and is consumed. Otherwise
		// normal handling applies.
		if (panelView.getVisibility() == View.VISIBLE) {
			panelView.setVisibility(View.GONE);
			return true;
		}
		else {
			return super.onKeyDown(keyCode, event);
		}
	}

    @Override
    public void onEvent(EMNotifierEvent event)
    {
        
        // Only EventNewMessage and EventDeliveryAck are handled. EventReadAck is registered in
        // onResume but falls into the empty default.
        switch (event.getEvent()) {
        case EventNewMessage:
        {
            LogUtils.w("new Message=========ChatActivityWeixin");
            EMMessage msg = (EMMessage)event.getData();//新消息
            if(msg.getChatType() == ChatType.Chat)
            {
                // Messages from this fixed sender id are stored with state 0 and counted as
                // unread. They are never appended to the visible list.
                if(msg.getFrom().equals("1026756"))
                {//助手账号发来的消息
                    // A text body is stored as type 1 with its text, and an image body as type 2
                    // with its remote URL.
                    if (msg.getType() == Type.TXT) 
                    {
                        TextMessageBody body = (TextMessageBody) msg.getBody();//获取消息内容
                        SMessage entity = new SMessage();
                        entity.setTo(PrefsHelper.getString("pref_user_uid"));
                        entity.setFrom("1026756");
                        entity.setName("系统助手");
                        entity.setMessage(body.getMessage());
                        entity.setType(1);
                        
                        MessageDao.getInstance().saveReceivedMessage(entity, msg.getMsgId(), 0, msg.getMsgTime(), msg.getFrom(), "");
                        unreadCount += 1;
                    }
                    if (msg.getType() == Type.IMAGE) 
                    {
                        ImageMessageBody body = (ImageMessageBody) msg.getBody();//获取消息内容
                        SMessage entity = new SMessage();
                        entity.setTo(PrefsHelper.getString("pref_user_uid"));
                        entity.setFrom("1026756");
                        entity.setName("系统助手");
                        entity.setMessage(body.getRemoteUrl());
                        entity.setType(2);
                        
                        MessageDao.getInstance().saveReceivedMessage(entity, msg.getMsgId(), 0, msg.getMsgTime(), msg.getFrom(), "");
                        unreadCount += 1;
                    }
                    
                }
                else
                {
                    // For every other sender the body is read as text whose content is SMessage
                    // JSON, parsed with Gson.
                    TextMessageBody txtBody = (TextMessageBody) msg.getBody();//获取消息内容
                    final SMessage entity = new Gson().fromJson(txtBody.getMessage(),
                            SMessage.class);
                    
                    // Only messages from the open conversation go into the list. They are stored
                    // with state 1, and the list change and UI refresh are posted to the main
                    // thread.
                    if(entity.getFrom().equals(getConversationId()))
                    {
                        int state = 1;
                        final IMessage  iMessage = MessageDao.getInstance().saveReceivedMessage(entity, msg.getMsgId(), state, msg.getMsgTime(), msg.getFrom(), txtBody.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                messages.add(iMessage);
                                newMessageCount++;
                                addTipMessages();
                            }
                        });
                        // This runnable is posted after the list-update runnable, so it runs after
                        // the new entry has been added.
                        runOnUiThread(new MessageTimeCheckRunnable(this,entity,msg));
                    }
                    else
                    {
                    	// For another conversation, an incoming text or image sets that
                    	// conversation's own preference file to "open". Its end button then starts
                    	// enabled whenever its initChat reaches the stored-state fallback.
                    	if (entity.getType()==1||entity.getType()==2) {
                    		SharedPreferences spf = context42.getSharedPreferences(entity.getFrom(),
                                    0);
							SharedPreferences.Editor editor = spf.edit();
							editor.putString("pref_close_query_state", "open");
							editor.commit();
						}
                        // Stored with state 0 and counted in unreadCount instead of being shown
                        // here.
                        MessageDao.getInstance().saveReceivedMessage(entity, msg.getMsgId(), 0, msg.getMsgTime(), msg.getFrom(), txtBody.getMessage());
                        unreadCount += 1;
                    }
                }
                
            }
            if(unreadCount>0)
            {
                runOnUiThread(new SetWeixinCountRunnable(this));
            }
            
            break;
        }
        case EventDeliveryAck:
        {
            //消息已送达
            EMMessage msg = (EMMessage)event.getData();
            if(msg.getChatType() == ChatType.Chat)
            {
                // Delivery acks update the stored send status to 1 only when the ack's sender is
                // the open conversation. The in-memory list is not refreshed here.
                if(msg.getFrom().equals(getConversationId()))
                {
    	            MessageDao.getInstance().updateSendStatusByTime(msg.getMsgId(), msg.getMsgTime(),1);
                }
            }
            break;
        }
        default:
        {
            
            break;
        }
        } 
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MessageNotifier.getInstance().addActivity(this);
        // Listening starts at onResume and ends at onStop, so events arrive only while the screen
        // is in that span.
        EMChatManager.getInstance().registerEventListener(this,
                new Event[]{Event.EventNewMessage, Event.EventDeliveryAck, Event.EventReadAck});
        // Picks up messages that were stored as unread while the screen was not listening.
        loadHistory();
        inputEditText.clearFocus();
        TrackingHelper.initTracking(context42);
    }

	private void loadHistory() {
		List<IMessage> model = MessageDao.getInstance().findUnreadMessages(conversationId, userId);
		
		// Each unread message is appended and counted, and the tip check runs after each one. They
		// are then marked read so the next resume does not append them again.
		if (model != null && model.size() > 0) {
			for (IMessage im : model) {
				messages.add(im);
				newMessageCount++;
				addTipMessages();
				
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
				((ListView) listView.getRefreshableView()).setSelection(messages.size());
			}
			
			MessageDao.getInstance().markAsRead(conversationId, userId);
		}
	}
	
    @Override
    protected void onStop()
    {
        EMChatManager.getInstance().unregisterEventListener(this);
        MessageNotifier.getInstance().removeActivity(this);
        // Marks everything read once more as listening stops, so loadHistory later returns only
        // messages stored after this point.
        MessageDao.getInstance().markAsRead(conversationId, userId);
        super.onStop();
    }
    
	private void addTipMessages() {

		// Tip type 1004 is added only when the count is exactly 30; at 31 and above nothing more
		// is added. Tip entries do not raise newMessageCount.
		if (newMessageCount == 30) {
			final IMessage smessage = new IMessage();
			smessage.setType(1004);
			tipCount++;
			messages.add(smessage);
		}
		
		// Tip type 1002 is added when the count is exactly 10 and statusCode is "0".
		if (newMessageCount == 10&&"0".equals(statusCode)) {
			final IMessage smessage = new IMessage();
			smessage.setType(1002);
			tipCount++;
			messages.add(smessage);
		}

	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		pictureHelper.handleResult(requestCode, resultCode, data, new ImageSelectCallback(this));
	}
	
	
	void sendImage(File file) 
	{
	    LogUtils.w("发送图片");
		// The local file path is saved as the message content, so the list can show the image
		// before the upload finishes.
		final SMessage smessage = new SMessage();
		smessage.setFrom(userId);
        smessage.setTo(conversationId);
        smessage.setType(2);
        smessage.setName(PrefsHelper.getString("pref_user_realname"));
        smessage.setUserType(PrefsHelper.getString("pref_user_usertype"));
        smessage.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
        smessage.setPhone(PrefsHelper.getString("pref_user_phone"));
        smessage.setMessage(file.getAbsolutePath());
        Long datetime = System.currentTimeMillis();
        messages.add(MessageDao.getInstance().saveSentMessage(smessage, datetime.longValue()));
        newMessageCount++;
        addTipMessages();
        adapter.notifyDataSetChanged();
        
        // Uploads to the HttpHelper.dirIm directory. ImageSendCallback2 gets the same datetime
        // that identifies the saved entry.
        HttpHelper.uploadFile(file, HttpHelper.dirIm, new ImageSendCallback2(this,datetime));
	}

	public void resendMessage(IMessage smessage) 
	{
	    
	    // Without a network nothing is resent. With one, only type 1 text messages are resent and
	    // other types are ignored.
	    if(!NetworkUtils.isNetworkAvailable(context42))
        {
            ToastUtils.showShort("网络状态不佳");
            return;
        }
	    
	    int tempType = smessage.getType();
	    switch (tempType)
        {
            case 1:
                resendText(smessage);
                break;
            default:
                break;
        }
	    
	}
	
	
    
	private void resendText(final IMessage entity)
	{
	    LogUtils.w("reSendTextMessage=========");
	    
	    // The entry's datetime must be a numeric string, because Long.parseLong throws otherwise.
	    Long datetime = Long.parseLong(entity.getDatetime());
	    
	    final SMessage smessage = new SMessage();
        smessage.setFrom(userId);
        smessage.setTo(conversationId);
        smessage.setType(1);
        smessage.setName(PrefsHelper.getString("pref_user_realname"));
        smessage.setUserType(PrefsHelper.getString("pref_user_usertype"));
        smessage.setAvatar(PrefsHelper.getString("pref_user_realavatar"));
        smessage.setPhone(PrefsHelper.getString("pref_user_phone"));
        smessage.setMessage(entity.getMessage());
        
        long reTime = System.currentTimeMillis();
        // Status 2 and reTime replace the original time on the entry and its stored row, so the
        // callback, keyed by reTime, finds both.
        MessageDao.getInstance().updateSentMessage(entity.getMsgid(), reTime, datetime, 2);
        // The empty id leaves the entry's msgid unchanged.
        updateMessageStatus(messages, "", 2, ""+reTime, datetime);
        adapter.notifyDataSetChanged();
        
        
        String url = ApiUrls.buildSignedUrl(ApiUrls.sendMessageToWeChatUrl, 
                smessage.toString());
        // The GET repeats the text send, and TextSendCallback2 is keyed by reTime rather than the
        // original time.
        resendHandler = sendGet(url, new TextSendCallback2(this, reTime));

	}
	
	/**
	 * Updates every entry whose datetime equals datetime1, so duplicates are all changed. Entries
	 * with a null datetime are skipped, and the id and datetime are only replaced when non-empty.
	 * Example: an entry with "1000", called with status 2, datetime "2000" and datetime1 1000,
	 * ends with status 2 and datetime "2000".
	 */
	public void updateMessageStatus(List<IMessage> messagesList,String id,int status,String datetime,Long datetime1)
	{
		if(messagesList!=null)
		{
			for(int i=0;i<messagesList.size();i++)
			{
				if(messagesList.get(i).getDatetime()!=null&&Long.parseLong(messagesList.get(i).getDatetime())==datetime1.longValue())
				{
					IMessage iMessage = messagesList.get(i);
					if(id!=null&&!"".equals(id))
						iMessage.setMsgid(id);
					iMessage.setIssuccess(status);
					if(datetime!=null&&!"".equals(datetime))
						iMessage.setDatetime(datetime);
					messages.set(i,iMessage);
				}
			}
		}
	}
    
	@Override
	protected void onPause() 
	{
		super.onPause();
		LogUtils.w("onPause===================");
		// The current input is saved as the draft on every pause, and initViews restores it.
		MessageDao.getInstance().saveDraft(conversationId, userId, inputEditText.getText().toString());
		TrackingHelper.resumeTracking(context42);
	}
	
	@Override
	protected void onDestroy()
	{
	    super.onDestroy();
	    // Only the most recent send and resend handlers are held, because each new request
	    // overwrites the field, so only those are cancelled.
	    if(sendHandler != null)
	    {
	        sendHandler.cancel();
	    }
	    if(resendHandler != null)
        {
            resendHandler.cancel();
        }
	}
}
