/*
 * Submit handler for TestEditActivity. It passes the activity's phone and the typed code to
 * RefindPasswordResultActivity as extras named phone and code.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * Submit button listener for TestEditActivity
 */
class TestEditSubmitListener implements View.OnClickListener {

    final TestEditActivity activity;

    TestEditSubmitListener(TestEditActivity testEditActivity) {
        this.activity = testEditActivity;
    }

    @Override
    public void onClick(View view) {
        String code = activity.codeEdit.getText().toString();
        // The code is not checked with the server here. An empty field only shows a toast and
        // stays on this screen.
        if (StringUtils.isNotEmpty(code)) {
            Intent intent = new Intent(activity.context, RefindPasswordResultActivity.class);
            intent.putExtra("phone", activity.phone);
            intent.putExtra("code", code);
            activity.startActivity(intent);
        } else {
            ToastUtils.showShort("请输入验证码！");
        }
    }
}
