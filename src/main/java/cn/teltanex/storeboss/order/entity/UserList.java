package cn.teltanex.storeboss.order.entity;

/**
 * Fields mirror the snake_case keys noted beside them, so user_id maps to userId.
 */
public class UserList {

	public String userId;// "user_id": "769",
	public String userName;// "user_name": "test01"

}
