/*
 * Photo picker that offers camera or album in a dialog and turns the result back into file paths.
 * show attaches ConfirmClickListener to the take-photo view and CancelClickListener to the album
 * view. confirm launches the camera writing to cameraFile, and cancel opens PicSelectActivity. The
 * host must pass its onActivityResult arguments to a handleResult overload; both overloads read
 * paths through readPaths, and the file overload may launch a crop and later deliver cropFile on
 * REQUEST_CROP. cameraFile and cropFile live only in this object, so the same instance must
 * receive the result.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.PicSelectActivity;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 选图: 拍照或从相册(PicSelectActivity)选择, 结果在宿主的 onActivityResult 里交给 handleResult
 */
public class PhotoPicker {

	/**
	 * Request codes the host's onActivityResult must route here unchanged; any other code makes
	 * readPaths return null, so no callback runs.
	 */
	static final int REQUEST_CAMERA = 1101;
	static final int REQUEST_ALBUM = 1102;
	static final int REQUEST_CROP = 1103;

	final Activity activity;
	private boolean crop;
	private boolean multiSelect;
	private Dialog dialog;
	private File cameraFile;
	private File cropFile;

	public PhotoPicker(Activity activity) {
		this(activity, false);
	}

	/**
	 * @param crop 选中后是否先裁剪
	 */
	public PhotoPicker(Activity activity, boolean crop) {
		this.activity = activity;
		this.crop = crop;
	}

	public void setCrop(boolean crop) {
		this.crop = crop;
	}

	/** 从相册一次可选多张(最多9张) */
	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	/**
	 * 弹出"拍照 / 相册"对话框
	 */
	public void show() {
		dialog = new Dialog(activity);
		dialog.setContentView(R.layout.pubblico_take_photo);
		View takePhoto = dialog.findViewById(R.id.take_photo);
		View toAlbum = dialog.findViewById(R.id.toAlbum);
		takePhoto.setOnClickListener(new ConfirmClickListener(this, dialog));
		toAlbum.setOnClickListener(new CancelClickListener(this, dialog));
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/** 拍照 */
	void confirm() {
		String dir = StorageUtils.getDataDir();
		if (dir == null) {
			ToastUtils.showShort("SD卡不存在,请先安装SD卡");
			return;
		}
		cameraFile = new File(dir, DateUtils.formatNowFileName() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	/** 从相册选 */
	void cancel() {
		// Album limit is 9 with multiSelect on and 1 otherwise.
		pick(multiSelect ? 9 : 1, null);
	}

	/**
	 * 打开相册选图界面
	 *
	 * @param maxSize  最多可选张数
	 * @param selected 已选中的图片(file:// 路径), 可为 null
	 */
	public void pick(int maxSize, ArrayList<String> selected) {
		Intent intent = new Intent(activity, PicSelectActivity.class);
		intent.putExtra("maxSize", maxSize);
		if (selected != null) {
			intent.putStringArrayListExtra("selectedPhoto", selected);
		}
		activity.startActivityForResult(intent, REQUEST_ALBUM);
	}

	/**
	 * 把拍照/选图结果按路径列表(file:// 开头)交给回调; 不是本类的请求或取消时不回调
	 */
	public void handleResult(int requestCode, int resultCode, Intent data, PathListCallback callback) {
		ArrayList<String> paths = readPaths(requestCode, resultCode, data);
		// A cancelled or empty selection gives no callback at all, so the caller never receives an
		// empty list.
		if (paths != null && !paths.isEmpty()) {
			callback.onPathsSelected(paths);
		}
	}

	/**
	 * 把拍照/选图结果按文件逐个交给回调; 设置了裁剪时先裁剪再回调
	 */
	public void handleResult(int requestCode, int resultCode, Intent data, FileCallback callback) {
		if (requestCode == REQUEST_CROP) {
			// The crop result is delivered only when the cropper reported success and the output
			// file exists.
			if (resultCode == Activity.RESULT_OK && cropFile != null && cropFile.exists()) {
				callback.onFileReceived(cropFile);
			}
			return;
		}
		ArrayList<String> paths = readPaths(requestCode, resultCode, data);
		if (paths == null) {
			return;
		}
		for (String path : paths) {
			File file = new File(path.replace("file://", ""));
			// With crop on, the first file that can be cropped starts the cropper and the method
			// returns, so later paths in the same result are not delivered here; the cropped image
			// arrives later through the REQUEST_CROP branch.
			if (crop && startCrop(file)) {
				return;
			}
			callback.onFileReceived(file);
		}
	}

	private ArrayList<String> readPaths(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return null;
		}
		if (requestCode == REQUEST_CAMERA) {
			if (cameraFile == null) {
				return null;
			}
			ArrayList<String> paths = new ArrayList<String>();
			paths.add("file://" + cameraFile.getPath());
			return paths;
		}
		// An album result without intent data gives null, the same as a cancel.
		if (requestCode == REQUEST_ALBUM && data != null) {
			return data.getStringArrayListExtra("selectedPhoto");
		}
		return null;
	}

	/** 系统没有裁剪界面时返回 false, 原图直接交给回调 */
	private boolean startCrop(File source) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(source), "image/*");
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			return false;
		}
		cropFile = new File(StorageUtils.getDataDir(), DateUtils.formatNowFileName() + "_crop.jpg");
		// These extras ask the system cropper for a square 1:1 box written to cropFile.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
		activity.startActivityForResult(intent, REQUEST_CROP);
		return true;
	}
}
