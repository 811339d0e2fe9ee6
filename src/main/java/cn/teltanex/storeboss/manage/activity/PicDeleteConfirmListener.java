/*
 * Runs when the user confirms deleting photos. It dismisses the dialog and shows a loading dialog,
 * then turns each selected grid index into the picId of the matching store picture. Those ids are
 * posted as a URL-encoded form body to the signed delete-image URL, and the response goes to
 * DeletePicCallback.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

class PicDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyStorePhotoActivity activity;

    PicDeleteConfirmListener(MyStorePhotoActivity activity11){
        this.activity = activity11;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The confirm dialog is dismissed before the loading dialog is shown.
        dialog.dismiss();
        LoadingDialog.showCancelable(activity.context, false);
        String url = ApiUrls.buildSignedUrl(ApiUrls.delStoreImgUrl);
        LogUtils.e("=========" + url);

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (int i = 0; i < activity.selectedPhotos.size(); i++) {
            // selectedPhotos holds indices as strings, so the entry "3" selects
            // storePicList.get(3). Each picId is added under the repeated key picIds[], so two
            // selected photos produce two picIds[] fields in the body.
            params.add(new BasicNameValuePair("picIds[]", activity.photoData.storePicList.get(Integer.parseInt((String) activity.selectedPhotos.get(i))).picId));
        }

        RequestParams params1 = new RequestParams();
        try {
            params1.setBodyEntity(new UrlEncodedFormEntity(params));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The request is sent through the activity, and DeletePicCallback receives this listener.
        activity.sendPostWithParams(url, params1, new DeletePicCallback(this));
    }
}
