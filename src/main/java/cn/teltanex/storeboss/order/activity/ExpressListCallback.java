/*
 * Handles the express-company list reply for CSaveExpressInfoActivity. It dismisses the shared
 * loading dialog, parses the JSON into ExpressList, and shows an OptionPickerView of company
 * names. The pick is handled by ExpressPickListener, which maps the chosen index back into the
 * same list. Server errors show the server's own message, and transport errors show a fixed toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ExpressInfo;
import cn.teltanex.storeboss.order.entity.ExpressList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.pickerview.OptionPickerView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

class ExpressListCallback extends RequestCallBack<String> {

    final CSaveExpressInfoActivity activity;

    ExpressListCallback(CSaveExpressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // Dismissed before the result is inspected, so the dialog closes on both the success and
        // error paths.
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(result)) {
            ExpressList expressList = JsonHelper.fromJson(result, ExpressList.class);
            // A null parse result, or a missing or empty shippingList, returns silently, with no
            // picker and no toast.
            if (expressList == null || expressList.shippingList == null || expressList.shippingList.size() <= 0) {
                return;
            }

            // names is built in shippingList order, so picker index i matches shippingList.get(i);
            // ExpressPickListener depends on that alignment.
            ArrayList<String> names = new ArrayList<>();
            for (ExpressInfo expressInfo : expressList.shippingList) {
                names.add(expressInfo.express);
            }
            OptionPickerView selectOptions = new OptionPickerView(this.activity.activity);
            selectOptions.setPicker(names);
            selectOptions.setTitle("选择快递");
            selectOptions.setCancelable(true);
            selectOptions.setCyclic(false);
            // Preselects the first entry; with cycling off, the wheel stops at both ends.
            selectOptions.setSelectOptions(0);
            selectOptions.setOnOptionsSelectListener(new ExpressPickListener(this, names, expressList));
            selectOptions.show();
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络错误");
    }
}
