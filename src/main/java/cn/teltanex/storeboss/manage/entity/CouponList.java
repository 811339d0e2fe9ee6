/*
 * Serializable coupon record with descriptive, price and usage strings, plus a bound drug id, its
 * live quantity and a checked flag for selection.
 */
package cn.teltanex.storeboss.manage.entity;

import java.io.Serializable;

public class CouponList implements Serializable{

    public String couponId;

    public String couponNumber;

    public String couponIntro;

    public String couponName;

    public String couponPic;

    public String discountPrice;

    public String costPrice;

    public String usePeriod;

    public String useRule;

    public String expiryDate;

    public String soldNum;

    public String useExplain;
    
    public String drugId;
    /**
     * Selection state, false until setChecked changes it.
     */
    public boolean isChecked;
    
    //绑定商品的实时数量 和优惠券使用状态
    public String drugNum;
    public String isUse;
    public String isOverTime;
    
    //如果 店铺> 0是限量  val = 0 无限量
    public String number;
    
    /**
     * Only id, name, picture, drug id and drug count start as empty strings; the other strings
     * stay null.
     */
    public CouponList(){
        couponId = "";
        couponName = "";
        couponPic = "";
        drugId = "";
        drugNum = "";
    }
    
    public void setChecked(boolean check){
        isChecked = check;
    }
}
