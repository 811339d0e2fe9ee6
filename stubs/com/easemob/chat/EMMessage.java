// Stand-in for the Easemob chat SDK (not served): one chat message.
package com.easemob.chat;

import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

	public enum Type {
		/**
		 * Only two kinds here; the Easemob SDK also has VOICE, VIDEO, LOCATION, FILE and CMD.
		 */
		TXT, IMAGE
	}

	public enum ChatType {
		/**
		 * Only one-to-one chat here; the Easemob SDK also has GroupChat and ChatRoom.
		 */
		Chat
	}

	private static final AtomicLong SEQ = new AtomicLong();

	private final Type type;
	private ChatType chatType = ChatType.Chat;
	private MessageBody body;
	private String from;
	private String to;
	private final String msgId;
	private final long msgTime;

	private EMMessage(Type type) {
		this.type = type;
		this.msgTime = System.currentTimeMillis();
		this.msgId = msgTime + "-" + SEQ.incrementAndGet();
	}

	/** A message the logged-in user sends. */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.from = EMChatManager.getInstance().getCurrentUser();
		return message;
	}

	/** A message from another party, to hand to EMChatManager.deliverIncoming. */
	public static EMMessage createReceiveMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.to = EMChatManager.getInstance().getCurrentUser();
		return message;
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	/** The receiver's user name. */
	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	@Override
	public String toString() {
		return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
	}
}
