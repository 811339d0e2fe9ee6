/*
 * Holds a list of bank provinces that starts as an empty ArrayList, so getProvinceList returns a
 * non-null list until it is replaced.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.ArrayList;
import java.util.List;

public class BankAddressEntity {
	
	private List<BankProvinceEntity> provinceList=new ArrayList<BankProvinceEntity>();

	public List<BankProvinceEntity> getProvinceList() {
		return provinceList;
	}

	/**
	 * Stores the given list by reference; passing null makes later getProvinceList calls return
	 * null.
	 */
	public void setProvinceList(List<BankProvinceEntity> provinceList) {
		this.provinceList = provinceList;
	}	
}
