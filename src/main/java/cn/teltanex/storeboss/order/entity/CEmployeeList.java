/*
 * Wraps a public list of Employee entries; the list starts null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class CEmployeeList {

	public List<Employee> userList;

}
