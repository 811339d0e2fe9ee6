/*
 * Applies the result of an order operation to one row of CSearchOrderResultActivity's order list,
 * using the position captured when the request was made. On success it shows a toast, updates or
 * removes that row depending on the row's orderStatus and the activity's userType, and then
 * refreshes the adapter. An error response shows the server's message, and a network failure shows
 * a generic toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.COrderInfo;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OrderOperationCallback extends RequestCallBack<String> {
    final CSearchOrderResultActivity activity;
    final int position;
    
    OrderOperationCallback(CSearchOrderResultActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        final String result = info.result;
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(result)) {
            ToastUtils.showShort("操作成功");
            
            // Only status "40" with userType "1" keeps the row, setting its return state to "2".
            // Every other case removes it, which shifts later rows up by one. For example,
            // removing position 2 moves the old row 3 to index 2.
            if("40".equals(((COrderInfo) activity.orders.get(position)).orderStatus) && activity.userType.equals("1")) {
                ((COrderInfo) activity.orders.get(position)).setReturnState("2");
                
            } else if("40".equals(((COrderInfo) activity.orders.get(position)).orderStatus) && activity.userType.equals("2")) {
                activity.orders.remove(position);
                
            } else {
                activity.orders.remove(position);
            }
            
            // 刷新列表
            activity.orderListAdapter.notifyDataSetChanged();
            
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
