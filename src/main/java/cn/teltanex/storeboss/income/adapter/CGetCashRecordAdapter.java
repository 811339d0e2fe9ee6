/*
 * Binds a list of cash-withdrawal records to rows that show amount, date and a status label. It
 * uses the ViewHolder pattern: a row view is inflated only when none is recycled, its three
 * TextViews are cached in a CGetCashRecordHolder stored as the view's tag, and recycled rows take
 * that holder back from the tag.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.CGetCashRecord;

import java.util.List;

public class CGetCashRecordAdapter extends BaseAdapter{
	private Context context;
	private List<CGetCashRecord> list;
	
	public CGetCashRecordAdapter(Context context,List<CGetCashRecord> list){
		this.context = context;
		// Keeps a reference to the caller's list rather than a copy, so changes to that list show
		// once the adapter is notified.
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CGetCashRecordHolder holder;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.layout_cget_cash_record_item, null);
			holder = new CGetCashRecordHolder(this);
			holder.moneyText = (TextView) convertView.findViewById(R.id.money_text);
			holder.dateText = (TextView) convertView.findViewById(R.id.date_text);
			holder.statusText = (TextView) convertView.findViewById(R.id.status_text);
			convertView.setTag(holder);
		}else{
			holder = (CGetCashRecordHolder) convertView.getTag();
		}
		CGetCashRecord cGetCashRecord = this.list.get(position);
		// Appends the yuan unit, so money "50" shows as "50元".
		holder.moneyText.setText(cGetCashRecord.money + "元");
		holder.dateText.setText(cGetCashRecord.date);
		// Status "0" shows credited, "1" shows paying out and "2" shows payout failed. Any other
		// value leaves the label with a recycled row's earlier text, and a null status throws from
		// the string switch.
		switch (cGetCashRecord.status) {
		case "0":
			holder.statusText.setText("已到账");
			break;
		case "1":
			holder.statusText.setText("打款中");
			break;
		case "2":
			holder.statusText.setText("打款失败");
			break;
		default:
			break;
		}
		return convertView;
	}
}
