// Stand-in for the Easemob chat SDK (not served): SDK state, kept in process.
package com.easemob.chat;

public class EMChat {

	private static final EMChat INSTANCE = new EMChat();

	public static EMChat getInstance() {
		return INSTANCE;
	}

	/**
	 * True only after a login in this process, unlike the Easemob SDK, which remembers an earlier
	 * login across restarts.
	 */
	public boolean isLoggedIn() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}

	/** The app is ready for events. Events are dispatched at once here, so nothing waits on it. */
	public void setAppInited() {
	}
}
