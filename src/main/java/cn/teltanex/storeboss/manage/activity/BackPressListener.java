/*
 * Back-button handler for the store edit page that either closes the page or first asks whether to
 * drop unsaved edits.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

/** 返回按钮：信息已修改时确认是否放弃编辑. */
class BackPressListener implements View.OnClickListener {
    final StoreEditActivity activity;

    BackPressListener(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // hasUnsavedChanges picks the path: with edits pending, finish runs only after the user
        // confirms through DiscardEditListener; otherwise the page closes at once.
        if (activity.hasUnsavedChanges()) {
            MessageDialog cancelConfirmDialog = new MessageDialog(activity.context);
            cancelConfirmDialog.setMessage("亲，您的店铺信息已修改，尚未保存，是否放弃？");// 设置提示信息
            cancelConfirmDialog.setConfirmText("放弃编辑");// 设置按钮文字
            cancelConfirmDialog.setConfirmListener(new DiscardEditListener(this));
            cancelConfirmDialog.show();
        } else {
            activity.finish();
        }
    }
}
