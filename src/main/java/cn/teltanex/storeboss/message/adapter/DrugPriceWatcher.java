/*
 * Watches one row's price field. After each edit it parses the text, formats it with the adapter's
 * formatNum and writes the result to both the DrugList and the adapter callback for that position.
 */
package cn.teltanex.storeboss.message.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import cn.teltanex.storeboss.message.entity.DrugList;

class DrugPriceWatcher implements TextWatcher {
    final EditDrugListAdapter adapter;
    final DrugList drug;
    final int position;

    DrugPriceWatcher(EditDrugListAdapter a,DrugList d,int i) {
        adapter = a;
        drug = d;
        position = i;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // Empty or non-numeric text, such as "" or "1.2.3", makes parseFloat throw
            // NumberFormatException and falls into the catch branch.
            float price = Float.parseFloat(editable.toString());
            drug.setDrugPrice(adapter.formatNum.format(price).toString());
            adapter.callback.onDrugPriceChanged(position, adapter.formatNum.format(price).toString());
        } catch (Exception e) {
            e.printStackTrace();
            // On bad input the stored price is cleared to an empty string and the callback
            // receives the same value, so the entry and the listener stay in step.
            drug.setDrugPrice("");
            adapter.callback.onDrugPriceChanged(position, "");
        }
    }
}
