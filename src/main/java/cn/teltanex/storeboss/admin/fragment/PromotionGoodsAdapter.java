/*
 * Binds a promotion's goods entries to list rows and routes each row's edit and delete buttons.
 * getView fills one row per entry: a mask for hidden goods, the name and stock line, a price
 * worked out from the promotion type code, a type tag image, and up to two gift or group goods.
 * Edit opens one of three edit screens with request code 723. Delete goes through a confirmation
 * dialog, then DeleteConfirmListener and DeleteCallback, which removes the entry from goodsList by
 * position.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminEditPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditZengPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditZuPromotionActivity;
import cn.teltanex.storeboss.admin.activity.PromotionDetailActivity;
import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * 促销商品列表
 */
class PromotionGoodsAdapter extends BaseAdapter {
	
	/**
	 * Owning fragment. Edit and delete use its activity, which startEditActivity casts to
	 * PromotionDetailActivity to read the store id.
	 */
	final PromotionGoodsFragment fragment;
	private Activity activity;
	/**
	 * Stored as passed in; DeleteCallback removes entries from it by position after a confirmed
	 * delete.
	 */
	List<PromotionGoodsInfo> goodsList;

	public PromotionGoodsAdapter(PromotionGoodsFragment fragment, FragmentActivity activity, List goodsList) {
		this.fragment = fragment;
		this.activity = activity;
		this.goodsList = goodsList;
	}
	
	@Override
	public int getCount() {
		return this.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getGoodsInfo(position);
	}
	
