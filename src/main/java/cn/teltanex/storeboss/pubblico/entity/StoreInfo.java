package cn.teltanex.storeboss.pubblico.entity;

/**
 * 门店信息
 * 
 */
public class StoreInfo {

	// 当前门店名称
	public String storeName = "";
	// 当前用户姓名
	public String userName = "";
	// 用户是店长的标志
	public String isManager = "";
	// 是否热门
	public String isPopular = "";
	// 用户标志
	public String identity = "";
	// 标志是否开业
	public String isOnline = "";
	// 是否营业
	public String isBussiness = "";
}
