/*
 * ListView adapter for CloseOrderApplyActivity that shows each CloseOrderReason's label as one
 * row. getItem and getEntry both return the reason at a position. Rows are reused through a
 * ViewHolder kept as the view tag, so findViewById runs once per inflated row.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.teltanex.storeboss.R;

class ReasonAdapter extends BaseAdapter {
    private Context context;
    private List<CloseOrderReason> items;
    private LayoutInflater inflater;
    final CloseOrderApplyActivity activity;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so a choice has to be identified by position, not by item id.
        return 0;
    }

    /**
     * items must hold CloseOrderReason objects. The list is stored, not copied, so later changes
     * to it show up after notifyDataSetChanged.
     */
    public ReasonAdapter(CloseOrderApplyActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public CloseOrderReason getEntry(int position) {
        return this.items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(this);
            // Inflating with a null parent means the layout params on item_list_cause's root are
            // not applied.
            convertView = this.inflater.inflate(R.layout.item_list_cause, null);
            holder.textView = (TextView)convertView.findViewById(R.id.txt_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.textView.setText(this.items.get(position).label);
        return convertView;
    }
}
