/*
 * Reacts to a compound button on the promotion info screen. It marks the fragment as edited, shows
 * the start and end time rows when checked, and hides them when unchecked.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;
import android.widget.CompoundButton;

class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PromotionInfoFragment fragment;
    ToggleCheckedListener(PromotionInfoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.fragment.isEditing = true;
        if(isChecked){
            this.fragment.startTimeLayout.setVisibility(View.VISIBLE);
            this.fragment.endTimeLayout.setVisibility(View.VISIBLE);
        }else{
            // GONE removes both rows from the layout instead of leaving blank space.
            this.fragment.startTimeLayout.setVisibility(View.GONE);
            this.fragment.endTimeLayout.setVisibility(View.GONE);
        }
    }
}
