/*
 * Routes picture-slot actions from the close-order picture adapter back to
 * CloseOrderApplyActivity: upload opens the photo picker, and delete clears that slot's picture
 * and refreshes the list.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.adapter.ClosePicActionListener;
import cn.teltanex.storeboss.order.entity.CloseOrderPic;

class ClosePicAdapterListener implements ClosePicActionListener {
    final CloseOrderApplyActivity activity;

    ClosePicAdapterListener(CloseOrderApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpload(CloseOrderPic closePic, int position) {
        activity.photoPicker.show();
        // The slot index is kept in selectedReason; UploadPicCallback later writes the uploaded
        // imgUrl into pics at that index.
        activity.selectedReason = position;
    }

    @Override
    public void onDelete(CloseOrderPic closePic, int position) {
        activity.pics.get(position).setPic("");
        activity.picAdapter.notifyDataSetChanged();
    }
}
