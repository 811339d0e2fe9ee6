package cn.teltanex.storeboss.setting.activity;

import android.view.View;

import java.io.File;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * 清除缓存: 清空应用的缓存目录
 */
class ClearCacheClickListener implements View.OnClickListener {

	final SettingActivity settingActivity;

	ClearCacheClickListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		deleteContents(settingActivity.getCacheDir());
		deleteContents(settingActivity.getExternalCacheDir());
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
