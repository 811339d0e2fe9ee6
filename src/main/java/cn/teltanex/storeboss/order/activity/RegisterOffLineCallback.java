/*
 * Handles the reply to an offline order registration started from ConfirmOrderClickListener. Code
 * "0" parses the body as OrderEntity and opens BPayOffLineActivity with a title, the activity's
 * phoneNumber and the new orderId; any other code, or a network failure, only shows a toast and
 * leaves the user on the current screen.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.order.entity.OrderEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class RegisterOffLineCallback extends RequestCallBack<String> {
    final ConfirmOrderClickListener parent;

    RegisterOffLineCallback(ConfirmOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        String s = response.result;
        // The loading dialog is dismissed before branching, so both reply outcomes clear it, as
        // does the failure path below.
        LoadingDialog.dismissInstance();
        switch (JsonHelper.getCode(s)) {
            case "0":
                OrderEntity entity = JsonHelper.fromJson(s, OrderEntity.class);
                Intent intent = new Intent(parent.activity.context, BPayOffLineActivity.class);
                intent.putExtra("title", "登记成功");
                intent.putExtra("phone", parent.activity.phoneNumber);
                intent.putExtra("orderId", entity.orderId);
                parent.activity.startActivity(intent);
                break;
            default:
                ToastUtils.showShort("登记失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");

    }
}
