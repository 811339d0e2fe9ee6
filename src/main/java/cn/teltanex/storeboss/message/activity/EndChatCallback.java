/*
 * Handles the server reply to closing a chat. On success it sets pref_dispatch_end to "true",
 * parses the reply into EndChatEntity, sends a type-9 message to the IM id that the entity
 * carries, and disables querying on the activity. An unsuccessful reply or a failed request only
 * shows a short failure toast.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.EndChatEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EndChatCallback extends  RequestCallBack<String>{
	
	final ChatActivityEmployee activity;
	EndChatCallback(ChatActivityEmployee parent){
		activity=parent;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> arg0)
	{
		String result = arg0.result;
		if (JsonHelper.isSuccess(result)) {
			// The flag is committed before the reply is parsed, so it stays set even if a later
			// step throws.
			activity.prefsEditor.putString("pref_dispatch_end", "true");
			activity.prefsEditor.commit();


			EndChatEntity endChatEntity = JsonHelper.fromJson(result,
					EndChatEntity.class);

			activity.sendMessageOfType(9, endChatEntity.getImId().getImId());

			activity.setQueryEnabled(false);
			
		} else
			ToastUtils.showShort("关闭失败，请稍后再试");
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.showShort("关闭失败，请稍后再试");
	}
}
