/*
 * Describes a promotion's type, title, time window, limit flag and status as public strings, set
 * together by the only constructor.
 */
package cn.teltanex.storeboss.admin.entity;

import java.io.Serializable;

/**
 * 促销实体信息类
 */
public class PromotionInfo implements Serializable{
	
	public String type = ""; //促销类型
	public String title = ""; //促销名称
	public String startTime = ""; //开始时间
	public String endTime = "";  //结束时间
	public String isLimit = "";  //总额是否限制
	public String enabled = "";  //状态

	/**
	 * No no-argument constructor is declared, so every instance must supply all six values.
	 */
	public PromotionInfo(String type, String title, String startTime, String endTime, String isLimit, String enabled) {
		this.type = type;
		this.title = title;
		this.startTime = startTime;
		this.endTime = endTime;
		this.isLimit = isLimit;
		this.enabled = enabled;
	}

	@Override
	public String toString() {
		// Quotes each value, so a null field prints as 'null'. For example, type 1 and title A
		// give PromotionInfo{type='1', title='A', ...}.
		return "PromotionInfo{" +
				"type='" + type + '\'' +
				", title='" + title + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", isLimit='" + isLimit + '\'' +
				", enabled='" + enabled + '\'' +
				'}';
	}
}
