/*
 * Checks both express fields of CSaveExpressInfoActivity before calling its submit. If either
 * field is empty, a toast is shown and nothing is sent.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ExpressValidateListener implements View.OnClickListener {
    final CSaveExpressInfoActivity activity;

    ExpressValidateListener(CSaveExpressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The company check reads the text shown in expressCompanyView, not the stored
        // expressCompany id. Both failing branches show the same toast text.
        if (StringUtils.isEmptyString(this.activity.expressCompanyView.getText().toString())) {
            ToastUtils.showShort("请填写快递单号");
        } else if (StringUtils.isEmptyString(this.activity.expressNumberEdit.getText().toString())) {
            ToastUtils.showShort("请填写快递单号");
        } else {
            this.activity.submit();
        }
    }
}
