/*
 * Checks the red packet form before calling the activity's submitRefund. The checks run in order:
 * already sent, empty phone field, then too short.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SendRedPacketClickListener implements View.OnClickListener {
    final ReturnMoneyStatusActivity activity;

    SendRedPacketClickListener(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // submitted is set by SendRedPacketCallBack after a successful send, and it blocks a
        // repeat send.
        if(activity.submitted){
            ToastUtils.showShort("您已经成功发送过红包了");
        }else if(StringUtils.isEmptyString(activity.inputEdit.getText().toString())){
            ToastUtils.showShort("请填写手机号码");
        }else if(activity.inputEdit.getText().toString().length()<11){
            ToastUtils.showShort("请填写正确的手机号码");
        }else{
            activity.submitRefund();
        }
    }
}
