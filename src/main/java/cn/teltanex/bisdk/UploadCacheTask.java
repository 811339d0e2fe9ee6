/*
 * Sends the whole cache file in one post and deletes it once a reply comes back; each run reads
 * the file fresh through FileCache.
 */
package cn.teltanex.bisdk;

import android.content.Context;

import cn.teltanex.bisdk.cache.FileCache;
import cn.teltanex.bisdk.model.HttpResult;
import cn.teltanex.bisdk.util.BiUtils;
import cn.teltanex.bisdk.util.Logger;

import java.io.File;

/**
 * 启动时上传缓存文件中的记录(与 CacheWriteThread 同在 handler 线程, 按投递顺序执行).
 * The cache holds the same {"biEvents":[...],"biViews":[...]} form as one upload; it is posted
 * whole under the same network rule as dispatchPayload and removed once the post has a reply.
 */
class UploadCacheTask implements Runnable {

	private final Context context;

	UploadCacheTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			String content = FileCache.readCache(context);
			// An empty cache reads as "{}". In that case, or when canUpload refuses, the file is
			// left untouched for a later run.
			if ("{}".equals(content) || !LbManager.canUpload(context)) {
				return;
			}
			HttpResult r = LbManager.postPayload(context, content);
			// A null result leaves the file in place, so its records are sent again on the next
			// run.
			if (null != r) {
				new File(BiUtils.getCachePath(context)).delete();
			}
		} catch (Exception e) {
			// Any exception from reading, posting or deleting is logged and swallowed, so nothing
			// reaches the thread running this task.
			Logger.error("上传缓存记录失败", e);
		}
	}

}
