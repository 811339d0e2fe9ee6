/*
 * Binds CartList entries to confirm-order rows, using one of two layouts chosen by isBusiness. A
 * value of "0" selects a layout without price fields; any other value selects one that adds price
 * and cut-price text. On each bind the row's AddAndSubView quantity control is reset and given a
 * ConfirmQuantityCallback for its position, and the drug image gets a ConfirmOrderClickListener.
 * When isBusiness is "1", the cut-price text also gets a ConfirmEditClickListener. The
 * ConfirmOrderAction passed to setAction is held on the adapter.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter{
	
	private List<CartList> cartListData;
	
	private String isBusiness;
	
	public ConfirmOrderAdapter(Context context,List<CartList> data){
		this.context = context;
		cartListData = data;
		// Without an explicit flag, isBusiness comes from the stored "pref_user_isbusiness"
		// preference and defaults to "0".
		isBusiness = PrefsHelper.getStringOrDefault("pref_user_isbusiness", "0");
	}
	
	public ConfirmOrderAdapter(Context context,List<CartList> data,String isBusiness){
		this.context = context;
		cartListData = data;
		this.isBusiness = isBusiness;
	}
	
	
	Context context;
	
	ConfirmOrderAction action;
	
	public void setAction(ConfirmOrderAction action){
		this.action = action;
	}
	
	/**
	 * The ##0.00 pattern always prints two decimals, for example 3.5 as "3.50" and 1234.567 as
	 * "1234.57".
	 */
	DecimalFormat formatNum = new DecimalFormat("##0.00");

	@Override
	public int getCount() {
		return cartListData.size();
	}

	@Override
	public CartList getItem(int position) {
		return cartListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ConfirmOrderHolder holder;
		if(convertView == null){
			holder = new ConfirmOrderHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			// The layout is fixed when a row is first inflated, so a later setIsBusiness call only
			// affects rows inflated after it. In the "0" layout, priceText and cutPriceText stay
			// null, which is why they are touched only under the "1" branch further down.
			if("0".equals(isBusiness)){
				convertView = inflater.inflate(2130903271, null);
				
				holder.drugImage = (ImageView)convertView.findViewById(2131558784);
				holder.companyText = (TextView)convertView.findViewById(2131558785);
				holder.drugNameText = (TextView)convertView.findViewById(2131558781);
				holder.packText = (TextView) convertView.findViewById(2131558783);
				holder.numView = (AddAndSubView)convertView.findViewById(2131558564);
				
				convertView.setTag(holder);
			}else{
				convertView = inflater.inflate(2130903281, null);
				
				holder.drugImage = (ImageView)convertView.findViewById(2131558784);
				holder.companyText = (TextView)convertView.findViewById(2131558785);
				holder.drugNameText = (TextView)convertView.findViewById(2131558781);
				holder.packText = (TextView) convertView.findViewById(2131558783);
				holder.priceText = (TextView)convertView.findViewById(2131558782);
				holder.numView = (AddAndSubView)convertView.findViewById(2131558564);
				holder.cutPriceText = (TextView)convertView.findViewById(2131559425);
				
				convertView.setTag(holder);
			}
			
		}else{
		
		holder = (ConfirmOrderHolder) convertView.getTag();
		}
		CartList cartList = cartListData.get(position);
		holder.drugNameText.setText(cartList.drugName);
		holder.packText.setText(cartList.pack);
		//设置AddAndSubView
		holder.numView.setHeight(DensityUtils.dip2px(context, 27));
		// The old listener is cleared first and the new one is attached last, so setNum, the
		// colour change and setup all run with no callback registered on the recycled control.
		holder.numView.setNumChangeListener(null);
		// drugNum must be an integer string; null or non-numeric text throws a
		// NumberFormatException.
		holder.numView.setNum(Integer.parseInt(cartList.drugNum));
		holder.numView.getEditText().setTextColor(Color.parseColor("#333333"));
		holder.numView.setEditTextEditable(false);
		holder.numView.setup(context, holder.numView);
		holder.numView.setNumChangeListener(new ConfirmQuantityCallback(this, position));
		//设置点击
		holder.drugImage.setOnClickListener(new ConfirmOrderClickListener(this, position));
		
		// Only "1" binds the price fields. A missing price or one equal to "0.00" hides priceText,
		// but its text is written either way, and the cut-price text shows goodsCutPrice as given.
		if("1".equals(isBusiness)){
			if(!StringUtils.isEmptyString(cartList.drugPrice)&&!"0.00".equals(cartList.drugPrice)){
			holder.priceText.setVisibility(View.VISIBLE);
			holder.priceText.setText("￥"+cartList.drugPrice);
			}else{
				holder.priceText.setVisibility(View.GONE);
			}
			holder.priceText.setText("￥"+cartList.drugPrice);
			holder.cutPriceText.setText(cartList.goodsCutPrice);
			holder.cutPriceText.setOnClickListener(new ConfirmEditClickListener(this,cartList,position));
		}
		holder.companyText.setText(cartList.companyName);
		
		
		return convertView;
	}
	
	public void setIsBusiness(String isBusiness){
		this.isBusiness = isBusiness;
	}

	
	

}
