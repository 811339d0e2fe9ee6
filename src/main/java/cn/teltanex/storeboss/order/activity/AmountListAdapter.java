/*
 * Shows a list of CAmount rows in an Android list view, with goods name, count, company name, pack
 * and a cached goods image. getView inflates a row only when no recycled view is offered. Each new
 * row gets an AmountViewHolder stored in its tag, so its child views are found once. The adapter
 * keeps the caller's list reference rather than copying it.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.order.entity.CAmount;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

class AmountListAdapter extends BaseAdapter {
    final CIncomeAndAmountActivity activity;

    /**
     * Read on every adapter call, so getCount, getItem and getView always see the list's current
     * contents; positions index straight into it.
     */
    List<CAmount> amounts;

    public AmountListAdapter(CIncomeAndAmountActivity activity, List<CAmount> amounts) {
        this.activity = activity;
        this.amounts = amounts;
    }

    @Override
    public int getCount() {
        return amounts.size();
    }

    @Override
    public Object getItem(int position) {
        return amounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AmountViewHolder holder = null;
        // A null view means nothing to recycle: inflate a row, look up its children once and store
        // the holder in the tag. Otherwise the holder is read back from the tag.
        if (view == null) {
            view = LayoutInflater.from(activity.activity).inflate(
                    2130903272, null);
            holder = new AmountViewHolder(this);
            holder.imageView = (ImageView) view.findViewById(2131558618);
            holder.countView = (TextView) view.findViewById(2131558663);
            holder.nameView = (TextView) view.findViewById(2131558781);
            holder.companyView = (TextView) view.findViewById(2131559416);
            holder.packView = (TextView) view.findViewById(2131558783);
            view.setTag(holder);
        } else {
            holder = (AmountViewHolder) view.getTag();
        }
        final CAmount entity = amounts.get(position);
        holder.nameView.setText(entity.goodsName);
        // The count gets the 个 unit appended, e.g. goodsNum 3 shows "3个".
        holder.countView.setText(entity.goodsNum + "个");
        holder.companyView.setText(entity.companyName);
        holder.packView.setText(entity.pack);
        // The image is loaded through ImageUtils from goodsPath, with the activity's context.
        ImageUtils.displayCached((Context) activity.activity, (View) holder.imageView, entity.goodsPath);
        return view;
    }
}
