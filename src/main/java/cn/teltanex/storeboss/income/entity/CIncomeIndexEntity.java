/*
 * Serializable, so the whole object can travel as an Intent extra. Every field is a public String,
 * which is itself serializable; a new field must keep that true.
 */
package cn.teltanex.storeboss.income.entity;

import java.io.Serializable;

/**
 * Balance and bound bank card of a store or a person; passed between the screens as an extra.
 */
public class CIncomeIndexEntity implements Serializable {
	public String withdrawMoney;
	public String freezeMoney;
	public String isShow;
	public String text;
	public String account;
	public String subbranch;
	public String minSubbranch;
	public String bankUrl;
	public String uname;
	public String idCard;
	public String province;
	public String city;
}
