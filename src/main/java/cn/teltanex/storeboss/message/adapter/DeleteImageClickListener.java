/*
 * Tap handler for an image's delete icon: posts a PostDeleteImage event carrying the stored
 * position to the default EventBus, and leaves the removal to that event's subscribers.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.PostDeleteImage;

import de.greenrobot.event.EventBus;

class DeleteImageClickListener implements View.OnClickListener {
    final PostImageGridAdapter adapter;
    /**
     * The position is fixed at construction, so a row reused at another position needs a new
     * listener, or the event reports the old index.
     */
    final int position;

    DeleteImageClickListener(PostImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new PostDeleteImage(this.position));
    }
}
