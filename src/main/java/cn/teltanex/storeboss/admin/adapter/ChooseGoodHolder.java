/*
 * Holds the views of one goods row for ChooseGoodAdapter, so a recycled row need not look its
 * views up again. It also keeps the adapter passed to its constructor, alongside picture, price,
 * promotion and gift-strip views.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

 class ChooseGoodHolder {

    final ChooseGoodAdapter adapter;

    ChooseGoodHolder(ChooseGoodAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView picture;

    ImageView typeIcon;

    TextView name;

    TextView indication;

    TextView price;

    View stockLayout;

    TextView discount;

    View groupLayout;

    View giftLayout;

    ImageView badge;

    TextView badgeText;

    ImageView firstPicture;

    TextView firstName;

    ImageView secondPicture;

    TextView secondName;

    View selectLayout;

    View rootLayout;
}
