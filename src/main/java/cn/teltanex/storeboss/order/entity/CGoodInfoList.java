/*
 * Wraps a public list of CGoodInfo entries; the list starts null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class CGoodInfoList {

	public List<CGoodInfo> drugList;

}
