// Stand-in for the Easemob chat SDK (not served): login, conversations, sending and receiving in
// process. There is no chat server: a send succeeds at once, and a message from the other party
// arrives when deliverIncoming is called, and its delivery ack for a sent one when deliverAck is.
// Callbacks and events run on the main looper.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	private static final int ERROR_INVALID_USER = -1005;
	private static final int ERROR_FILE_NOT_FOUND = -1001;
	private static final int ERROR_NOT_LOGGED_IN = -1003;

	private static final EMChatManager INSTANCE = new EMChatManager();

	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private volatile String currentUser;

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	String getCurrentUser() {
		return currentUser;
	}

	/** Any non-empty user name and password log in; connection listeners then hear onConnected. */
	public void login(final String userName, final String password, final EMCallBack callback) {
		post(new Runnable() {
			@Override
			public void run() {
				if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
					callback.onError(ERROR_INVALID_USER, "invalid user or password");
					return;
				}
				currentUser = userName;
				callback.onSuccess();
				for (EMConnectionListener listener : connectionListeners()) {
					listener.onConnected();
				}
			}
		});
	}

	/** Logs out and forgets the conversations of the user. */
	public synchronized void logout() {
		currentUser = null;
		conversations.clear();
	}

	public synchronized EMConversation getConversation(String userName) {
		EMConversation conversation = conversations.get(userName);
		if (conversation == null) {
			conversation = new EMConversation();
			conversations.put(userName, conversation);
		}
		return conversation;
	}

	/**
	 * Stores the message in the receiver's conversation and reports the result: onError when
	 * logged out or when a picture's local file is missing, else onSuccess.
	 */
	public void sendMessage(final EMMessage message, final EMCallBack callback) {
		getConversation(message.getTo()).addMessage(message);
		post(new Runnable() {
			@Override
			public void run() {
				if (currentUser == null) {
					callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
					return;
				}
				if (message.getBody() instanceof ImageMessageBody) {
					ImageMessageBody body = (ImageMessageBody) message.getBody();
					File file = body.getLocalFile();
					if (file == null || !file.exists()) {
						callback.onError(ERROR_FILE_NOT_FOUND, "file not found");
						return;
					}
					body.setRemoteUrl(file.toURI().toString());
				}
				callback.onSuccess();
			}
		});
	}

	/** Hears every event. */
	public void registerEventListener(EMEventListener listener) {
		registerEventListener(listener, EMNotifierEvent.Event.values());
	}

	/** Hears only the given events. */
	public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		eventListeners.put(listener, Arrays.asList(events));
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	public synchronized void addConnectionListener(EMConnectionListener listener) {
		if (!connectionListeners.contains(listener)) {
			connectionListeners.add(listener);
		}
	}

	public synchronized void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	/**
	 * Entry of this stand-in for "a message from the other party arrives" (build it with
	 * EMMessage.createReceiveMessage and setFrom): stores it in the sender's conversation and
	 * sends EventNewMessage, with the message as data, to the listeners on the main looper.
	 */
	public void deliverIncoming(final EMMessage message) {
		getConversation(message.getFrom()).addMessage(message);
		post(new Runnable() {
			@Override
			public void run() {
				dispatch(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
			}
		});
	}

	/**
	 * Entry of this stand-in for "the other party received a message that the user sent" (one
	 * built with EMMessage.createSendMessage and setReceipt): sends EventDeliveryAck, with that
	 * message as data, to the listeners on the main looper.
	 */
	public void deliverAck(final EMMessage message) {
		post(new Runnable() {
			@Override
			public void run() {
				dispatch(new EMNotifierEvent(EMNotifierEvent.Event.EventDeliveryAck, message));
			}
		});
	}

	/**
	 * Entry of this stand-in for "the chat connection drops" (for example error -1014, the account
	 * logged in elsewhere): connection listeners hear onDisconnected on the main looper.
	 */
	public void disconnect(final int error) {
		post(new Runnable() {
			@Override
			public void run() {
				for (EMConnectionListener listener : connectionListeners()) {
					listener.onDisconnected(error);
				}
			}
		});
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	private synchronized List<EMConnectionListener> connectionListeners() {
		return new ArrayList<EMConnectionListener>(connectionListeners);
	}

	private void dispatch(EMNotifierEvent event) {
		List<EMEventListener> targets = new ArrayList<EMEventListener>();
		synchronized (this) {
			for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
				if (entry.getValue().contains(event.getEvent())) {
					targets.add(entry.getKey());
				}
			}
		}
		for (EMEventListener listener : targets) {
			listener.onEvent(event);
		}
	}
}
