/*
 * Callbacks for one cart row: remove it, confirm a quantity, or submit a value.
 */
package cn.teltanex.storeboss.order.adapter;

public interface ConfirmOrderAction {
    public void onRemove(int position);
    public void onConfirm(int position,String quantity);
    public void onSubmit(int position, String value);
}
