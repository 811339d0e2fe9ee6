/*
 * Shipping method record with id, name, fee, default flag and open status, all held as strings.
 */
package cn.teltanex.storeboss.manage.entity;

public class ShipMethods {

    public String shippingId;

    public String shippingName;

    public String shippingFee;

    public String defaulted;// 是否是默认配送方式（0：不是默认，1：默认）

    public String status;// 0 : 已打开 , 1 : 已关闭

    /**
     * Every field starts as an empty string. An unset defaulted or status therefore matches
     * neither documented code "0" nor "1".
     */
    public ShipMethods() {
        shippingId = "";
        shippingName = "";
        shippingFee = "";
        defaulted = "";
        status = "";
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setDefaulted(String defaulted) {
        this.defaulted = defaulted;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
