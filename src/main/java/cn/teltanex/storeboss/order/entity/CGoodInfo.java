/*
 * Mutable goods line whose public string fields all start empty rather than null, so they can be
 * compared or shown without null checks; the isChecked flag starts false.
 */
package cn.teltanex.storeboss.order.entity;

public class CGoodInfo {
	
	public String drugId;
	public String goodsId;
	public String goodsPrice;
	public String drugName;
	public String form;
	public String companyName;
	public String drugPic;
	public String pack;
	public String drugNum;
	public String drugPrice;	
	public String goodsCutPrice;
	public String goodsPriceFinal;
	public boolean isChecked;
	
	public CGoodInfo(){
		drugId="";
		goodsId="";
		goodsPrice="";
		drugName="";
		form="";
		companyName="";
		drugPic="";
		pack="";
		drugNum="";
		drugPrice="";
		goodsCutPrice="";
		goodsPriceFinal="";
		isChecked=false;
	}
	
	/**
	 * isChecked is the only field with a setter; every other field is read and written directly.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}
