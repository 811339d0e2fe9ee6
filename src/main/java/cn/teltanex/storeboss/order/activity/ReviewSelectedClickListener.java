/*
 * Starts a batch review. It gathers the ids of the checked goods, warns and stops when none are
 * checked, and otherwise asks for confirmation, whose buttons go to ConfirmReviewDialogListener
 * and CancelReviewDialogListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.GoodList;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ReviewSelectedClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    ReviewSelectedClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Comma-separated ids of the checked goods
        String checkedIds = "";
        for (GoodList goods : this.activity.goodsList) {
            if (goods.checked) {
                if (checkedIds.length() > 0) {
                    // With checked ids 7 and 9 the loop yields "7,9"; the first id is added
                    // without a leading comma.
                    checkedIds = checkedIds + "," + goods.checkId;
                } else {
                    checkedIds = goods.checkId;
                }
            }
        }
        // The joined string only decides whether anything is checked; the confirm listener later
        // submits from goodsList itself.
        if (StringUtils.isEmptyString(checkedIds)) {
            ToastUtils.showShort("没有选中的商品");
            return;
        }
        MessageDialog dialog = new MessageDialog(this.activity.context);
        dialog.setMessage("确定审核通过选择的商品？");
        dialog.setConfirmText("确认");
        dialog.setConfirmListener(new ConfirmReviewDialogListener(this));
        dialog.setCancelText("再看一下");
        dialog.setCancelListener(new CancelReviewDialogListener(this));
        dialog.show();
    }
}
