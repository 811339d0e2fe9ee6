/*
 * Feeds the image grid in the post header from the hosting PostDetailActivity. It reads
 * detailEntity's URL list on every call instead of keeping a copy, so detailEntity must be set
 * before the grid asks for its count. Cells are recycled through a view holder, and each bind
 * loads the image by URL through ImageUtils.displayCached and attaches a preview listener for that
 * position.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.PostDetailEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

// 批注: image grid in header
public class ImageGridAdapter extends BaseAdapter {
    final PostDetailActivity activity;
    public ImageGridAdapter(PostDetailActivity act) {
        this.activity = act;
    }

    @Override
    public int getCount() {
        return activity.detailEntity.getFeedDetail().getUrlList().size();
    }

    @Override
    public Object getItem(int position) {
        return activity.detailEntity.getFeedDetail().getUrlList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder;
        if(convertView == null) {
            holder = new ImageGridViewHolder(this);
            convertView = LayoutInflater.from(activity.context48).inflate(R.layout.gveditrtem, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgv_pho);
            convertView.setTag(holder);
        }else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }
        // 批注: load grid image and set its click listener
        ImageUtils.displayCached(activity.context48, holder.imageView,
                ((PostDetailEntity.Post.Url) activity.detailEntity.getFeedDetail().getUrlList().get(position)).getUrl());

        // A new listener is made on every bind, so a recycled cell opens the preview for its
        // current position rather than the one it was first built for.
        holder.imageView.setOnClickListener(new ImagePreviewClickListener(this, position));
        return convertView;
    }
}
