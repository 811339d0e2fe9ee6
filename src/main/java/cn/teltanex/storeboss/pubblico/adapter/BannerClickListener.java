/*
 * Click handler for one carousel banner that first records a tracking event with the banner title,
 * then routes the link. App-scheme links go to in-app navigation, activity-tool links go through
 * the adapter's signed request, and any other link opens in the common web page.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.teltanex.storeboss.pubblico.entity.BannerInfo;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class BannerClickListener implements android.view.View.OnClickListener {
    final BannerInfo banner;
    final IndexTopAdPagerAdapter adapter;

    BannerClickListener(IndexTopAdPagerAdapter indextopadpageradapter, BannerInfo bannerinfo) {
        adapter = indextopadpageradapter;
        banner = bannerinfo;
    }


    @Override
    public void onClick(View view) {
        TrackingHelper.initTrackingWithParams(adapter.activity, "商户版首页幻灯位点击量", banner.bannerTitle);
        // A null or empty link only records the click and opens nothing.
        if(!TextUtils.isEmpty(banner.linkUrl)){
            if(banner.linkUrl.startsWith("storeboss://")){
                IntentNavigator.handlePushStart(adapter.activity, banner.linkUrl);
            }else if(banner.linkUrl.contains("duiba/activityTool")){
                adapter.requestLink(banner.linkUrl);
            }else{
                IntentNavigator.openCommonWeb(adapter.activity, "", banner.linkUrl);
            }
        }
    }
}
