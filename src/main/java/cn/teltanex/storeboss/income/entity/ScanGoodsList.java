/*
 * Public string fields; amount is parsed when the income total is added up.
 */
package cn.teltanex.storeboss.income.entity;

/**
 * The income of a goods check by bar code.
 */
public class ScanGoodsList {
	public String picPath;
	public String goodsCode;
	public String cnName;
	public String amount;
}
