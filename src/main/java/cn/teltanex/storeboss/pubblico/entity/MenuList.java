package cn.teltanex.storeboss.pubblico.entity;

/**
 * 一级页面菜单图标
 * 
 */
public class MenuList {

	// 菜单ID
	public String mId = "";
	// 菜单图片
	public String image = "";
	// 菜单文字
	public String text = "";
	// 菜单数字
	public String num = "";
}
