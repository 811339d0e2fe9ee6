/*
 * Submit handler for the ID-card screen. If the stored status equals a fixed string, it checks the
 * ID number and then the uploaded photo URL, showing the first problem in the shared tip dialog.
 * When both pass, it opens a confirmation dialog whose confirm button sends the bind. Any other
 * status closes the screen.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class IdCardSubmitClickListener implements View.OnClickListener {
    final BoundIdCardActivity activity;
    /**
     * Fixed when the listener is built; later status changes are not seen by this instance.
     */
    final String bindStatus;

    IdCardSubmitClickListener(BoundIdCardActivity boundActivity, String status)
    {
        activity = boundActivity;
        bindStatus = status;
    }

    @Override
    public void onClick(View view)
    {
        if ((StringUtils.isNotEmpty(this.bindStatus)) && (this.bindStatus.equals("\u672a\u7ed1\u5b9a"))) {
            String idCode = activity.idInput.getText().toString();
            MessageDialog messageDialog;
            if ((StringUtils.isNotEmpty(idCode))) {
                // The length test runs first, so isIdNumber only ever sees 15- or 18-character
                // input. A 16-character value is rejected here with the same message as a failed
                // isIdNumber.
                if ((idCode.length() != 15) && (idCode.length() != 18)) {
                    this.activity.dialogText.setText("\u8BF7\u68C0\u67E5\u60A8\u7684\u8EAB\u4EFD\u8BC1\u53F7\u7801\u662F\u5426\u586B\u5199\u6B63\u786E");
                    this.activity.tipDialog.show();
                }
                else if (this.activity.isIdNumber(idCode)) {
                    // The photo must already be uploaded so that idUrl is set; without it the user
                    // gets the photo message.
                    if (StringUtils.isNotEmpty(this.activity.idUrl)) {
                        messageDialog = new MessageDialog(this.activity.activity);
                        // The ID number is captured now, so edits made while the dialog is open
                        // are not sent.
                        messageDialog.setConfirmListener(new IdCardConfirmListener(this, idCode));
                        messageDialog.setCancelListener(new IdCardConfirmCancelListener(this));
                        messageDialog.setMessage((CharSequence) "\u8BF7\u786E\u8ba4\u60A8\u8f93\u5165\u7684\u4fe1\u606f\u6b63\u786e\uff01\u7ed1\u5b9a\u540e\u4e0d\u53ef\u518d\u6b21\u66f4\u6539\uff0c\u5982\u6709\u95ee\u9898\u9700\u4fee\u6539\u8bf7\u53ca\u65f6\u8054\u7cfb\u638c\u836f\u5c0f\u79d8\u4e66\u3002");
                        messageDialog.show();
                    }
                    else {
                        this.activity.dialogText.setText("\u8BF7\u68C0\u67E5\u60A8\u7684\u8EAB\u4EFD\u8BC1\u7167\u7247\u662F\u5426\u4E0A\u4F20");
                        this.activity.tipDialog.show();
                    }
                }
                else {
                    this.activity.dialogText.setText("\u8BF7\u68C0\u67E5\u60A8\u7684\u8EAB\u4EFD\u8BC1\u53F7\u7801\u662F\u5426\u586B\u5199\u6B63\u786E");
                    this.activity.tipDialog.show();
                }
            }
            else {
                // An empty ID field gets its own message, distinct from the wrong-format one.
                this.activity.dialogText.setText("\u8BF7\u68C0\u67E5\u60A8\u7684\u8EAB\u4EFD\u8BC1\u53F7\u7801\u662F\u5426\u586B\u5199\u5B8C\u6574");
                this.activity.tipDialog.show();
            }
        }
        else {
            // Any status other than the fixed string closes the screen on click.
            this.activity.finish();
        }
    }
}
