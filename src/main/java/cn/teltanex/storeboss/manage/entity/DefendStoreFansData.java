/*
 * Groups a fans summary with a list of SalesClerk employees. Neither field has an initial value or
 * a setter here, so both getters can return null.
 */
package cn.teltanex.storeboss.manage.entity;

import cn.teltanex.storeboss.order.entity.SalesClerk;

import java.util.List;

public class DefendStoreFansData {
    // 防卫兵信息
    private DefendFansInfo fansInfo;
    // 店员列表
    private List<SalesClerk> storeEmployeeList;

    public DefendFansInfo getFansInfo() {
        return fansInfo;
    }

    public List<SalesClerk> getStoreEmployeeList() {
        return storeEmployeeList;
    }
}
