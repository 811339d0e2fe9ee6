/*
 * Lists records as rows of nickname, date and a reason prefixed with "原因：". Row views are inflated
 * once from the item layout, with their three labels cached in a YesterdayInvalidConsultHolder set
 * as the tag. Recycled views take the holder back from the tag, and every label is rewritten on
 * each bind so no stale text remains.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.YesterdayInvalidConsultEntity;

import java.util.ArrayList;
import java.util.List;

public class YesterdayInvalidConsultAdapter extends BaseAdapter{

	private LayoutInflater layoutInflater;
	/**
	 * The constructor replaces this with the caller's list. The adapter keeps a reference to it
	 * rather than a copy.
	 */
	private List<YesterdayInvalidConsultEntity> invalidList = new ArrayList<YesterdayInvalidConsultEntity>();
	private Context context;

	public YesterdayInvalidConsultAdapter(Context context, List<YesterdayInvalidConsultEntity> invalidList){
		this.context = context;
		layoutInflater = LayoutInflater.from(this.context);
		this.invalidList = invalidList;
	}

	@Override
	public int getCount() {
		return this.invalidList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.invalidList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		YesterdayInvalidConsultHolder holder;
		if (convertView == null) {
			holder = new YesterdayInvalidConsultHolder(this);
			convertView = layoutInflater.inflate(R.layout.layout_yesterday_invalid_consult_item, null);
			holder.nicknameText = (TextView) convertView
					.findViewById(R.id.yesterday_invalid_consult_nickname);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.yesterday_invalid_consult_date);
			holder.reasonText = (TextView) convertView
					.findViewById(R.id.yesterday_invalid_consult_reason);
			if (convertView == null) {
				return new View(context);
			}
			convertView.setTag(holder);
		} else {
			holder = (YesterdayInvalidConsultHolder) convertView.getTag();
		}
		YesterdayInvalidConsultEntity entity = invalidList.get(position);
		holder.nicknameText.setText(entity.getNickname());
		holder.dateText.setText(entity.getDate());
		// A null reason shows as "原因：null" through string concatenation.
		holder.reasonText.setText("原因：" + entity.getReason());
		return convertView;
	}
}
