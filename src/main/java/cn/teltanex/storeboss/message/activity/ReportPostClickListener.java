/*
 * Report entry of the detail screen's action dialog. It signs a report URL from the current user
 * id and the loaded post's feed id, author uid, an empty field and content, then sends it, with
 * ReportPostCallback handling the result.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class ReportPostClickListener implements View.OnClickListener {
    final PostDetailActivity activity;
    final Dialog dialog;

    ReportPostClickListener(PostDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String url = ApiUrls.buildSignedUrl(ApiUrls.reportFeedUrl,
                this.activity.userId, this.activity.detailEntity.getFeedDetail().getFeedId(),
                this.activity.detailEntity.getFeedDetail().getUid(), "", this.activity.detailEntity.getFeedDetail().getContent());
        this.activity.sendGet(url, new ReportPostCallback(this));
    }
}
