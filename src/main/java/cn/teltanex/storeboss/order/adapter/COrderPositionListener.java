/*
 * Callback that receives the index of a clicked order row.
 */
package cn.teltanex.storeboss.order.adapter;

public interface COrderPositionListener {
    public void onPositionClick(int position);
}
