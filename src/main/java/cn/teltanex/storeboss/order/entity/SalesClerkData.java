/*
 * Wraps the employee list in a getter-only field that starts null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class SalesClerkData {
	
	private List<SalesClerk> storeEmployeeList;

	public List<SalesClerk> getStoreEmployeeList() {
		return storeEmployeeList;
	}
}
