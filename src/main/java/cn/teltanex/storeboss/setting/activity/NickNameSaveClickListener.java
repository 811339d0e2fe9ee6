/*
 * Returns the edited nickname to the caller as the "name" extra with RESULT_OK and closes the
 * screen. An empty field shows a toast asking for a nickname and keeps the screen open.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class NickNameSaveClickListener implements View.OnClickListener {

    final ModifyNickNameActivity activity;

    NickNameSaveClickListener(ModifyNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a zero-length field is rejected here. A nickname made only of spaces passes and is
        // returned.
        if (TextUtils.isEmpty(activity.nickNameEdit.getText().toString())) {
            ToastUtils.showShort("请输入昵称");
        } else {
            Intent data = new Intent();
            data.putExtra("name", activity.nickNameEdit.getText().toString());
            activity.setResult(activity.RESULT_OK, data);
            activity.finish();
        }
    }

}
