/*
 * Backs the fan list in FansActivity. Each row shows a fan's avatar, nickname and follow time, and
 * a tap starts the chat flow through FanItemClickListener. Rows are recycled by keeping a
 * FanViewHolder as the view's tag. findGroupPosition finds the first fan of a given group letter.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreFans;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import java.util.List;

class FansAdapter extends BaseAdapter {
	private List<StoreFans> fans;
	final FansActivity activity;

	/**
	 * The list is kept by reference, so changes made to it later appear after the adapter is
	 * notified.
	 */
	public FansAdapter(FansActivity activity, List fans) {
		super();
		this.activity = activity;
		this.fans = fans;
	}

	@Override
	public int getCount() {
		return this.fans.size();
	}

	@Override
	public Object getItem(int position) {
		return getFan(position);
	}

	public StoreFans getFan(int position) {
		return this.fans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id, so ids do not stay attached to a fan when the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FanViewHolder holder;

		// Only a fresh row is inflated and has its views looked up; a recycled row already carries
		// its holder as tag.
		if (convertView == null) {
			holder = new FanViewHolder(this);

			LayoutInflater inflater = (LayoutInflater) this.activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_fan, null);

			holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar_imageview);
			holder.nickname = (TextView) convertView.findViewById(R.id.nickname_textview);
			holder.date = (TextView) convertView.findViewById(R.id.date_textview);
			holder.row = convertView.findViewById(R.id.row);

			convertView.setTag(holder);
		}
		else {
			holder = (FanViewHolder) convertView.getTag();
		}

		if (fans != null && fans.size() > 0) {
			StoreFans fan = this.fans.get(position);

			ImageUtils.displayWithResources(this.activity.context, holder.avatar, fan.getAvatar(), R.drawable.iv_order_follow_default_avatar, R.drawable.iv_order_follow_default_avatar);
			holder.nickname.setText(fan.getNickname());
			holder.date.setText("关注时间：" + fan.getDate());

			// A new listener is bound on every call, so a recycled row opens the chat for the fan
			// it now shows rather than the fan it first held.
			holder.row.setOnClickListener(new FanItemClickListener(this, fan));
		}
		return convertView;
	}

	// Position of the first fan whose group starts with the given character, or -1
	public int findGroupPosition(int group) {
		int position = -1;
		for (int i = 0; i < this.getCount(); ++i) {
			// The int is compared with the group's first char, so passing 'B' (66) matches a group
			// such as "B". Each fan's group must be non-empty for charAt(0).
			if (this.fans.get(i).getGroup().charAt(0) == group) {
				position = i;
				break;
			}
		}
		return position;
	}

}
