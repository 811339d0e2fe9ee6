/*
 * Stores the pharmacist card of a chat message as a row tied to its parent IMessage;
 * IMessage.getPharmacist returns only the first such row for a message.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * Pharmacist card of a message (types 12, 13); messageId is the id of its message.
 */
public class IPharmacist {

	private int id;
	private String avatar;
	private String uid;
	/**
	 * fans, services, type and rank are strings as received; type here is a string, unlike the int
	 * type of IMessage.
	 */
	private String fans;
	private String services;
	private String name;
	private String type;
	private String rank;
	private int messageId;
	/**
	 * transient back reference; messageId, set only by setMessage, is the numeric link.
	 */
	private transient IMessage message;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getFans() {
		return fans;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public String getServices() {
		return services;
	}

	public void setServices(String services) {
		this.services = services;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	/** Also takes the message's id, so the message is saved first. */
	public void setMessage(IMessage message) {
		this.message = message;
		// Copies the id once, so set it after the parent is saved and before this row is saved.
		this.messageId = message.getId();
	}
}
