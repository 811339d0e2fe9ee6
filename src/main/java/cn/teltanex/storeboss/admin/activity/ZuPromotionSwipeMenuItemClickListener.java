/*
 * Routes swipe actions on the group promotion list. Index 0, the single delete item that
 * ZuPromotionDeleteMenuCreator adds, asks for confirmation before deleting the row. Other indices
 * are ignored.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview.OnSwipeActionClickListener;
import cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview.SwipeActionMenu;

class ZuPromotionSwipeMenuItemClickListener implements OnSwipeActionClickListener {
    final AdminEditZuPromotionActivity activity;

    ZuPromotionSwipeMenuItemClickListener(AdminEditZuPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(int position, SwipeActionMenu menu, int index) {
        switch (index) {
            case 0:
                this.activity.confirmDelete(position);
                return;
            default:
                return;
        }
    }
}
