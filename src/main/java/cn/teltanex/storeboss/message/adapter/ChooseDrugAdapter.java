/*
 * Supplies the rows of a drug-picking list, each showing an icon, name, pack spec, price, a
 * checkbox and badge images chosen by the drug's numberType code. getView inflates the row layout
 * only for a new row and caches its child views in a ChooseDrugViewHolder stored as the view's
 * tag, then fills them from the DrugList at that position. After filling, it narrows the name when
 * name plus price would be wider than the title area, so the spec after it stays aligned. The
 * title width is worked out on the first bind from the screen width and reused for later rows.
 */
package cn.teltanex.storeboss.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ChooseDrugAdapter extends BaseAdapter {

	private List<DrugList> drugListData;
	/**
	 * At least one integer digit and exactly two decimals, e.g. 12.5 becomes "12.50" and 0.3
	 * becomes "0.30".
	 */
	private DecimalFormat formatNum = new DecimalFormat("##0.00");
	private Context context;
	/**
	 * Pixels available for name plus price beside the icon; 0 means not yet computed, and getView
	 * fills it once and reuses it for every row after.
	 */
	private int titleLayoutWidth = 0;

	public ChooseDrugAdapter(Context context, List<DrugList> drugListData) {
		this.context = context;
		// The list is held by reference, not copied, so getCount and getView always read its
		// current contents.
		this.drugListData = drugListData;
	}

	@Override
	public int getCount() {
		return drugListData.size();
	}

	@Override
	public DrugList getItem(int position) {
		return drugListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a new row inflates the layout and looks up its children; a recycled convertView
		// already carries its holder as its tag.
		if (convertView == null) {
			ChooseDrugViewHolder holder = new ChooseDrugViewHolder(this);

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_drug_choose, null);

			holder.iconImage = (ImageView) convertView.findViewById(R.id.drug_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.drug_name);
			holder.specText = (TextView) convertView.findViewById(R.id.drug_spec);
			holder.priceText = (TextView) convertView.findViewById(R.id.drug_price);

			holder.tagImage = (ImageView) convertView.findViewById(R.id.drug_tag);
			holder.stockImage = (ImageView) convertView.findViewById(R.id.drug_stock);
			holder.promoImage = (ImageView) convertView.findViewById(R.id.drug_promo);
			holder.flagImage = (ImageView) convertView.findViewById(R.id.drug_flag);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.drug_check);

			convertView.setTag(holder);
		}
		ChooseDrugViewHolder holder = (ChooseDrugViewHolder) convertView.getTag();
		// 让后面的规格能对齐
		LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Reset to wrap_content on every bind because a recycled row may still carry the fixed
		// width given to a long name further down.
		holder.nameText.setLayoutParams(nameParams);

		// 设置内容
		if (drugListData != null && drugListData.size() > 0) {
			DrugList drugList = drugListData.get(position);
			holder.nameText.setText(drugList.drugName.trim());
			ImageUtils.displayCached(context, holder.iconImage, drugList.drugPic);
			holder.specText.setText(drugList.pack);

			// An empty or "0" price flags the DrugList object itself as needing a price entered
			// and shows no text; otherwise the string is parsed, e.g. "12.5" shows as "￥ 12.50",
			// and a non-numeric string throws NumberFormatException.
			if ("".equals(drugList.drugPrice) || "0".equals(drugList.drugPrice)) {
				drugList.setPriceEditable(true);
				holder.priceText.setText("");
			} else {
				holder.priceText.setText("￥ "
						+ formatNum.format(Float.parseFloat(drugList.drugPrice)));
			}

			holder.checkBox.setChecked(drugList.isCheck);
			// A new listener on each bind, so a click acts on the drug now shown rather than the
			// one the recycled row held before.
			holder.checkBox.setOnClickListener(new CheckDrugClickListener(this, drugList));

			// numberType picks which badge images appear; a value outside "0" to "6" matches no
			// case, so the row keeps whatever visibility its previous bind left.
			switch (drugList.numberType) {
			case "0":// 全部不显示
				holder.flagImage.setVisibility(View.GONE);
				holder.promoImage.setVisibility(View.GONE);
				holder.stockImage.setVisibility(View.GONE);
				holder.tagImage.setVisibility(View.GONE);
				break;
			case "1":// 1特价
				holder.flagImage.setVisibility(View.GONE);
				holder.promoImage.setVisibility(View.GONE);
				holder.stockImage.setVisibility(View.GONE);
				holder.tagImage.setVisibility(View.VISIBLE);
				holder.tagImage.setImageResource(R.drawable.common_drug_tag_special);
				break;
			case "2":// 2新
				holder.flagImage.setVisibility(View.GONE);
				holder.promoImage.setVisibility(View.GONE);
				holder.stockImage.setVisibility(View.GONE);
				holder.tagImage.setVisibility(View.VISIBLE);
				holder.tagImage.setImageResource(R.drawable.common_drug_tag_new);
				break;
			case "3":// 3热
				holder.flagImage.setVisibility(View.GONE);
				holder.promoImage.setVisibility(View.GONE);
				holder.stockImage.setVisibility(View.GONE);
				holder.tagImage.setVisibility(View.VISIBLE);
				holder.tagImage.setImageResource(R.drawable.common_drug_tag_heat);
				break;
			// Shows the stock and promo icons instead of the tag: OTC "1" picks the OTC icon and
			// any other value the Rx icon, xiyao "1" picks blue and any other green, and yibao "1"
			// shows the flag while any other value hides it.
			case "4":// 4处方、药店图标
				holder.tagImage.setVisibility(View.GONE);
				holder.stockImage.setVisibility(View.VISIBLE);
				holder.promoImage.setVisibility(View.VISIBLE);

				if (drugList.OTC.equals("1")) {// 1 非处方 2处方
					holder.stockImage.setImageResource(R.drawable.ic_drugstore_otc);
				} else {
					holder.stockImage.setImageResource(R.drawable.ic_drugstore_rx);
				}

				if (drugList.xiyao.equals("1")) {// 1西药 2中药
					holder.promoImage.setImageResource(R.drawable.ic_drug_blue);
				} else {
					holder.promoImage.setImageResource(R.drawable.ic_drug_green);
				}

				if (drugList.yibao.equals("1")) {// 1 甲类 2乙类
					holder.flagImage.setVisibility(View.VISIBLE);
					holder.flagImage.setImageResource(R.drawable.common_drug_tag_other);
				} else {
					holder.flagImage.setVisibility(View.GONE);
				}

				break;
			case "5":// 5特
				holder.flagImage.setVisibility(View.GONE);
				holder.promoImage.setVisibility(View.GONE);
				holder.stockImage.setVisibility(View.GONE);
				holder.tagImage.setVisibility(View.VISIBLE);
				holder.tagImage.setImageResource(R.drawable.common_drug_tag_certain);
				break;
			case "6":// 6进口
				holder.flagImage.setVisibility(View.GONE);
				holder.promoImage.setVisibility(View.GONE);
				holder.stockImage.setVisibility(View.GONE);
				holder.tagImage.setVisibility(View.VISIBLE);
				holder.tagImage.setImageResource(R.drawable.common_drug_tag_import);
				break;

			}
		}

		// 重新计算入口
		LinearLayout titleLayout = (LinearLayout) convertView.findViewById(R.id.drug_title_layout);
		LinearLayout priceLayout = (LinearLayout) convertView.findViewById(R.id.drug_price_layout);

		// Computed once: screen width minus the icon width minus three margins, e.g. 1080 - 200 -
		// 3 × 30 = 790 pixels.
		if (titleLayoutWidth == 0) {
			int iconWidth = context.getResources().getDimensionPixelSize(R.dimen.drug_icon_width);
			int margin = context.getResources().getDimensionPixelSize(R.dimen.drug_title_margin);
			DisplayMetrics metrics = new DisplayMetrics();
			Activity activity = (Activity) context;
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			titleLayoutWidth =  metrics.widthPixels  - iconWidth - margin * 3;
		}

		// A non-positive width, as on a very narrow screen, skips resizing. measure(0, 0) passes
		// UNSPECIFIED specs, so the measured widths are the natural widths of the content.
		if (titleLayoutWidth > 0) {
			titleLayout.measure(0, 0);
			holder.nameText.measure(0, 0);
			int priceWidth = priceLayout.getMeasuredWidth();
			// Example with a title width of 790: a name 600 wide plus a price 250 wide gives 850,
			// which exceeds 790, so the name is fixed at 790 - 250 = 540 pixels.
			if ((holder.nameText.getMeasuredWidth() + priceWidth) > titleLayoutWidth) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						titleLayoutWidth - priceWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
				holder.nameText.setLayoutParams(params);
			}
		}

		return convertView;
	}


}
