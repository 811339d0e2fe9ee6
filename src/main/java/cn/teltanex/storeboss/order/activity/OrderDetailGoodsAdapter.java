/*
 * Feeds an order's goods to a list in COrderDetailActivity. Each row is inflated once, its child
 * views are cached in a GoodsViewHolder2 stored as the view's tag, and recycled rows reuse that
 * holder. A row shows name, pack, unit price, quantity and company, plus a discount line only when
 * the item has a cut price.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.CGoodInfo;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import java.util.List;

class OrderDetailGoodsAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Kept as passed in, and getCount reads its size on every call, so it must not be null.
     */
    List<CGoodInfo> goods;
    final COrderDetailActivity activity;

    /**
     * Takes a raw List whose entries must be CGoodInfo, because getView reads them as that type.
     */
    public OrderDetailGoodsAdapter(COrderDetailActivity activity, List goods) {
        this.activity = activity;
        this.goods = goods;
        this.inflater = LayoutInflater.from(activity.activity);
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder2 holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout parameters declared on the row's root
            // element are not applied.
            convertView = this.inflater.inflate(R.layout.order_detail_goods_item, null);
            holder = new GoodsViewHolder2(this);
            holder.companyView = (TextView) convertView.findViewById(R.id.drugFactoryTv);
            holder.drugNameView = (TextView) convertView.findViewById(R.id.drugNameTv);
            holder.quantityView = (TextView) convertView.findViewById(R.id.orderAccountTv);
            holder.priceView = (TextView) convertView.findViewById(R.id.drugPriceTv);
            holder.cutPriceView = (TextView) convertView.findViewById(R.id.cutPriceAccount);
            holder.packView = (TextView) convertView.findViewById(R.id.drugStandardTv);
            holder.cutPriceLayout = convertView.findViewById(R.id.cutPriceLayout);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries a holder, because every newly inflated row gets one
            // set as its tag above.
            holder = (GoodsViewHolder2) convertView.getTag();
        }

        CGoodInfo good = goods.get(position);
        holder.drugNameView.setText(good.drugName);
        holder.packView.setText(good.pack);
        holder.priceView.setText("单价：￥" + good.drugPrice);
        holder.quantityView.setText("数量：" + good.drugNum);
        holder.companyView.setText(good.companyName);
        // Visibility is set in both branches because rows are recycled; otherwise a reused row
        // could keep the previous item's discount line.
        if (StringUtils.isEmptyString(good.goodsCutPrice)) {
            holder.cutPriceLayout.setVisibility(View.GONE);
        } else {
            holder.cutPriceLayout.setVisibility(View.VISIBLE);
            // A goodsCutPrice of "5" is shown as -￥5.
            holder.cutPriceView.setText("-￥" + good.goodsCutPrice);
        }

        return convertView;
    }
}
