/*
 * One personal monthly figure: an id, a title and a number, all strings.
 */
package cn.teltanex.storeboss.pubblico.entity;

public class MyMonthInfo {

	// 当前门店个人本月数据的ID
	public String tId = "";
	// 当前门店信息本月的TITLE
	public String text = "";
	// 当前门店信息本月的NUM
	public String num = "";
}
