/*
 * userName is the text SelectEmployeeAdapter shows for each row.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * An employee of the store, as the employee picker lists it.
 */
public class UserList {
	public String userId;
	public String userName;
}
