/*
 * Renders StoreEmployeeList entries as employee rows showing the avatar, name, optional store,
 * service count, VIP mark, online marker, comment count and star score. Three flags set at
 * construction shape each row. hasDistance chooses between the distance and the fan count in a
 * shared text view. hasSeparate toggles the two divider lines in opposite directions.
 * isOrderNumber decides whether the order count is written or hidden. Child views are looked up
 * once per inflated row and cached in a MoreEmployeeHolder stored as the tag, and that holder is
 * always read back from the tag before binding.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

import java.util.List;

public class MoreEmployeeAdapter extends BaseAdapter {
	
	/**
	 * The list is public, so callers can change it directly; after doing so they must call
	 * notifyDataSetChanged for the rows to follow.
	 */
	public List<StoreEmployeeList> list;
	private Context context;
	private boolean hasDistance;
	private boolean hasSeparate;//区分线控制
	/**
	 * The first two constructors never set this flag, so it stays false and their rows hide the
	 * order count.
	 */
	private boolean isOrderNumber;//是否显示订单数

	public MoreEmployeeAdapter(Context context,
			List<StoreEmployeeList> list, Boolean hasDistance) {
		super();
		this.list = list;
		this.hasDistance = hasDistance;
		this.context = context;
		// With this constructor, hasSeparate defaults to true.
		this.hasSeparate=true;
	}
	
	public MoreEmployeeAdapter(Context context,
			List<StoreEmployeeList> list, Boolean hasDistance, Boolean hasSeparate) {
		super();
		this.list = list;
		this.hasDistance = hasDistance;
		this.context = context;
		this.hasSeparate=hasSeparate;
	}
	
	public MoreEmployeeAdapter(Context context,
			List<StoreEmployeeList> list, Boolean hasDistance,Boolean isOrderNumber, Boolean hasSeparate) {
		super();
		this.list = list;
		this.hasDistance = hasDistance;
		this.context = context;
		this.isOrderNumber=isOrderNumber;
		this.hasSeparate=hasSeparate;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows share the id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			MoreEmployeeHolder holder = new MoreEmployeeHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					2130903340, null);
			holder.commentCountText=(TextView) convertView.findViewById(2131559283);
			holder.onlineStatusImage = (ImageView) convertView
					.findViewById(2131558668);
			holder.nameText = (TextView) convertView.findViewById(2131558562);
			holder.storeNameText = (TextView) convertView.findViewById(2131559333);
			holder.serviceNumText = (TextView) convertView.findViewById(2131558663);
			holder.avatarImage = (ImageView) convertView.findViewById(2131558560);
			holder.vipImage = (ImageView) convertView.findViewById(2131559281);
			holder.distanceOrFansText = (TextView) convertView.findViewById(2131559674);
			holder.scoreView = (ScoreView) convertView.findViewById(2131559671);
			holder.serviceNumImage = (ImageView) convertView.findViewById(2131559332);
			holder.orderNumText = (TextView) convertView.findViewById(2131559672);
			holder.secondLine = convertView.findViewById(2131559675);
			holder.firstLine = convertView.findViewById(2131559670);
			holder.storeLayout = convertView.findViewById(2131559673);
			
			convertView.setTag(holder);
		}
		// The holder is read back from the tag on both paths, so a freshly inflated row is bound
		// exactly like a recycled one.
		MoreEmployeeHolder holder = (MoreEmployeeHolder) convertView.getTag();
		StoreEmployeeList employeeList = list.get(position);
		//带距离的
		if(hasDistance){
			holder.distanceOrFansText.setVisibility(View.VISIBLE);
			holder.distanceOrFansText.setText(employeeList.distance);
			
		}
		else{
			holder.distanceOrFansText.setVisibility(View.VISIBLE);
			// A null or empty fansNum shows "0粉丝" without calling the formatter; otherwise the
			// count is formatted and followed by 粉丝.
			if (!TextUtils.isEmpty(employeeList.fansNum)) {
				holder.distanceOrFansText.setText(NumberFormatUtils.formatCount(employeeList.fansNum) + "粉丝");
			} else {
				holder.distanceOrFansText.setText("0粉丝");
			}
		}
			// With hasSeparate true, firstLine is hidden and secondLine shown; with false it is
			// the reverse, so exactly one divider is visible in each row.
			if(hasSeparate){
				holder.firstLine.setVisibility(View.GONE);
			}else{
				holder.firstLine.setVisibility(View.VISIBLE);
			}
			if(isOrderNumber){
				if (!TextUtils.isEmpty(employeeList.orderNum)) {
					holder.orderNumText.setText(NumberFormatUtils.formatCount(employeeList.orderNum) + "订单");
				} else {
					holder.orderNumText.setText("0订单");
				}
			}else{
				holder.orderNumText.setVisibility(View.GONE);
			}
			
			if(hasSeparate){
				holder.secondLine.setVisibility(View.VISIBLE);
			}else{
				holder.secondLine.setVisibility(View.GONE);
			}
		
		
		ImageUtils.displayCached(context,holder.avatarImage, employeeList.avatar);
		holder.nameText.setText(employeeList.userName);
		if(!StringUtils.isEmptyString(employeeList.storeName)){
			holder.storeLayout.setVisibility(View.VISIBLE);
			holder.storeNameText.setText(employeeList.storeName);
		}else{
			holder.storeLayout.setVisibility(View.GONE);
		}
		
		
		
		// Only the literal "0" hides the service count; any other value, including null or empty,
		// goes to formatCount and is followed by 人.
		if("0".equals(employeeList.serviceNum)){
			holder.serviceNumImage.setVisibility(View.GONE);
			holder.serviceNumText.setVisibility(View.GONE);
		}else{
			holder.serviceNumText.setVisibility(View.VISIBLE);
			holder.serviceNumImage.setVisibility(View.VISIBLE);
			holder.serviceNumText.setText(NumberFormatUtils.formatCount(employeeList.serviceNum)+"人");
		}
		
		// Only a userType of "2" shows the VIP mark; "1", "0" and every other value hide it.
		if ("2".equals(employeeList.userType)) {
			holder.vipImage.setVisibility(View.VISIBLE);
		}else if ("1".equals(employeeList.userType)) {
			holder.vipImage.setVisibility(View.GONE);
		}else if ("0".equals(employeeList.userType)) {
			holder.vipImage.setVisibility(View.GONE);
		}else {
			holder.vipImage.setVisibility(View.GONE);
		}
		
		// An onLine value of "1" hides the marker image; any other value shows it with the other
		// drawable.
		if("1".equals(employeeList.onLine)){
			holder.onlineStatusImage.setVisibility(View.GONE);
			holder.onlineStatusImage.setImageResource(2130837928);
		} else{
			holder.onlineStatusImage.setVisibility(View.VISIBLE);
			holder.onlineStatusImage.setImageResource(2130837927);
		}
		
		// A non-empty commentNum must parse as an int. A value of 1 or more shows text such as
		// "5评", zero or a negative value hides it, and non-numeric text throws a
		// NumberFormatException.
		if (employeeList.commentNum != null
				&& !employeeList.commentNum.equals("")) {
			if (Integer.parseInt(employeeList.commentNum) >= 1) {
				holder.commentCountText.setVisibility(View.VISIBLE);
				holder.commentCountText.setText(employeeList.commentNum + "评");
			} else {
				holder.commentCountText.setVisibility(View.GONE);
			}
		}else{
			holder.commentCountText.setVisibility(View.GONE);
		}
		
		// 设置星级
		if (StringUtils.isNotEmptyOrNull(employeeList.userRank, true)) {
			// userRank is halved before it reaches the score view, so "8" becomes 4.0; a rank that
			// fails the emptiness check falls back to 3.
			holder.scoreView.setRank((Float.parseFloat(employeeList.userRank)) / 2);
		} else {
			holder.scoreView.setRank(3);
		}

		return convertView;
	}
	

}
