/*
 * Binds withdrawal records to rows showing date, amount, payout method and state. Rows with status
 * "0" show the pending label. Every other row shows an action view whose click listener carries
 * that row's entity, and tapping it opens a dialog with the failure reason. Row views are inflated
 * once and cached in a WithdrawCashRecordHolder tag.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.WithdrawCashRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCashRecordAdapter extends BaseAdapter{
	
	private LayoutInflater layoutInflater;
	private List<WithdrawCashRecordEntity> withdrawCashRecordEntities = new ArrayList<WithdrawCashRecordEntity>();
	/**
	 * Package-private so WithdrawCashRecordClickListener can build its dialog from this context.
	 */
	Context context;
	
	public WithdrawCashRecordAdapter(Context context, List<WithdrawCashRecordEntity> withdrawCashRecordEntities){
		this.context = context;
		layoutInflater = LayoutInflater.from(this.context);
		this.withdrawCashRecordEntities = withdrawCashRecordEntities;
	}

	@Override
	public int getCount() {
		return this.withdrawCashRecordEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.withdrawCashRecordEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WithdrawCashRecordEntity entity = withdrawCashRecordEntities.get(position);
		WithdrawCashRecordHolder holder;
		if (convertView == null) {
			holder = new WithdrawCashRecordHolder(this);
			convertView = layoutInflater.inflate(R.layout.layout_withdrawcash_record_item, null);
			holder.dateText = (TextView) convertView.findViewById(R.id.date_text);
			holder.moneyText = (TextView) convertView.findViewById(R.id.money_text);
			holder.typeText = (TextView) convertView.findViewById(R.id.type_text);
			holder.pendingView = (TextView) convertView.findViewById(R.id.state_pending_view);
			holder.actionView = convertView.findViewById(R.id.state_action_view);
			if (convertView == null) {
				return new View(context);
			}
			convertView.setTag(holder);
		} else {
			holder = (WithdrawCashRecordHolder) convertView.getTag();
		}
		holder.dateText.setText(entity.getDate());
		// For example, money "200" shows as "提现金额：200元".
		holder.moneyText.setText("提现金额：" + entity.getMoney() + "元");
		// Type "2" is shown as Alipay and every other type as bank card. A null type throws.
		if(entity.getType().equals("2")){
			holder.typeText.setText("收款方式：支付宝");
		}else{
			holder.typeText.setText("收款方式：银行卡");
		}
		// Status "0" shows the pending label and hides the action view, and any other status swaps
		// them. Both are set on each bind because views are recycled.
		if (entity.getStatus().equals("0")) {
			holder.pendingView.setVisibility(View.VISIBLE);
			holder.actionView.setVisibility(View.GONE);
		}else{
			holder.pendingView.setVisibility(View.GONE);
			holder.actionView.setVisibility(View.VISIBLE);
		}
		// A new listener is attached on every bind, so a recycled row's action opens the reason
		// for the entity it now shows, not the one it held before.
		holder.actionView.setOnClickListener(new WithdrawCashRecordClickListener(this, entity));
		return convertView;
	}
}
