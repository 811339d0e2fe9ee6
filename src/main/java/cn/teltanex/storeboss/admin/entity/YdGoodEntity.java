/*
 * Describes one good in a listing with private string fields, lists of promotions and additional
 * goods, and a public selection flag. Instances order themselves by the numeric value of
 * goodsPriceFinal. Sorting a list of them in natural order therefore puts the lowest final price
 * first.
 */
package cn.teltanex.storeboss.admin.entity;

import java.util.List;

public class YdGoodEntity implements Comparable<YdGoodEntity> {
    /**
     * Every string field starts empty. Only goodsPriceFinal is ever parsed, and only inside
     * compareTo; the other prices and counts stay plain text.
     */
    private String drugId = "",//商品id
            goodsId = "", //商品id
            cnName = "",
            goodsPrice = "",
            indication = "",//适应症
            picPath = "",
            form = "",//装量
            buyNum = "",
            class3Id = "",
            goodsPriceFinal = "",
            storage = "";

    /**
     * Both lists start null until their setters run.
     */
    private List<PromotionEntity> promotions;
    private List<AdditionalGood> additionalGoods;

    /**
     * This field is public, and setSelected writes the same field, so either path changes the
     * flag.
     */
    public boolean selected = false; //存放一个临时参数存储选中信息

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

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

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getClass3Id() {
        return class3Id;
    }

    public void setClass3Id(String class3Id) {
        this.class3Id = class3Id;
    }

    public String getGoodsPriceFinal() {
        return goodsPriceFinal;
    }

    public void setGoodsPriceFinal(String goodsPriceFinal) {
        this.goodsPriceFinal = goodsPriceFinal;
    }

    public List<PromotionEntity> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionEntity> promotions) {
        this.promotions = promotions;
    }


    public List<AdditionalGood> getAdditionalGoods() {
        return additionalGoods;
    }

    public void setAdditionalGoods(List<AdditionalGood> additionalGoods) {
        this.additionalGoods = additionalGoods;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    @Override
    public int compareTo(YdGoodEntity entity) {
        int return_=0;
        try{
            // Each price is parsed again in the else branch. Equal prices match neither branch and
            // keep the default 0, so a stable sort leaves their earlier order unchanged.
            if((Float.parseFloat(this.goodsPriceFinal)
                    > Float.parseFloat(entity.getGoodsPriceFinal()))){
                return_=1;
            }else if((Float.parseFloat(this.goodsPriceFinal)
                    < Float.parseFloat(entity.getGoodsPriceFinal()))){
                return_=-1;
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return return_;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

	public String getStorage() {
		return storage;
	}

	public void setStorage(String storage) {
		this.storage = storage;
	}
}
