/*
 * Responds to taps in the drug list by looking up the drug at the tapped position in
 * activity.drugs and comparing its goods type with "1".
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.AdapterView;

class DrugItemClickListener implements AdapterView.OnItemClickListener {
    final NewOrderDetailActivity activity;

    DrugItemClickListener(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        if (this.activity.drugs.get(position).getGoodsType().equals("1")) {
        }
    }
}
