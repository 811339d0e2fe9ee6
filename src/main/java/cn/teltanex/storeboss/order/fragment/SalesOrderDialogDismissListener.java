/*
 * Click handler that dismisses the AlertDialog given at construction whenever a view it is set on
 * is clicked, regardless of which view that is.
 */
package cn.teltanex.storeboss.order.fragment;

import android.app.AlertDialog;
import android.view.View;

class SalesOrderDialogDismissListener implements View.OnClickListener {
    
    final SalesOrderAllListActivityPage page;
    final AlertDialog dialog;
    
    SalesOrderDialogDismissListener(SalesOrderAllListActivityPage page, AlertDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
