/*
 * Pager adapter for the home-page top banner carousel: each page inflates an image of one banner
 * and attaches a BannerClickListener to it. For activity-tool links the listener calls
 * requestLink, which appends the user id and fixed query parameters, signs the URL and sends a GET
 * whose BannerRequestCallback opens the returned address in CreditActivity.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.entity.BannerInfo;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * 首页顶部广告轮播
 */
public class IndexTopAdPagerAdapter extends PagerAdapter {

    Activity activity;
    private List<BannerInfo> banners;

    public IndexTopAdPagerAdapter(Activity activity, List<BannerInfo> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page titles are the banners' image URLs, not display text.
        return banners.get(position).imageUrl;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their root view, since instantiateItem returns the view itself.
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BannerInfo banner = banners.get(position);
        final View root = LayoutInflater.from(activity)
                .inflate(R.layout.ad_page_layout, null);

        ImageView img = (ImageView) root.findViewById(R.id.ad_img);
        ImageUtils.displayWithDrawables(activity, img, banner.imageUrl, ImageUtils.createPlaceholder(activity,720,360), ImageUtils.createWhitePlaceholder(activity,720,360));
        container.addView(root);
        root.setOnClickListener(new BannerClickListener(this, banner));
        return root;
    }

    final void requestLink(String s) {
        // The link must already carry a query string because parameters are appended with "&";
        // e.g. "...?id=5" becomes "...?id=5&uuid=<uid>&spare=&type=1" before signing.
        s = s + "&uuid=" + PrefsHelper.getString("pref_user_uid") + "&spare=&type=1";
        s = ApiUrls.buildSignedUrl(s);
        LogUtils.e((new StringBuilder("url:")).append(s).toString());
        HttpHelper.getHttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, s, new BannerRequestCallback(this));
    }
}
