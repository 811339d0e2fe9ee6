// Stand-in for the Easemob chat SDK (not served): one chat event and the data it carries.
package com.easemob;

public class EMNotifierEvent {

	public enum Event {
		/**
		 * Only four event kinds here; the Easemob SDK defines more, such as EventNewCMDMessage.
		 */
		EventNewMessage, EventOfflineMessage, EventDeliveryAck, EventReadAck
	}

	private final Event event;
	private final Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	/** An EMMessage, or for EventOfflineMessage a List of EMMessage. */
	public Object getData() {
		return data;
	}
}
