/*
 * Orders fans by group string for the fans list, whose section headers depend on this order.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.StoreFans;

import java.util.Comparator;

class FansGroupComparator implements Comparator {
	final DefendFansListActivity activity;

	FansGroupComparator(DefendFansListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		StoreFans mine = (StoreFans) lhs;
		StoreFans theOther = (StoreFans) rhs;
		return compareGroup(mine, theOther);
	}

	/**
	 * The "#" group sorts after every other group and ties with itself; all other groups use
	 * String.compareTo, e.g. "A" < "B" < "#".
	 */
	public int compareGroup(StoreFans fans, StoreFans theOther) {
		if (theOther.getGroup().equals("#")) {
			return fans.getGroup().equals("#") ? 0 : -1;
		} else if (fans.getGroup().equals("#")) {
			return 1;
		} else {
			return fans.getGroup().compareTo(theOther.getGroup());
		}
	}
}
