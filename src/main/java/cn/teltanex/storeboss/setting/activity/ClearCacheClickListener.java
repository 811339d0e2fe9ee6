package cn.teltanex.storeboss.setting.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import cn.teltanex.storeboss.pubblico.util.StorageUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * 清除缓存: 清空图片、临时图片和两个图片加载器的缓存。同在缓存目录下的消息数据库(db)留下。
 */
class ClearCacheClickListener implements View.OnClickListener {

	final SettingActivity settingActivity;

	ClearCacheClickListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		deleteContents(new File(StorageUtils.getImageDir()));
		deleteContents(new File(StorageUtils.getDataDir()));
		deleteContents(new File(StorageUtils.getCrashDir()));
		ImageLoader.getInstance().clearDiskCache();
		ToastUtils.showShort("缓存已清除");
	}

	private static void deleteContents(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			deleteContents(file);
			file.delete();
		}
	}

}
