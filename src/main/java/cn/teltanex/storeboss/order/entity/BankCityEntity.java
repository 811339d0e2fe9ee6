/*
 * A single city name within a province's city list, read-only through a getter.
 */
package cn.teltanex.storeboss.order.entity;

/**
 * One city of a province in the bank region data.
 */
public class BankCityEntity {
	private String cityName;

	public String getCityName() {
		return cityName;
	}
}
