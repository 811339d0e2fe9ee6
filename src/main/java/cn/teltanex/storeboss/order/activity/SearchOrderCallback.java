/*
 * Handles the order search response for CSearchOrderActivity. After the loading dialog is
 * dismissed, a successful response with at least one order opens CSearchOrderResultActivity and
 * passes it the parsed COrderInfoList as "orderList" together with the activity's userType. An
 * error response shows the server's message, and a network failure shows a generic toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.order.entity.COrderInfoList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SearchOrderCallback extends RequestCallBack<String> {
    final CSearchOrderActivity activity;
    
    SearchOrderCallback(CSearchOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        final String result = info.result;
        LoadingDialog.dismissInstance();
        if(JsonHelper.isSuccess(result)) {
            COrderInfoList orderInfoList = JsonHelper.fromJson(result, COrderInfoList.class);
            // A successful response that parses to null or to an empty list opens nothing and
            // shows no message.
            if(orderInfoList != null && orderInfoList.orderList != null && orderInfoList.orderList.size() > 0) {
                Intent intent = new Intent(activity.activity, CSearchOrderResultActivity.class);
                // The whole list travels inside the Intent, so COrderInfoList has to be storable
                // as an Intent extra.
                intent.putExtra("orderList", orderInfoList);
                intent.putExtra("userType", activity.userType);
                activity.startActivity(intent);                     
            }           
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络错误");
    }   
}
