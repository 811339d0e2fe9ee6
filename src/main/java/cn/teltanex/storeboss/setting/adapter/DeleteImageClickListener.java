/*
 * Handles a tap on an image's delete button by posting a PostDeleteImage event with the grid
 * position on the default EventBus. Whichever subscriber receives the event does the actual
 * removal.
 */
package cn.teltanex.storeboss.setting.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.PostDeleteImage;

import de.greenrobot.event.EventBus;

/**
 * 删除图片
 */
class DeleteImageClickListener implements View.OnClickListener {
    final FeedbackImageGridAdapter adapter;
    /**
     * Index of the cell this listener was created for.
     */
    final int position;

    DeleteImageClickListener(FeedbackImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new PostDeleteImage(position));
    }
}
