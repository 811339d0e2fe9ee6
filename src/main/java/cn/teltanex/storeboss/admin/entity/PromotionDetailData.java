/*
 * Pairs one PromotionInfo with its list of PromotionGoodsInfo items, both set by the constructor.
 * toString prints the two together.
 */
package cn.teltanex.storeboss.admin.entity;

import java.io.Serializable;
import java.util.List;

public class PromotionDetailData implements Serializable{
	
	public PromotionInfo promotionInfo;
	public List<PromotionGoodsInfo> promotionGoodsInfo;

	public PromotionDetailData(PromotionInfo promotionInfo, List<PromotionGoodsInfo> promotionGoodsInfo) {
		super();
		this.promotionInfo = promotionInfo;
		this.promotionGoodsInfo = promotionGoodsInfo;
	}

	@Override
	public String toString() {
		// Relies on each element's own toString. PromotionGoodsInfo does not override it, so list
		// elements print in the default Object form.
		return "PromotionDetailData{" +
				"promotionInfo=" + promotionInfo +
				", promotionGoodsInfo=" + promotionGoodsInfo +
				'}';
	}
}
