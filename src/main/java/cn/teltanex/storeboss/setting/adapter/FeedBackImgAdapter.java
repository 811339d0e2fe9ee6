/*
 * Lists the image URLs of a feedback item in an adapter view. getView reuses recycled rows through
 * a holder stored in the view's tag. It loads each URL through ImageUtils.displayCached and
 * attaches a click listener created with the row's position. The list is kept by reference, so the
 * owner must call notifyDataSetChanged after changing it.
 */
package cn.teltanex.storeboss.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.setting.entity.UrlList;

import java.util.List;

/**
 * 反馈详情图片适配器, 点击图片大图浏览
 */
public class FeedBackImgAdapter extends BaseAdapter {

    Context                             context;                //上下文对象
    List<UrlList>                       urlList;                //图片列表

    public FeedBackImgAdapter(Context context, List<UrlList> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the row count.
        return urlList.size();
    }

    @Override
    public UrlList getItem(int position) {
        return urlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        if (convertView == null) {
            holder = new ImageViewHolder(this);
            // Inflated without a parent, so layout params on the item's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feedback_image, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        ImageUtils.displayCached(context, holder.image, urlList.get(position).url);
        // A new listener is attached on every bind, so a recycled row never keeps the position of
        // the item it showed before.
        holder.image.setOnClickListener(new ImageClickListener(this, position));
        return convertView;
    }

}
