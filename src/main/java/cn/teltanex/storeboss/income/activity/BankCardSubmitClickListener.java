/*
 * Submit handler for the bank-card screen. If the stored status equals a fixed string, it checks
 * the bank and card inputs in order and reports the first problem in the shared tip dialog. If
 * both inputs pass, it opens a confirmation dialog whose confirm button sends the bind request.
 * Any other status makes the click just close the screen.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class BankCardSubmitClickListener implements View.OnClickListener {
    final BoundBankCardActivity activity;
    /**
     * Status text fixed when the listener is created; it is not re-read on later clicks.
     */
    final String bankStatus;

    BankCardSubmitClickListener(BoundBankCardActivity boundActivity, String status)
    {
        activity = boundActivity;
        bankStatus = status;
    }

    @Override
    public void onClick(View view)
    {
        // The non-empty check runs before equals, so an empty status goes straight to finish.
        if ((StringUtils.isNotEmpty(this.bankStatus)) && (this.bankStatus.equals("\u672a\u7ed1\u5b9a"))) {
            String msg = this.activity.editInput.getText().toString();
            String cardMsg = this.activity.cardInput.getText().toString();
            MessageDialog messageDialog;
            if ((StringUtils.isNotEmpty(msg))) {
                // A bank text of 1 to 3 characters is rejected. The empty case is handled by the
                // last else with a different message.
                if ((msg.length() < 4)) {
                    this.activity.dialogText.setText("\u8BF7\u68C0\u67E5\u60A8\u7684\u5F00\u6237\u884C\u662F\u5426\u586B\u5199\u6B63\u786E");
                    this.activity.tipDialog.show();
                }
                else if ((StringUtils.isNotEmpty(cardMsg))) {
                    // Only an upper bound is checked: any non-empty card text of up to 21
                    // characters goes on to confirmation.
                    if ((cardMsg.length() > 21)) {
                        this.activity.dialogText.setText("\u8BF7\u68C0\u67E5\u60A8\u7684\u5361\u53F7\u662F\u5426\u586B\u5199\u6B63\u786E");
                        this.activity.tipDialog.show();
                    }
                    else {
                        // The confirm listener captures msg and cardMsg now, so edits made while
                        // the dialog is open are not sent.
                        messageDialog = new MessageDialog(this.activity.activity);
                        messageDialog.setConfirmListener(new BankCardConfirmListener(this, msg, cardMsg));
                        messageDialog.setCancelListener(new BankCardConfirmCancelListener(this));
                        messageDialog.setMessage((CharSequence) "\u8bf7\u786e\u8ba4\u60a8\u8f93\u5165\u7684\u4fe1\u606f\u6b63\u786e\uff01\u7ed1\u5b9a\u540e\u4e0d\u53ef\u518d\u6b21\u66f4\u6539\uff0c\u5982\u6709\u95ee\u9898\u9700\u4fee\u6539\u8bf7\u53ca\u65f6\u8054\u7cfb\u638c\u836f\u5c0f\u79d8\u4e66\u3002");
                        messageDialog.show();
                    }
                }
                else {
                    // Card empty while the bank text is valid.
                    this.activity.dialogText.setText("\u8BF7\u68C0\u67E5\u60A8\u7684\u5361\u53F7\u662F\u5426\u586B\u5199\u5B8C\u6574");
                    this.activity.tipDialog.show();
                }
            }
            else {
                this.activity.dialogText.setText("\u8BF7\u68C0\u67E5\u60A8\u7684\u5F00\u6237\u884C\u662F\u5426\u586B\u5199\u5B8C\u6574");
                this.activity.tipDialog.show();
            }
        }
        else {
            // Any status other than the fixed string closes the screen on click.
            this.activity.finish();
        }
    }
}
