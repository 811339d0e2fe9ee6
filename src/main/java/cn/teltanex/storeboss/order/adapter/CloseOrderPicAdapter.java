/*
 * Shows CloseOrderPic images in adapter cells and loads each one through ImageUtils.displayCached.
 * Every image is wired to a ClosePicClickListener that receives the row position and the picture
 * addresses of the whole list. A row is inflated once, and its ImageView is cached in a
 * ClosePicHolder kept as the view tag.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.teltanex.storeboss.order.entity.CloseOrderPic;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CloseOrderPicAdapter extends BaseAdapter {

	List<CloseOrderPic> list;

	Context context;

	public CloseOrderPicAdapter(Context context, List<CloseOrderPic> list) {
		super();
		this.list = list;
		this.context = context;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClosePicHolder holder;
		// Inflation happens only when the list offers no recycled view; otherwise the cached
		// holder is taken from the tag.
		if (convertView == null) {
			holder = new ClosePicHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(2130903278, null);
			holder.imageView = (ImageView) convertView
					.findViewById(2131558463);
			convertView.setTag(holder);
		} else {
			holder = (ClosePicHolder) convertView.getTag();
		}
		CloseOrderPic item = list.get(position);
		ImageUtils.displayCached(context, (View) holder.imageView, item.pic);
		
		//生成一个图片列表, 供点击图片放大预览功能用
		ArrayList<String> picList = new ArrayList<String>();
		// The address list is rebuilt from the entire backing list on each bind, in adapter order,
		// so the position handed to the listener indexes the same picture in it.
		for (CloseOrderPic pic : list) {
			picList.add(pic.pic);
		}
		
		//预览图片
		holder.imageView.setOnClickListener(new ClosePicClickListener(this, position, picList));

		return convertView;
	}

}
