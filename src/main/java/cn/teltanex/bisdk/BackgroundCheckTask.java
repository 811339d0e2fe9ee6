/*
 * Sets LbManager.inBackground when the top task's package differs from this app's package, and
 * LbManager runs this check 200 ms after each pause.
 */
package cn.teltanex.bisdk;

import android.content.Context;

import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.Logger;

//效验当前app是否已经转入后台

class BackgroundCheckTask implements Runnable{

	
	private final Context context;
	
	BackgroundCheckTask(Context context){
		this.context = context;
	}
	
	@Override
	public void run() {
		try {
			
			// A null top package, returned when the task permission is missing, also counts as
			// being in the background.
			if(!context.getPackageName().equals(BiUtils.getTopPackageName(context))){
				LbManager.inBackground = true;
			}
			
		} catch (Exception e) {
			Logger.error("关闭activity进入后台记录失败",e);
		}
		
	}
		
	
}
