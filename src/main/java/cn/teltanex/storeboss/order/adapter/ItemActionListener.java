/*
 * Reports a click inside a list row with its views, position and entity.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

/**
 * list item 点击监听
 */
public interface ItemActionListener {
	void onItemAction(View parent, View clicked, Integer position, Object entity);
}
