/*
 * Describes one promotion rule held by a YdGoodEntity: its id, type, discount, name, enabled flag,
 * total and remaining stock, and per-order limit. All of these are private strings with getter and
 * setter pairs.
 */
package cn.teltanex.storeboss.admin.entity;

public class PromotionEntity {

    /**
     * Unlike most of the other entities, these fields start null rather than empty, so reading a
     * getter before its setter runs returns null.
     */
    private String promotionRuleId;
    private String promotionType;
    private String promotionDiscount;
    private String promotionName;
    private String promotionEnabled;
    /**
     * Both stock values are text, so they must be parsed before any numeric comparison. As
     * strings, 9 would rank above 10.
     */
    private String promotionTotalStock;
    private String promotionStock;
    /**
     * The accessor pairs below come in a different order from these fields; the order has no
     * effect on behavior.
     */
    private String promotionLimitPerOrder;

    public String getPromotionRuleId() {
        return promotionRuleId;
    }

    public void setPromotionRuleId(String promotionRuleId) {
        this.promotionRuleId = promotionRuleId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionLimitPerOrder() {
        return promotionLimitPerOrder;
    }

    public void setPromotionLimitPerOrder(String promotionLimitPerOrder) {
        this.promotionLimitPerOrder = promotionLimitPerOrder;
    }

    public String getPromotionStock() {
        return promotionStock;
    }

    public void setPromotionStock(String promotionStock) {
        this.promotionStock = promotionStock;
    }

    public String getPromotionTotalStock() {
        return promotionTotalStock;
    }

    public void setPromotionTotalStock(String promotionTotalStock) {
        this.promotionTotalStock = promotionTotalStock;
    }

    public String getPromotionEnabled() {
        return promotionEnabled;
    }

    public void setPromotionEnabled(String promotionEnabled) {
        this.promotionEnabled = promotionEnabled;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(String promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }
}
