/*
 * Orders fans by their group string for the alphabetical list, always placing the "#" group after
 * every other group.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.StoreFans;

import java.util.Comparator;

class FansGroupComparator implements Comparator {

    final FansActivity activity;

    FansGroupComparator(FansActivity activity) {
        this.activity = activity;
    }

    /**
     * Raw Comparator: both arguments must be StoreFans or the cast throws.
     */
    public int compare(Object o1, Object o2) {
        StoreFans user1 = (StoreFans) o1;
        StoreFans user2 = (StoreFans) o2;
        return compareGroup(user1, user2);
    }

    /**
     * 比较分组
     */
    public int compareGroup(StoreFans user1, StoreFans user2) {

        // Example: "A" vs "C" gives a negative value by String.compareTo, "C" vs "#" gives -1, "#"
        // vs "A" gives 1, and two "#" compare equal.
        if (user1.getGroup().equals("#") && user2.getGroup().equals("#")) {
            return 0;
        } else if (user2.getGroup().equals("#")) {
            return -1;
        } else if (user1.getGroup().equals("#")) {
            return 1;
        } else {
            return user1.getGroup().compareTo(user2.getGroup());
        }

    }
}
