/*
 * Store goods entry whose constructor sets all six string fields, cartId included, to empty
 * strings, so none of them reads as null on a new instance.
 */
package cn.teltanex.storeboss.order.entity;

/**
 * 门店商品
 * 
 */
public class GoodsInfo {
	public String goodsId;
	public String cnName;
	public String pack;
	public String companyName;
	public String goodsPrice;
	// keyword 故可能为cart_id为空
	public String cartId;

	public GoodsInfo() {
		this.goodsId = "";
		this.cnName = "";
		this.pack = "";
		this.companyName = "";
		this.goodsPrice = "";
		this.cartId = "";
	}

}
