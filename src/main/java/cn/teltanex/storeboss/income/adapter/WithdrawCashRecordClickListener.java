/*
 * Handles a click by opening a message dialog that shows the failure reason of the withdrawal
 * entity captured at bind time. Its confirm button only dismisses the dialog.
 */
package cn.teltanex.storeboss.income.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.WithdrawCashRecordEntity;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class WithdrawCashRecordClickListener implements View.OnClickListener {
	
	final WithdrawCashRecordAdapter adapter;
	final WithdrawCashRecordEntity entity;
	
    WithdrawCashRecordClickListener(WithdrawCashRecordAdapter adapter, WithdrawCashRecordEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View view) {
    	// A new dialog is built on every click from the adapter's context. R.layout.dialog_message
    	// must contain the message_text view, or the next line throws.
    	MessageDialog dialog = new MessageDialog(adapter.context, R.layout.dialog_message);
    	TextView messageView = (TextView) dialog.findViewById(R.id.message_text);
    	messageView.setText("提现失败原因" + "\n" + entity.getReason());
    	dialog.setConfirmListener(new WithdrawFailureDismissListener(this));
    	dialog.setConfirmText("我知道了");
    	dialog.show();
	}
}
