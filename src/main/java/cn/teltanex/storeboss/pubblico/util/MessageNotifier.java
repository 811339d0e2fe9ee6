/*
 * Receives Easemob chat messages and turns them into alerts, system notifications and saved rows.
 * A MessageEventListener registered by registerChatListener passes messages to handleEaseMessage,
 * which builds an SMessage, plays a sound or vibration, shows a notification and saves the message
 * through MessageDao. Sounds and vibration share one static cooldown, so alerts less than two
 * seconds apart are dropped. The class also sends the order request with retries through
 * RetryCallBack and the begin-chat request through DispatchCallBack, both on the shared HttpHelper
 * client.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat.Builder;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.activity.ChatActivityEmployee;
import cn.teltanex.storeboss.message.activity.ChatActivityWeixin;
import cn.teltanex.storeboss.message.activity.ChatActivityZY;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.message.entity.SOrder;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.MarkManager;
import cn.teltanex.storeboss.pubblico.common.YDApplication;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageNotifier {

	/**
	 * Set by each constructor call, so getInstance returns the most recently built
	 * MessageNotifier.
	 */
	private static MessageNotifier instance = null;

	// 两次提示的最短间隔
	private static long minAlertIntervalMillis = 2 * 1000;
	// 上次提示的最后时间
	private static long lastAlertTime = 0;

	/**
	 * Kept so that unregisterChatListener removes the same listener object that
	 * registerChatListener added.
	 */
	protected EMEventListener eventListener = null;

	/**
	 * Newest first: addActivity inserts at index 0 and skips an activity that is already present.
	 */
	List<Activity> activities = new ArrayList<Activity>();

	public MessageNotifier() {
		instance = this;
	}

	/**
	 * With no instance yet, a new one is built and its constructor stores it, so later calls
	 * return that same object.
	 */
	public static MessageNotifier getInstance() {
		if (instance == null)
			return new MessageNotifier();
		else {
			return instance;
		}
	}

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(0, activity);
		}
	}

	public void removeActivity(Activity activity){
		activities.remove(activity);
	}
	
	/**
	 * 处理环信收到的消息：提示、通知并保存到本地
	 * 
	 * @param message
	 * @param context
	 */
	void handleEaseMessage(EMMessage message, final Context context) {
		// 如果发送人是掌药小秘书
		if (message.getFrom().equals("1026756")) {
			// For the fixed sender id, a text message becomes type 1 and an image becomes type 2,
			// whose message field holds the remote URL. Each is alerted, notified and saved with
			// an empty raw-body argument. Other body types are ignored.
			if (message.getType() == Type.TXT) {
				// 收到文本提示消息
				TextMessageBody body1 = (TextMessageBody) message.getBody();
				SMessage tsMessage = new SMessage();
				tsMessage.setTo(PrefsHelper.getString("pref_user_uid"));
				tsMessage.setFrom("1026756");
				tsMessage.setName("掌药小秘书");
				tsMessage.setMessage(body1.getMessage());
				tsMessage.setType(1);
				// alertNewMessage is used here rather than playMessageAlert, so the order sound
				// never plays for this sender.
				alertNewMessage(context);
				showNotification(context, "掌药小秘书", body1.getMessage(), tsMessage);
				MessageDao.getInstance().saveReceivedMessage(tsMessage,
						message.getMsgId(), 0, message.getMsgTime(),
						message.getFrom(), "");
			}

			if (message.getType() == Type.IMAGE) {
				// 收到图片消息
				ImageMessageBody body1 = (ImageMessageBody) message.getBody();
				SMessage tsMessage = new SMessage();
				tsMessage.setTo(PrefsHelper.getString("pref_user_uid"));
				tsMessage.setFrom("1026756");
				tsMessage.setName("掌药小秘书");
				tsMessage.setMessage(body1.getRemoteUrl());
				tsMessage.setType(2);
				alertNewMessage(context);
				notifyWithPreview(context, tsMessage);
				MessageDao.getInstance().saveReceivedMessage(tsMessage,
						message.getMsgId(), 0, message.getMsgTime(),
						message.getFrom(), "");
			}

		} else {
			// 假设收到的都是文本消息
			if (!(message.getBody() instanceof TextMessageBody)) {
				return;
			}
			TextMessageBody body = (TextMessageBody) message.getBody();
			LogUtils.e("body====" + body.getMessage());
			// Messages from any other sender are handled only with an SMessage JSON text body; any
			// other body is skipped. The raw JSON is also passed to the save call.
			SMessage mess = parseSMessage(body.getMessage());
			if (mess == null) {
				return;
			}
			// 播放提示音或震动提示
			MessageNotifier.playMessageAlert(context, mess);
			notifyWithPreview(context, mess);
			MessageDao.getInstance().saveReceivedMessage(mess,
					message.getMsgId(), 0, message.getMsgTime(),
					message.getFrom(), body.getMessage());
		}
	}

	/** The text of a message with a text body; null for a picture or any other body. */
	public static String textOf(EMMessage message) {
		return message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : null;
	}

	/** Reads an SMessage from JSON text; text that is not such JSON, is empty or is null gives null. */
	public static SMessage parseSMessage(String text) {
		try {
			return new Gson().fromJson(text, SMessage.class);
		} catch (JsonParseException e) {
			return null;
		}
	}

	public void sendOrderRequest(String uid, String token, String drugstoreId,
			String uName, String version, String cid, int isweixin,
			long fromTimestamp) {
		// fromTimestamp goes into the signed URL as its decimal text.
		String url = ApiUrls.buildSignedUrl(ApiUrls.messageDetailUrl, uid,
				token, drugstoreId, uName, version, cid, "" + fromTimestamp);

		// The attempt counter starts at 1 and isweixin serves as the retry limit. With 0 no retry
		// follows a failure; with 1 one retry does.
		postWithRetry(url, 1, isweixin);
	}

	/**
	 * Each attempt sends a new POST with a RetryCallBack holding the next count, so retries chain
	 * through the callbacks.
	 */
	public void postWithRetry(String url, int retryTime, int maxTry) {
		HttpUtils utils = HttpHelper.getHttpUtils();
		utils.send(HttpMethod.POST, url, new RetryCallBack(this, retryTime,
				maxTry, url));
	}

	/**
	 * 检查门店状态，询问营业员开关门
	 */
	void checkDispatchState(final String cid, final String uid,
			final String drugstoreId, int isClosing) {
		// Takes the first type-9 message in the list MessageDao returns for this customer and
		// reads its datetime as epoch milliseconds.
		List<IMessage> messages = MessageDao.getInstance().getMessages(cid, uid);
		String lastTime = "";
		for (IMessage message : messages) {
			if (message.getType() == 9) {
				lastTime = message.getDatetime();
				break;
			}
		}
		if (StringUtils.isNotEmpty(lastTime)) {
			long nowTime = System.currentTimeMillis();
			long last = Long.parseLong(lastTime);
			// A message 570000 ms old gives 9.5 minutes, which is under 10, so nothing is sent.
			// With no type-9 message this check is skipped.
			double betweentMinute = ((double) (nowTime - last) / 1000 / 60);
			if (betweentMinute < 10) {
				return;
			}
		}
		// Only closing states 1 and 2 act. The preferences file is named by cid, so each customer
		// keeps its own flags.
		if (isClosing == 1 || isClosing == 2) {
			// 给该用户设置查询状态标记位
			SharedPreferences dispatchPreferences = YDApplication.appContext
					.getSharedPreferences(cid, Activity.MODE_PRIVATE);
			SharedPreferences.Editor dispatchEditor = dispatchPreferences.edit();
			dispatchEditor.putString("pref_close_query_state", "open");
			dispatchEditor.commit();
			// A missing key counts as "true", so the first check for a customer always sends
			// begin-chat. DispatchCallBack sets the key to "false" once the server answers with
			// code "0".
			String isBegin = dispatchPreferences.getString("pref_dispatch_end",
					"true");
			if ("true".equals(isBegin)) {
				String beginChatUrl = ApiUrls.buildSignedUrl(
						ApiUrls.beginChatsUrl, uid, cid, drugstoreId);
				LogUtils.w("url==begin=" + beginChatUrl);

				// 发起通知回话开启的http请求
				HttpUtils utils11 = HttpHelper.getHttpUtils();
				utils11.send(HttpMethod.POST, beginChatUrl,
						new DispatchCallBack(this, dispatchEditor));
			}
		}
	}

	/** *********************** IM消息处理相关 ************************* */

	/**
	 * 注册环信的消息通知监听器
	 * 
	 * @param context
	 */
	public void registerChatListener(final Context context) {
		// Builds a new listener bound to context and stores it in eventListener before registering
		// it. That stored object is what unregisterChatListener later removes.
		eventListener = new MessageEventListener(this, context);
		// 注册消息监听
		EMChatManager.getInstance().registerEventListener(eventListener);
		// 开启环信
		EMChat.getInstance().setAppInited();
	}

	/**
	 * 解除环信消息通知监听
	 */
	public void unregisterChatListener() {
		EMChatManager.getInstance().unregisterEventListener(eventListener);
	}

	/**
	 * 重新注册环信消息通知监听，使用应用的context
	 */
	public void refreshChatListener() {
		// Unregistering first stops the old listener, bound to whatever context it had, before one
		// bound to the application context replaces it.
		unregisterChatListener();
		registerChatListener(YDApplication.appContext);
	}

	private void notifyWithPreview(Context context, SMessage message) {
		String previewTitleName = message.getName();
		String previewContent = "";
		// Types 1 and 16 show the message text, and the other listed types show a fixed label. Any
		// unlisted type gives empty content, but the notification is still shown.
		if (message.getType() == 1) {
			previewContent = message.getMessage();
		} else if (message.getType() == 2) {
			previewContent = "您收到一条【图片】消息";
		} else if (message.getType() == 7) {
			previewContent = "您收到一条【求分享】消息";
		} else if (message.getType() == 8) {
			previewContent = "您收到一条【求关注】消息";
		} else if (message.getType() == 9) {
			previewContent = "您收到一条【求点评】消息";
		} else if (message.getType() == 9) {
			previewContent = "您收到一条【求点评】消息";
		} else if (message.getType() == 14) {
			previewContent = "您收到一条【用药单】消息";
		} else if (message.getType() == 15) {
			previewContent = "您收到一条【订单状态】消息";
		} else if (message.getType() == 16) {
			previewContent = message.getMessage();
		}
		showNotification(context, previewTitleName, previewContent, message);
	}

	public void showNotification(Context context, String title, String message,
			SMessage rawMessage) {
		// The notification appears only while another app is in front. In the foreground, the
		// sound or vibration is the only signal.
		if (!MessageNotifier.isAppForeground(context)) {
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			Builder mBuilder = new Builder(context);
			mBuilder.setTicker("你收到一条新消息");
			mBuilder.setSmallIcon(R.drawable.ic_launcher);
			mBuilder.setContentTitle(title);
			mBuilder.setContentText(message);
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.icon));

			// 点击通知时依次打开欢迎页和对应的聊天页
			PendingIntent resultPendingIntent = PendingIntent.getActivities(
					context, -1, buildBackStack(context, rawMessage),
					PendingIntent.FLAG_CANCEL_CURRENT);
			mBuilder.setAutoCancel(true);
			mBuilder.setContentIntent(resultPendingIntent);

			// With the fixed id -1, each new notification replaces the last one instead of
			// stacking. FLAG_CANCEL_CURRENT likewise replaces the earlier pending intent.
			notificationManager.notify(-1, mBuilder.getNotification());
		}
	}

	/**
	 * PendingIntent.getActivities starts these intents in order with the last one on top, so
	 * pressing back from the chat screen leads to the welcome screen.
	 */
	Intent[] buildBackStack(Context context, SMessage sMessage) {
		Intent [] stacks = new Intent[2];
		Intent backIntent1 = new Intent(Intent.ACTION_MAIN);
		backIntent1.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName componentName = new ComponentName(
				context.getPackageName(), context.getPackageName()
						+ ".pubblico.activity.WelcomeActivity");
		backIntent1.setComponent(componentName);
		backIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		stacks[0] = backIntent1;
		
		// Looks up the sender using its from value as the cid, under the signed-in user's uid.
		IUser user = MessageDao.getInstance().findUserByCidAndUid(sMessage.getFrom(), PrefsHelper.getString("pref_user_uid"));
		// A sender not stored locally has no chat screen to open, so only the welcome screen opens.
		if (user == null) {
			return new Intent[] { backIntent1 };
		}
		Intent intent = this.buildChatIntent(context, user);
		stacks[1] = intent;
		return stacks;
	}
	
	/**
	 * The fixed sender id opens ChatActivityZY with no extras. A user with isweixin 1 opens
	 * ChatActivityWeixin with cid and cName, and any other user opens ChatActivityEmployee, which
	 * also gets cStoreName. A null user gives an intent with no target.
	 */
	private Intent buildChatIntent(Context context, IUser user){
		Intent intent = new Intent();
		if(user != null){
			if(user.getCid().equals("1026756")){
				intent.setClass(context, ChatActivityZY.class);
			}else{
				if(1==user.getIsweixin()){
					intent.setClass(context, ChatActivityWeixin.class);
					intent.putExtra("cid", user.getCid());
					intent.putExtra("cName", user.getUsername());
				}else{
					intent.setClass(context, ChatActivityEmployee.class);
					intent.putExtra("cid", user.getCid());
					intent.putExtra("cName", user.getUsername());
					intent.putExtra("cStoreName", user.getStorename());
				}
			}
		}
		return intent;
	}

	/**
	 * 判断某个进程是否正在运行
	 * 
	 * @param context
	 * @param processName
	 * @return
	 */
	public static boolean isProcessRunning(Context context, String processName) {
		boolean isRunning = false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> lists = am
				.getRunningAppProcesses();
		// Linear scan that stops at the first process whose name matches exactly.
		for (ActivityManager.RunningAppProcessInfo info : lists) {
			if (info.processName.equals(processName)) {
				isRunning = true;
				break;
			}
		}

		return isRunning;
	}

	/**
	 * 判断当前应用程序处于前台还是后台
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAppForeground(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is read. The app counts as foreground when that task's top activity
		// belongs to this package, and an empty list gives false.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 播放提示音或震动提示
	 * 
	 * @param context
	 * @param message
	 */
	public static void playMessageAlert(Context context, SMessage message) {
		LogUtils.w("订单提示音==========1");
		// The cooldown is checked before the preferences, so an alert with both sound and
		// vibration turned off still restarts the two-second window.
		if (isAlertCooldownOver()) {
			if (!"0".equals(PrefsHelper.getString("message_vibrate"))) {
				vibrateDevice(context);
			}

			if (!"0".equals(PrefsHelper.getString("message_sound"))) {
				LogUtils.w("订单提示音==========2");
				// A type 15 message for a user whose type is not "2" plays the bundled order sound
				// only for order status "20" or "30", and is silent otherwise. Every other message
				// plays the default notification sound.
				if (message != null && message.getType() == 15 && !"2".equals(PrefsHelper.getString("pref_user_usertype"))) {
					LogUtils.w("订单提示音==========3");
					SOrder order = message.getOrder();
					if (order != null) {
						String stateCode = order.getOrderStatus();
						if (stateCode.equals("20")
								|| stateCode
										.equals("30")) {
							try {
								LogUtils.w("订单提示音==========4");
								MediaPlayer mPlayer = MediaPlayer.create(
										context, R.raw.order_prompt);
								mPlayer.start();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

				} else {
					try {
						LogUtils.w("订单提示音==========6");
						playRingtone(context);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static void alertNewMessage(Context context) {
		if (isAlertCooldownOver()) {
			if (!"0".equals(PrefsHelper.getString("message_vibrate"))) {
				vibrateDevice(context);
			}

			if (!"0".equals(PrefsHelper.getString("message_sound"))) {
				try {
					playRingtone(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns true and records the time only when more than minAlertIntervalMillis has passed.
	 * With the last alert at 1000 ms, a call at 3500 passes, but one at 3000 does not, because
	 * exactly 2000 is not enough. lastAlertTime starts at 0, so the first call passes.
	 */
	public static boolean isAlertCooldownOver() {
		long now = System.currentTimeMillis();
		long interval = now - lastAlertTime;
		if (interval > minAlertIntervalMillis) {
			lastAlertTime = now;
			return true;
		} else {
			return false;
		}

	}

	private static void playRingtone(Context context) throws IOException {
		Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		MediaPlayer mediaPlayer = new MediaPlayer();
		// The data source is set before the ringer state is checked, so a bad URI throws
		// IOException to the caller. playMessageAlert and alertNewMessage both catch it.
		mediaPlayer.setDataSource(context, uri);
		AudioManager audiomanager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// 仅在正常铃声模式且通知音量不为0时播放
		if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL
				&& audiomanager
						.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
			mediaPlayer.setLooping(false);
			mediaPlayer.prepare();
			mediaPlayer.start();
		}
	}

	private static void vibrateDevice(Context context) {
		Vibrator vib = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Android reads the pattern as wait/vibrate pairs: wait 100 ms, vibrate 200, wait 100,
		// vibrate 200. A repeat index of -1 plays it once.
		long[] pattern = new long[] { 100, 200, 100, 200 };
		vib.vibrate(pattern, -1);
	}

	/**
	 * 检查员工是否能够聊天，如果否则弹出提示对话框
	 * 
	 * @param context
	 * @return
	 */
	public static boolean checkChatAllowed(Context context) {
		// When the employee is marked offline, shows a one-button dialog closed by
		// DismissDialogListener and returns false.
		if (!MarkManager.getInstance().isEmployeeOnline()) {
			MessageDialog dialog = new MessageDialog(context);
			dialog.setMessage("您已设置了不接受咨询，现在已无法进行聊天，请先去打开该功能！");
			dialog.hideCancelButton();
			dialog.setConfirmText("确定");
			dialog.show();
			dialog.setConfirmListener(new DismissDialogListener());

			return false;
		}
		return true;
	}

}
