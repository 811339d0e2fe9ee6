/*
 * Bundles count strings with the goods list and the user list; all of them start null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class GoodListData {

	public String total;
	public String updateTotal;
	public String addTotal;
	public List<GoodList> goodsList;
	public List<UserList> userList;

}
