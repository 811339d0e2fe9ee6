/*
 * Runs when the user confirms deletion in a dialog: it closes the dialog, shows the loading dialog
 * and posts the current picture's id to the signed delete URL, handing the reply to
 * DeletePhotoCallback.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

class DeletePhotoDialogListener implements DialogInterface.OnClickListener {
    final PhotoBrowseActivity activity;

    DeletePhotoDialogListener(PhotoBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LoadingDialog.showCancelable(activity.context, false);
        String url = ApiUrls.buildSignedUrl(ApiUrls.delStoreImgUrl);
        LogUtils.e((new StringBuilder("=========")).append(url).toString());
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Only the picture at activity.position is sent, as a single picIds[] form field, so that
        // index must still match the picture on screen when the user confirms.
        BasicNameValuePair keyValueItem = new BasicNameValuePair("picIds[]", activity.storePics.storePicList.get(activity.position).picId);
        params.add(keyValueItem);
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.setBodyEntity(new UrlEncodedFormEntity(params));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        activity.sendPostWithParams(url, requestParams, new DeletePhotoCallback(this));
    }
}
