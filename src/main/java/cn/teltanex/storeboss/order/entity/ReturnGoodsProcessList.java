/*
 * Groups a refund summary with its list of refund steps; both fields are getter-only and start
 * null.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.List;

public class ReturnGoodsProcessList {
	
	private ReturnGoodsIntro intro;
	
	private List<ReturnGoodsItem> refundStatus;
	
	public List<ReturnGoodsItem> getRefundStatus() {
		return refundStatus;
	}

	public ReturnGoodsIntro getIntro() {
		return intro;
	}

}
