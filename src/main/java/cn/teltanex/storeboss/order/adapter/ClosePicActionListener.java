/*
 * Callbacks for uploading or deleting a close-order picture, given the picture and its index.
 */
package cn.teltanex.storeboss.order.adapter;

import cn.teltanex.storeboss.order.entity.CloseOrderPic;

public interface ClosePicActionListener {
    public void onUpload(CloseOrderPic pic,int index);
    public void onDelete(CloseOrderPic pic,int index);
}
