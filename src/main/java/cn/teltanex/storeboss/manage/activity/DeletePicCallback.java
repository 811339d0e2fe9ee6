/*
 * Handles the server reply to deleting the selected store photos, where each selectedPhotos entry
 * is a grid position held as a string. On code "0" it leaves edit mode and removes the chosen
 * items from both the displayed list and photoData. It then refreshes the adapter and falls back
 * to the error view when no photos remain. Other codes and HTTP failures close the loading dialog
 * and show a message.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.StorePicList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除图片请求回调
 */
class DeletePicCallback extends RequestCallBack<String> {
    final PicDeleteConfirmListener owner;

    DeletePicCallback(PicDeleteConfirmListener picDeleteConfirmListener) {
        this.owner = picDeleteConfirmListener;
    }

    /**
     * The server reports the result in a code field; codes "0", "1" and "6" are handled here and
     * any other code is reported as a failed delete.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String jsonString = responseInfo.result;
        LogUtils.e("===" + jsonString);
        LogUtils.e("=========" + JsonHelper.getCode(jsonString));
        switch (JsonHelper.getCode(jsonString)) {
            case "0":
                LoadingDialog.dismissInstance();
                // Leaving edit mode restores the add button and hides the complete title, the
                // select-all checkbox and the bottom bar, so the grid is redrawn without
                // checkboxes.
                owner.activity.editMode = false;
                owner.activity.addButton.setVisibility(View.VISIBLE);
                ((TextView) owner.activity.findViewById(R.id.main_title_complete)).setVisibility(View.GONE);
                owner.activity.checkBox.setVisibility(View.GONE);
                owner.activity.bottomBar.setVisibility(View.GONE);
                // Items are collected first and removed by object afterwards, because removing by
                // index inside the loop would shift later positions. With selections "1" and "3",
                // deleting index 1 first would make index 3 point at the former fifth photo.
                List<StorePicList> deleteList = new ArrayList<>();
                for (int i = 0; i < owner.activity.selectedPhotos.size(); i++) {
                    deleteList.add(owner.activity.photos.get(Integer.parseInt(owner.activity.selectedPhotos.get(i))));
                }
                for (StorePicList item : deleteList) {
                    owner.activity.photos.remove(item);
                    owner.activity.photoData.storePicList.remove(item);
                }
                owner.activity.selectedPhotos.clear();
                // The select-all flag is reset because the selection has just been cleared.
                owner.activity.loaded = false;
                owner.activity.photoAdapter.notifyDataSetChanged();
                if (owner.activity.photos.size() == 0) {
                    owner.activity.showDefaultErrorView();
                }
                ToastUtils.showShort("删除成功");
                break;
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("参数错误");
                break;
            case "6":
            default:
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("删除失败，请检查网络重试");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("删除失败，请检查网络重试");
    }
}
