/*
 * Wraps a public list of Store entries; the list starts null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class CStoreList {
	
	public List<Store> storeList;

}
