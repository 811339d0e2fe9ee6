/*
 * Holds a list of PromotionInfo records in one public field, null by default.
 */
package cn.teltanex.storeboss.admin.entity;

import java.util.List;

public class PromotionData {
	
	public List<PromotionInfo> promotionInfo;
	
}
