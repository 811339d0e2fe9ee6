/*
 * Serializable complaint record holding ids, reason text, three image strings, a state and
 * content.
 */
package cn.teltanex.storeboss.order.entity;

import java.io.Serializable;

public class ReviewOrderDetail implements Serializable{
	
	public String complainId;
	public String reasonId;	
	public String reasonContent;
	public String reasonDetial;
	public String image1;
	public String image2;
	public String image3;
	public String states;
	public String content;
	
	/**
	 * All nine fields start empty, so an unused image slot reads as an empty string, not null.
	 */
	public ReviewOrderDetail(){
		complainId="";
		reasonId="";
		reasonContent="";
		reasonDetial="";
		image1="";
		image2="";
		image3="";
		states="";
		content="";
	}

}
