/*
 * Pairs a store name with a store id, both public and null by default.
 */
package cn.teltanex.storeboss.order.entity;

public class Store {

	public String storeName;
	public String storeId;

}
