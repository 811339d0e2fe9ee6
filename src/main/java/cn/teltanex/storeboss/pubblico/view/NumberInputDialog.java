/*
 * Shows a quantity dialog whose add/subtract control copies only the min and max of limitView and
 * starts from resultView's current number. The confirm listener receives this object and the inner
 * control, and the cancel listener receives this object. The show listener gets the inner edit
 * text. dialog is only assigned inside show(), so these listeners can reach it only after show()
 * has run.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 输入数量的对话框: 里面的加减控件与 limitView 范围相同, 确定后数字写到 resultView
 */
public class NumberInputDialog {

    final Context context;
    final AddAndSubView limitView;
    final AddAndSubView resultView;
    private AlertDialog dialog;

    public NumberInputDialog(Context context, AddAndSubView limitView, AddAndSubView resultView) {
        this.context = context;
        this.limitView = limitView;
        this.resultView = resultView;
    }

    public void show() {
        AddAndSubView addSubView = new AddAndSubView(context);
        addSubView.minValue = limitView.minValue;
        addSubView.maxValue = limitView.maxValue;
        addSubView.setNum(resultView.getNum());
        dialog = new AlertDialog.Builder(context)
                .setTitle("修改数量")
                .setView(addSubView)
                .setPositiveButton("确定", new ConfirmClickListener(this, addSubView))
                .setNegativeButton("取消", new DismissClickListener(this))
                .create();
        // The listener is set before show() so that it also fires on the first display.
        dialog.setOnShowListener(new ShowKeyboardListener(this, addSubView.editText));
        dialog.show();
    }
}
