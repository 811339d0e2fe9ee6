/*
 * A payment QR order with its amounts kept as Strings and one BackInfo per channel holding that
 * channel's image URL. orderId is a public field, while the rest are read through getters only.
 */
package cn.teltanex.storeboss.order.entity;

import java.io.Serializable;

/**
 * A payment QR code order: its number, amounts and the WeChat and Alipay code images. Passed
 * between screens as an Intent extra, so it is Serializable.
 */
public class QrCodeEntity implements Serializable {
	/**
	 * A fixed id keeps serialized copies readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	public String orderId;
	private String outSn;
	private String totalPrice;
	private String goodsCutPrice;
	private String cutPrice;
	private String finalPrice;
	/**
	 * Both BackInfo objects start non-null, so getWxBackInfo().getImgUrl() does not throw when a
	 * channel was never filled; the URL is then null.
	 */
	private BackInfo wxBackInfo = new BackInfo();
	private BackInfo aliBackInfo = new BackInfo();

	/** One payment channel's reply: the QR code image. */
	public static class BackInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private String imgUrl;

		public String getImgUrl() {
			return imgUrl;
		}
	}

	public String getOutSn() {
		return outSn;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getGoodsCutPrice() {
		return goodsCutPrice;
	}

	public String getCutPrice() {
		return cutPrice;
	}

	public String getFinalPrice() {
		return finalPrice;
	}

	public BackInfo getWxBackInfo() {
		return wxBackInfo;
	}

	public BackInfo getAliBackInfo() {
		return aliBackInfo;
	}
}
