/*
 * Reads the red-dot state from the server and shows the tag marker on MicroCommunityActivity when
 * either flag is "1". The feed flag is stored in userId2 and the comment flag in token. A failed
 * request leaves everything unchanged.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.PostRedCircleEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RedDotCallback extends RequestCallBack<String> {
    final MicroCommunityActivity activity;

    RedDotCallback(MicroCommunityActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
      String str = responseInfo.result;
      if (JsonHelper.isSuccess(str)) {
        PostRedCircleEntity entity = JsonHelper.fromJson(str, PostRedCircleEntity.class);
        activity.userId2 = entity.getRedDot().getRedFeed();
        activity.token = entity.getRedDot().getRedComment();
        // The marker is only ever made visible here and never hidden, so a "0" reply keeps any
        // earlier visible state.
        if ((activity.userId2.equals("1")) || (activity.token.equals("1")))
          activity.tagText.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onFailure(HttpException httpException, String str)
    {
    }
  }
