/*
 * Validates the check-goods form and asks for confirmation before anything is sent. An empty price
 * (codeEdit) or quantity stops with a toast; otherwise the camera is released and a MessageDialog
 * lists the goods details, with the entered price, stock and internal code in red. Confirm
 * continues in ConfirmSubmitGoodsListener, cancel in CancelSubmitDialogListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class SubmitGoodsClickListener implements View.OnClickListener {
    final CheckGoodsActivity activity;

    SubmitGoodsClickListener(CheckGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Price is checked before quantity, so with both empty only the price toast appears; the
        // remark may stay empty.
        if (StringUtils.isEmptyString(activity.codeEdit.getText().toString())) {
            ToastUtils.showShort("请输入药品价格");
        } else if (StringUtils.isEmptyString(activity.quantityEdit.getText().toString())) {
            ToastUtils.showShort("请输入药品数量");
        } else {
            // The camera is released while the dialog shows. The dialog's cancel path and
            // SubmitGoodsCallback resume it.
            activity.releaseCamera();

            MessageDialog dialog = new MessageDialog(activity.context);
            String text = "商品名：" + activity.goodsInfo.cnName + "\n规格："
                    + activity.goodsInfo.pack + "\n药厂：" + activity.goodsInfo.companyName + "\n单价：" + activity
                    .codeEdit.getText().toString() + " 元" + "\n库存：" + activity.quantityEdit.getText()
                    .toString() + " 盒" + "\n内部编码：" + activity.remarkEdit.getText().toString();
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Each span starts just past its label and ends at the unit marker: for price 12.5 the
            // start is the price label's index plus its 3 characters and the end is the index of "
            // 元", so exactly "12.5" turns red. indexOf takes the first match, so these markers
            // must not occur earlier in the name, pack or company text.
            int start = text.indexOf("单价：") + 3;
            int end = text.indexOf(" 元");
            style.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf("库存：") + 3;
            end = text.indexOf(" 盒");
            style.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The internal-code label is 5 characters and the remark runs to the end of the text,
            // so an empty remark gives start equal to end and an empty span.
            start = text.indexOf("内部编码：") + 5;
            end = text.length();
            style.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.setMessage(style);
            dialog.setConfirmText("确认提交");
            dialog.setConfirmListener(new ConfirmSubmitGoodsListener(this));

            dialog.setCancelText("返回修改");
            dialog.setCancelListener(new CancelSubmitDialogListener(this)
            );
            dialog.show();
        }

    }
}
