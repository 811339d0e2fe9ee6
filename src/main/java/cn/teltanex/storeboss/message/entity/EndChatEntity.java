/*
 * Reads the end-chat reply; the chat id is nested one level down, so callers read
 * getImId().getImId().
 */
package cn.teltanex.storeboss.message.entity;

/**
 * Reply of im/endChats: the chat id to send the closing message with.
 */
public class EndChatEntity {

	private ImId imId;

	public ImId getImId() {
		return imId;
	}

	/**
	 * The chat id.
	 */
	public static class ImId {

		private String imId;

		public String getImId() {
			return imId;
		}

	}
}
