/*
 * Serializable holder for one drug's data, shared by a store reply and a chat message, with public
 * fields alongside the accessors.
 */
package cn.teltanex.storeboss.message.entity;

import java.io.Serializable;

/**
 * One drug of a drug list (store drug list reply, chat drug list message). isCheck and
 * isPriceEditable belong to the choosing screen.
 */
public class DrugList implements Serializable {

	/**
	 * All drug values are strings, including number and price, so any arithmetic must parse them
	 * first.
	 */
	public String drugId;
	public String drugName;
	public String drugPic;
	public String drugNum;
	public String drugPrice;
	public String pack;
	public String OTC;
	public String xiyao;
	public String yibao;
	public String numberType;
	/**
	 * isCheck and isPriceEditable have setters but no getters, so readers use the public fields
	 * directly; both start false.
	 */
	public boolean isCheck;
	public boolean isPriceEditable;

	public String getDrugId() {
		return drugId;
	}

	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}

	public String getDrugName() {
		return drugName;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public String getDrugPic() {
		return drugPic;
	}

	public void setDrugPic(String drugPic) {
		this.drugPic = drugPic;
	}

	public String getDrugNum() {
		return drugNum;
	}

	public void setDrugNum(String drugNum) {
		this.drugNum = drugNum;
	}

	public String getDrugPrice() {
		return drugPrice;
	}

	public void setDrugPrice(String drugPrice) {
		this.drugPrice = drugPrice;
	}

	public String getPack() {
		return pack;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public String getOTC() {
		return OTC;
	}

	public void setOTC(String OTC) {
		this.OTC = OTC;
	}

	public String getXiyao() {
		return xiyao;
	}

	public void setXiyao(String xiyao) {
		this.xiyao = xiyao;
	}

	public String getYibao() {
		return yibao;
	}

	public void setYibao(String yibao) {
		this.yibao = yibao;
	}

	public String getNumberType() {
		return numberType;
	}

	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	/**
	 * Named setCheck rather than setIsCheck, following the bean pattern for a boolean property
	 * called check.
	 */
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setPriceEditable(boolean isPriceEditable) {
		this.isPriceEditable = isPriceEditable;
	}

}
