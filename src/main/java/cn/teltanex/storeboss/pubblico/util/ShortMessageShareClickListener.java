/*
 * Builds a ShareSDK share for the short-message platform. The title is drugName when present, and
 * the body is one of nine type-specific templates built from drugName, link and storeAddress. No
 * network check is made, and the bottom sheet is dismissed once the share is shown.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.system.text.ShortMessage;

class ShortMessageShareClickListener implements View.OnClickListener {
    private final ShareDialog data;
    private final int type;
    private final Dialog dialog;

    ShortMessageShareClickListener(ShareDialog data, int type, Dialog bottomSheetDialog) {
        this.data = data;
        this.type = type;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(data.context);
        OnekeyShare oks = new OnekeyShare();
        //email则为收件人，其他则为短信接收号码
        oks.setAddress("");
        // Unlike the email handler, the title does not depend on type; only drugName is used.
        if (!TextUtils.isEmpty(data.drugName)) {
            oks.setTitle(data.drugName);
        }
        // Types 3 and 4 share one template by falling through; types outside 0 to 8 leave the body
        // unset.
        switch (type) {
            case 0:
                oks.setText("在掌上药店发现了【" + data.drugName + "】很不错。更多信息请查看：" + data.link);
                break;
            case 1:
                oks.setText("在掌上药店发现了【" + data.drugName + "】。更多药品信息请查看：" + data.link);
                break;
            case 2:
                // No separator precedes the second label, so storeAddress runs directly into it.
                oks.setText("在掌上药店发现了【" + data.drugName + "】很不错，药店地址：" + data.storeAddress + "更多药店信息请查看：" + data.link);
                break;
            case 3:
            case 4:
                oks.setText("什么是【" + data.drugName + "】？更多信息请查看：" + data.link);
                break;
            case 5:
                oks.setText("在掌上药店发现了【" + data.drugName + "】很不错。更多信息请查看：" + data.link);
                break;
            case 6:
                oks.setText("掌上药店：最好的药事服务平台，找药品，搜药店，问医生，看疾病，这里有健康的一切！点击查看详情：http://phone.example/ydzx/business/app_preview/");
                break;
            case 7:
                // Same bracket rule as the email body: only the text between 【 and 】 is kept.
                String address = ShareDialog.bracketed(data.storeAddress);
                oks.setText("我在#掌上药店#认识了【" + data.drugName + "】服务很好," + address + "。更多药师信息请查看：" + data.link);
                break;
            case 8:
                // Type 8 carries only the link, without the parentheses the email body puts around
                // it.
                oks.setText("掌上药店给你发红包了，可在支付时抵扣金额：" + data.link);
                break;
        }
        oks.setPlatform(ShortMessage.NAME);
        oks.show(data.context);
        dialog.dismiss();
    }

};
