/*
 * Shows the loading dialog, then sends a GET to ApiUrls.cancelBlackUrl. The URL is signed with the
 * current user's uid and the comment author's uid, in that order. ShieldCancelCallback reports the
 * outcome and updates the list.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

class ShieldCancelClickListener implements View.OnClickListener {
    final PostComment entity;
    final ShieldPostAdapter adapter;

    ShieldCancelClickListener(ShieldPostAdapter adapter, PostComment entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The dialog must open before the request, since ShieldCancelCallback dismisses it on both
        // success and failure.
        LoadingDialog.showDefault(this.adapter.context);
        String url = ApiUrls.buildSignedUrl(ApiUrls.cancelBlackUrl, PrefsHelper.getString("pref_user_uid"), this.entity.getUid());
        HttpHelper.getHttpUtils().send(HttpMethod.GET, url, new ShieldCancelCallback(this));
    }
}
