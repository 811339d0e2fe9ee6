/*
 * Opens CGoodsListActivity from the receive-money screen with extra clearTopC set to "1", the same
 * extra used after a cancelled order. This screen is not finished here.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class GoToGoodsListListener implements View.OnClickListener {
    final CReceiveMoneyActivity activity;

    GoToGoodsListListener(CReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, CGoodsListActivity.class);
        intent.putExtra("clearTopC", "1");
        this.activity.startActivity(intent);
    }
}
