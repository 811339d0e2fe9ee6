// Stand-in for the Easemob chat SDK (not served): the messages exchanged with one user.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	/** Adds the message once; a message already held (same id) is not added again. */
	public synchronized void addMessage(EMMessage message) {
		for (EMMessage held : messages) {
			if (held.getMsgId().equals(message.getMsgId())) {
				return;
			}
		}
		messages.add(message);
	}

	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}
}
