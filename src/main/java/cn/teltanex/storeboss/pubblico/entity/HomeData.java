/*
 * Groups the home screen's store info with lists of monthly store and personal figures, menu items
 * and banners; every field starts null.
 */
package cn.teltanex.storeboss.pubblico.entity;

import java.util.List;

/**
 * 首页接口数据
 */
public class HomeData {

	// 门店信息
	public StoreInfo storeInfo;

	public List<StoreMonthInfo> storeMonthInfo;

	public List<MyMonthInfo> myMonthInfo;

	public List<MenuList> menuList;

	public List<BannerInfo> bannerInfo;
}
