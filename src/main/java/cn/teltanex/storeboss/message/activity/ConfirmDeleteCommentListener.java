/*
 * Confirm button of the comment delete dialog. It builds a signed delete URL from the selected
 * comment's id and the current post's feed id, then sends a GET whose result DeleteCommentCallback
 * handles.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ConfirmDeleteCommentListener implements DialogInterface.OnClickListener {
    final DeleteCommentClickListener owner;
    final MessageDialog confirmDialog;

    ConfirmDeleteCommentListener(DeleteCommentClickListener owner, MessageDialog confirmDialog) {
        this.owner = owner;
        this.confirmDialog = confirmDialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        // hasMore acts as an in-flight guard here. Clearing it blocks repeat taps until the
        // callback or the cancel button sets it true again.
        if (this.owner.activity.hasMore) {
            this.owner.activity.hasMore = false;
            String url = ApiUrls.buildSignedUrl(ApiUrls.deleteCommentUrl, this.owner.event.getCommentId(), this.owner.activity.detailEntity.getFeedDetail().getFeedId());
            this.owner.activity.sendGet(url, new DeleteCommentCallback(this));
        }
    }
}
