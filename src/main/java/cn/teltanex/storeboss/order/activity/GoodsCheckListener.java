/*
 * Toggles one goods row between selected and unselected, keeping the row's CheckBox, the item's
 * checked flag and the activity's selectedDrugs list in step.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.CheckBox;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.CGoodInfo;
import cn.teltanex.storeboss.order.entity.DrugEntity;

class GoodsCheckListener implements View.OnClickListener {
    private final GoodsListAdapter adapter;
    private final CGoodInfo info;

    GoodsCheckListener(GoodsListAdapter adapter, CGoodInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // v is the row's click area, so the CheckBox is looked up inside it.
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.radio_id);
        if (checkBox.isChecked() == true) {
            checkBox.setChecked(false);
            info.setChecked(false);
            for (DrugEntity entity : adapter.activity.selectedDrugs) {
                if (info.drugId.equals(entity.drugId)) {
                    // Only the first entry with the same drugId is removed. The loop breaks at
                    // once, so it never goes on iterating over the list it just changed.
                    adapter.activity.selectedDrugs.remove(entity);
                    break;
                }
            }
        } else {
            checkBox.setChecked(true);
            info.setChecked(true);
            DrugEntity drug = new DrugEntity();
            drug.drugId = info.drugId;
            // A new selection always starts with a quantity of "1".
            drug.drugNum = "1";
            adapter.activity.selectedDrugs.add(drug);
        }
    }
}
