/*
 * Adds one swipe action to each row of the group promotion list: a delete item titled "删除"
 * ("delete").
 */
package cn.teltanex.storeboss.admin.activity;

import android.graphics.drawable.ColorDrawable;

import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview.MenuCreator;
import cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview.SwipeActionItem;
import cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview.SwipeActionMenu;

class ZuPromotionDeleteMenuCreator implements MenuCreator {
    final AdminEditZuPromotionActivity activity;

    ZuPromotionDeleteMenuCreator(AdminEditZuPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeActionMenu menu) {
        SwipeActionItem item = new SwipeActionItem(this.activity.getApplicationContext());
        item.setBackground(new ColorDrawable(this.activity.getResources().getColor(2131492970)));
        // The width of 80 dp is converted to pixels for the screen density.
        item.setWidth(DensityUtils.dip2px(this.activity.context, 80.0f));
        item.setTitle("删除");
        item.setTitleSize(14);
        // -1 as an ARGB int is opaque white.
        item.setTitleColor(-1);
        menu.addItem(item);
    }
}
