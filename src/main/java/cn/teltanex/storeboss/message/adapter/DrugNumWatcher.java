/*
 * Receives quantity values for one drug row, stores each one on that row's DrugList and forwards
 * it to the adapter's callback.
 */
package cn.teltanex.storeboss.message.adapter;

import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.pubblico.view.StringListener;

class DrugNumWatcher implements StringListener {
    final EditDrugListAdapter adapter;
    final DrugList drug;
    final int position;

    DrugNumWatcher(EditDrugListAdapter a,DrugList d,int i) {
        adapter = a;
        drug = d;
        position = i;
    }
    @Override
    public void onValue(String s) {
        drug.setDrugNum(s);
        // adapter.callback must be set before any value arrives. position is fixed when the
        // watcher is created.
        adapter.callback.onDrugNumChanged(position, s);
    }
}
