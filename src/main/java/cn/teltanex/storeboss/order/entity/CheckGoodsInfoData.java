/*
 * Wraps a single CheckGoodsInfo under goodsInfo, which starts null.
 */
package cn.teltanex.storeboss.order.entity;

//商品验证
public class CheckGoodsInfoData {

	public CheckGoodsInfo goodsInfo;

}
