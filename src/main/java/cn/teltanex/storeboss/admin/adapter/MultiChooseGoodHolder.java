/*
 * Holds the views of one goods row for MutiChooseGoodAdapter so recycled rows skip repeated
 * lookups. Where ChooseGoodHolder keeps secondPicture, this holder keeps a CheckBox for the row's
 * selection.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

 class MultiChooseGoodHolder {

    final MutiChooseGoodAdapter adapter;

    MultiChooseGoodHolder(MutiChooseGoodAdapter adapter) {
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

    CheckBox checkBox;

    TextView secondName;

    View selectLayout;

    View rootLayout;

}
