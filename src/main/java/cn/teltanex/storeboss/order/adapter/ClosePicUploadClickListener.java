/*
 * Turns a click on a picture cell into the adapter's uploadPic.onUpload call, with the picture and
 * index fixed at construction.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

import cn.teltanex.storeboss.order.entity.CloseOrderPic;

class ClosePicUploadClickListener implements View.OnClickListener {
    final CloseOrderPicEditAdapter adapter;
    final CloseOrderPic pic;
    final int index;

    ClosePicUploadClickListener(CloseOrderPicEditAdapter adapter,CloseOrderPic pic,int index)
    {
        this.adapter=adapter;
        this.pic=pic;
        this.index=index;
    }

    @Override
    public void onClick(View view) {
        adapter.uploadPic.onUpload(pic, index);
    }
}
