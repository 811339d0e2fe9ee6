/*
 * Holds a list of StoreInfoList records in one public field, null by default.
 */
package cn.teltanex.storeboss.admin.entity;

import java.util.List;

public class SearchData {
	
	public List<StoreInfoList> storeInfoList;
	
}
