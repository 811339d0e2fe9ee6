/*
 * Passes each file received through FileCallback unchanged to the list activity's
 * uploadTicketFile, adding no checks of its own.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.common.FileCallback;

import java.io.File;

class YBBuyListImageSelectListener implements FileCallback {
    private final YBBuyListActivity activity;

    YBBuyListImageSelectListener(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReceived(File file) {
        activity.uploadTicketFile(file);
    }
}
