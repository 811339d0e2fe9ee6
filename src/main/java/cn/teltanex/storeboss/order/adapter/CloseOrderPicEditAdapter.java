/*
 * Backs an editable picture grid of CloseOrderPic items. A cell with an empty pic shows a
 * placeholder background and hides its delete button, while a cell with a pic loads the image and
 * shows the button. Each bind attaches a ClosePicDeleteClickListener and a
 * ClosePicUploadClickListener that carry the item and its position. The adapter also keeps the
 * ClosePicActionListener given to setUploadPic and the GridView passed to the constructor.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import cn.teltanex.storeboss.order.entity.CloseOrderPic;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

public class CloseOrderPicEditAdapter extends BaseAdapter {

	private List<CloseOrderPic> list;

	private Context context;
	private GridView gv;

	public CloseOrderPicEditAdapter(GridView gv, Context context,
			List<CloseOrderPic> list) {
		super();
		this.list = list;
		this.context = context;
		this.gv = gv;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CloseOrderPic getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClosePicEditHolder holder;
		if (convertView == null) {
			holder = new ClosePicEditHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					2130903279, null);
			holder.imageView = (ImageView) convertView
					.findViewById(2131558463);
			holder.deleteButton = (Button) convertView
					.findViewById(2131559133);
			convertView.setTag(holder);
		} else {
			holder = (ClosePicEditHolder) convertView.getTag();
		}
		// Both tags are reset on every bind: the delete button carries the current position and
		// the image carries its row view, so anything reading these tags later sees this bind's
		// values.
		holder.deleteButton.setTag(position);
		holder.imageView.setTag(convertView);
		CloseOrderPic item = list.get(position);
		// TextUtils.isEmpty treats both null and "" as having no picture.
		if (TextUtils.isEmpty(item.pic)) {
			holder.imageView.setBackgroundResource(2130837857);
			// Clearing the drawable removes any image left over from the cell's previous item.
			holder.imageView.setImageDrawable(null);
			holder.deleteButton.setVisibility(View.INVISIBLE);
		} else {
			holder.imageView.setBackgroundColor(2130838071);
			ImageUtils.displayCached(context, (View) holder.imageView, item.pic);
			holder.deleteButton.setVisibility(View.VISIBLE);
		}

		holder.deleteButton.setOnClickListener(new ClosePicDeleteClickListener(this,
				item, position));

		holder.imageView.setOnClickListener(new ClosePicUploadClickListener(this,
				item, position));

		return convertView;
	}

	ClosePicActionListener uploadPic;

	public void setUploadPic(ClosePicActionListener uploadPic) {
		this.uploadPic = uploadPic;
	}

}
