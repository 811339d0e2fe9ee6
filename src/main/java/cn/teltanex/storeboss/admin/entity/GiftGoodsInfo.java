/*
 * Carries one gift item's details as string fields, each starting empty. The fields can be read
 * and written directly or through getter and setter pairs, and toString lists every field.
 */
package cn.teltanex.storeboss.admin.entity;

import java.io.Serializable;

/**
 * 赠送商品实体类
 */
public class GiftGoodsInfo implements Serializable {

    /**
     * The fields are public, so code may bypass the accessors. The setters do no checking, so
     * passing null replaces the empty default.
     */
    public String goodsId = ""; // 商品ID
    public String cnName = ""; // 商品名称
    public String pack = ""; // 商品装量
    public String picPath = ""; // 商品图片
    public String indication = ""; // 商品适应症
    public String goodsPrice = ""; // 商品价格
    public String storage = ""; // 商品库存
    /**
     * Quantity, like price and storage, is held as text; callers must parse it themselves if they
     * need a number.
     */
    public String quantity = ""; // 商品数量

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes. For example, goodsId 12 and cnName A give
        // GiftGoodsInfo{goodsId='12', cnName='A', ...}. A null field prints as 'null' inside the
        // quotes.
        return "GiftGoodsInfo{" + "goodsId='" + goodsId + '\'' + ", cnName='" + cnName + '\'' + ", pack='" + pack + '\'' + ", picPath='" + picPath + '\'' + ", indication='" + indication + '\'' + ", goodsPrice='" + goodsPrice + '\'' + ", storage='" + storage + '\'' + ", quantity='" + quantity + '\'' + '}';
    }
}
