/*
 * Confirm button of the delete dialog in the filtered post list. It signs a delete-feed URL for
 * the post id held by DeleteFilteredPostClickListener and sends it through the activity;
 * DeleteFilteredPostCallback then updates the list.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ConfirmDeleteFilteredPostListener implements DialogInterface.OnClickListener {
    final DeleteFilteredPostClickListener owner;
    final MessageDialog confirmDialog;

    ConfirmDeleteFilteredPostListener(DeleteFilteredPostClickListener owner, MessageDialog confirmDialog) {
        this.owner = owner;
        this.confirmDialog = confirmDialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        String url = ApiUrls.buildSignedUrl(ApiUrls.deleteFeedUrl, this.owner.postId);
        // The activity is reached through DeleteFilteredPostClickListener and then
        // PostFilterActionListener.
        this.owner.owner.activity.sendGet(url, new DeleteFilteredPostCallback(this));
    }
}
