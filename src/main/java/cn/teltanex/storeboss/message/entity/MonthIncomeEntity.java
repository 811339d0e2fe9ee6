/*
 * Holds a set of report figures split into four kinds of section, each held by its own nested
 * class: a summary (ThisMonth), rank breakdowns used for both day and night, an invalid-count
 * breakdown and a money breakdown. The outer class only stores references to those sections
 * through plain getters and setters. Nothing is computed, parsed or checked, so every value is a
 * String kept exactly as set. The nested classes are non-static, so each section instance is tied
 * to an enclosing MonthIncomeEntity.
 */
package cn.teltanex.storeboss.message.entity;

public class MonthIncomeEntity {

	/**
	 * Each section field starts null, and its getter returns null until the matching setter runs,
	 * so readers must check before dereferencing.
	 */
	private ThisMonth thisMonth;
	private DayDetail dayDetail;
	/**
	 * Uses the same DayDetail type as dayDetail, so the night section has exactly the same eight
	 * fields, and any change to DayDetail changes both sections at once.
	 */
	private DayDetail nightDetail;
	private InvalidDetail invalidDetail;
	private MonthDetail monthDetail;

	public ThisMonth getThisMonth() {
		return thisMonth;
	}

	public void setThisMonth(ThisMonth thisMonth) {
		this.thisMonth = thisMonth;
	}

	public DayDetail getDayDetail() {
		return dayDetail;
	}

	public void setDayDetail(DayDetail dayDetail) {
		this.dayDetail = dayDetail;
	}

	public DayDetail getNightDetail() {
		return nightDetail;
	}

	public void setNightDetail(DayDetail nightDetail) {
		this.nightDetail = nightDetail;
	}

	public InvalidDetail getInvalidDetail() {
		return invalidDetail;
	}

	public void setInvalidDetail(InvalidDetail invalidDetail) {
		this.invalidDetail = invalidDetail;
	}

	public MonthDetail getMonthDetail() {
		return monthDetail;
	}

	public void setMonthDetail(MonthDetail monthDetail) {
		this.monthDetail = monthDetail;
	}

	/**
	 * This is a non-static inner class, so outside code can only create one through an outer
	 * instance, for example entity.new ThisMonth(), and each instance keeps a hidden reference to
	 * that outer object.
	 */
	public class ThisMonth {
		/**
		 * Money, counts and the average time are all text; no format is enforced, so a caller
		 * doing arithmetic must parse them and handle null or non-numeric values itself.
		 */
		private String allMoney;
		private String serviceNum;
		private String imNum;
		private String pleased;
		private String avgTime;
		private String effectNum;

		public String getAllMoney() {
			return allMoney;
		}

		public void setAllMoney(String allMoney) {
			this.allMoney = allMoney;
		}

		public String getServiceNum() {
			return serviceNum;
		}

		public void setServiceNum(String serviceNum) {
			this.serviceNum = serviceNum;
		}

		public String getImNum() {
			return imNum;
		}

		public void setImNum(String imNum) {
			this.imNum = imNum;
		}

		public String getPleased() {
			return pleased;
		}

		public void setPleased(String pleased) {
			this.pleased = pleased;
		}

		public String getAvgTime() {
			return avgTime;
		}

		public void setAvgTime(String avgTime) {
			this.avgTime = avgTime;
		}

		public String getEffectNum() {
			return effectNum;
		}

		public void setEffectNum(String effectNum) {
			this.effectNum = effectNum;
		}

	}

	/**
	 * Holds effectNum plus six rank counters running from zeroRank to fiveRank; no total across
	 * the ranks is kept, and nothing checks the ranks against effectNum.
	 */
	public class DayDetail {
		private String effectNum;
		private String oneRank;
		private String twoRank;
		private String threeRank;
		private String fourRank;
		private String fiveRank;
		private String zeroRank;

		public String getEffectNum() {
			return effectNum;
		}

		public void setEffectNum(String effectNum) {
			this.effectNum = effectNum;
		}

		public String getOneRank() {
			return oneRank;
		}

		public void setOneRank(String oneRank) {
			this.oneRank = oneRank;
		}

		public String getTwoRank() {
			return twoRank;
		}

		public void setTwoRank(String twoRank) {
			this.twoRank = twoRank;
		}

		public String getThreeRank() {
			return threeRank;
		}

		public void setThreeRank(String threeRank) {
			this.threeRank = threeRank;
		}

		public String getFourRank() {
			return fourRank;
		}

		public void setFourRank(String fourRank) {
			this.fourRank = fourRank;
		}

		public String getFiveRank() {
			return fiveRank;
		}

		public void setFiveRank(String fiveRank) {
			this.fiveRank = fiveRank;
		}

		public String getZeroRank() {
			return zeroRank;
		}

		public void setZeroRank(String zeroRank) {
			this.zeroRank = zeroRank;
		}

	}

	/**
	 * The getters and setters here are not in field order, but each one pairs with its same-named
	 * field; wordNum and wordCount are separate fields with no link between them.
	 */
	public class InvalidDetail {
		private String invalidNum;
		private String oneChat;
		private String wordNum;
		private String notSetTag;
		private String wordCount;

		public String getInvalidNum() {
			return invalidNum;
		}

		public void setInvalidNum(String invalidNum) {
			this.invalidNum = invalidNum;
		}

		public String getNotSetTag() {
			return notSetTag;
		}

		public void setNotSetTag(String notSetTag) {
			this.notSetTag = notSetTag;
		}

		public String getOneChat() {
			return oneChat;
		}

		public void setOneChat(String oneChat) {
			this.oneChat = oneChat;
		}

		public String getWordCount() {
			return wordCount;
		}

		public void setWordCount(String wordCount) {
			this.wordCount = wordCount;
		}

		public String getWordNum() {
			return wordNum;
		}

		public void setWordNum(String wordNum) {
			this.wordNum = wordNum;
		}
	}

	/**
	 * The grade fields sit beside activeMoney and winMoney, but this class computes no relation
	 * between a grade and its amount; each value is stored as its own String.
	 */
	public class MonthDetail {
		private String effectMoney;
		private String fansMoney;
		private String activeMoney;
		private String winMoney;
		private String activeGrade;
		private String winGrade;
		private String enterMoney;

		public String getEffectMoney() {
			return effectMoney;
		}

		public void setEffectMoney(String effectMoney) {
			this.effectMoney = effectMoney;
		}

		public String getFansMoney() {
			return fansMoney;
		}

		public void setFansMoney(String fansMoney) {
			this.fansMoney = fansMoney;
		}

		public String getActiveMoney() {
			return activeMoney;
		}

		public void setActiveMoney(String activeMoney) {
			this.activeMoney = activeMoney;
		}

		public String getWinMoney() {
			return winMoney;
		}

		public void setWinMoney(String winMoney) {
			this.winMoney = winMoney;
		}

		public String getActiveGrade() {
			return activeGrade;
		}

		public void setActiveGrade(String activeGrade) {
			this.activeGrade = activeGrade;
		}

		public String getWinGrade() {
			return winGrade;
		}

		public void setWinGrade(String winGrade) {
			this.winGrade = winGrade;
		}

		public String getEnterMoney() {
			return enterMoney;
		}

		public void setEnterMoney(String enterMoney) {
			this.enterMoney = enterMoney;
		}

	}

}
