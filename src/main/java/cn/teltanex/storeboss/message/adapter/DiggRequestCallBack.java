/*
 * Handles the server reply to a favorite toggle started by DiggClickListener2. On a successful
 * reply it shows a toast, swaps the row's icon and posts two EventBus events, one keyed by list
 * position and one by feed id, so other views can update. Which branch runs depends on the flag
 * chosen at click time, not on the reply. The loading dialog is dismissed on every outcome.
 */
package cn.teltanex.storeboss.message.adapter;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.PostFrementRefreshDigEvent;
import cn.teltanex.storeboss.message.entity.PostFrementRefreshEvent;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

class DiggRequestCallBack extends RequestCallBack<String> {
	final DiggClickListener2 owner;
	final String favoriteFlag;

	DiggRequestCallBack(DiggClickListener2 owner, String favoriteFlag) {
		this.owner = owner;
		this.favoriteFlag = favoriteFlag;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		
		// When isSuccess is false, no toast or icon change happens and only the dialog is
		// dismissed below.
		if(JsonHelper.isSuccess(responseInfo.result)){
			
			if(favoriteFlag.equals("1")){
				ToastUtils.showShort("收藏成功");
				owner.holder.arrowImage.setImageDrawable(owner.adapter.context.getResources().getDrawable(R.drawable.ic_favorite));
				// The position event carries 1 for added and 0 for removed. The feed event carries
				// the strings "1" and "0", the same values DiggClickListener2 reads from isDigg.
				EventBus.getDefault().post(new PostFrementRefreshEvent(owner.position,1));
				EventBus.getDefault().post(new PostFrementRefreshDigEvent(owner.post.getFeedId(),"1"));
			}
			
			else {
				// Any flag other than "1" lands here, which in practice is the "2" chosen when
				// isDigg was "1".
				ToastUtils.showShort("取消收藏成功");
				owner.holder.arrowImage.setImageDrawable(owner.adapter.context.getResources().getDrawable(R.drawable.ic_favorite_not_click));
				EventBus.getDefault().post(new PostFrementRefreshEvent(owner.position,0));
				EventBus.getDefault().post(new PostFrementRefreshDigEvent(owner.post.getFeedId(),"0"));
			}
		}
		
		LoadingDialog.dismissInstance();
		
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showShort("网络错误");
		LoadingDialog.dismissInstance();
	}

}
