/*
 * Carries one package item's details as public string fields. The only constructor takes all seven
 * values, so each instance starts fully filled and is then changed through setters. There are no
 * getters, so readers use the fields directly.
 */
package cn.teltanex.storeboss.admin.entity;

import java.io.Serializable;

/**
 * 套餐商品实体类
 */
public class GroupGoodsList implements Serializable {

    public String goodsId = ""; // 商品ID
    public String cnName = ""; // 商品名称
    public String pack = ""; // 商品装量
    public String picPath = ""; // 商品图片路径
    public String indication = ""; // 商品适应症
    public String goodsPrice = ""; // 商品价格
    public String storage = ""; // 商品库存

    /**
     * Parameters follow the field order. Because all seven are strings, swapping two arguments
     * still compiles. Null arguments replace the empty defaults.
     */
    public GroupGoodsList(String goodsId, String cnName, String pack, String picPath, String indication, String goodsPrice, String storage) {
        this.goodsId = goodsId;
        this.cnName = cnName;
        this.pack = pack;
        this.picPath = picPath;
        this.indication = indication;
        this.goodsPrice = goodsPrice;
        this.storage = storage;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}
