/*
 * Holds the views of one search result row, looked up once in SearchGoodAdapter.getView. These
 * cover the main picture, both prices, the discount, the type icon, the add-gift layout, and the
 * two slots of the gift or group strip.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SearchGoodHolder {

    public SearchGoodHolder(SearchGoodAdapter adapter) {
        this.adapter = adapter;
    }

    final SearchGoodAdapter adapter;

    ImageView picture;

    ImageView typeIcon;

    TextView name;

    TextView indication;

    TextView priceFinal;

    TextView priceOriginal;

    TextView discount;

    View groupLayout;

    TextView groupLabel;

    /**
     * Each slot view is switched between VISIBLE and INVISIBLE as a whole, while its picture and
     * name are filled separately.
     */
    View firstSlot;

    View secondSlot;

    ImageView firstPicture;

    TextView firstName;

    ImageView secondPicture;

    TextView secondName;

    ImageView picture2;

    View checkLayout;

    View giftLayout;
}
