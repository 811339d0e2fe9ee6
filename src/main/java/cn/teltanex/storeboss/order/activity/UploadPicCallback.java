/*
 * Handles the upload of one close-order picture. It shows a loading dialog when the request starts
 * and dismisses it on every reply. Code "0" takes data.imgUrl, stores it in the pics slot picked
 * by selectedReason and refreshes the picture list; codes "1" and "6" show fixed messages.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.CloseOrderPic;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UploadPicCallback extends RequestCallBack {
    final CloseOrderApplyActivity activity;

    UploadPicCallback(CloseOrderApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.show(activity.activity, "提交中...");
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result.toString();
        LogUtils.e("result: " + result);

        // Codes other than "0", "1" and "6" match no case, so after the dialog is dismissed
        // nothing further is shown.
        switch (JsonHelper.getCode(result)) {
            case "0":
                try {
                    JSONObject js = new JSONObject(result);
                    js = JsonHelper.getJsonObjectField(js, "data");
                    // optString falls back to "", so a missing imgUrl leaves the slot with an
                    // empty picture, the same state a delete produces.
                    String picId = js.optString("imgUrl", "");
                    ((CloseOrderPic) activity.pics.get(activity.selectedReason)).setPic(picId);
                    activity.picAdapter.notifyDataSetChanged();
                    ToastUtils.showShort("上传图片成功");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("上传图片失败");
                }

                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("数据库操作失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试");
    }
}
