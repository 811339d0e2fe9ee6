/*
 * Binds CGoodInfo items to the rows of a selectable goods list for CGoodsListActivity. Rows are
 * inflated once and reused through a GoodsViewHolder kept in the view's tag. Each bind rewrites
 * every field and the check state, then attaches a GoodsCheckListener that updates the item and
 * the activity's selection.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.CGoodInfo;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

class GoodsListAdapter extends BaseAdapter {
    final CGoodsListActivity activity;
    /**
     * The constructor stores the given list reference as is, so later changes to that list appear
     * after notifyDataSetChanged.
     */
    List<CGoodInfo> list;
    LayoutInflater inflater;

    public GoodsListAdapter(CGoodsListActivity activity, List items) {
        this.activity = activity;
        this.list = items;
        this.inflater = LayoutInflater.from(activity.activity);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GoodsViewHolder holder;

        // A null convertView means no recycled row is available. A new row is inflated, and its
        // child views are looked up once and cached in the holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choice_goods_item, null);
            holder = new GoodsViewHolder(this);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.radio_id);
            holder.imageView = (ImageView) convertView.findViewById(R.id.drug_pic_id);
            holder.nameView = (TextView) convertView.findViewById(R.id.drug_name_id);
            holder.priceView = (TextView) convertView.findViewById(R.id.drug_price_id);
            holder.formView = (TextView) convertView.findViewById(R.id.drug_form_id);
            holder.companyView = (TextView) convertView.findViewById(R.id.drug_company_id);
            holder.rowView = convertView.findViewById(R.id.checkbox_layout_id);

            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        final CGoodInfo info = list.get(position);

        ImageUtils.displayWithResources(activity.activity, holder.imageView, info.drugPic, R.drawable.nophoto, R.drawable.nophoto);
        holder.nameView.setText(info.drugName);
        holder.formView.setText(info.form);
        holder.companyView.setText(info.companyName);
        holder.priceView.setText("\uffe5" + info.goodsPrice);
        // The check state is set on every bind from info.isChecked, so a reused row never keeps
        // the previous item's state.
        holder.checkBox.setChecked(info.isChecked);

        // A new listener is attached on every bind, replacing the one tied to the row's previous
        // item.
        holder.rowView.setOnClickListener(new GoodsCheckListener(this, info));

        return convertView;
    }
}
