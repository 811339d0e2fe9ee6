/*
 * Lists StoreEmployeeList entries as rows with an avatar, name, signature, service count, comment
 * count, online marker, user-type icon and score. getView inflates item_employee only for a new
 * view and caches its children in an EmployeeViewHolder tag. On each bind it sets the visibility
 * of each icon and count it shows. Some text fields are parsed as numbers, so a non-numeric
 * comment count or rank throws.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

import java.util.List;

public class EmployeeListAdapter extends BaseAdapter {
	private Context con;
	private List<StoreEmployeeList> list;

	public EmployeeListAdapter(Context con, List<StoreEmployeeList> data) {
		this.con = con;
		this.list = data;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int location) {
		return list.get(location);
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmployeeViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new EmployeeViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_employee, null);

			viewHolder.commentNumText = (TextView) convertView.findViewById(R.id.tv_comment_num);
			viewHolder.onlineIcon = (ImageView) convertView.findViewById(R.id.state);
			viewHolder.userNameText = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.signatureText = (TextView) convertView.findViewById(R.id.tv_signature);
			viewHolder.serviceNumText = (TextView) convertView.findViewById(R.id.tv_num);
			viewHolder.avatarImage = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.userTypeIcon = (ImageView) convertView.findViewById(R.id.img_user);
            viewHolder.divider = convertView.findViewById(R.id.v_top_space);
            viewHolder.hiddenIcon = (ImageView) convertView.findViewById(R.id.iv_employee_dot);
            viewHolder.scoreView = (ScoreView) convertView.findViewById(R.id.view);
            viewHolder.serviceIcon = (ImageView) convertView.findViewById(R.id.img_service);

			convertView.setTag(viewHolder);
		}

		viewHolder = (EmployeeViewHolder) convertView.getTag();
		StoreEmployeeList data = list.get(position);

        // The dot is hidden for every row.
        viewHolder.hiddenIcon.setVisibility(View.GONE);

		// Uses default_person_avatar for both drawable arguments.
		ImageUtils.displayWithResources(con, viewHolder.avatarImage, data.avatar,
				R.drawable.default_person_avatar, R.drawable.default_person_avatar);

        viewHolder.userNameText.setText(data.userName);
        viewHolder.signatureText.setText(data.signature);
        // Only the exact string "0" hides the service count and its icon. Any other value, for
        // example "1500", shows formatCount's result followed by "人".
        if ("0".equals(data.serviceNum)) {
            viewHolder.serviceIcon.setVisibility(View.GONE);
            viewHolder.serviceNumText.setVisibility(View.GONE);
        } else {
            viewHolder.serviceNumText.setVisibility(View.VISIBLE);
            viewHolder.serviceIcon.setVisibility(View.VISIBLE);
            viewHolder.serviceNumText.setText(NumberFormatUtils.formatCount(data.serviceNum)+"人");
        }

        // Only user type "2" shows the type icon; "1", "0" and every other value hide it.
        if ("2".equals(data.userType)) {
            viewHolder.userTypeIcon.setVisibility(View.VISIBLE);
        }else if ("1".equals(data.userType)) {
            viewHolder.userTypeIcon.setVisibility(View.GONE);
        }else if("0".equals(data.userType)){
            viewHolder.userTypeIcon.setVisibility(View.GONE);
        }else{
            viewHolder.userTypeIcon.setVisibility(View.GONE);
        }

        // onLine "1" hides the marker, and any other value, null included, shows the busy icon.
        if ("1".equals(data.onLine)) {
            viewHolder.onlineIcon.setVisibility(View.GONE);
            viewHolder.onlineIcon.setImageResource(R.drawable.appoint_icon_free);
        } else {
            viewHolder.onlineIcon.setVisibility(View.VISIBLE);
            viewHolder.onlineIcon.setImageResource(R.drawable.appoint_icon_busy);
        }

        // The count shows only when it is at least 1, so "12" gives "12评". A value of "0", an
        // empty string or null hides it, and non-integer text throws NumberFormatException.
        if (data.commentNum != null && !data.commentNum.equals("") && Integer.parseInt(data.commentNum) >= 1) {
            viewHolder.commentNumText.setVisibility(View.VISIBLE);
            viewHolder.commentNumText.setText(data.commentNum + "评");
        } else {
            viewHolder.commentNumText.setVisibility(View.GONE);
        }

        // The rank is halved, so "9" shows 4.5; when StringUtils reports it empty, the score falls
        // back to 3.
        if (StringUtils.isNotEmptyOrNull(data.userRank, true))
            viewHolder.scoreView.setRank(Float.parseFloat(data.userRank)/2);
        else
            viewHolder.scoreView.setRank(3);

		return convertView;
	}

}
