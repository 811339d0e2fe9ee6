package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class DeletePhotoCallback extends RequestCallBack<String> {
    final DeletePhotoDialogListener owner;

    DeletePhotoCallback(DeletePhotoDialogListener deletePhotoDialogListener) {
        owner = deletePhotoDialogListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseText = responseInfo.result;
        LogUtils.e((new StringBuilder("===")).append(responseText).toString());
        LogUtils.e((new StringBuilder("=========")).append(JsonHelper.getCode(responseText)).toString());
        switch (JsonHelper.getCode(responseText)) {
            case "0":
                LoadingDialog.dismissInstance();
                // After removal, position still holds the deleted picture's index, so it now
                // points at the picture that followed it, or equals the new size when the last one
                // was deleted.
                owner.activity.storePics.storePicList.remove(owner.activity.position);
                if (owner.activity.storePics.storePicList.size() > 0) {
                    // Example: with three pictures, deleting index 2 leaves size 2, so this branch
                    // runs, the title reads 2/2 and the cover check looks at index 1.
                    if (owner.activity.position == owner.activity.storePics.storePicList.size()) {
                        // the removed picture was the last one, so the previous one is now shown
                        owner.activity.showTitle((new StringBuilder()).append(owner.activity.position).append("/").append(owner.activity.storePics.storePicList.size()).toString());
                        owner.activity.pagerAdapter.notifyDataSetChanged();
                        if (owner.activity.fromDetail) {
                            // The cover icon is managed only when the screen was opened from the
                            // detail view, and it is hidden for a picture whose isCover is "1".
                            if ("1".equals(owner.activity.storePics.storePicList.get(owner.activity.position - 1).isCover)) {
                                owner.activity.coverIcon.setVisibility(View.GONE);
                            } else {
                                owner.activity.coverIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Example: with three pictures, deleting index 0 leaves size 2, so the
                        // title reads 1/2 and the pager stays on index 0, which now holds the
                        // former second picture.
                        owner.activity.showTitle((new StringBuilder()).append(owner.activity.position + 1).append("/").append(owner.activity.storePics.storePicList.size()).toString());
                        owner.activity.pagerAdapter.notifyDataSetChanged();
                        owner.activity.viewPager.setCurrentItem(owner.activity.position);
                        if (owner.activity.fromDetail) {
                            if ("1".equals(owner.activity.storePics.storePicList.get(owner.activity.position).isCover)) {
                                owner.activity.coverIcon.setVisibility(View.GONE);
                            } else {
                                owner.activity.coverIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // Deleting the only picture leaves nothing to show, so the screen closes.
                    owner.activity.finish();
                }
                ToastUtils.showShort("删除成功");
                break;

            case "6":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("删除失败，请检查网络重试");
                break;

            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("参数错误");
                break;

            // Any other code matches no case and leaves both the loading dialog and the list as
            // they are.
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A network or HTTP failure never touches the list, so the picture stays in place.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("删除失败，请检查网络重试");
    }
}
