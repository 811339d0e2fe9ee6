/*
 * Holds a list of MenuList items in one public field.
 */
package cn.teltanex.storeboss.admin.entity;

import java.util.List;

public class BBXData {
	public List<MenuList> menuList;
}
