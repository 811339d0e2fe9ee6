/*
 * Serializable store detail record: identity, picture, six tags, address parts, hours,
 * coordinates, contact, banner, counts and flags. Most fields are private with getters only. The
 * flag and count fields declared from isClass onward are public and are written directly. Several
 * of those flags use "1" as their set value, as their comments note.
 */
package cn.teltanex.storeboss.manage.entity;

import java.io.Serializable;

public class StoreDetailInfo implements Serializable{

    private String storeId;
    
    private String storeName;
    
    private String storePic;

    /**
     * Six tag strings declared together, each with its own getter.
     */
    private String tag1,tag2,tag3,tag4,tag5,tag6;
    
    private String address;
    
    private String addressPrefix;
    
    private String addressExt;
    
    private String openHours;
    
    /**
     * Latitude and longitude are kept as strings, not numbers.
     */
    private String lat;
    
    private String lng;
    
    private String storeType;
    
    private String storeTel;
    
    private String storeBanner;
    
    private String commentNum;
    
    private String rank;
    
    /**
     * Among the private fields, only hasku starts as an empty string; the rest start null.
     */
    private String hasku = "";
    
    private String favNum;
    
    private String isFav;
    
    private String isCoupon;
    
    private String couponNum;
    
    // 是否 有 零售(1)
    public String isClass = "";
    
    /**
     * goodRank, goodsNum and certCount start empty, while picNum and employeeNum start null.
     */
    public String goodRank = "";
    
    public String goodsNum = "";
    
    public String certCount = "";
    
    // 是否已经接单(1)
    public String accepting = "";

    // 是否在线(1)
    public String chemistOnline = "";
    
    //图片表数量
    public String picNum;
    
    //员工表数量
    public String employeeNum;
    
    
    /**
     * Only calls super, so the field initializers above are the sole defaults.
     */
    public StoreDetailInfo() {
        super();
    }


    public String getStoreId() {
        return storeId;
    }


    public String getStoreName() {
        return storeName;
    }


    public String getStorePic() {
        return storePic;
    }


    public String getTag1() {
        return tag1;
    }


    public String getTag2() {
        return tag2;
    }


    public String getTag3() {
        return tag3;
    }


    public String getTag4() {
        return tag4;
    }


    public String getTag5() {
        return tag5;
    }


    public String getTag6() {
        return tag6;
    }


    public String getAddress() {
        return address;
    }


    public String getAddressPrefix() {
        return addressPrefix;
    }


    public String getAddressExt() {
        return addressExt;
    }


    public String getOpenHours() {
        return openHours;
    }


    public String getLat() {
        return lat;
    }


    public String getLng() {
        return lng;
    }


    public String getStoreType() {
        return storeType;
    }


    public String getStoreTel() {
        return storeTel;
    }


    public String getStoreBanner() {
        return storeBanner;
    }


    public String getCommentNum() {
        return commentNum;
    }


    public String getRank() {
        return rank;
    }


    public String getHasku() {
        return hasku;
    }


    public String getFavNum() {
        return favNum;
    }


    public String getIsFav() {
        return isFav;
    }


    public String getIsCoupon() {
        return isCoupon;
    }


    public String getCouponNum() {
        return couponNum;
    }
    
}
