/*
 * Read-only goods entry: all three getters return empty strings until something fills the private
 * fields, since there are no setters.
 */
package cn.teltanex.storeboss.admin.entity;

/**
 * 附加商品（赠品或组合商品）实体类
 */
public class AdditionalGood {

    private String goodsId = "", cnName = "", picPath = "";

    public String getGoodsId() {
        return goodsId;
    }

    public String getCnName() {
        return cnName;
    }

    public String getPicPath() {
        return picPath;
    }
}
