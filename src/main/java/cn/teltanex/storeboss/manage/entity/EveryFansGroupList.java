/*
 * Wraps a list of StoreFans; the getter can return null because the field starts unset.
 */
package cn.teltanex.storeboss.manage.entity;

import java.util.List;

public class EveryFansGroupList {
    private List<StoreFans> fansList;

    public List<StoreFans> getFansList() {
        return fansList;
    }
    
    
}
