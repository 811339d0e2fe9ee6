package cn.teltanex.storeboss.pubblico.entity;

/**
 * 本月门店信息
 */
public class StoreMonthInfo {

	// 当前门店本月数据的ID
	public String tId = "";
	// 当前门店信息本月的TITLE
	public String text = "";
	// 当前门店信息本月的NUM
	public String num = "";
}
