/*
 * Handles the response to UpdateManager.checkLatestVersion. On a successful response, the
 * versionInfo field is parsed into the manager's updateEntity and passed to handleUpdate, which
 * installs, downloads or shows a prompt. An unsuccessful response and a network failure both show
 * the same "already the latest version" toast.
 */
package cn.teltanex.storeboss.pubblico.common;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.setting.entity.VersionUpdateEntity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SilentVersionCheckCallback extends RequestCallBack<Object>{
	final UpdateManager manager;
	
	SilentVersionCheckCallback(UpdateManager manager){
		this.manager = manager;
	}
	
	@Override
	public void onSuccess(ResponseInfo<Object> responseInfo) {
		String result = (String) responseInfo.result;
		
		if(JsonHelper.isSuccess(result)){
			manager.updateEntity = JsonHelper.fromJsonField(result, VersionUpdateEntity.class, "versionInfo");
			// When parsing yields null, neither a prompt nor a toast appears.
			if(manager.updateEntity != null)
				manager.handleUpdate(manager.updateEntity);
		} else {
			ToastUtils.showShort("当前应用已经是最新版本");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {//检测更新失败
		ToastUtils.showShort("当前应用已经是最新版本");
	}		
}
