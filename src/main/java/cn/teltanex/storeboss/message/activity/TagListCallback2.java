/*
 * Handles the tag list reply for MicroCommunityActivity, closing the loading dialog in every case.
 * A successful reply is parsed into communityTag, gets an extra "全部" tag with an empty id, selects
 * page 0 and shows the publish button. Any other reply or a failure shows the empty or error view
 * with a retry.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.CommunityTag;
import cn.teltanex.storeboss.message.entity.Tag;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class TagListCallback2 extends RequestCallBack<String> {
    final MicroCommunityActivity activity;

    TagListCallback2(MicroCommunityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String json = responseInfo.result;
        if (JsonHelper.isSuccess(json)) {
        	activity.communityTag = JsonHelper.fromJson(json, CommunityTag.class);
        	Tag allTag = new Tag();
        	allTag.setTagId("");
        	allTag.setTagName("全部");
        	// Inserting at index 0 shifts every server tag one place later, so the server's first
        	// tag ends up at index 1.
        	activity.communityTag.getTagList().add(0, allTag);
            // selectPage(0) runs after the insert, so the first page selected is the added tag.
            activity.selectPage(0);
            activity.publishButton.setVisibility(View.VISIBLE);
        } else {
            activity.showEmptyView(new RetryClickListener(this));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        activity.showErrorView(new RetryClickListener(this));
    }
}
