/*
 * One drug line in an order: ids, name, pack, picture, quantity, prices, type, operator,
 * medication and company. Every field is private and starts null, and each has a getter. Only
 * companyName and salePrice have setters, and there is no constructor, so the other values stay
 * null unless filled by other means. Callers must allow for null from any getter.
 */
package cn.teltanex.storeboss.order.entity;

public class DrugInfo {
	
	private String goodsId;
	
	private String drugId;
	
	private String drugName;
	
	private String pack;
	
	private String drugPic;//图片路径
	
	private String drugNum;
	
	private String drugPrice;//商品原价
	
	private String goodsType;
	
	private String operatorId;
	
	private String operatorName;
	
	private String medicationId;//用药周期
	
	private String companyName;//公司名
	
	private String salePrice;//商品售价

	public String getMedicationId() {
		return medicationId;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getDrugId() {
		return drugId;
	}

	public String getDrugName() {
		return drugName;
	}

	public String getPack() {
		return pack;
	}

	public String getDrugPic() {
		return drugPic;
	}

	public String getDrugNum() {
		return drugNum;
	}

	public String getDrugPrice() {
		return drugPrice;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getCompanyName() {
		return companyName;
	}
	
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * salePrice is held apart from drugPrice, and neither is derived from the other; either may be
	 * null.
	 */
	public String getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

}
