package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.COrderInfo;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Applies a confirmed operation to one row of CStoreOrderListActivity's orders, using the position
 * captured when the request was made. On success the activity-wide orderStatus and userType decide
 * whether the row's return state is set to "2" or the row is removed, and then the adapter is
 * refreshed. An error response shows the server's message, and a network failure shows a generic
 * toast.
 */
class StoreOrderOperationCallback extends RequestCallBack<String> {
    final CStoreOrderListActivity activity;
    final int position;
    
    StoreOrderOperationCallback(CStoreOrderListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        final String result = info.result;
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(result)) {
            // Only status "40" with userType "1" keeps the row. Both other branches remove it.
            ToastUtils.showShort("操作成功");
            
            // 退货，更新退货状态
            if(activity.orderStatus.equals("40") && activity.userType.equals("1")) {
                ((COrderInfo) activity.orders.get(position)).setReturnState("2");
                
            // 收到退货，删除
            } else if(activity.orderStatus.equals("40") && activity.userType.equals("2")) {
                // Removing a row shifts every later row up by one. For example, removing position
                // 3 puts the old row 4 at index 3, and the adapter refresh below redraws the list.
                activity.orders.remove(position);
                
            // 取消，删除
            } else {
                activity.orders.remove(position);
            }
            
            // 刷新列表
            activity.orderAdapter.notifyDataSetChanged();
            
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
