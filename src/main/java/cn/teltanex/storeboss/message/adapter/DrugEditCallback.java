/*
 * Receives edits from drug list rows, keyed by row position, with values passed as strings.
 */
package cn.teltanex.storeboss.message.adapter;

public interface DrugEditCallback {
    void onDrugPriceChanged(int position, String price);

    void onDrugNumChanged(int position, String num);
}
