/*
 * Opens the image pager on a chat image. It collects every type-2 message in the adapter's list,
 * in list order, and finds the clicked message's index among them by comparing message strings.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

import java.util.ArrayList;
import java.util.Iterator;

class MessageImageClickListener implements View.OnClickListener {
    final IMessage entity;
    final MessageAdapter adapter;

    MessageImageClickListener(MessageAdapter adapter, IMessage entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        int currentPosition = 0;
        ArrayList<String> imageList = new ArrayList();
        // Walks the whole message list, so images both before and after the clicked one go into
        // the pager.
        Iterator iterator = this.adapter.iMessageData.iterator();
        while (iterator.hasNext()) {
            IMessage entity = (IMessage) iterator.next();
            if (entity.getType() == 2) {
                imageList.add(entity.getMessage());
            }
        }
        // Counts the entries before the first equal string. For images [a, b, c] and a click on b,
        // the loop stops with 1. Duplicate strings resolve to the first match.
        for (int i = 0; i < imageList.size() && !((String) imageList.get(i)).equals(this.entity.getMessage()); i++) {
            currentPosition++;
        }
        // Open at the first image when the clicked one is not in the list
        if (currentPosition >= imageList.size()) {
            currentPosition = 0;
        }
        IntentNavigator.showImagePager(this.adapter.context, currentPosition, imageList, "wei");
    }
}
