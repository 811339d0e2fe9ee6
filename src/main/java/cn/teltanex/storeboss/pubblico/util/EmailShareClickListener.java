/*
 * Builds a ShareSDK one-key share for the email platform from the fields of a ShareDialog and a
 * numeric content type, then closes the bottom sheet that held the button. The type, 0 to 8, picks
 * both a fixed subject line and a body template. Each body mixes in drugName and link, and types 2
 * and 7 also add storeAddress. Unlike the QQ and QZone handlers, no network check runs before the
 * share is shown.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.system.email.Email;

class EmailShareClickListener implements View.OnClickListener {
    private final ShareDialog data;
    /**
     * Content kind, 0 to 8; any other value leaves both subject and body unset.
     */
    private final int type;
    private final Dialog dialog;

    EmailShareClickListener(ShareDialog data, int type, Dialog bottomSheetDialog) {
        this.data = data;
        this.type = type;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        // The SDK is initialised on every click before a new OnekeyShare is built, so nothing
        // carries over from an earlier share.
        ShareSDK.initSDK(data.context);
        OnekeyShare oks = new OnekeyShare();
        //email则为收件人，其他则为短信接收号码
        oks.setAddress("");
        // The subject is set only when drugName is non-empty; with an empty name the email has no
        // title but the body below is still built. Type 8 uses the name itself as the subject.
        if (!TextUtils.isEmpty(data.drugName)) {
            switch (type) {
                case 0:
                    oks.setTitle("掌上药店发现这个网页很不错，推荐给你");
                    break;
                case 1:
                    oks.setTitle("掌上药店发现这个药品不错，推荐给你");
                    break;
                case 2:
                    oks.setTitle("掌上药店发现这个药店不错，推荐给你");
                    break;
                case 3:
                    oks.setTitle("掌上药店发现这个症状需要关注，推荐给你");
                    break;
                case 4:
                    oks.setTitle("掌上药店发现这个疾病需要关注，推荐给你");
                    break;
                case 5:
                    oks.setTitle("掌上药店发现这个资讯不错，推荐给你");
                    break;
                case 6:
                    oks.setTitle("最好的药事服务平台-掌上药店推荐给你");
                    break;
                case 7:
                    oks.setTitle("掌上药店发现这个药师服务很好");
                    break;
                case 8:
                    oks.setTitle(data.drugName);
                    break;
            }
        }

        // The body is chosen by type whatever drugName holds; by Java string concatenation a null
        // drugName, link or storeAddress appears as the text "null".
        switch (type) {
            case 0:
                oks.setText("HI：\n我觉得这个网址对你有帮助：\r\n【" + data.drugName + "】\r\n" + data.link);
                break;
            case 1:
                oks.setText("HI：\n我觉得这个药品对你有帮助：\r\n【" + data.drugName + "】\r\n" + data.link);
                break;
            case 2:
                oks.setText("HI：\n我觉得这个药店对你有帮助：\r\n【" + data.drugName + "】地址：" + data.storeAddress + "\r\n" + data.link);
                break;
            case 3:
                oks.setText("HI：\n我觉得你需要了解这个症状：\r\n【" + data.drugName + "】\r\n查看详情：" + data.link);
                break;
            case 4:
                oks.setText("HI：\n我觉得你需要了解这个疾病：\r\n【" + data.drugName + "】\r\n查看详情：" + data.link);
                break;
            case 5:
                oks.setText("HI：\n我觉得这个资讯对你有帮助：\r\n【" + data.drugName + "】\r\n查看详情：" + data.link);
                break;
            case 6:
                // Type 6 ignores every ShareDialog field and sends a fixed promotional text.
                oks.setText("HI：\n掌上药店：最好的药事服务平台，找药品，搜药店，问医生，看疾病，这里有健康的一切！\r\n点击查看详情：http://phone.example/ydzx/business/app_preview/");
                break;
            case 7:
                // Keeps only the text between 【 and 】, e.g. "x【ab】y" gives "ab".
                String address = ShareDialog.bracketed(data.storeAddress);
                oks.setText("HI：\n我觉得这个药店对你有帮助：\r\n【" + data.drugName + "】" + address + "\r\n查看详情：" + data.link);
                break;
            case 8:
                oks.setText("掌上药店给你发红包了，可在支付时抵扣金额：(" + data.link + ")");
                break;
        }
        // Selects email as the target platform for this share.
        oks.setPlatform(Email.NAME);
        oks.show(data.context);
        // The sheet closes only after the share has been handed to ShareSDK.
        dialog.dismiss();
    }

};
