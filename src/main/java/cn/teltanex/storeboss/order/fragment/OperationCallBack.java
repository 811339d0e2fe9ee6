/*
 * Handles the reply to an order action sent from StoreOrderListAllFragmentPage. The loading dialog
 * is closed first, then a success or failure toast is shown. On success, if the page sits inside a
 * StoreOrderListActivity, that activity's initViews is called again.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.activity.StoreOrderListActivity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OperationCallBack extends RequestCallBack<String> {
    final StoreOrderListAllFragmentPage page;

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseinfo.result)) {
            ToastUtils.showShort("操作成功");
            // The instanceof check keeps the cast from failing when the page has another host, and
            // a null getActivity() also fails it, so no refresh happens then.
            if (page.getActivity() instanceof StoreOrderListActivity)
                ((StoreOrderListActivity) page.getActivity()).initViews();
        } else {
            ToastUtils.showShort("操作失败");
        }
    }

    OperationCallBack(StoreOrderListAllFragmentPage storeorderlistallfragmentpage) {
        super();
        page = storeorderlistallfragmentpage;
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("操作失败");
    }
}
