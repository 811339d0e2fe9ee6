/*
 * Wraps one public StoreInfo record, null until assigned.
 */
package cn.teltanex.storeboss.manage.entity;

public class StoreEditInfoData {

    public StoreInfo storeInfo;
}
