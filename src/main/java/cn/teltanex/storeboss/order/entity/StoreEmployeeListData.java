/*
 * Wraps a list of StoreEmployeeList entries from the message package. The list can be reached as a
 * public field and through a getter and setter, and it starts null.
 */
package cn.teltanex.storeboss.order.entity;

import cn.teltanex.storeboss.message.entity.StoreEmployeeList;

import java.util.List;

public class StoreEmployeeListData {

	public List<StoreEmployeeList> storeEmployeeList;

	public List<StoreEmployeeList> getStoreEmployeeList() {
		return storeEmployeeList;
	}

	public void setStoreEmployeeList(List<StoreEmployeeList> storeEmployeeList) {
		this.storeEmployeeList = storeEmployeeList;
	}
}
