/*
 * When a drug row's checkbox is tapped, copies its checked state into that row's DrugList entry.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;
import android.widget.CheckBox;

import cn.teltanex.storeboss.message.entity.DrugList;

class CheckDrugClickListener implements View.OnClickListener {
    final DrugList drug;
    final ChooseDrugAdapter adapter;

    CheckDrugClickListener(ChooseDrugAdapter a,DrugList d) {
        adapter = a;
        drug = d;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the listener sits on a CheckBox. By click time the CheckBox has already
        // toggled, so isChecked gives the new state.
        CheckBox check = (CheckBox) v;
        drug.setCheck(check.isChecked());
    }
}
