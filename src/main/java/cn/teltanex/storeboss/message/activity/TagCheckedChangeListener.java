/*
 * On each checked change, counts the true and false entries in the adapter's checkedStates and
 * keeps the totals in local variables.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.CompoundButton;

class TagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TagListAdapter adapter;

    TagCheckedChangeListener(TagListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int j = 0;
        int checked = 0;

        for(int i = 0; i < adapter.checkedStates.size(); i++) {
            if(adapter.checkedStates.get(i))
                checked++;
            else
                j++;
        }
    }
}
