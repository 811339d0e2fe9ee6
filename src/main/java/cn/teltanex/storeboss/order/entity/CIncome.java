/*
 * Holds one income record as ten public string fields; no constructor sets defaults, so each is
 * null until assigned.
 */
package cn.teltanex.storeboss.order.entity;

public class CIncome {
		public String orderSn;		
		public String operatorName;
		public String billDate;
		public String orderState;
		public String headerPic;
		public String cnName;
		public String storeName;
		public String amount;
		public String account;
		public String picPath;
}
