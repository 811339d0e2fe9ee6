/*
 * Builds a signed share link for the store detail page from storeIdFromDetail. It then hands the
 * link to a ShareDialog together with the store's name, address and picture.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ShareDialog;

class StoreDetailQrShareClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    StoreDetailQrShareClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareDialog shareDialog = new ShareDialog(activity.context);
        String url = ApiUrls.buildSignedUrl(ApiUrls.storeDetailPageUrl, activity.storeIdFromDetail);
        shareDialog.setShareContent(activity.storeName, activity.address, activity.storePic, url, 2);
    }
}
