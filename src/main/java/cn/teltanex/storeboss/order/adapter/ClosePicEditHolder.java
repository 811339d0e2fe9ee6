/*
 * Keeps the image and delete button of one editable picture cell, tied to its adapter.
 */
package cn.teltanex.storeboss.order.adapter;

import android.widget.Button;
import android.widget.ImageView;

class ClosePicEditHolder{
    final CloseOrderPicEditAdapter adapter;
    ImageView imageView;
    Button deleteButton;
    ClosePicEditHolder(CloseOrderPicEditAdapter adapter){
        this.adapter=adapter;
    }

}
