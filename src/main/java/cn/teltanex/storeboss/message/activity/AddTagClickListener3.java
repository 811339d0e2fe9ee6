/*
 * Closes a consultation by submitting its tags when a tag is selected; without a selection it only
 * shows a toast asking the user to pick a tag by hand.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class AddTagClickListener3 implements View.OnClickListener {
    final AddTagActivity activity;

    AddTagClickListener3(AddTagActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.hasSelection()) {
            activity.submitTags();
        } else {
            ToastUtils.showShort("根据当前药师咨询计费规则，请您依据本次咨询内容，手动选择一个标签来关闭咨询");

        }
    }
}
