/*
 * Lists promotions with a name and a checkbox for CopyPromotionActivity. Rows are recycled through
 * a ViewHolder stored in each view's tag. Each bind attaches a PromotionCheckChangeListener for
 * that row's Promotion, so the checkboxes and the Promotion objects' selected flags stay in step.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.Promotion;

import java.util.List;

class PromotionListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The list is shared with the activity, so SelectAllClickListener can change the flags and
	 * call notifyDataSetChanged to redraw.
	 */
	private List<Promotion> promotions;
	final CopyPromotionActivity activity;

	public PromotionListAdapter(CopyPromotionActivity activity, Context context, List promotions) {
		this.activity = activity;
		this.context = context;
		this.promotions = promotions;
	}

	@Override
	public int getCount() {
		return promotions.size();
	}

	@Override
	public Object getItem(int position) {
		return getPromotion(position);
	}

	public Promotion getPromotion(int position) {
		return promotions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh;
		// A null view means no recycled row is available; the layout is inflated and its children
		// are looked up once, then cached in the tag.
		if (view == null) {
			vh = new ViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.list_item_promotion, null);
			vh.nameView = (TextView) view.findViewById(R.id.promotion_name);
			vh.checkBox = (CheckBox) view.findViewById(R.id.selected_checkbox);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		final Promotion promotion = promotions.get(position);
		vh.nameView.setText(promotion.name);
		// The old listener must be removed before setChecked. Otherwise binding a recycled row
		// would fire the previous row's listener and copy this row's state into the wrong
		// Promotion.
		vh.checkBox.setOnCheckedChangeListener(null);
		vh.checkBox.setChecked(promotion.selected);
		vh.checkBox.setOnCheckedChangeListener(new PromotionCheckChangeListener(this, promotion));
		return view;
	}
}
