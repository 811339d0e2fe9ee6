/*
 * Callback run with the position of a scanned goods row.
 */
package cn.teltanex.storeboss.order.adapter;

public interface ScanGoodsAction{
    public void onAction(int position);
}
