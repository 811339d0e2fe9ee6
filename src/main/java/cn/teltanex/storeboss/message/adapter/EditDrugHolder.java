/*
 * Caches the widgets of one EditDrugListAdapter row, including its quantity selector and number
 * field, alongside the adapter that owns the row.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.AddAndSubView;

class EditDrugHolder{
    ImageView photo;
    ImageView addImage;
    ImageView deleteImage;
    TextView priceText;
    View dividerView;
    TextView stockText;
    ImageView subImage;
    TextView nameText;
    View rowView;
    AddAndSubView quantitySelector;
    ImageView flagImage;
    EditText numberEdit;

    /**
     * Set once in the constructor. The view fields stay null until the adapter assigns them.
     */
    final EditDrugListAdapter adapter;
    EditDrugHolder(EditDrugListAdapter adapter){
        this.adapter = adapter;
    }
}
