/*
 * Order acceptance settings: shipping methods, a hint, days and an accept time window.
 */
package cn.teltanex.storeboss.manage.entity;

import java.util.ArrayList;
import java.util.List;

public class OrderAcceptData {

    public List<ShipMethods> shipMethods;

    public String acceptHint;

    public String days;

    public String acceptBegin;

    public String acceptEnd;

    /**
     * Starts with an empty shipping list and empty strings, so a fresh instance has no null
     * fields.
     */
    public OrderAcceptData(){
        shipMethods = new ArrayList<ShipMethods>();
        acceptHint = "";
        days = "";
        acceptBegin = "";
        acceptEnd = "";
    }

}
