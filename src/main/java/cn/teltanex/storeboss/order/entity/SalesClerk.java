/*
 * Serializable store-employee profile: counts, account, type, online and freeze flags, identity,
 * avatar, signature, fans, rank, favourite and verification flags. Each private field has a getter
 * but no setter and starts null. Four fields are public: onLine and commentNum are read directly,
 * and freeze and account also have getters.
 */
package cn.teltanex.storeboss.order.entity;

import java.io.Serializable;

public class SalesClerk implements Serializable{
	
	private String orderNum;

	private String userAccount;
	
	public String onLine;

	private String userType;
	
	public String freeze;
	
	private String uid;
	
	private String userName;
	
	private String avatar;
	
	private String signature;
	
	private String fansNum;
	
	private String userRank;

	private String serviceNum;

	public String commentNum;

	private String isFav;
	
	private String isVerify;
    
	/**
	 * account is a separate field from the private userAccount; nothing here keeps the two in
	 * step.
	 */
	public String account;
    
    /**
     * commentNum is the only field the constructor sets, to an empty string, so on a new instance
     * it is the one count that is never null.
     */
    public SalesClerk(){
    	commentNum="";    	
    }

	public String getOrderNum() {
		return orderNum;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public String getUserType() {
		return userType;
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

	public String getFansNum() {
		return fansNum;
	}

	public String getUserRank() {
		return userRank;
	}

	public String getServiceNum() {
		return serviceNum;
	}

	public String getIsFav() {
		return isFav;
	}

	public String getIsVerify() {
		return isVerify;
	}

	public String getAccount() {
		return account;
	}

	public String getFreeze() {
		return freeze;
	}
}
