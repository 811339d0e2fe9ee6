/*
 * One refund step holding order, state, detail, time and process strings. All of them are private
 * and start null, and they have getters but no setters, so any caller must allow for null.
 */
package cn.teltanex.storeboss.order.entity;

public class ReturnGoodsItem {
	
	private String refundOrder;
	
	private String refundState;
	
	private String refundDetail;
	
	private String refundTime;
	
	private String refundProcess;

	public String getRefundOrder() {
		return refundOrder;
	}

	public String getRefundState() {
		return refundState;
	}

	public String getRefundDetail() {
		return refundDetail;
	}

	public String getRefundTime() {
		return refundTime;
	}

	public String getRefundProcess() {
		return refundProcess;
	}

}
