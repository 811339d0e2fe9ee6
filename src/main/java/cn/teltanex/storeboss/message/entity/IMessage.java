/*
 * Stores one chat message row and lazily loads the child rows that hang off it: articles, drugs,
 * an order card and a pharmacist card, all found through MessageDao by this message's id. Saving
 * goes parent first: once id is set, bindChildren copies it into every child through the child's
 * setMessage. Reading goes the other way: the getters query MessageDao on first use and cache the
 * result in transient fields.
 */
package cn.teltanex.storeboss.message.entity;

import cn.teltanex.storeboss.message.database.MessageDao;

import java.util.List;

/**
 * One chat message (table imessage). fromU and toU are the sender and receiver; uid is this
 * app's user and cid the other party.
 */
public class IMessage {

	private int id;
	private String msgid;
	private String fromU;
	private String toU;
	private String uid;
	private String cid;
	private int type;
	private String message;
	private String imid;
	private String originalmessage;
	private String lat;
	private String lng;
	private String address;
	private String datetime;
	private String unknowntext;
	/**
	 * Status flags are kept as ints; isupload and isconfirm have setters only.
	 */
	private int issuccess;
	private int isread;
	private int isupload;
	private int iscomment;
	private int isconfirm;
	private int dateflag;
	/**
	 * foreignId holds the conversation row id as a string; only setUser writes it.
	 */
	private String foreignId;
	private transient List<IArticle> articles;
	private transient List<IDrugList> drugList;
	private transient IOrder order;
	private transient IPharmacist pharmacist;
	private transient IUser user;
	/**
	 * Marks that order and pharmacist were looked up, so loadCards queries at most once per
	 * object.
	 */
	private transient boolean cardsLoaded;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getFrom() {
		return fromU;
	}

	public void setFrom(String fromU) {
		this.fromU = fromU;
	}

	public String getTo() {
		return toU;
	}

	public void setTo(String toU) {
		this.toU = toU;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setImid(String imid) {
		this.imid = imid;
	}

	public void setOriginalmessage(String originalmessage) {
		this.originalmessage = originalmessage;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getUnknowntext() {
		return unknowntext;
	}

	public void setUnknowntext(String unknowntext) {
		this.unknowntext = unknowntext;
	}

	public int getIssuccess() {
		return issuccess;
	}

	public void setIssuccess(int issuccess) {
		this.issuccess = issuccess;
	}

	public int getIsread() {
		return isread;
	}

	public void setIsread(int isread) {
		this.isread = isread;
	}

	public void setIsupload(int isupload) {
		this.isupload = isupload;
	}

	public int getIscomment() {
		return iscomment;
	}

	public void setIscomment(int iscomment) {
		this.iscomment = iscomment;
	}

	public void setIsconfirm(int isconfirm) {
		this.isconfirm = isconfirm;
	}

	public int getDateflag() {
		return dateflag;
	}

	public void setDateflag(int dateflag) {
		this.dateflag = dateflag;
	}

	/** Articles, drugs, order and pharmacist of a stored message are read on first use. */
	public List<IArticle> getArticles() {
		// The null check acts as the cache: a list that is set, even an empty one, is never
		// queried again, while a null result from the lookup makes the next call ask again.
		if (articles == null) {
			articles = MessageDao.getInstance().findChildren(IArticle.class, id);
		}
		return articles;
	}

	public void setArticles(List<IArticle> articles) {
		this.articles = articles;
	}

	public List<IDrugList> getDrugList() {
		if (drugList == null) {
			drugList = MessageDao.getInstance().findChildren(IDrugList.class, id);
		}
		return drugList;
	}

	public void setDrugList(List<IDrugList> drugList) {
		this.drugList = drugList;
	}

	/**
	 * Runs both lookups together the first time either card is asked for. An unsaved message (id
	 * 0) skips the lookup without setting cardsLoaded, so it can still load once an id exists.
	 * Only the first row of each kind is used, and a card already given by setOrder or
	 * setPharmacist is kept, not replaced.
	 */
	private void loadCards() {
		if (!cardsLoaded && id != 0) {
			cardsLoaded = true;
			List<IOrder> orders = MessageDao.getInstance().findChildren(IOrder.class, id);
			List<IPharmacist> pharmacists = MessageDao.getInstance().findChildren(IPharmacist.class, id);
			if (order == null && orders.size() > 0) {
				order = orders.get(0);
			}
			if (pharmacist == null && pharmacists.size() > 0) {
				pharmacist = pharmacists.get(0);
			}
		}
	}

	public IOrder getOrder() {
		loadCards();
		return order;
	}

	public void setOrder(IOrder order) {
		this.order = order;
	}

	public IPharmacist getPharmacist() {
		loadCards();
		return pharmacist;
	}

	public void setPharmacist(IPharmacist pharmacist) {
		this.pharmacist = pharmacist;
	}

	/** foreignId keeps the id of the conversation row. */
	public void setUser(IUser user) {
		this.user = user;
		this.foreignId = String.valueOf(user.getId());
	}

	/** Once this message is saved, its children take its id. */
	public void bindChildren() {
		// getArticles and getDrugList may query MessageDao here if the lists were never set, so
		// call this only after id is assigned.
		for (IArticle article : getArticles()) {
			article.setMessage(this);
		}
		for (IDrugList item : getDrugList()) {
			item.setMessage(this);
		}
		// order and pharmacist are read from the fields, not the getters, so cards not yet loaded
		// are left untouched.
		if (order != null) {
			order.setMessage(this);
		}
		if (pharmacist != null) {
			pharmacist.setMessage(this);
		}
	}

	@Override
	public String toString() {
		// Prints only the main fields; children and most flags are left out.
		return "IMessage [id=" + id + ", from=" + fromU + ", to=" + toU + ", type=" + type + ", message=" + message + ", datetime=" + datetime + ", issuccess=" + issuccess + "]";
	}

}
