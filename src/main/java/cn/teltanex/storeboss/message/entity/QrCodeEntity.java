/*
 * Exposes a nested public field that is read as entity.QRcodeUrl.QRcodeUrl.
 */
package cn.teltanex.storeboss.message.entity;

public class QrCodeEntity {
	public QRcodeUrlClass QRcodeUrl;

	public class QRcodeUrlClass {
		public String QRcodeUrl;
	}
}
