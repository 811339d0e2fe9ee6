/*
 * Binds a list of COrderInfo records to reusable order rows. Each row gets its status label,
 * colour, visible views and action-button text from the order's status code and from the viewer's
 * userType. getView inflates a row only once, caches its child views in a COrderViewHolder stored
 * as the row tag, and rebinds that holder each time the row is reused. The price line goes through
 * highlight, which colours the price wherever it appears in the composed text. Each action button
 * gets a COrderClickListener built with this adapter and the row position. The
 * COrderPositionListener given to setOnClicKCancelListener is kept in a package-visible field.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.order.entity.COrderInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class COrderListAdapter extends BaseAdapter {


	private Context context;
	private LayoutInflater inflater;
	private List<COrderInfo> list;
	/**
	 * A userType of "1" shows operatorName and labels the shipped-order button 退货; any other value
	 * shows storeName and labels it 收到退货.
	 */
	private String userType;

	public COrderListAdapter(Context context, List<COrderInfo> list,
			String userType) {
		super();
		this.context = context;
		this.list = list;
		this.userType = userType;
		// The inflater is created once from the context and reused for every newly inflated row.
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count reads the backing list directly, so callers must call notifyDataSetChanged
		// after they change it.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		COrderViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and
		// each child is looked up once; otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			holder = new COrderViewHolder(this);
			convertView = inflater.inflate(2130903276,
					null);
			holder.statusText = (TextView) convertView.findViewById(2131558699);
			holder.nameText = (TextView) convertView.findViewById(2131558698);
			holder.orderSnText = (TextView) convertView.findViewById(2131558701);
			holder.orderTimeText = (TextView) convertView.findViewById(2131558702);
			holder.shippingTimeText = (TextView) convertView.findViewById(2131558703);
			holder.priceText = (TextView) convertView
					.findViewById(2131558782);
			holder.goodsNumText = (TextView) convertView.findViewById(2131558663);
			holder.returnStateText = (TextView) convertView
					.findViewById(2131558705);
			holder.actionButton = (Button) convertView.findViewById(2131558706);
			// Storing the holder as the tag is what lets the reuse branch skip every findViewById
			// call.
			convertView.setTag(holder);
		} else
			holder = (COrderViewHolder) convertView.getTag();

		// 数据绑定
		COrderInfo info = list.get(position);

		// Each listed status (20, 40, 50, 60, 100) sets the label, colour, shipping-time
		// visibility, return-state visibility and button state together, so a recycled row shows
		// only the new order's values; a status outside these codes reaches default and changes
		// none of them.
		switch (info.orderStatus) {
		case "20":
			holder.statusText.setText("待发货");
			holder.statusText.setTextColor(context.getResources().getColor(
					2131492921));
			holder.shippingTimeText.setVisibility(View.GONE);
			holder.returnStateText.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setText("取消订单");
			break;
		case "40":
			holder.statusText.setText("已发货");
			holder.statusText.setTextColor(context.getResources().getColor(
					2131492930));
			holder.shippingTimeText.setVisibility(View.VISIBLE);
			holder.actionButton.setVisibility(View.VISIBLE);
			// Only status 40 leaves the button visible with a text that depends on the viewer;
			// status 20 always shows 取消订单.
			if (userType.equals("1")) {
				holder.actionButton.setText("退货");
			} else {
				holder.actionButton.setText("收到退货");
			}
			// The literal is compared first so that a null returnState hides the text instead of
			// throwing; only "2" shows it.
			if("2".equals(info.returnState)){
				holder.returnStateText.setVisibility(View.VISIBLE);
			}else
				holder.returnStateText.setVisibility(View.GONE);
			break;
		case "50":
			holder.statusText.setText("已完成");
			holder.statusText.setTextColor(context.getResources().getColor(
					2131492870));
			holder.shippingTimeText.setVisibility(View.VISIBLE);
			holder.returnStateText.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.GONE);
			break;
		case "60":
			holder.statusText.setText("已取消");
			holder.statusText.setTextColor(context.getResources().getColor(
					2131492921));
			holder.shippingTimeText.setVisibility(View.GONE);
			holder.returnStateText.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.GONE);
			break;
		case "100":
			holder.statusText.setText("已退货");
			holder.statusText.setTextColor(context.getResources().getColor(
					2131492921));
			holder.shippingTimeText.setVisibility(View.VISIBLE);
			holder.returnStateText.setVisibility(View.GONE);
			holder.actionButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// equals is called on userType itself, so it must not be null.
		if (userType.equals("1")) {
			holder.nameText.setText(info.operatorName);
		} else {
			holder.nameText.setText(info.storeName);
		}
		holder.orderSnText.setText("订单号：" + info.orderSn);
		// Example: an orderPrice of "12.50" yields "共计：￥12.50", and highlight colours the "12.50"
		// part of it.
		String s = "共计：￥" + info.orderPrice;
		holder.priceText.setText(highlight(s, info.orderPrice));
		holder.orderTimeText.setText("生成时间：" + info.orderTime);
		holder.shippingTimeText.setText("发货时间：" + info.shippingTime);
		holder.goodsNumText.setText("共" + info.orderGoodsNum + "件商品");
		// A fresh listener is attached on every bind, so a recycled button reports its current
		// position rather than the one it first held.
		holder.actionButton.setOnClickListener(new COrderClickListener(this, position));

		return convertView;
	}

	/**
	 * Within this class the listener is only stored, in the field declared below.
	 */
	public void setOnClicKCancelListener(COrderPositionListener listener) {
		this.listener = listener;
	}

	COrderPositionListener listener;

	/**
	 * Escapes backslash, parentheses, asterisk, question mark and square brackets in target,
	 * compiles the result case-insensitively, and colours every match in text. The backslash is
	 * replaced first so that the backslashes added for the other characters are not doubled again.
	 * A null target throws a NullPointerException at the first replace. An empty target matches at
	 * every position, but each of those spans covers zero characters.
	 */
	private SpannableStringBuilder highlight(String text, String target) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(text);
		CharacterStyle span = null;
		Pattern p = Pattern.compile(target.replace("\\", "\\\\")
				.replace("(", "\\(").replace("*", "\\*").replace("?", "\\?")
				.replace(")", "\\)").replace("[", "\\[").replace("]", "\\]"),
				Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(text);
		while (m.find()) {
			// A new span is made for each match because passing the same span object to setSpan
			// again would move it rather than add a second range.
			span = new ForegroundColorSpan(context.getResources().getColor(
					2131492921));
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
			// edge of the match.
			spannable.setSpan(span, m.start(), m.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return spannable;
	}

}
