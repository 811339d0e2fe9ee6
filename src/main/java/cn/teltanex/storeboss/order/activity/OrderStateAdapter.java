/*
 * Feeds a list of OrderState rows to a list in SelectOrderActivity, each row showing the state's
 * statusName. The row whose name equals the text of the activity's employeeText is drawn in
 * common_color, and the rest in text_color_33. Calling notifyDataSetChanged after that text
 * changes moves the highlight.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.OrderState;

import java.util.List;

class OrderStateAdapter extends BaseAdapter {

    final SelectOrderActivity activity;
    private Context context;
    private List<OrderState> orderStates;

    @Override
    public Object getItem(int position) {
        return getOrderState(position);
    }

    /**
     * The list reference is stored as given, so later edits by the caller appear after
     * notifyDataSetChanged.
     */
    public OrderStateAdapter(SelectOrderActivity activity, Context context, List orderStates) {
        this.activity = activity;
        this.context = context;
        this.orderStates = orderStates;
    }

    @Override
    public int getCount() {
        return orderStates.size();
    }

    public OrderState getOrderState(int position) {
        return orderStates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderStateViewHolder holder;
        // A new row is inflated and its TextView is cached in a holder stored as the view's tag;
        // recycled rows reuse that holder and skip findViewById.
        if (convertView == null) {
            holder = new OrderStateViewHolder(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.view_order_state_item, null);
            holder.statusView = (TextView) convertView.findViewById(R.id.status_view);
            convertView.setTag(holder);
        } else {
            holder = (OrderStateViewHolder) convertView.getTag();
        }
        OrderState orderState = orderStates.get(position);
        holder.statusView.setText(orderState.statusName);
        // Highlight the currently selected state
        if (activity.employeeText.getText().toString().equals(orderState.statusName)) {
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.common_color));
        } else {
            holder.statusView.setTextColor(activity.getResources().getColor(R.color.text_color_33));
        }
        return convertView;
    }
}
