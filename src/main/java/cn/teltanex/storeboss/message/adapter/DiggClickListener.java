/*
 * Sends a request whose type depends on the post's isDigg value. It shows a loading dialog, builds
 * a signed URL and POSTs it, and hands this listener and the chosen type to
 * FavoriteRequestCallBack for the response.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

class DiggClickListener implements View.OnClickListener {
    final CommunityListAdapter adapter;
    final PostViewHolder vh;
    final int position;
    final Post entity;

    DiggClickListener(CommunityListAdapter adapter, Post entity, PostViewHolder vh, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.vh = vh;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String type;
        // An isDigg of "0" maps to type "1" and "1" maps to "2"; any other value, for example "5",
        // falls back to type "1".
        if (this.entity.getIsDigg().equals("0")) {
            type = "1";
        } else if (this.entity.getIsDigg().equals("1")) {
            type = "2";
        } else {
            type = "1";
        }
        String uid = PrefsHelper.getString("pref_user_uid");
        LoadingDialog.showDefault(this.adapter.context);
        // The URL is signed with the current user uid from preferences, the post's feed id and the
        // type, in that order.
        String url = ApiUrls.buildSignedUrl(ApiUrls.collectFeedUrl, uid, this.entity.getFeedId(), type);
        // The loading dialog is already showing when the request goes out; the callback receives
        // this listener and the type string.
        HttpHelper.getHttpUtils().send(HttpMethod.POST, url, new FavoriteRequestCallBack(this, type));
    }
}
