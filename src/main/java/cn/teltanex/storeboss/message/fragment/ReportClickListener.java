/*
 * Sends a report for a post with a signed request built from the current user's uid, the feed id,
 * the author id, an empty string and the report type. ReportResponseCallback then shows the result
 * and closes the options dialog.
 */
package cn.teltanex.storeboss.message.fragment;

import android.app.Dialog;
import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class ReportClickListener implements View.OnClickListener {
    final CommunityPostOptionsListener owner;
    final String feedId;
    final String authorId;
    final String reportType;
    final Dialog dialog;

    ReportClickListener(CommunityPostOptionsListener owner, String feedId, String authorId, String reportType, Dialog dialog) {
        this.owner = owner;
        this.feedId = feedId;
        this.authorId = authorId;
        this.reportType = reportType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String url = ApiUrls.buildSignedUrl(ApiUrls.reportFeedUrl, owner.fragment.loadUserUid(), feedId, authorId, "", reportType + "");
        owner.fragment.sendRequest(url, new ReportResponseCallback(this));
    }
}
