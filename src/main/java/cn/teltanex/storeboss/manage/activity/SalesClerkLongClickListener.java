/*
 * Long-press handler for clerk rows. It returns false, so the press is not consumed here.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class SalesClerkLongClickListener implements View.OnLongClickListener{
    final SalesClerkAdapter adapter;

    SalesClerkLongClickListener(SalesClerkAdapter tmpAdapter){
        this.adapter = tmpAdapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
