/*
 * Handles the bind button on the Alipay binding screen. When status equals the unbound literal, it
 * validates the typed account and opens a confirmation dialog; otherwise it closes the activity.
 * Every validation failure reuses the activity's shared dialogText and tipDialog, so only one
 * message shows at a time.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

    class AlipayBindClickListener implements View.OnClickListener {
        final BoundAlipayActivity activity;
        /**
         * Fixed at construction. A null or empty value takes the finish branch.
         */
        final String status;

        AlipayBindClickListener(BoundAlipayActivity activity, String status) {
            this.activity = activity;
            this.status = status;
        }

        @Override
        public void onClick(View v) {
            // isNotEmpty runs before equals, so a null status never reaches equals.
            if (StringUtils.isNotEmpty(status) && status.equals("未绑定")) {
                String alipayText = activity.alipayInput.getText().toString();
                if (!StringUtils.isNotEmpty(alipayText)) {
                    activity.dialogText.setText("请检查您的支付宝账号是否填写完整");
                    activity.tipDialog.show();
                } else {
                    // Accounts shorter than seven characters are rejected. For example, "abc1234"
                    // passes this check, while "abc123" falls to the else branch.
                    if (alipayText.length() >= 7) {
                        // every character of the account is checked for Chinese characters
                        for (int i = 0; i < alipayText.length(); i++) {
                            // Each one-character substring is a single UTF-16 unit. The first
                            // match shows the tip and returns before any dialog is built.
                            String temp = alipayText.substring(i, i + 1);
                            LogUtils.w("str===:" + temp);
                            if (activity.isChineseName(temp)) {
                                activity.dialogText.setText("请检查您的支付宝账号是否填写正确");
                                activity.tipDialog.show();
                                return;
                            }
                        }

                        // The confirm and cancel handlers get this listener, so they can reach the
                        // activity. The typed account travels with the confirm handler.
                        MessageDialog dialog = new MessageDialog(activity.activity);
                        dialog.setConfirmListener(new ConfirmWithdrawClickListener(this, alipayText));
                        dialog.setCancelListener(new AlipayDialogDismissListener(this));
                        dialog.setMessage("请确认您输入的信息正确！绑定后不可再次更改，如有问题需修改请及时联系示例客服助理。");
                        dialog.show();
                    } else {
                        activity.dialogText.setText("请检查您的支付宝账号是否填写正确");
                        activity.tipDialog.show();
                    }
                }

            } else {
                activity.finish();
            }
        }
    }
