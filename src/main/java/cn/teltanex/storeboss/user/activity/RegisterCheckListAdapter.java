/*
 * Renders RegisterProgressActivity's list, one row per CheckProcess, caching a view holder in each
 * row's tag. Rows are styled by position: the first gets a different icon and colors, and the last
 * hides its right icon. Optional parts of a row are hidden when their source field is empty. A row
 * with a non-empty type other than "1" gets a clickable label handled by AddShopClickListener.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.user.entity.CheckProcess;

import java.util.List;

public class RegisterCheckListAdapter extends BaseAdapter
{
	/**
	 * Held by reference, not copied, so it is shared with the activity. Changes to the list need
	 * notifyDataSetChanged to reach the ListView.
	 */
	public List<CheckProcess> list;
	Context context;
	final RegisterProgressActivity activity;
	
	public RegisterCheckListAdapter(RegisterProgressActivity activity, Context context, List list)
	{
		super();
		this.activity = activity;
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() 
	{
		return this.list.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		CheckItemViewHolder vh;
		// convertView is null only when there is no row to recycle; otherwise the holder stored by
		// setTag is reused. Every branch below must therefore set each view's state again instead
		// of relying on defaults.
		if(convertView == null)
		{
			vh = new CheckItemViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(2130903299, null);
			vh.leftIcon = (ImageView) convertView.findViewById(2131559465);
			vh.rightIcon = (ImageView) convertView.findViewById(2131559466);
			vh.nameText = (TextView) convertView.findViewById(2131558787);
			vh.phoneText = (TextView) convertView.findViewById(2131558790);
			vh.statusText = (TextView) convertView.findViewById(2131559467);
			vh.timeText = (TextView) convertView.findViewById(2131559468);
			convertView.setTag(vh);
		}
		else
		{
			vh = (CheckItemViewHolder) convertView.getTag();
		}
		
		CheckProcess item = this.list.get(position);
		
		if(position == 0)
		{
			vh.leftIcon.setImageDrawable(activity.getResources().getDrawable(2130837768));
			vh.nameText.setTextColor(Color.parseColor("#22c4e0"));
			vh.statusText.setTextColor(Color.parseColor("#22c4e0"));
		}
		else
		{
			vh.leftIcon.setImageDrawable(activity.getResources().getDrawable(2130837843));
			vh.nameText.setTextColor(Color.parseColor("#333333"));
			vh.statusText.setTextColor(Color.parseColor("#999999"));
		}
		
		// With a list of size 1, row 0 is both first and last: it gets the first-row styling and a
		// hidden right icon.
		if(position == this.list.size() - 1)
		{
			vh.rightIcon.setVisibility(ImageView.GONE);
		}
		else
		{
			vh.rightIcon.setVisibility(ImageView.VISIBLE);
		}
		
		// Fields map to views by the code, not by their names: detail goes to nameText, reason to
		// phoneText, time to statusText, and type drives timeText.
		vh.nameText.setText(item.detail);
		if(StringUtils.isEmptyString(item.reason))
		{
			vh.phoneText.setVisibility(TextView.GONE);
		}else{
			vh.phoneText.setVisibility(TextView.VISIBLE);
			vh.phoneText.setText(item.reason);
		}
		vh.statusText.setText(item.time);
		if(StringUtils.isEmptyString(item.type))
		{
			vh.timeText.setVisibility(TextView.GONE);
		}
		else
		{
			vh.timeText.setVisibility(TextView.VISIBLE);
			// Type "1" shows a grey label with no listener set here; any other non-empty type
			// shows a colored label with a click listener.
			if("1".equals(item.type))
			{
				vh.timeText.setText("已重新提交");
				vh.timeText.setTextColor(Color.parseColor("#cccccc"));
			}
			else
			{
				vh.timeText.setText("重新提交");
				vh.timeText.setTextColor(Color.parseColor("#22c4e0"));
				vh.timeText.setOnClickListener(new AddShopClickListener(this));
			}
		}
		
		return convertView;
	}
}
