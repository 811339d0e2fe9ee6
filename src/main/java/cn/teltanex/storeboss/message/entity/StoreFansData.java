/*
 * Wraps one list of StoreFans behind a getter and setter; the list is null until set.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

public class StoreFansData {

	private List<StoreFans> fansList;

	public List<StoreFans> getFansList() {
		return fansList;
	}

	public void setFansList(List<StoreFans> fansList) {
		this.fansList = fansList;
	}
}
