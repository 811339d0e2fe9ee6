/*
 * Binds scanned goods to rows using a view holder stored in each row's tag, so child lookups
 * happen only when a row is first inflated. Each row shows name, pack, company name and, when
 * known, a price; tapping the thumbnail goes to a listener built with this adapter and the row
 * position. setAction stores a callback in a package-visible field.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.GoodsInfo;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import java.util.List;

public class ScanGoodsAdapter extends BaseAdapter {
	private Context context;
	private List<GoodsInfo> goodsInfoList;
	ScanGoodsAction action;

	public void setAction(ScanGoodsAction action) {
		this.action = action;
	}

	public ScanGoodsAdapter(Context context, List<GoodsInfo> goodsInfoList) {
		this.context = context;
		this.goodsInfoList = goodsInfoList;
	}

	@Override
	public int getCount() {
		return goodsInfoList.size();
	}

	@Override
	public GoodsInfo getItem(int position) {
		return goodsInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (convertView == null) {
			// A new row gets its holder filled once and attached as the tag; recycled rows skip
			// this and read the holder back below.
			ScanGoodsHolder holder = new ScanGoodsHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.list_item_scanning, null);
			holder.thumbnail = (ImageView) view.findViewById(R.id.iv_goods_thumb);
			holder.priceText = (TextView) view.findViewById(R.id.txt_goods_price);
			holder.nameText = (TextView) view.findViewById(R.id.txt_goods_name); // 名字
			holder.amountText = (TextView) view.findViewById(R.id.txt_goods_amount);
			holder.quantityText = (TextView) view.findViewById(R.id.txt_goods_quantity); // 商店售价
			view.setTag(holder);
		} else {
			view = convertView;
		}
		// Both branches leave a holder in the tag, so this cast works for new and recycled rows
		// alike.
		ScanGoodsHolder holder = (ScanGoodsHolder) view.getTag();
		GoodsInfo item = goodsInfoList.get(position);
		holder.nameText.setText(item.cnName);
		holder.amountText.setText(item.pack);
		holder.priceText.setText(item.companyName);
		// The price shows only when it is non-empty and not "0.00": "12.50" reads "￥12.50", while
		// "0.00" or an empty value hides the field.
		if (!StringUtils.isEmptyString(item.goodsPrice) && !"0.00".equals(item.goodsPrice)) {
			holder.quantityText.setVisibility(View.VISIBLE);
			holder.quantityText.setText("￥" + item.goodsPrice);
		} else {
			holder.quantityText.setVisibility(View.GONE);
		}
		// A new listener each bind ties the tap to the current position, not the one a recycled
		// row showed before.
		holder.thumbnail.setOnClickListener(new ScanGoodsClickListener(this, position));

		return view;
	}
}
