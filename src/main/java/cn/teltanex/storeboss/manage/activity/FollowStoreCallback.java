/*
 * Handles the reply to a follow-store request from StoreDetailActivity and updates the activity's
 * shared follow state along with the three views passed in. A loading dialog is shown in onStart
 * and dismissed first in both outcomes. Only reply code "0" changes anything: following becomes
 * true, the icon and label switch to their followed form, and the fan count is incremented and
 * shown again.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FollowStoreCallback extends RequestCallBack<String> {

    final StoreDetailActivity activity;
    final ImageView followIcon;
    final TextView followText;
    final TextView fansText;

    FollowStoreCallback(StoreDetailActivity activity, ImageView followIcon, TextView followText, TextView fansText) {
        this.activity = activity;
        this.followIcon = followIcon;
        this.followText = followText;
        this.fansText = fansText;
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.showDefault(activity.context);
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        LoadingDialog.dismissInstance();
        // Any other code only closes the dialog and leaves following and every view as they were.
        if (JsonHelper.getCode(arg0.result).equals("0")) {
            ToastUtils.showShort("关注成功");
            // Because following is now true, StoreDetailFollowClickListener sends an unfollow on
            // the next tap.
            activity.following = true;
            followIcon.setImageResource(R.drawable.store_fav);
            followText.setText("取消关注");
            // favNum is stored as a decimal string, so it is parsed, incremented and turned back
            // into text. For example, "99" becomes "100". A non-numeric favNum makes parseInt
            // throw NumberFormatException.
            int fav = Integer.parseInt(activity.favNum);
            activity.favNum = (fav + 1) + "";
            fansText.setText("粉丝 " + NumberFormatUtils.formatCount(activity.favNum));
            // The tracking event tagged with the store name is recorded only after a successful
            // follow.
            TrackingHelper.initTrackingWithParams(activity.context, "药店关注数", activity.storeName);
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LoadingDialog.dismissInstance();
        // On failure, following and the views stay unchanged.
        ToastUtils.showShort("操作失败，请重试");
    }
}
