/*
 * Static helpers that build explicit Intents for the app's screens and start them from the
 * caller's Context, passing each screen its inputs as named extras. Phone calls go through
 * callPhone. It splits a number list with splitPhoneNumbers, then either dials the single entry
 * through dialPhone or shows a picker whose PhoneChoiceListener calls back into dialPhone. The
 * image viewer helpers cast the Context to Activity to set a fade-in transition, so they need an
 * Activity. Push text is handed to PushJumper, and a PushStartMsgException it throws is only
 * printed.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.activity.MoreStoreEmployeeListActivity;
import cn.teltanex.storeboss.manage.activity.StoreDetailActivity;
import cn.teltanex.storeboss.order.activity.DDGOrderDetailActivity;
import cn.teltanex.storeboss.order.activity.NewOrderDetailActivity;
import cn.teltanex.storeboss.pubblico.activity.CommonWebActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.activity.ShowImagePagerActivity;
import cn.teltanex.storeboss.pubblico.business.PushJumper;
import cn.teltanex.storeboss.pubblico.business.PushStartMsgException;
import cn.teltanex.storeboss.user.activity.LoginActivity;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

/**
 * I navigate my user to place to place... I know the Android API.
 */
public class IntentNavigator {

    public static void openStoreDetail(Context context, String storeId, String storeName) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeName);
        context.startActivity(intent);
    }

    /**
     * Blank input does nothing, one number is dialed at once, and several numbers open a picker.
     * For example, "123;456" splits into two entries and shows the list dialog, while "123" dials
     * directly.
     */
    public static void callPhone(Context context, String phoneNumbers) {
        LogUtils.i("tel:" + phoneNumbers);
        if (!StringUtils.isNotEmptyOrNull(phoneNumbers, true)) {
            return;
        }

        final String[] phones = splitPhoneNumbers(phoneNumbers);
        if (phones == null)
            return;
        if (phones.length == 1) {
            dialPhone(context, phones[0]);
        } else {
            showPhoneChoices(context, phones);
        }
    }

    /**
     * Picks one separator by priority: comma, then 、, then slash, and falls back to semicolon.
     * Only the first matching separator is used, so "1,2/3" gives ["1", "2/3"]. Blank input
     * returns null.
     */
    private static String[] splitPhoneNumbers(String phoneNumbers) {
        if (!StringUtils.isNotEmptyOrNull(phoneNumbers, true)) {
            return null;
        }
        String[] phones;
        String split = ";";
        if (phoneNumbers.contains(","))
            split = ",";
        else if (phoneNumbers.contains("、"))
            split = "、";
        else if (phoneNumbers.contains("/"))
            split = "/";
        // String.split takes a regex, but none of these separators is special in a regex. Trailing
        // empty entries are dropped, so "111;" yields a single number.
        phones = phoneNumbers.split(split);
        if (phones == null)
            return null;
        return phones;
    }

    /**
     * Package-private so that PhoneChoiceListener can dial the entry the user picked. Blank input
     * is ignored without any message. Everything from 转 onward is cut off before the number is
     * checked.
     */
    static void dialPhone(Context context, String phoneNumber) {
        if (StringUtils.isNotEmptyOrNull(phoneNumber, true)) {
            if (phoneNumber.contains("转")) {
                phoneNumber = phoneNumber.split("转")[0];
            }
            // The digits-only copy only decides whether any digit remains. The dialed URI is built
            // from the cut text with a tel: prefix stripped. For example, "abc" leaves no digits
            // and shows the error toast instead of calling.
            String realNumber = phoneNumber.replaceAll("[\\D]", "");
            if (TextUtils.isEmpty(realNumber)) {
                ToastUtils.showShort("电话错误,请确认后重试");
            } else {
                // ACTION_CALL starts the call without a dialer step and needs the CALL_PHONE
                // permission.
                context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phoneNumber.replace("tel:", ""))));
            }

        }
    }

    public static void openLoginForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openMainHome(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("login", "1");
        activity.startActivity(intent);
    }

    /**
     * Shows the raw split entries as dialog items. Tapping item i dials phones[i] through
     * PhoneChoiceListener, which holds the same array, and touching outside cancels.
     */
    private static void showPhoneChoices(final Context context, final String[] phones) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        AlertDialog alertDialog = builder.setItems(phones, new PhoneChoiceListener(context, phones)).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /***
     * 进入放大显示图片Activity
     * @param context
     * @param id      需要显示的图片位置
     * @param list
     * @param from    图片来源
     */
    public static void showImagePager(Context context, int id, ArrayList<String> list, String from) {
        // image_index selects which URL the pager opens on. The cast below runs after
        // startActivity, so a non-Activity context throws ClassCastException after the screen has
        // already been launched.
        Intent intent = new Intent(context, ShowImagePagerActivity.class);
        intent.putExtra("image_urls", list);
        intent.putExtra("image_index", id);
        intent.putExtra("image_from", from);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_alpha_in, 0);
    }

    public static void showSingleImage(Context context, int id, String url) {
        // Wraps the single url in a one-element list so the pager gets the same extras as
        // showImageList. No image_from extra is set here.
        Intent intent = new Intent(context, ShowImagePagerActivity.class);
        ArrayList<String> list = new ArrayList<String>();
        list.add(url);
        intent.putExtra("image_urls", list);
        intent.putExtra("image_index", id);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_alpha_in, 0);
    }

    public static void showImageList(Context context, int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, ShowImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_alpha_in, 0);
    }

    public static void ignore(Context context, String id, String otherId) {
        // Do nothing
    }

    public static void openCommonWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // This entry point always passes isShare as "0".
        intent.putExtra("isShare", "0");
        context.startActivity(intent);
    }

    /**
     * 打开订单详情页面
     *
     * @param context
     * @param orderId 订单id
     * @param type    订单类型
     */
    public static void openOrderDetail(Context context, String orderId, String type) {
        // Only type "2" opens DDGOrderDetailActivity. Any other value, including null, opens
        // NewOrderDetailActivity, and "2".equals(type) avoids a null check.
        if ("2".equals(type)) {
            Intent intent_docuement = new Intent();
            intent_docuement.setClass(context, DDGOrderDetailActivity.class);
            intent_docuement.putExtra("order_id", orderId);
            context.startActivity(intent_docuement);

        } else {
            Intent intent_docuement = new Intent();
            intent_docuement.setClass(context, NewOrderDetailActivity.class);
            intent_docuement.putExtra("order_id", orderId);
            context.startActivity(intent_docuement);
        }

    }

    /**
     * 打开导购列表界面
     *
     * @param context context
     * @param title   title
     * @param storeId storeId
     */
    public static void openEmployeeList(Context context, String title, String storeId) {
        Intent intent = new Intent(context, MoreStoreEmployeeListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    /**
     * 根据接收的推送脚本，跳转到指定界面。
     */
    public static void handlePushStart(Activity activity, String push) {
        try {
            // Creates a PushJumper for the activity and hands it the raw push text. A
            // PushStartMsgException is printed and swallowed, so the caller gets no sign of
            // failure.
            PushJumper.create(activity)
                    .jump(push);
        } catch (PushStartMsgException e) {
            e.printStackTrace();
        }
    }


}
