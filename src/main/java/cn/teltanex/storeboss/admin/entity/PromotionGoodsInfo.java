/*
 * Combines a good's promotion terms, its catalogue details and any attached gift and package items
 * into one record. Every scalar value is a public string starting empty, while the two lists start
 * null. An instance is either built empty and filled through setters, or built fully filled by the
 * sixteen-argument constructor. There are no getters, so readers use the fields directly.
 */
package cn.teltanex.storeboss.admin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 促销单品信息实体类
 */
public class PromotionGoodsInfo implements Serializable {

	public String goodsId = ""; //商品ID
	public String saleId = ""; //促销ID
	public String discount = ""; //促销折扣
	public String limitBuy = ""; //单次是否限购
	public String totalStock = ""; //促销总库存
	public String stock = ""; //促销剩余库存
	public String status = ""; //促销状态
	public String type = ""; //促销类型

	public String cnName = ""; //商品名称
	public String pack = ""; //商品装量
	public String picPath = ""; //商品图片
	public String indication = ""; //适应症
	public String goodsPrice = ""; //商品价格
	public String storage = ""; //门店库存
	/**
	 * isShow has no constructor parameter and no setter, so it stays empty unless a caller writes
	 * the field directly.
	 */
	public String isShow = ""; //标识是否展示
    public List<GiftGoodsInfo> giftGoodsInfo; // 赠送商品信息
    public List<GroupGoodsList> groupGoodsList; // 套餐商品信息

    /**
     * Leaves every field at its default, so both lists stay null until setGiftGoodsInfo or
     * setGroupGoodsList runs.
     */
    public PromotionGoodsInfo() {
    }

    /**
     * The first eight arguments are promotion terms and the next six are catalogue details. All
     * fourteen are strings, so a misplaced argument still compiles. Null arguments replace the
     * empty defaults.
     */
    public PromotionGoodsInfo(String goodsId, String saleId, String discount, String limitBuy, String totalStock, String stock, String status, String type, String cnName,
                              String pack, String picPath, String indication, String goodsPrice, String storage, List<GiftGoodsInfo> giftGoodsInfo, List<GroupGoodsList> groupGoodsList) {
        this.goodsId = goodsId;
        this.saleId = saleId;
        this.discount = discount;
        this.limitBuy = limitBuy;
        this.totalStock = totalStock;
        this.stock = stock;
        this.status = status;
        this.type = type;

        this.cnName = cnName;
        this.pack = pack;
        this.picPath = picPath;
        this.indication = indication;
        this.goodsPrice = goodsPrice;
        this.storage = storage;

        // The lists are stored by reference, so later changes made through the caller's list show
        // up here too.
        this.giftGoodsInfo = giftGoodsInfo;
        this.groupGoodsList = groupGoodsList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setLimitBuy(String limitBuy) {
        this.limitBuy = limitBuy;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Same reference sharing as the constructor: the caller's list is kept, not copied.
     */
    public void setGiftGoodsInfo(List<GiftGoodsInfo> giftGoodsInfo) {
        this.giftGoodsInfo = giftGoodsInfo;
    }

    public void setGroupGoodsList(List<GroupGoodsList> groupGoodsList) {
        this.groupGoodsList = groupGoodsList;
    }
}
