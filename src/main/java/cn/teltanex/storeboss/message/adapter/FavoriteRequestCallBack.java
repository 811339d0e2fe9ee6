/*
 * Handles the reply to a favorite toggle sent by DiggClickListener and branches on the reply's
 * code. Code "0" shows an added or removed toast, swaps the icon on owner.vh and posts one
 * position event. Code "6" only shows a deleted-post toast. Any other code changes nothing on
 * screen. Unlike DiggRequestCallBack, it posts no feed-id event.
 */
package cn.teltanex.storeboss.message.adapter;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.PostFrementRefreshEvent;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

class FavoriteRequestCallBack extends RequestCallBack<String> {
	final DiggClickListener owner;
	final String favoriteFlag;

	FavoriteRequestCallBack(DiggClickListener owner,String favoriteFlag) {
		this.owner = owner;
		this.favoriteFlag = favoriteFlag;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		
		// getCode is called again in the else-if, so a reply that is not "0" is parsed twice.
		if(JsonHelper.getCode(responseInfo.result).equals("0")){
			
			if(favoriteFlag.equals("1")){
				ToastUtils.showShort("收藏成功");
				owner.vh.diggIconView.setImageDrawable(owner.adapter.context.getResources().getDrawable(R.drawable.ic_favorite));
				// The event value 1 means added and 0 means removed, matching
				// DiggRequestCallBack's position events.
				EventBus.getDefault().post(new PostFrementRefreshEvent(owner.position,1));
			}
			
			else {
				ToastUtils.showShort("取消收藏成功");
				owner.vh.diggIconView.setImageDrawable(owner.adapter.context.getResources().getDrawable(R.drawable.ic_favorite_not_click));
				EventBus.getDefault().post(new PostFrementRefreshEvent(owner.position,0));
			}
		}
		
		// code "6": the post no longer exists
		else if(JsonHelper.getCode(responseInfo.result).equals("6")){
			
			ToastUtils.showShort("该帖子已被删除");
		}
		
		// This runs after every reply that reaches onSuccess, including unknown codes, so the
		// dialog does not stay open.
		LoadingDialog.dismissInstance();
		
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showShort("网络错误");
		LoadingDialog.dismissInstance();
	}

}
