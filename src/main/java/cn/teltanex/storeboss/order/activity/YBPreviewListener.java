/*
 * Click handler that opens a single-image view of the ticket path held by its YBUploadCallback,
 * using the context of that callback's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class YBPreviewListener implements View.OnClickListener {
    final YBUploadCallback callback;

    YBPreviewListener(YBUploadCallback uploadCallback) {
        callback = uploadCallback;
    }

    @Override
    public void onClick(View view) {
        IntentNavigator.showSingleImage(callback.activity.context, 0, callback.imagePath);
    }
}
