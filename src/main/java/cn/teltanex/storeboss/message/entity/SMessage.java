/*
 * Models a chat message on the wire; toString serializes it with a new Gson on each call. Fields
 * that have getters only, such as unknownText, employeeInfo and order, can be filled only by
 * parsing JSON into this class.
 */
package cn.teltanex.storeboss.message.entity;

import cn.teltanex.storeboss.order.entity.SalesClerk;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat message as it travels: its JSON (toString) is the text body of the chat message.
 * articles and drugList are never null.
 */
public class SMessage {

	private String from;
	private String to;
	private int type;
	private String message;
	private String imId;
	private String unknownText;
	private String avatar;
	private String name;
	private String userType;
	private String phone;
	/**
	 * The lists start empty, so serializing a plain text message writes [] for them rather than
	 * leaving them out.
	 */
	private List<SArticle> articles = new ArrayList<SArticle>();
	private List<DrugList> drugList = new ArrayList<DrugList>();
	/**
	 * employeeInfo and order stay null unless parsed in, and Gson by default leaves null fields
	 * out of the JSON.
	 */
	private SalesClerk employeeInfo;
	private SOrder order;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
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

	public String getImId() {
		return imId;
	}

	public void setImId(String imId) {
		this.imId = imId;
	}

	public String getUnknownText() {
		return unknownText;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public List<SArticle> getArticles() {
		return articles;
	}

	public List<DrugList> getDrugList() {
		return drugList;
	}

	/**
	 * Replaces the list outright; the caller's list is kept as given, not copied.
	 */
	public void setDrugList(List<DrugList> drugList) {
		this.drugList = drugList;
	}

	public SalesClerk getEmployeeInfo() {
		return employeeInfo;
	}

	public SOrder getOrder() {
		return order;
	}

	@Override
	public String toString() {
		// Also serializes the nested SArticle, DrugList, SalesClerk and SOrder objects, including
		// DrugList's isCheck and isPriceEditable booleans, so their fields shape the message body.
		return new Gson().toJson(this);
	}

}
