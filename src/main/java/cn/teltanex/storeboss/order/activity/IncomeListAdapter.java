/*
 * Shows a list of CIncome records in an Android list view. Each row holds the store name, order
 * number, amount, a cached header picture and an order-state label. Rows are recycled through an
 * IncomeViewHolder kept in the view's tag. The list is the caller's own reference and is read on
 * every adapter call.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.order.entity.CIncome;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import java.util.List;

class IncomeListAdapter extends BaseAdapter {
    final CIncomeAndAmountActivity activity;

    /**
     * Indexed directly by position in getItem and getView.
     */
    List<CIncome> incomes;

    public IncomeListAdapter(CIncomeAndAmountActivity activity, List<CIncome> incomes) {
        this.activity = activity;
        this.incomes = incomes;
    }

    @Override
    public int getCount() {
        return incomes.size();
    }

    @Override
    public Object getItem(int position) {
        return incomes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        IncomeViewHolder holder = null;
        // With no view to recycle, a row is inflated, its five children looked up once and the
        // holder stored in the tag. Otherwise the stored holder is reused.
        if (view == null) {
            view = LayoutInflater.from(activity.activity).inflate(
                    2130903275, null);
            holder = new IncomeViewHolder(this);
            holder.imageView = (ImageView) view.findViewById(2131558618);
            holder.amountView = (TextView) view.findViewById(2131558782);
            holder.statusView = (TextView) view.findViewById(2131558668);
            holder.storeNameView = (TextView) view.findViewById(2131558781);
            holder.orderSnView = (TextView) view.findViewById(2131559421);
            view.setTag(holder);
        } else {
            holder = (IncomeViewHolder) view.getTag();
        }
        final CIncome entity = incomes.get(position);
        holder.storeNameView.setText(entity.storeName);
        holder.orderSnView.setText(entity.orderSn);
        // The amount gets the ￥ sign prefixed, e.g. amount 12.5 shows "￥12.5".
        holder.amountView.setText("￥" + entity.amount);
        // The header picture is loaded through ImageUtils into the row's image view.
        ImageUtils.displayCached((Context) activity.activity, (View) holder.imageView, entity.headerPic);
        // A non-empty orderState makes the label visible before the switch sets its text and
        // colour. An empty one hides it.
        if (!StringUtils.isEmptyString(entity.orderState)) {
            holder.statusView.setVisibility(View.VISIBLE);
            // Mapping: 20 awaiting shipment, 40 shipped, 50 completed, 60 cancelled, 100 returned.
            // 20 and 60 share one colour, and 40 and 100 share another. Any other state takes the
            // default branch. That branch sets nothing, so the label keeps whatever text and
            // colour the view last held. On a recycled view that comes from an earlier row; on a
            // new one, from the layout.
            switch (entity.orderState) {
                case "20":
                    holder.statusView.setText("待发货");
                    holder.statusView.setTextColor(activity.getResources()
                            .getColor(2131492973));
                    break;
                case "40":
                    holder.statusView.setText("已发货");
                    holder.statusView.setTextColor(activity.getResources().getColor(2131492930));
                    break;
                case "50":
                    holder.statusView.setText("已完成");
                    holder.statusView.setTextColor(activity.getResources()
                            .getColor(2131492870));
                    break;
                case "60":
                    holder.statusView.setText("已取消");
                    holder.statusView.setTextColor(activity.getResources()
                            .getColor(2131492973));
                    break;
                case "100":
                    holder.statusView.setText("已退货");
                    holder.statusView.setTextColor(activity.getResources()
                            .getColor(2131492930));
                    break;
                default:
                    break;
            }
        } else {
            // Hidden rather than cleared, so old text from a recycled row is never seen.
            holder.statusView.setVisibility(View.GONE);
        }
        return view;
    }
}
