/*
 * Shows up to nine images of a post in a grid, each with a delete icon whose listener gets the
 * cell's position. An empty string in the list yields a cleared image without a delete icon.
 * setData replaces the contents of the same list the constructor received and redraws the grid.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Context;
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

public class PostImageGridAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<String> urlList = new ArrayList<String>();
    private Context context;

    public PostImageGridAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
        layoutInflater = LayoutInflater.from(this.context);
    }

    public void setData(Collection<String> datas) {
        // Clearing and refilling instead of reassigning keeps the list object shared with the
        // caller, who sees the new contents too.
        urlList.clear();
        urlList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Items past the ninth are never shown: with 12 urls the grid has 9 cells.
        return urlList.size()<9?urlList.size(): 9;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        PostImageViewHolder holder;
        if (convertView == null) {
            holder = new PostImageViewHolder(this);
            convertView = layoutInflater.inflate(R.layout.new_post_image_item, null);
            holder.view = (View) convertView.findViewById(R.id.new_post_image_item_view);
            holder.imageView = (ImageView) convertView.findViewById(R.id.new_post_image_item_icon);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.new_post_image_item_delete_icon);
            convertView.setTag(holder);

        } else {
            holder = (PostImageViewHolder) convertView.getTag();

        }
        if (!urlList.get(position).equals("")){
            ImageUtils.displayCached(context, holder.imageView, urlList.get(position));
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }else {
            // Clearing the drawable matters for recycled cells, which would otherwise still show
            // the previous image.
            holder.imageView.setImageDrawable(null);
            holder.deleteIcon.setVisibility(View.GONE);
        }
        // Rebound on every call because a recycled cell may now stand at a different position.
        holder.deleteIcon.setOnClickListener(new DeleteImageClickListener(this, position));

        return convertView;
    }
}
