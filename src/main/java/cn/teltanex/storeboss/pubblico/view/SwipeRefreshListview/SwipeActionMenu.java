/*
 * Ordered item list; getMenuItems returns the live list, and its indexes are the ones reported on
 * click.
 */
package cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单: 按钮按加入顺序从左到右排列
 */
public class SwipeActionMenu {

	private final List<SwipeActionItem> items = new ArrayList<SwipeActionItem>();

	public void addItem(SwipeActionItem item) {
		items.add(item);
	}

	public List<SwipeActionItem> getMenuItems() {
		return items;
	}
}
