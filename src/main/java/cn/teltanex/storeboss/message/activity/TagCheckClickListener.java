/*
 * Toggles one tag's checked state when its row is clicked, allowing at most 14 tags to be checked
 * at once.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;
import android.widget.CheckBox;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class TagCheckClickListener implements View.OnClickListener {
    final TagListAdapter adapter;
    final int position;

    TagCheckClickListener(TagListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int j = 0;
        int checked = 0;
        // The count reads keys 0 to size()-1, so it assumes the states are stored under
        // consecutive positions.
        for(int i = 0; i < adapter.checkedStates.size(); i++) {
            if(adapter.checkedStates.get(i)) {
                checked++;
            } else {
                j++;
            }
        }

        // Unchecking is always allowed; the limit is checked only when turning a tag on.
        if(adapter.checkedStates.get(position)) {
            adapter.checkedStates.put(position, false);
            ((CheckBox)v.getTag()).setChecked(false);
        } else {
            // With 14 tags already checked, another check is refused with a toast and the state is
            // left unchanged.
            if (checked >= 14) {
                ToastUtils.showShort("标签最多勾选14个");
                return;
            } else {
                adapter.checkedStates.put(position, true);
                ((CheckBox)v.getTag()).setChecked(true);
            }
        }
    }
}
