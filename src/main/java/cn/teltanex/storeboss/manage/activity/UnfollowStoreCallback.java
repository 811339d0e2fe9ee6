/*
 * Handles the reply to an unfollow request from StoreDetailActivity, mirroring
 * FollowStoreCallback. A loading dialog is shown in onStart and dismissed first in both outcomes.
 * Only reply code "0" sets following to false, restores the unfollowed icon and label, and
 * decrements the fan count. Unlike a follow, no tracking event is recorded.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UnfollowStoreCallback extends RequestCallBack<String> {

    final StoreDetailActivity activity;
    final ImageView followIcon;
    final TextView followText;
    final TextView fansText;

    UnfollowStoreCallback(StoreDetailActivity activity, ImageView followIcon, TextView followText, TextView
            fansText) {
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
        // Any other code only closes the dialog and leaves the state and views unchanged.
        if (JsonHelper.getCode(arg0.result).equals("0")) {
            ToastUtils.showShort("已取消关注");
            activity.following = false;
            followIcon.setImageResource(R.drawable.store_unfav);
            followText.setText("加关注");
            // The count string is parsed and decremented, so "100" becomes "99" before formatCount
            // renders it for the fans label.
            int fav = Integer.parseInt(activity.favNum);
            activity.favNum = (fav - 1) + "";
            fansText.setText("粉丝 " + NumberFormatUtils.formatCount(activity.favNum));
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("操作失败，请重试");
    }
}
