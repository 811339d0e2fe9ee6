/*
 * On confirmation, sends a signed delete request for the feed id held by the DeleteClickListener
 * and lets DeleteResponseCallback update the list. The confirmation dialog is kept so that
 * callback can dismiss it together with the options dialog.
 */
package cn.teltanex.storeboss.message.fragment;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;
    final MessageDialog dialog;

    DeleteConfirmListener(DeleteClickListener owner,MessageDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url1 = ApiUrls.buildSignedUrl(ApiUrls.deleteFeedUrl,owner.feedId);
        owner.owner.fragment.sendRequest(url1, new DeleteResponseCallback(this));
    }

}
