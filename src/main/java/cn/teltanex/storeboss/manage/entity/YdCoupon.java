/*
 * Read-only coupon record with id, name, number, picture, validity start and end, and usage notes,
 * all strings.
 */
package cn.teltanex.storeboss.manage.entity;

public class YdCoupon {

    // [优惠券id]
    private String couponId;
    
    // [优惠券名称]
    private String couponName;
    
    // [优惠券描述]
    private String couponNumber;
    
    // [优惠券图片URL]
    private String couponPic;
    
    // [有效起始日期]
    private String effectiveDate;
    
    // [有效结束日期]
    private String expiryDate;
    
    // [使用说明]
    private String useExplain;

    public String getCouponName() {
        return couponName;
    }

    public String getCouponPic() {
        return couponPic;
    }

    public String getUseExplain() {
        return useExplain;
    }

    /**
     * Start and end dates are returned as raw strings; nothing here checks their order or format.
     */
    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponNumber() {
        return couponNumber;
    }
    
}
