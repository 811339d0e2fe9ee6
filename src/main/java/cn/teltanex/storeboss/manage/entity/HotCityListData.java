/*
 * Wraps a public list of City entries for hot cities.
 */
package cn.teltanex.storeboss.manage.entity;

import java.util.List;

public class HotCityListData {
    
    public List<City> hotCityList;
}
