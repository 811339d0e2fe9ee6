/*
 * Jumps the city selector list to the first row for a letter picked in the index bar; value must
 * hold at least one character, since only its first character is used.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.view.StringCallback;

class CitySelectorLetterListener implements StringCallback {

    final CitySelectorActivity activity;

    CitySelectorLetterListener(CitySelectorActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onValue(String value) {
        int position = activity.cityListAdapter.findPositionByLetter(value.charAt(0));
        // findPositionByLetter returns -1 when no row matches, and in that case the list is left
        // where it is.
        if (position != -1) {
            activity.cityListView.setSelection(position);
        }
    }

}
