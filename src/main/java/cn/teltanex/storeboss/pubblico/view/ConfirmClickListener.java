/*
 * Confirm-button handler for NumberInputDialog. It refuses to close while the entered number is
 * below the limit view's minimum, and otherwise dismisses the dialog and copies the number to the
 * dialog's result view.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.DialogInterface;

import com.lidroid.xutils.util.LogUtils;

/*package*/
class ConfirmClickListener implements DialogInterface.OnClickListener {
    /*package*/
    final NumberInputDialog dialog;
    /*package*/
    final AddAndSubView addSubView;

    ConfirmClickListener(NumberInputDialog dialog, AddAndSubView addSubView) {
        this.dialog = dialog;
        this.addSubView = addSubView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The parameter named dialog shadows the field, so this.dialog is the NumberInputDialog
        // and the bare name is the interface being clicked.
        if (addSubView.getNum() < this.dialog.limitView.minValue) {
            return;
        }
        dialog.dismiss();
        LogUtils.w("结果数字" + addSubView.getNum());
        this.dialog.resultView.setNum(addSubView.getNum());
    }
}
