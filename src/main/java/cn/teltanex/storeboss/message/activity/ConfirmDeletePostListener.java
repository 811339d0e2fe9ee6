/*
 * Confirm button of the post delete dialog on the detail screen. It signs a delete-feed URL for
 * the feed id of the loaded detail entity and sends it, leaving result handling to
 * DeletePostCallback.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ConfirmDeletePostListener implements DialogInterface.OnClickListener {
    final DeletePostClickListener owner;
    final MessageDialog confirmDialog;

    ConfirmDeletePostListener(DeletePostClickListener owner, MessageDialog confirmDialog) {
        this.owner = owner;
        this.confirmDialog = confirmDialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // Requires detailEntity to be loaded, since its feed detail supplies the id.
        String url = ApiUrls.buildSignedUrl(ApiUrls.deleteFeedUrl, this.owner.activity.detailEntity.getFeedDetail().getFeedId());
        this.owner.activity.sendGet(url, new DeletePostCallback(this));
    }
}
