/*
 * Dialog button handler that finishes the store edit activity it holds.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

/** 关闭店铺编辑页面. */
class FinishActivityListener implements DialogInterface.OnClickListener {
    final StoreEditActivity activity;

    FinishActivityListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
