/*
 * Caches the icon, title and badge views of one home menu cell for HomePageAdapter's row reuse.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeViewHolder {
    ImageView icon;
    TextView title;
    TextView badge;
    final HomePageAdapter adapter;

    HomeViewHolder(HomePageAdapter homepageadapter) {
        adapter = homepageadapter;
    }
}
