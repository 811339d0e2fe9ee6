/*
 * On click, sends a signed GET to the block endpoint for the post's author. BlockResponseCallback
 * handles the reply and closes the dialog passed in here.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class BlockClickListener implements View.OnClickListener {
    BlockClickListener(PostDetailActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }

    final PostDetailActivity activity;
    final Dialog dialog;
    @Override
    public void onClick(View v) {
      // The URL carries the viewer's userId and the author uid from the loaded detail, so
      // detailEntity must be set before any click.
      String url = ApiUrls.buildSignedUrl(ApiUrls.setWeiboBlackUrl, activity.userId, activity.detailEntity.getFeedDetail().getUid());
      activity.sendGet(url, new BlockResponseCallback(this));
    }
  }
