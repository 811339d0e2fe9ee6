/*
 * Binds the drugs of one order to rows showing image, quantity, name, pack, price and maker; the
 * order list adapters build it as the nested adapter of each row. Tapping the image goes to a
 * listener given this adapter and the row's drug.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.DrugInfo;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

public class UserOrderDetailDrugListAdapter extends BaseListAdapter<DrugInfo> {

	public UserOrderDetailDrugListAdapter(Context context, List<DrugInfo> list) {
		super(context, list);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.listitem_drug_list, null);
		}
		DrugInfo drugInfo = (DrugInfo) getList().get(position);
		RelativeLayout NLLayoutVisitTime = (RelativeLayout) ViewHolderUtils.getChildView(convertView, R.id.NL_layout_visit_time);
		// Forced visible on every bind so a recycled row always shows this block.
		NLLayoutVisitTime.setVisibility(View.VISIBLE);
		ImageView imgDrug = (ImageView) ViewHolderUtils.getChildView(convertView, R.id.img_drug);
		TextView txtDrugNum = (TextView) ViewHolderUtils.getChildView(convertView, R.id.txt_drug_num);
		TextView txtDrugName = (TextView) ViewHolderUtils.getChildView(convertView, R.id.txt_drug_name);
		LinearLayout layoutProCoupon = (LinearLayout) ViewHolderUtils.getChildView(convertView, R.id.layout_pro_coupon);
		ImageView imgVipProduct = (ImageView) ViewHolderUtils.getChildView(convertView, R.id.img_vip_product);
		ImageView imgActProduct = (ImageView) ViewHolderUtils.getChildView(convertView, R.id.img_act_product);
		ImageView imgNormalProduct = (ImageView) ViewHolderUtils.getChildView(convertView, R.id.img_normal_product);
		ImageView imgGIVProduct = (ImageView) ViewHolderUtils.getChildView(convertView, R.id.img_giv_product);
		TextView txtDrugGuidePrice = (TextView) ViewHolderUtils.getChildView(convertView, R.id.txt_drug_guide_price);
		TextView txtDrugPrice = (TextView) ViewHolderUtils.getChildView(convertView, R.id.txt_drug_price);
		TextView txtGoodsCorp = (TextView) ViewHolderUtils.getChildView(convertView, R.id.txt_goods_corp);
		
		// Goods type "1" loads the picture with an empty placeholder; type "2" uses the group-buy
		// error, default and empty images; any other type starts no image load here.
		if("1".equals(drugInfo.getGoodsType())){
			ImageUtils.displayWithEmptyPlaceholder(mContext, imgDrug, drugInfo.getDrugPic());
		}else if("2".equals(drugInfo.getGoodsType())){
			ImageUtils.displayWithPlaceholders(mContext, imgDrug, drugInfo.getDrugPic(),
					R.drawable.error_bg_group_buy_drug,
					R.drawable.default_bg_group_buy_drug,
					R.drawable.empty_bg_group_buy_drug);
		}
		// Quantity is prefixed with x and price with ￥, so 2 of a 12.5 item read "x2" and "￥12.5".
		txtDrugNum.setText("x" + drugInfo.getDrugNum());
		txtDrugName.setText(drugInfo.getDrugName());
		// The pack value is written into the guide price view.
		txtDrugGuidePrice.setText(drugInfo.getPack());
		txtDrugPrice.setText("￥" + drugInfo.getDrugPrice());
		txtGoodsCorp.setText(drugInfo.getCompanyName());
		// A new listener per bind keeps the tap tied to the drug now shown, not the one a recycled
		// view held before.
		imgDrug.setOnClickListener(new UserOrderDrugClickListener(this, drugInfo));
		return convertView;
	}

}
