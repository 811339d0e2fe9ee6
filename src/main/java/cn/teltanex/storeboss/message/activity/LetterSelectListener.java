/*
 * Jumps the fans list to the first entry of the group whose letter is passed in.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.view.StringCallback;

class LetterSelectListener implements StringCallback {

    final FansActivity activity;

    LetterSelectListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String s) {
        // Only the first character is used, and an empty string throws; -1 means no group matched,
        // so the list stays put.
        int postion = activity.adapter.findGroupPosition(s.charAt(0));

        if (postion != -1) {
            activity.listView.setSelection(postion);
        }
    }
}
