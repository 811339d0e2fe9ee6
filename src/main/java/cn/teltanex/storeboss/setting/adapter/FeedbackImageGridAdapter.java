/*
 * Shows up to five feedback image cells in a grid. A cell with a URL shows the cached remote image
 * and a delete button; a cell with an empty string shows the layout's default placeholder and no
 * delete button. Views are recycled through a GridViewHolder, and the placeholder drawable
 * captured at inflation is kept under the image id tag so a recycled cell can be reset to it.
 * Tapping delete hands the position to DeleteImageClickListener, which posts an event instead of
 * changing the list here, and setData replaces the contents.
 */
package cn.teltanex.storeboss.setting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 意见反馈图片适配器
 */
public class FeedbackImageGridAdapter extends BaseAdapter {

    private Context                     context;                //上下文对象
    /**
     * The constructor replaces this initial list with its argument, so setData clears and refills
     * the caller's own list.
     */
    private List<String>                urlList = new ArrayList<>();              //数据列表
    private LayoutInflater              layoutInflater;         // 布局加载器
    
    public FeedbackImageGridAdapter(Context context, List<String> urlList){
        this.context = context;
        this.urlList = urlList;
        layoutInflater = LayoutInflater.from(this.context);
    }
    
    /**
     * Clears first, so passing the same list as urlList would leave it empty.
     */
    public void setData(Collection<String> datas) {
        urlList.clear();
        urlList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the count at five: a list of seven URLs shows only its first five cells.
        return urlList.size() < 5 ? urlList.size() : 5;
    }

    @Override
    public Object getItem(int position) {
        return urlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            holder = new GridViewHolder(this);
            convertView = layoutInflater.inflate(R.layout.item_common_feedback_image, null);
            holder.container = convertView.findViewById(R.id.container);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete);
            // Saves the drawable the layout starts with, before any URL is loaded into this view.
            convertView.setTag(R.id.image, holder.image.getDrawable());
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        
        // An empty string marks a slot with no image yet.
        if (!urlList.get(position).equals("")) {
            ImageUtils.displayCached(context, (View) holder.image, urlList.get(position));
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.image.setImageDrawable((Drawable) convertView.getTag(R.id.image));
            holder.deleteButton.setVisibility(View.GONE);
        }
        
        // 删除图片
        holder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, position));

        return convertView;
    }

}
