/*
 * Handles a tap on the blacklist entry of the post options dialog: it sends a signed request with
 * the current user's uid and the post author's id, and passes the reply to BlockResponseCallback,
 * which closes the dialog.
 */
package cn.teltanex.storeboss.message.fragment;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class BlockClickListener implements View.OnClickListener {
    final CommunityPostOptionsListener owner;
    final String authorId;
    final Dialog dialog;

    BlockClickListener(CommunityPostOptionsListener owner, String authorId, Dialog dialog) {
        this.owner = owner;
        this.authorId = authorId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String url = ApiUrls.buildSignedUrl(ApiUrls.setWeiboBlackUrl, owner.fragment.loadUserUid(), authorId);
        owner.fragment.sendRequest(url, new BlockResponseCallback(this));
    }
}
