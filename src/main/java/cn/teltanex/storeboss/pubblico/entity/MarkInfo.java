/*
 * Bean of store and employee counts, each kept as a String with a plain getter and setter, plus a
 * list of store fan entries.
 */
package cn.teltanex.storeboss.pubblico.entity;

import java.util.ArrayList;

public class MarkInfo {
	/**
	 * The counts are Strings, not numbers, so callers must parse them and handle null, which is
	 * each one's starting value.
	 */
	private String employeeFansNum;
	private String storeFansSum;
	private String employeeOnLine;
	private String goodsNum;
	private String storeOrderNum;
	private String employeeOrderNum;
	private String userOrderNum;
	
	/**
	 * Unlike the count fields, the fan list starts as an empty ArrayList, so it is non-null until
	 * setStoreFansList replaces it.
	 */
	private ArrayList<StoreFansList> storeFansList = new ArrayList<StoreFansList>();
	public String getEmployeeFansNum() {
		return employeeFansNum;
	}

	public void setEmployeeFansNum(String employeeFansNum) {
		this.employeeFansNum = employeeFansNum;
	}

	public String getStoreFansSum() {
		return storeFansSum;
	}

	public void setStoreFansSum(String storeFansSum) {
		this.storeFansSum = storeFansSum;
	}

	public ArrayList<StoreFansList> getStoreFansList() {
		return storeFansList;
	}

	/**
	 * Stores the given list itself rather than a copy, so later changes made by the caller show
	 * through getStoreFansList.
	 */
	public void setStoreFansList(ArrayList<StoreFansList> storeFansList) {
		this.storeFansList = storeFansList;
	}

	public String getEmployeeOnLine() {
		return employeeOnLine;
	}

	public void setEmployeeOnLine(String employeeOnLine) {
		this.employeeOnLine = employeeOnLine;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getStoreOrderNum() {
		return storeOrderNum;
	}

	public void setStoreOrderNum(String storeOrderNum) {
		this.storeOrderNum = storeOrderNum;
	}

	public String getEmployeeOrderNum() {
		return employeeOrderNum;
	}

	public void setEmployeeOrderNum(String employeeOrderNum) {
		this.employeeOrderNum = employeeOrderNum;
	}

	public String getUserOrderNum() {
		return userOrderNum;
	}

	public void setUserOrderNum(String userOrderNum) {
		this.userOrderNum = userOrderNum;
	}
}
