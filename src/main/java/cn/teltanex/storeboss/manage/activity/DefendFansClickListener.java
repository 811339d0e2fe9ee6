/*
 * Opens DefendFansListActivity from the fans screen, passing the activity's fans count and store
 * id as extras after recording a tracking event.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class DefendFansClickListener implements View.OnClickListener
{
    final DefendFansActivity activity;

    DefendFansClickListener(DefendFansActivity paramDefendFansActivity)
    {
        this.activity = paramDefendFansActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        // Without a network the tap only shows a toast: no event is tracked and nothing opens.
        if (!NetworkUtils.isNetworkAvailable(this.activity.context))
        {
            ToastUtils.showShort("网络不好，请重试");
            return;
        }
        TrackingHelper.initTrackingWithParams(this.activity.context, "查看详情点击量", this.activity.storeId);
        Intent localIntent = new Intent();
        localIntent.putExtra("fans_num", this.activity.fansNum);
        localIntent.putExtra("store_id", this.activity.storeId);
        localIntent.setClass(this.activity.context, DefendFansListActivity.class);
        this.activity.startActivity(localIntent);
    }
}