	public PromotionGoodsInfo getGoodsInfo(int position) {
		return this.goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated and their views looked up once, then cached in a ViewHolder stored
		// as the row's tag; recycled rows reuse that holder.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_promotion_goods, null);
			holder.goodsImage = (ImageView) convertView.findViewById(R.id.image);
			holder.tagImage = (ImageView) convertView.findViewById(R.id.tag_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.stockText = (TextView) convertView.findViewById(R.id.stock_text);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_text);

			holder.giftLayout = convertView.findViewById(R.id.gift_layout);
			holder.giftLabel = (TextView) convertView.findViewById(R.id.gift_label);
			holder.gift1Layout = convertView.findViewById(R.id.gift1_layout);
			holder.gift2Layout = convertView.findViewById(R.id.gift2_layout);

			holder.gift1Image = (ImageView) convertView.findViewById(R.id.gift1_image);
			holder.gift1Name = (TextView) convertView.findViewById(R.id.gift1_name);
			holder.gift2Image = (ImageView) convertView.findViewById(R.id.gift2_image);
			holder.gift2Name = (TextView) convertView.findViewById(R.id.gift2_name);


			holder.editButton = (TextView) convertView.findViewById(R.id.edit_button);
			holder.deleteButton = (TextView) convertView.findViewById(R.id.delete_button);

			holder.discountText = (TextView) convertView.findViewById(R.id.discount_text);
			holder.originalPriceText = (TextView) convertView.findViewById(R.id.origin_price_text);
			holder.tagLayout = convertView.findViewById(R.id.tag_layout);
			holder.actionLayout = convertView.findViewById(R.id.action_layout);
			holder.soldOutMask = convertView.findViewById(R.id.hide_bg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PromotionGoodsInfo info = this.goodsList.get(position);
		// Any isShow other than "1", including null, shows the mask view over the row.
		if("1".equals(info.isShow)){
			holder.soldOutMask.setVisibility(View.GONE);
		}else{
			holder.soldOutMask.setVisibility(View.VISIBLE);
		}
		ImageUtils.displayCached(this.activity, holder.goodsImage, info.picPath);
		holder.nameText.setText(info.cnName + " " + info.pack);
        // The stock line combines remaining stock with the activity quantity and the per-order
        // limit, where "0" or an empty string means unlimited. For example, stock 5, totalStock
        // "20" and limitBuy "0" give 剩余：5｜活动：20｜订单不限.
        String text1 = "";
        String text2 = "";
        if(!"0".equals(info.totalStock)&&!"".equals(info.totalStock))
            text1 = "｜活动："+info.totalStock;
        else
            text1 = "｜活动不限";
        if(!"0".equals(info.limitBuy)&&!"".equals(info.limitBuy))
            text2 = "｜限制："+info.limitBuy+"件/单";
        else
            text2 = "｜订单不限";
		holder.stockText.setText("剩余："+info.stock+text1+text2);

		// For type 300, discount is a fraction. Discount "0.85" shows as 8.5折 and, with goodsPrice
		// "20", as ￥17.00. "0.8" formats to 8.0, which is trimmed to 8折. If the discount cannot be
		// parsed, the values stay 0 and the row shows 0折 and ￥0.00.
		if ("300".equals(info.type)) {
			float disc = 0f;
			try {
				disc = Float.parseFloat(info.discount) * 10;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			String discounts = new DecimalFormat("##0.0").format(disc);
			if (discounts.endsWith(".0")) {
				discounts = discounts.replace(".0", "");	//没有小数点，不要小数点和后面的0，直接是整数
			}
			float p = 0f;
			DecimalFormat df = new DecimalFormat("##0.00");
			try {
				float goodsPrice = Float.parseFloat(info.goodsPrice);
				p = goodsPrice * Float.parseFloat(info.discount);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			String pricess = df.format(p);

			holder.discountText.setVisibility(View.VISIBLE);
			holder.discountText.setText(discounts + "折");
			holder.priceText.setText("￥" + pricess);

		} else if ("400".equals(info.type)) {	//赠品活动，活动商品的价格就是原 商品的价格，不用乘上折扣
			holder.discountText.setVisibility(View.GONE);
			holder.priceText.setText("￥" + info.goodsPrice);

		} else {
			// Any other type, including 100 and 200, shows the discount field as the price as it
			// stands, not as a multiplier.
			holder.discountText.setVisibility(View.GONE);
			holder.priceText.setText("￥" + info.discount);
		}

		// Tag and original-price views are reset on every bind because a recycled row may still
		// show the previous entry's state; only types 100, 200 and 300 make the struck-through
		// original price visible.
		holder.tagImage.setVisibility(View.VISIBLE);
		holder.originalPriceText.setVisibility(View.GONE);
		holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		// info.type must not be null here, because a switch on a null string throws
		// NullPointerException.
		switch (info.type) {
			case "100":		//减
				holder.tagImage.setImageResource(R.drawable.jian);
				holder.originalPriceText.setVisibility(View.VISIBLE);
				holder.originalPriceText.setText("￥" + info.goodsPrice);
				break;
			case "200":		//改成固定价格，用"改"这个字样
				holder.tagImage.setImageResource(R.drawable.gai);
				holder.originalPriceText.setVisibility(View.VISIBLE);
				holder.originalPriceText.setText("￥" + info.goodsPrice);
				break;
			case "300":		//折
				holder.tagImage.setImageResource(R.drawable.zhe);
				holder.originalPriceText.setVisibility(View.VISIBLE);
				holder.originalPriceText.setText("￥" + info.goodsPrice);
				break;
			case "400":		//赠
				holder.tagImage.setImageResource(R.drawable.zeng);
				break;
			case "500":		//组
				holder.tagImage.setImageResource(R.drawable.zu);
				break;
			default:
				holder.tagImage.setVisibility(View.GONE);
				break;
		}


		// Gift goods take priority over group goods, and only the first two entries of either list
		// are shown. A slot with no entry stays INVISIBLE, so the layout keeps its space.
		holder.giftLayout.setVisibility(View.GONE);
		if (info.giftGoodsInfo != null && info.giftGoodsInfo.size() > 0) {
			holder.giftLayout.setVisibility(View.VISIBLE);
			holder.giftLabel.setText("赠：");
			holder.gift1Layout.setVisibility(View.INVISIBLE);
			holder.gift2Layout.setVisibility(View.INVISIBLE);

			if (info.giftGoodsInfo.size() >= 1) {
				holder.gift1Layout.setVisibility(View.VISIBLE);
				ImageUtils.displayCached(this.activity, holder.gift1Image, info.giftGoodsInfo.get(0).picPath);
				holder.gift1Name.setText(info.giftGoodsInfo.get(0).cnName + " " + info.giftGoodsInfo.get(0).pack);
			}
			if (info.giftGoodsInfo.size() >= 2) {
				holder.gift2Layout.setVisibility(View.VISIBLE);
				ImageUtils.displayCached(this.activity, holder.gift2Image, info.giftGoodsInfo.get(1).picPath);
				holder.gift2Name.setText(info.giftGoodsInfo.get(1).cnName + " " + info.giftGoodsInfo.get(1).pack);
			}

		} else if (info.groupGoodsList != null && info.groupGoodsList.size() > 0) {
			holder.giftLayout.setVisibility(View.VISIBLE);
			holder.giftLabel.setText("组：");
			holder.gift1Layout.setVisibility(View.INVISIBLE);
			holder.gift2Layout.setVisibility(View.INVISIBLE);
			LogUtils.w("赠品数量=="+info.groupGoodsList.size());
			if (info.groupGoodsList.size() >= 1) {
				LogUtils.w("赠品数量=="+1+info.groupGoodsList.size());
				holder.gift1Layout.setVisibility(View.VISIBLE);
				ImageUtils.displayCached(this.activity, holder.gift1Image, info.groupGoodsList.get(0).picPath);
				holder.gift1Name.setText(info.groupGoodsList.get(0).cnName + " " + info.groupGoodsList.get(0).pack);
			}
			if (info.groupGoodsList.size() >= 2) {
				LogUtils.w("赠品数量=="+2+info.groupGoodsList.size());
				holder.gift2Layout.setVisibility(View.VISIBLE);
				ImageUtils.displayCached(this.activity, holder.gift2Image, info.groupGoodsList.get(1).picPath);
				holder.gift2Name.setText(info.groupGoodsList.get(1).cnName + " " + info.groupGoodsList.get(1).pack);
			}
		} else {
			holder.giftLayout.setVisibility(View.GONE);
		}

		// New listeners are bound on every call so a recycled row's buttons act on the current
		// entry and position.
		holder.editButton.setOnClickListener(new EditClickListener2(this, info));
		holder.deleteButton.setOnClickListener(new DeleteClickListener2(this, info, position));
		return convertView;
	}

	/**
	 * Opens the edit screen that matches the entry's type on the fragment's activity with request
	 * code 723, so that activity's onActivityResult receives the outcome. Each intent carries the
	 * entry and the store id, which is read from the activity, so the activity must be a
	 * PromotionDetailActivity.
	 */
	void startEditActivity(PromotionGoodsInfo info) {
		if ("400".equals(info.type)) {
			Intent intent = new Intent(fragment.getActivity(), AdminEditZengPromotionActivity.class);
			intent.putExtra("promotionGoodsInfo", info);
			intent.putExtra("storeId", ((PromotionDetailActivity)fragment.getActivity()).storeId);
			fragment.getActivity().startActivityForResult(intent, 723);
		} else if ("500".equals(info.type)) {
			Intent intent = new Intent(fragment.getActivity(), AdminEditZuPromotionActivity.class);
			// For type 500, the group list sent for editing starts with the main goods, built from
			// the entry's own fields, followed by its existing group goods.
			List<GroupGoodsList> groupGoodsList = new ArrayList<>();
			groupGoodsList.add(new GroupGoodsList(info.goodsId, info.cnName, info.pack, info.picPath,
					info.indication, info.goodsPrice, info.storage));
			if (info.groupGoodsList != null && info.groupGoodsList.size() > 0) {
				groupGoodsList.addAll(info.groupGoodsList);
			}
			// ArrayList is Serializable, and the cast selects the Serializable overload of
			// putExtra.
			intent.putExtra("groupGoodsList", (Serializable)groupGoodsList);
			intent.putExtra("promotionGoodsInfo", info);
			intent.putExtra("storeId", ((PromotionDetailActivity)fragment.getActivity()).storeId);
			fragment.getActivity().startActivityForResult(intent, 723);
		} else {
			Intent intent = new Intent(fragment.getActivity(), AdminEditPromotionActivity.class);
			intent.putExtra("promotionGoodsInfo", info);
			intent.putExtra("storeId", ((PromotionDetailActivity)fragment.getActivity()).storeId);
			fragment.getActivity().startActivityForResult(intent, 723);
		}
	}

	/**
	 * Shows a confirmation dialog whose confirm action starts the delete request for this entry
	 * and position.
	 */
	final void showDeleteDialog(PromotionGoodsInfo info, int position) {
		MessageDialog dialog = new MessageDialog(fragment.getActivity(), R.layout.dialog_message2);
		dialog.setConfirmListener(new DeleteConfirmListener(this, info, position));
		dialog.show();
	}
}
