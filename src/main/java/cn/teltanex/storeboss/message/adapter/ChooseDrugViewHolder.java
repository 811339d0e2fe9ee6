/*
 * Holds the views of one row in the drug-choosing list, tied to the ChooseDrugAdapter that made
 * it; each view field stays null until code in this package assigns it.
 */
package cn.teltanex.storeboss.message.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ChooseDrugViewHolder {
    ImageView iconImage;
    TextView nameText;
    TextView specText;
    TextView priceText;
    ImageView flagImage;
    ImageView promoImage;
    ImageView tagImage;
    ImageView stockImage;
    CheckBox checkBox;
    final ChooseDrugAdapter adapter;

    ChooseDrugViewHolder(ChooseDrugAdapter adapter) {
        this.adapter = adapter;
    }
}
