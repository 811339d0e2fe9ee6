/*
 * Shows up to four StoreEmployeeList entries as grid cells, each a quarter of the screen wide,
 * with a name, avatar, service count and optional source badge. The constructor measures the
 * display once. getView applies that width to each cell's container, binds the fields, and touches
 * the badge only after setFlag(true).
 */
package cn.teltanex.storeboss.manage.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class OwnEmployeeGridAdapter extends BaseAdapter {

    List<StoreEmployeeList> list;
	Context context;
    private int width;

    private boolean tagFlag = false;

	/**
	 * context must be an Activity, because it is cast to read the window's display metrics; any
	 * other Context throws ClassCastException.
	 */
	public OwnEmployeeGridAdapter(Context context,
                                  List<StoreEmployeeList> list) {
		this.list = list;
		this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This is a quarter of the display width in pixels, so 1080 gives 270. It is fixed at
        // construction and never recomputed.
        width = dm.widthPixels/4;
        LogUtils.w("width====" + width);
	}

    public void setFlag(boolean tag){
        tagFlag = tag;
    }

	@Override
	public int getCount() {
		// Cells are capped at four: 6 employees give 4 cells.
		return list.size() <= 4 ? list.size() : 4;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        LogUtils.d(position+"---num");

        OwnEmployeeViewHolder holder;
		if (convertView == null){
            holder = new OwnEmployeeViewHolder(this);
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.item_employee_in_store, null);

            holder.itemContainer = convertView.findViewById(R.id.container);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_employee_name);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.img_avatar);
            holder.sourceBadge = (ImageView) convertView.findViewById(R.id.iv_employee_source);
            holder.serviceNumText = (TextView) convertView.findViewById(R.id.tv_num);
			convertView.setTag(holder);
		}

        holder = (OwnEmployeeViewHolder) convertView.getTag();

        // Each bind sets the cell container to the stored width with content height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemContainer.setLayoutParams(params);

		StoreEmployeeList info = list.get(position);

		holder.nameText.setText(info.userName);
        holder.serviceNumText.setText(NumberFormatUtils.formatWan(info.serviceNum) + "人");
		ImageUtils.displayDefault(context, holder.avatarImage, info.avatar);

        // When the flag is false, the badge keeps whatever visibility the layout or recycled view
        // had. When it is true, only source "3" shows the badge.
        if (tagFlag) {
            if (info.source != null && info.source.equals("3")) {
                holder.sourceBadge.setVisibility(View.VISIBLE);
            } else {
                holder.sourceBadge.setVisibility(View.GONE);
            }
        }

		return convertView;
	}
}
