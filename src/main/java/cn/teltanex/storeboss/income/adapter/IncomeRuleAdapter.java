/*
 * Lists fee tiers, turning each PrizeList entry into a row with an amount range and a service-fee
 * percentage. Rows reuse their cached IncomeRuleHolder.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.PrizeList;

import java.util.List;

public class IncomeRuleAdapter extends BaseAdapter{
	
	private List<PrizeList> prizeList;
	private Context context;

	public IncomeRuleAdapter(Context context,List<PrizeList> prizeList){
		this.context = context;
		this.prizeList = prizeList;
	}
	
	@Override
	public int getCount() {
		return this.prizeList.size();
	}

	@Override
	public PrizeList getItem(int position) {
		return this.prizeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncomeRuleHolder holder;
		if(convertView==null){
			holder = new IncomeRuleHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_prize_list_item, null);
			holder.rangeText = (TextView) convertView.findViewById(R.id.range_text);
			holder.rateText = (TextView) convertView.findViewById(R.id.rate_text);
			convertView.setTag(holder);
		}else{
			holder = (IncomeRuleHolder) convertView.getTag();
		}
		PrizeList prize = prizeList.get(position);
		// The range is min and max joined by a hyphen, and the rate gets a percent sign. For
		// example, min 0, max 1000 and proportion 5 show "0-1000" and "服务费率：5%".
		holder.rangeText.setText(prize.minAmount + "-" + prize.maxAmount);
		holder.rateText.setText("服务费率：" + prize.proportion + "%");
		return convertView;
	}
}
