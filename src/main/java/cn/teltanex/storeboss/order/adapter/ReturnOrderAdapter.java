/*
 * Binds refund progress entries to rows of a vertical step timeline, one row per list position.
 * Each row shows status, detail and time text, a step icon taken by position from two parallel
 * three-image arrays, and a connecting line hidden on the last row. The refund process and refund
 * order flags decide whether a row gets the highlighted icon and colour.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.ReturnGoodsItem;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class ReturnOrderAdapter extends BaseListAdapter<ReturnGoodsItem> {
	/**
	 * Plain and highlighted step icons share indexes, and bindView indexes them by row position,
	 * so positions must stay within 0 to 2 except on the branch that always uses index 0.
	 */
	private Integer[] imgSteps = new Integer[] { R.drawable.img_step_01,
			R.drawable.img_step_02, R.drawable.img_step_03, };
	private Integer[] imgStepsActive = new Integer[] { R.drawable.img_step_01_on,
			R.drawable.img_step_02_on, R.drawable.img_step_03_on, };
	
	public ReturnOrderAdapter(Context context, List<ReturnGoodsItem> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.list_item_return_order, null);
		}
		ReturnGoodsItem returnOrder = 
				(ReturnGoodsItem) list.get(position);
		ImageView curImg = (ImageView) ViewHolderUtils.getChildView(
				convertView, R.id.img_step_cur);
		View viewLine = (View) ViewHolderUtils.getChildView(
				convertView, R.id.view_line);
		viewLine.setVisibility(View.VISIBLE);
		TextView txtStatus = (TextView) ViewHolderUtils.getChildView(
				convertView, R.id.refund_status);
		TextView txtTime = (TextView) ViewHolderUtils.getChildView(
				convertView, R.id.refund_time);
		TextView txtDetail = (TextView) ViewHolderUtils.getChildView(
				convertView, R.id.refund_detail);
		
		txtStatus.setText(returnOrder.getRefundState());
		txtDetail.setText(returnOrder.getRefundDetail());
		txtTime.setText(returnOrder.getRefundTime());
		// A process flag of "1" highlights the row at its own step; otherwise an order flag of "1"
		// highlights it with the first step's icon, and any other value shows the plain icon with
		// black status text. For example, row 1 with process "0" and order "0" gets img_step_02.
		if (returnOrder.getRefundProcess().equals("1")) {
			curImg.setImageResource(imgStepsActive[position]);
			viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.nav_color));
			txtStatus.setTextColor(mContext.getResources().getColor(R.color.nav_color));
		} else {
			if (returnOrder.getRefundOrder().equals("1")) {
				txtStatus.setTextColor(mContext.getResources().getColor(R.color.nav_color));
				curImg.setImageResource(imgStepsActive[0]);
				viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.nav_color));
			} else {
				txtStatus.setTextColor(mContext.getResources().getColor(R.color.black_login));
				curImg.setImageResource(imgSteps[position]);
				viewLine.setBackgroundColor(mContext.getResources().getColor(R.color.nav_color));
			}
		}
		LogUtils.w(position + "/" + list.size());
		// In a three-row list only row 2 is last, so only its line is hidden; every other row
		// re-shows the line because a recycled view may arrive with it hidden.
		if((position+1) == list.size()){
			viewLine.setVisibility(View.GONE);
		}else{
			viewLine.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
