/*
 * Wraps the employee info reply in one public field, null until set.
 */
package cn.teltanex.storeboss.message.entity;

/**
 * Reply of employee/employeeInfo.
 */
public class EmployeeInfoData {
	public StoreEmployeeList employeeInfo;
}
