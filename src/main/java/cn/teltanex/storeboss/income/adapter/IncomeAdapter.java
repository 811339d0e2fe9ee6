/*
 * Renders a ranking of income entries in at most ten rows, each with avatar, 1-based rank, monthly
 * income, user name and an optional store. Row views are inflated once and their views cached in
 * an IncomeAdapterHolder tag. The month wording comes from fromType, and the row whose uid equals
 * the uid given at construction gets a tinted background.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.IncomeEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IncomeAdapter extends BaseAdapter {

	private Context context;
	private List<IncomeEntity.IncomeInfo> incomeInfoList = new ArrayList<IncomeEntity.IncomeInfo>();
	private LayoutInflater layoutInflater = null;
	private String uid;//职员的uid
	/**
	 * Any value other than 1 is treated as last month.
	 */
	private int fromType;//1本月，2上月

	public IncomeAdapter(Context context,
			List<IncomeEntity.IncomeInfo> incomeInfoList, String uid,
			int fromType) {
		this.incomeInfoList = incomeInfoList;
		layoutInflater = LayoutInflater.from(context);
		this.context = context;
		this.uid = uid;
		this.fromType = fromType;
	}

	public int getCount() {
		// Caps the row count at ten: 15 entries give 10 rows, and 4 entries give 4.
		return incomeInfoList.size()<10?incomeInfoList.size():10;
	}

	public Object getItem(int position) {
		return incomeInfoList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		IncomeAdapterHolder holder;
		if (convertView == null) {
			holder = new IncomeAdapterHolder(this);
			convertView = layoutInflater.inflate(
					R.layout.layout_listitem_storeincome, null);
			holder.avatarImage = (CircleImageView) convertView
					.findViewById(R.id.avatarImageView_storeIncomeItem);
			holder.rankText = (TextView) convertView
					.findViewById(R.id.rankTextView_storeIncomeItem);
			holder.incomeText = (TextView) convertView
					.findViewById(R.id.incomeTextView_storeIncomeItem);
			holder.userNameText = (TextView) convertView
					.findViewById(R.id.userNameTextView_storeIncomeItem);
			holder.storeText = (TextView) convertView
					.findViewById(R.id.storeTextView_storeIncomeItem);
			holder.bottomLine = (View) convertView
					.findViewById(R.id.bottomLine_storeIncomeItem);
			holder.rowView = (View) convertView
					.findViewById(R.id.row_storeIncomeItem);
			holder.storeLine = (View) convertView
					.findViewById(R.id.storeLine_storeIncomeItem);
			convertView.setTag(holder);
		} else {
			holder = (IncomeAdapterHolder) convertView.getTag();
		}
		IncomeEntity.IncomeInfo item = incomeInfoList.get(position);
		ImageUtils.displayWithResources(context, holder.avatarImage,
				item.getAvatar(), R.drawable.store_head_default,
				R.drawable.store_head_default);
		// Rank is position plus one, so position 0 shows "1".
		holder.rankText.setText((position + 1) + "");
		// The prefix reads this month's income for fromType 1 and last month's for any other
		// value.
		if (fromType == 1) {
			holder.incomeText.setText("本月收入" + item.getMoney());
		} else {
			holder.incomeText.setText("上月收入" + item.getMoney());
		}
		holder.userNameText.setText(item.getUserName());
		// Only an exactly empty store string hides the store label and its separator line. A null
		// store is not equal to "" and keeps them visible.
		if (!"".equals(item.getStore())) {
			holder.storeText.setText(item.getStore());
			holder.storeText.setVisibility(View.VISIBLE);
			holder.storeLine.setVisibility(View.VISIBLE);
		} else {
			holder.storeText.setVisibility(View.GONE);
			holder.storeLine.setVisibility(View.GONE);
		}
		// The bottom line marks the last visible row: the list's last entry, or position 9 when
		// the list is capped at ten.
		if (position == incomeInfoList.size() - 1 || position == 9) {
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLine.setVisibility(View.GONE);
		}
		// uid must be non-null here. A matching row is highlighted, and every other row is reset
		// to white because rows are recycled.
		if (uid.equals(item.getUid())) {
			holder.rowView.setBackgroundColor(Color.parseColor("#ffecec"));
		} else {
			holder.rowView.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		return convertView;
	}

}
