/*
 * Holds one store staff profile as public String fields plus a list of YdComment entries. Most
 * fields have a plain setter and getter, but since every field is public, any code can also read
 * or write them directly. No method validates or derives anything, so numeric-looking and
 * position-looking values stay as the text that was given. An instance can only be built through
 * the two-argument constructor.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * 门店营养师列表
 * 
 * 
 */
public class StoreEmployeeList {
	public String uid;
	public String userName;
	public String avatar;
	public String signature;
	public String userRank;
	public String cellPhone;
	public String serviceNum;
	public String userType;
	public String fansNum;
	public String storeId;
	public String storeName;
	public String certCode;
	public String status;
	public String isFav;
	public String distance;
	public String onLine;
	/**
	 * The user position (lat, lng) and the store position (storeLat, storeLng) are separate pairs
	 * with nothing linking them, and distance is stored text rather than something computed from
	 * either pair.
	 */
	public String lat;
	public String lng;
	public String storeLat;
	public String storeLng;
	public String storeAddress;
	public String userAccount;
	public String subscriberType;
	public String commentNum;
	public String goodRank;
	public String sectionsList;// 服务时间段
	public String orderNum;// 团队预约人数
	public String skill;// 擅长领域
	/**
	 * These fields, like sectionsList, orderNum and skill above, have no getter or setter in this
	 * class, so they are read and written only through direct public field access.
	 */
	public String loc;
	public String solrTypeId;
	public String solrId;
	public String chemistLicense;
	public String source;
	public String cityName;
	/**
	 * setCommentList stores the given list reference itself, so later changes to that list show
	 * through getCommentList, and the field stays null until it is set.
	 */
	public List<YdComment> commentList;
	
	/**
	 * Setters and getters only assign and return fields; because the fields are public, code can
	 * bypass them, and nothing keeps values consistent with each other.
	 */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setUserRank(String userRank) {
		this.userRank = userRank;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public void setServiceNum(String serviceNum) {
		this.serviceNum = serviceNum;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setFansNum(String fansNum) {
		this.fansNum = fansNum;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setCertCode(String certCode) {
		this.certCode = certCode;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setIsFav(String isFav) {
		this.isFav = isFav;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setOnLine(String onLine) {
		this.onLine = onLine;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setStoreLat(String storeLat) {
		this.storeLat = storeLat;
	}

	public void setStoreLng(String storeLng) {
		this.storeLng = storeLng;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setSubscriberType(String subscriberType) {
		this.subscriberType = subscriberType;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public void setCommentList(List<YdComment> commentList) {
		this.commentList = commentList;
	}

	public void setGoodRank(String goodRank) {
		this.goodRank = goodRank;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getSignature() {
		return signature;
	}

	public String getUserRank() {
		return userRank;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public String getServiceNum() {
		return serviceNum;
	}

	public String getUserType() {
		return userType;
	}

	public String getFansNum() {
		return fansNum;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getCertCode() {
		return certCode;
	}

	public String getStatus() {
		return status;
	}

	public String getIsFav() {
		return isFav;
	}

	public String getDistance() {
		return distance;
	}

	public String getOnLine() {
		return onLine;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getStoreLat() {
		return storeLat;
	}

	public String getStoreLng() {
		return storeLng;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public String getSubscriberType() {
		return subscriberType;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public List<YdComment> getCommentList() {
		return commentList;
	}

	public String getGoodRank() {
		return goodRank;
	}

	/**
	 * This is the only constructor, so Java supplies no no-argument one; every instance starts
	 * with uid and userName set and all other fields null.
	 */
	public StoreEmployeeList(String uid, String userName) {
		this.uid = uid;
		this.userName = userName;
	}
}
