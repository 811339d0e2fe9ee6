/*
 * Stores one article card of a chat message as a row linked to its parent IMessage by messageId.
 * IMessage.getArticles reads these rows back, and IMessage.bindChildren points them at the parent.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * One article of a message; order counts from 1, messageId is the id of its message.
 */
public class IArticle {

	private int id;
	/**
	 * dataid, datetype and iscover have setters only; nothing in this class reads them back.
	 */
	private String dataid;
	private String datetype;
	private String title;
	private String description;
	private String pic;
	private String jump;
	private int iscover;
	private int type;
	private int order;
	private int messageId;
	/**
	 * transient, so Java serialization and Gson's default rules skip the back reference; messageId
	 * carries the link as a plain number.
	 */
	private transient IMessage message;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDataid(String dataid) {
		this.dataid = dataid;
	}

	public void setDatetype(String datetype) {
		this.datetype = datetype;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getJump() {
		return jump;
	}

	public void setJump(String jump) {
		this.jump = jump;
	}

	public void setIscover(int iscover) {
		this.iscover = iscover;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/** Also takes the message's id, so the message is saved first. */
	public void setMessage(IMessage message) {
		// message must not be null; if its id is still 0, the article links to 0.
		this.message = message;
		this.messageId = message.getId();
	}
}
