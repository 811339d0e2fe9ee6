/*
 * Describes one store as string fields plus a boolean selection flag that starts false.
 */
package cn.teltanex.storeboss.admin.entity;

/**
 * name：门店信息数据类
 */
public class StoreInfoList {

	public String storeId = "";
	public String storeName = "";
	public String storePic = "";
	public String address = "";
	/**
	 * Kept as text, unlike the boolean selected below.
	 */
	public String isSale = "";
	public boolean selected = false;

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
