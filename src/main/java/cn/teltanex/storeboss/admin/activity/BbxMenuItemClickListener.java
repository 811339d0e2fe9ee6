/*
 * Routes taps on AdminBBXActivity's menu list. The tapped MenuList's text decides between the
 * goods chooser in preview mode and the promotion detail screen for that entry. Both screens
 * receive the activity's storeId2.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.admin.entity.MenuList;

import java.util.List;

class BbxMenuItemClickListener implements AdapterView.OnItemClickListener {

	final AdminBBXActivity activity;
	final List list;

	BbxMenuItemClickListener(AdminBBXActivity adminBBXActivity, List list) {
		this.activity = adminBBXActivity;
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list is raw, so every element must be a MenuList or this cast throws
		// ClassCastException.
		MenuList ml = (MenuList) list.get(position);
		// Only an entry whose text is exactly "预览" opens the chooser, with selection turned off.
		// Any other entry passes its own text as the title and its type to the detail screen.
		if ("预览".equals(ml.text)) {// 只是查看当前的商品
			Intent intent = new Intent(activity.context2, AdminChooseGoodActivity.class);
			intent.putExtra("storeId", activity.storeId2);
			intent.putExtra("type", "no_select");
			intent.putExtra("canSelect", "preview");
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity.context2, PromotionDetailActivity.class);
			intent.putExtra("storeId", activity.storeId2);
			intent.putExtra("title", ml.text);
			intent.putExtra("type", ml.type);
			activity.startActivity(intent);
		}
	}

}
