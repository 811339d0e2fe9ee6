/*
 * Fills a new row's menu; it is called once per newly built row view.
 */
package cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview;

/**
 * 为每一行建侧滑菜单的按钮
 */
public interface MenuCreator {

	void create(SwipeActionMenu menu);
}
