/*
 * Holds share content and shows a bottom sheet of share targets. Each target is wired to a click
 * listener that receives this ShareDialog and the sheet. setShareContent fills in the drug name,
 * address, image and link, then opens the sheet; the plain setters only store fields and show
 * nothing. showShareTextEditor builds a message from the stored fields according to fromType and
 * hands the edited text to a commit listener.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.teltanex.storeboss.R;

import com.lidroid.xutils.util.LogUtils;

/**
 * @description : 各个界面分享的Dialog
 */
public class ShareDialog {

    /**
     * Fixed file name under the cache directory, resolved once when the instance is created.
     */
    final String defaultSharePicPath = StorageUtils.getCachePath() + "shareDefaultPic.png";

    Context context;
    String imageUrl;//图片在网络链接
    String localImagePath;//图片在本地路径
    String link;//分享的网页地址
    String drugName;//分享的药品名称
    String storeAddress;//分享的药店地址
    String descriptionText;
    String extraText;


    public ShareDialog(Context context) {
        super();
        this.context = context;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * 设置分享内容并打开分享选择框
     */
    public void setShareContent(String drugName, String storeAddress, String imagePathOrUrl, String link, int fromType) {
        this.storeAddress = storeAddress;
        this.drugName = drugName;
        LogUtils.w("imagePathOrUrl==========" + imagePathOrUrl);
        if (imagePathOrUrl != null && imagePathOrUrl.toLowerCase().startsWith("http"))
        {
            imageUrl = imagePathOrUrl;
        } else {
            localImagePath = imagePathOrUrl;
        }
        this.link = link;
        showShareOptions(fromType);
    }

    /**
     * 打开分享选择框
     */
    public void showShareOptions(final int fromType) {
        // DialogTheme together with the window changes below turns the dialog into a full-width
        // sheet anchored to the bottom.
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(R.layout.share_dialog);

        Window window = dialog.getWindow();
        // Clearing the decor padding lets the content reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomActivityAnimationTheme);//window设置动画或者动画集合别忘了
        // Writes back the widened width, since changing wl alone does not update the window.
        window.setAttributes(wl);


        //分享到微信
        dialog.findViewById(R.id.share_wechat).setOnClickListener(new WechatShareListener(this, dialog));
        //分享到朋友圈
        dialog.findViewById(R.id.share_moments).setOnClickListener(new WeChatMomentsClickListener(this, dialog, fromType));
        //分享到QQ好友
        dialog.findViewById(R.id.share_QQ).setOnClickListener(new QqShareClickListener(this, dialog));
        //分享到QQZone
        dialog.findViewById(R.id.share_qzone).setOnClickListener(new QZoneShareClickListener(this, dialog));
        //分享到新浪微博
        dialog.findViewById(R.id.share_sina).setOnClickListener(new ShareTypeClickListener(this, dialog, fromType));
        //通过邮件
        dialog.findViewById(R.id.mail).setOnClickListener(new EmailShareClickListener(this, fromType, dialog));
        //通过短信
        dialog.findViewById(R.id.short_message).setOnClickListener(new ShortMessageShareClickListener(this, fromType, dialog));
        //显示
        dialog.show();
    }

    /**
     * 判断是否安装了指定应用
     */
    final boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        boolean isInstalled = false;
        // getPackageInfo succeeding means installed, and NameNotFoundException means not
        // installed.
        try {
            packageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return isInstalled;
        }
        isInstalled = true;

        return isInstalled;
    }


    /**
     * 文字消息分享或者发送邮件
     *
     * @param fromType 分享来源
     */
    void showShareTextEditor(final int fromType) {

        // popLayout is the view the user actually sees and the one searched below. It replaces the
        // dialog's content after show().
        LinearLayout popLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.message_editor, null);

        AlertDialog editDialog = new AlertDialog.Builder(context, 2131361997).create();
        editDialog.setView(((Activity) context).getLayoutInflater().inflate(R.layout.message_editor, null));
        editDialog.show();
        // Called after show() so that popLayout replaces the layout the AlertDialog installs when
        // it is first shown.
        editDialog.getWindow().setContentView(popLayout);

        final EditText editText = (EditText) popLayout.findViewById(R.id.message_editor_content);
        // Each fromType selects a template filled from drugName, storeAddress and link. A fromType
        // not listed leaves the editor empty, and a null field appears as the text "null".
        switch (fromType) {
            case 0:
                editText.setText("在#掌上药店#发现了【" + drugName + "】很不错。更多信息请查看：" + link);
                break;
            case 1:
                editText.setText("我在#掌上药店#发现了【" + drugName + "】。更多药品信息请查看：" + link);
                break;
            case 2:
                editText.setText("我在#掌上药店#发现了【" + drugName + "】很不错，药店地址：" + storeAddress + "。更多药店信息请查看：" + link);
                break;
            case 3:
            case 4:
                editText.setText("什么是【" + drugName + "】？更多信息请查看：" + link + " #掌上药店#");
                break;
            case 5:
                editText.setText("在#掌上药店#发现了【" + drugName + "】很不错。更多信息请查看：" + link);
                break;
            case 6:
                // Case 6 ignores every stored field and uses fixed text.
                editText.setText("#掌上药店#：最好的药事服务平台，找药品，搜药店，问医生，看疾病，这里有健康的一切！点击查看详情：http://share.example/ydzx/business/app_preview/");
                break;
            case 7:
                // Case 7 shows only the bracketed part of the address, which can be empty.
                String storeName = bracketed(storeAddress);
                editText.setText("我在#掌上药店#认识了【" + drugName + "】服务很好," + storeName + "。更多药师信息请查看：" + link);
                break;
            case 8:
                // Case 8 uses only the link.
                editText.setText("掌上药店给你发红包了，可在支付时抵扣金额：" + "(" + link + ")");
                break;
        }
        // Moves the cursor to the end so that typing continues after the template.
        editText.setSelection(editText.getText().length());

        ((Button) popLayout.findViewById(R.id.share_dialog_cancel)).setOnClickListener(new DismissClickListener(this, editDialog));

        //发布
        ((Button) popLayout.findViewById(R.id.share_dialog_commit)).setOnClickListener(new SinaWeiboShareClickListener(this, editText, editDialog));
    }

    /**
     * The text between 【 and 】, e.g. "x【A店】y" gives "A店". An address without both, in that
     * order, gives "".
     */
    static String bracketed(String storeAddress) {
        // indexOf finds the first 【 and the first 】 only. A 】 that comes first gives "", so
        // "】a【b】" yields "" because close 0 is not greater than open 2.
        int open = storeAddress == null ? -1 : storeAddress.indexOf("【");
        int close = storeAddress == null ? -1 : storeAddress.indexOf("】");
        return open >= 0 && close > open ? storeAddress.substring(open + 1, close) : "";
    }

}
