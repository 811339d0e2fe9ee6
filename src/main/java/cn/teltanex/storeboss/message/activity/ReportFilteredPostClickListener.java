/*
 * Report entry of the filtered list's action dialog. On click it signs a report URL and sends it
 * through the activity, and ReportFilteredPostCallback closes the dialog afterwards.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class ReportFilteredPostClickListener implements View.OnClickListener {
    final PostFilterActionListener owner;
    final String feedId;
    final String uid;
    final String content;
    final Dialog dialog;

    ReportFilteredPostClickListener(PostFilterActionListener owner, String feedId, String uid, String content, Dialog dialog) {
        this.owner = owner;
        this.feedId = feedId;
        this.uid = uid;
        this.content = content;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The arguments in order are the current user id, feed id, author uid, an empty string and
        // the content. Appending "" turns a null content into "null".
        String url = ApiUrls.buildSignedUrl(ApiUrls.reportFeedUrl, this.owner.activity.getUserId2(), this.feedId, this.uid, "", this.content + "");
        this.owner.activity.sendGet(url, new ReportFilteredPostCallback(this));
    }
}
