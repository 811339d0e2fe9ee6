/*
 * Pairs a user name with a user id, both public strings that start null.
 */
package cn.teltanex.storeboss.order.entity;

public class Employee {

	public String userName;
	public String userId;

}
