/*
 * Refund notice whose flag, title and content strings all start empty.
 */
package cn.teltanex.storeboss.order.entity;

public class Refund {
	
	public String isRefund;
	public String title;
	public String content;
	
	public Refund(){
		isRefund="";
		title="";
		content="";
	}

}
