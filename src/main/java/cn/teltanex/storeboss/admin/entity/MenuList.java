/*
 * Holds one menu entry's tId, text, num and type as strings, each starting empty.
 */
package cn.teltanex.storeboss.admin.entity;

/**
 * name：菜单项数据类
 */
public class MenuList {

	public String tId = "";
	public String text = "";
	public String num = "";
	public String type = "";

}
