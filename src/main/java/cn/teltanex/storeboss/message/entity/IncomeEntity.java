/*
 * Holds the consult income page reply: IndexInfo is the top summary and thisMonthMoney the
 * per-person rows. Fields have no setters and are filled reflectively, so any part the reply omits
 * comes back null.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * Reply of the consult income page: the summary and this month's income per person.
 */
public class IncomeEntity {

	private IndexInfo indexInfo;
	/**
	 * May be null or empty; check a null list before iterating.
	 */
	private List<IncomeInfo> thisMonthMoney;

	public IndexInfo getIndexInfo() {
		return indexInfo;
	}

	public List<IncomeInfo> getThisMonthMoney() {
		return thisMonthMoney;
	}

	/**
	 * The summary.
	 */
	public static class IndexInfo {

		/**
		 * Every summary value is a string as received, including money amounts, counts and
		 * avgRank, so any math needs parsing.
		 */
		private String tongzhi;
		private String tongzhiurl;
		private String thisMonth;
		private String lastMonth;
		private String places;
		private String avatar;
		private String yesterdayMoney;
		private String effectNum;
		private String avgRank;
		private String invalidNum;

		public String getTongzhi() {
			return tongzhi;
		}

		public String getTongzhiurl() {
			return tongzhiurl;
		}

		public String getThisMonth() {
			return thisMonth;
		}

		public String getLastMonth() {
			return lastMonth;
		}

		public String getPlaces() {
			return places;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getYesterdayMoney() {
			return yesterdayMoney;
		}

		public String getEffectNum() {
			return effectNum;
		}

		public String getAvgRank() {
			return avgRank;
		}

		public String getInvalidNum() {
			return invalidNum;
		}

	}
	/**
	 * One person's income.
	 */
	public static class IncomeInfo {

		private String uid;
		private String userName;
		private String avatar;
		private String store;
		/**
		 * money is a string; sorting or summing rows needs it parsed first.
		 */
		private String money;

		public String getUid() {
			return uid;
		}

		public String getUserName() {
			return userName;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getStore() {
			return store;
		}

		public String getMoney() {
			return money;
		}

	}
}
