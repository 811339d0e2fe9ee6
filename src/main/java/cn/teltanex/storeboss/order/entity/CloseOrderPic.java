/*
 * Holds one picture string, which the constructor sets and setPic can replace.
 */
package cn.teltanex.storeboss.order.entity;

public class CloseOrderPic {

	public String pic;
	
	public CloseOrderPic(String pic){
		this.pic=pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	
}
