/*
 * Stores one conversation row, which IMessage.setUser links messages to through foreignId, so the
 * row needs its id before any message points at it. Contact details are plain strings, and the
 * transient fields carry list state that callers refill.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * One conversation (table iuser): uid is this app's user, cid the other party. redNum,
 * lastmessage and draft are filled in for the list and not stored.
 */
public class IUser {

	/**
	 * id is the value copied into each message's foreignId.
	 */
	private int id;
	private String cid;
	private String uid;
	private String username;
	private String avatar;
	private String usertype;
	/**
	 * service and storeid have setters only; nothing in this class reads them back.
	 */
	private String service;
	private String fans;
	private String phone;
	private String rank;
	private String storeid;
	private String storename;
	private String signature;
	/**
	 * lat and lng are strings, so any distance math must parse them first.
	 */
	private String lat;
	private String lng;
	/**
	 * isweixin is an int flag, unlike the string fields around it.
	 */
	private int isweixin;
	/**
	 * lasttime is kept as a string; nothing here parses it.
	 */
	private String lasttime;
	/**
	 * These start as 0 and null on every new object, and the transient modifier keeps them out of
	 * Java and Gson serialization, so callers set them after building the object.
	 */
	private transient int redNum;
	private transient IMessage lastmessage;
	private transient IDraft draft;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUsertype() {
		return usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getFans() {
		return fans;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}

	public String getStorename() {
		return storename;
	}

	public void setStorename(String storename) {
		this.storename = storename;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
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

	public int getIsweixin() {
		return isweixin;
	}

	public void setIsweixin(int isweixin) {
		this.isweixin = isweixin;
	}

	public String getLasttime() {
		return lasttime;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}

	public int getRedNum() {
		return redNum;
	}

	public void setRedNum(int redNum) {
		this.redNum = redNum;
	}

	public IMessage getLastmessage() {
		return lastmessage;
	}

	public void setLastmessage(IMessage lastmessage) {
		this.lastmessage = lastmessage;
	}

	public IDraft getDraft() {
		return draft;
	}

	public void setDraft(IDraft draft) {
		this.draft = draft;
	}

}
