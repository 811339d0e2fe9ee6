/*
 * A province name and its cities; cityList starts as an empty list, so getCityList returns an
 * empty list rather than null when the field is never assigned.
 */
package cn.teltanex.storeboss.order.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One province of the bank region data and its cities.
 */
public class BankProvinceEntity {
	private String provinceName;
	private List<BankCityEntity> cityList = new ArrayList<BankCityEntity>();

	public String getProvinceName() {
		return provinceName;
	}

	public List<BankCityEntity> getCityList() {
		return cityList;
	}
}
