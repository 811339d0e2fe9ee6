/*
 * Opens an image viewer over the whole picture list when one picture is clicked, using the
 * adapter's context.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import java.util.ArrayList;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class ClosePicClickListener implements View.OnClickListener {
    final CloseOrderPicAdapter adapter;
    final int position;
    /**
     * Raw list handed unchanged to IntentNavigator.showImageList together with the clicked
     * position.
     */
    final ArrayList pics;

    ClosePicClickListener(CloseOrderPicAdapter adapter, int position, ArrayList pics){
        this.adapter=adapter;
        this.position=position;
        this.pics=pics;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.showImageList(adapter.context, position, pics);
    }

}
