/*
 * Shared holder for several income replies. Nothing in this class sets its fields, since there are
 * no setters, so they are filled reflectively from a reply. A getter for a part the reply did not
 * carry returns null, so callers check before use.
 */
package cn.teltanex.storeboss.message.entity;

import java.util.List;

/**
 * The income replies: each reply fills the part it carries.
 */
public class FatherEntity {

	private Account account;
	private WithdrawCashDetailEntity pay;
	private MoneyIndex moneyIndex;
	/**
	 * record, yesterdayAvgRank and yesterdayInvalid hold lists of the row types named; each may be
	 * null as well as empty.
	 */
	private List<WithdrawCashRecordEntity> record;
	private List<YesterdayCommentEntity> yesterdayAvgRank;
	private List<YesterdayInvalidConsultEntity> yesterdayInvalid;

	public Account getAccount() {
		return account;
	}

	public WithdrawCashDetailEntity getPay() {
		return pay;
	}

	public MoneyIndex getMoneyIndex() {
		return moneyIndex;
	}

	public List<WithdrawCashRecordEntity> getRecord() {
		return record;
	}

	public List<YesterdayCommentEntity> getYesterdayAvgRank() {
		return yesterdayAvgRank;
	}

	public List<YesterdayInvalidConsultEntity> getYesterdayInvalid() {
		return yesterdayInvalid;
	}

	/**
	 * A bound account: card (account, bankName) or id card (idCode, url).
	 */
	public static class Account {

		/**
		 * Both kinds of account share this one class, so check which pair is non-null before
		 * showing it.
		 */
		private String account;
		private String bankName;
		private String idCode;
		private String url;

		public String getAccount() {
			return account;
		}

		public String getBankName() {
			return bankName;
		}

		public String getIdCode() {
			return idCode;
		}

		public String getUrl() {
			return url;
		}

	}
	/**
	 * Balance and bound accounts; isShow "1" allows a withdrawal.
	 */
	public static class MoneyIndex {

		/**
		 * Money amounts are strings as received; parse them before comparing or adding.
		 */
		private String withdrawMoney;
		private String freezeMoney;
		private String account;
		private String alipay;
		private String idCode;
		private String url;
		/**
		 * Compare with the string "1"; any other value, null included, does not allow a
		 * withdrawal.
		 */
		private String isShow;
		private String text;

		public String getWithdrawMoney() {
			return withdrawMoney;
		}

		public String getFreezeMoney() {
			return freezeMoney;
		}

		public String getAccount() {
			return account;
		}

		public String getAlipay() {
			return alipay;
		}

		public String getIdCode() {
			return idCode;
		}

		public String getUrl() {
			return url;
		}

		public String getIsShow() {
			return isShow;
		}

		public String getText() {
			return text;
		}

	}
}
