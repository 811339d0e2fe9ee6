/*
 * Handles the reply to a goods submit from ConfirmSubmitGoodsListener, reaching CheckGoodsActivity
 * through two parent links. Whatever the outcome it dismisses the loading dialog and resumes the
 * camera released by SubmitGoodsClickListener. A success or failure body resets the form
 * identically, hiding the entry panels, showing the notice text and clearing the price, quantity
 * and remark edits; only the toast differs.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SubmitGoodsCallback extends RequestCallBack<String> {
    final ConfirmSubmitGoodsListener parent;

    SubmitGoodsCallback(ConfirmSubmitGoodsListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        // Resumed before the body is read, so the scanner comes back even when the server rejects
        // the submit.
        parent.parent.activity.resumeCamera();
        String s = responseInfo.result;
        if (JsonHelper.isSuccess(s)) {
            ToastUtils.showShort("提交成功\n店长审核通过后生效");
            parent.parent.activity.noticeText.setVisibility(View.VISIBLE);
            parent.parent.activity.warningLayout.setVisibility(View.GONE);
            parent.parent.activity.manualLayout.setVisibility(View.GONE);
            parent.parent.activity.panelLayout.setVisibility(View.GONE);
            parent.parent.activity.resultLayout.setVisibility(View.GONE);
            parent.parent.activity.goodsPriceText.setVisibility(View.GONE);
            parent.parent.activity.submitButton.setVisibility(View.GONE);
            parent.parent.activity.quantityEdit.setText("");
            parent.parent.activity.codeEdit.setText("");
            parent.parent.activity.remarkEdit.setText("");
        } else {
            // A rejected body still clears the form, so the entered values are lost and the panels
            // return only through another goods lookup.
            ToastUtils.showShort(JsonHelper.getMsg(s));
            parent.parent.activity.noticeText.setVisibility(View.VISIBLE);
            parent.parent.activity.warningLayout.setVisibility(View.GONE);
            parent.parent.activity.manualLayout.setVisibility(View.GONE);
            parent.parent.activity.panelLayout.setVisibility(View.GONE);
            parent.parent.activity.resultLayout.setVisibility(View.GONE);
            parent.parent.activity.goodsPriceText.setVisibility(View.GONE);
            parent.parent.activity.submitButton.setVisibility(View.GONE);
            parent.parent.activity.quantityEdit.setText("");
            parent.parent.activity.codeEdit.setText("");
            parent.parent.activity.remarkEdit.setText("");
        }

    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A network failure keeps the panels and entered values, so the user can press submit
        // again without re-entering them.
        parent.parent.activity.resumeCamera();
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试！");
    }
}
