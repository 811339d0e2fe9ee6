/*
 * Holds one notice string that starts empty, so it is never null on a new instance.
 */
package cn.teltanex.storeboss.order.entity;

public class ScanCodeNoticeData {

	public String notice;

	public ScanCodeNoticeData() {
		notice = "";
	}
}
