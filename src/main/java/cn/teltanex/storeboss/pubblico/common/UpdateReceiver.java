/*
 * Starts UpdateService with every extra from the incoming broadcast copied over. A broadcast
 * without extras still starts the service, which then finds no entity and stops itself.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到版本更新广播(cn.teltanex.storeboss.UPDATE_BROADCAST)后启动 UpdateService, 原样带上 entity 和 isWifi
 */
public class UpdateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(context, UpdateService.class);
		if (intent.getExtras() != null) {
			service.putExtras(intent.getExtras());
		}
		context.startService(service);
	}
}
