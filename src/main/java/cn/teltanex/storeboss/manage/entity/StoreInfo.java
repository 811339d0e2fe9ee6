/*
 * Editable store profile with public string fields for name, intro, type, address, location,
 * contact, hours, reject reason, certificate code, six tags, label, activity and picture.
 */
package cn.teltanex.storeboss.manage.entity;

public class StoreInfo {

    public String storeName;

    public String storeIntro;

    public String openType;

    public String zhiWei;

    public String address;

    public String addressExt;

    public String lat;

    public String lng;

    public String storeTel;

    public String openHours;

    public String rejectReason;
    
    public String certCode;

    // 药店即时切换的标签状态（1是选中, 0是取消的意思）
    public String tag1;

    public String tag2;

    public String tag3;

    public String tag4;

    public String tag5;

    public String tag6;

    public String storeLabel;

    public String storeActivity;

    public String storePic;

    /**
     * Only addressExt starts as an empty string; every other field starts null.
     */
    public StoreInfo() {
        addressExt = "";
    }
}
