/*
 * Forwards clicks on the view it is attached to into SalesOrderAllListActivityPage's
 * showRuleDialog.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class PageClickListener implements View.OnClickListener {
    final SalesOrderAllListActivityPage page;

    PageClickListener(SalesOrderAllListActivityPage salesorderalllistactivitypage) {
        super();
        page = salesorderalllistactivitypage;
    }

    @Override
    public void onClick(View view) {
        page.showRuleDialog();
    }
}
