/*
 * Holds one banner's fields; each starts as an empty string, not null.
 */
package cn.teltanex.storeboss.pubblico.entity;

public class BannerInfo {
	// 当前BANNER的ID
	public String bannerId = "";
	// 图片URL
	public String imageUrl = "";
	// 点击跳转的URL
	public String linkUrl = "";
	// banner标题
	public String bannerTitle = "";

}
