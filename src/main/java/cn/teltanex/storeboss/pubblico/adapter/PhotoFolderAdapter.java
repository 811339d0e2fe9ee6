/*
 * List adapter for photo albums: each row shows the album's cover loaded from local storage, its
 * name and the number of photos it holds. Rows are inflated once and reused through a
 * FolderViewHolder kept as the view's tag.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.entity.AlbumInfo;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

public class PhotoFolderAdapter extends BaseAdapter {

    /**
     * Holds the holder of the row bound last; getView reassigns it on every call, so it carries no
     * state between rows.
     */
    private FolderViewHolder holder;
    private LayoutInflater mInflater;
    private Context context;
    private List<AlbumInfo> list;

    public PhotoFolderAdapter(Context context, List<AlbumInfo> list) {
        super();
        mInflater = LayoutInflater.from(context);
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
        AlbumInfo mInfo = list.get(position);
        if (convertView == null) {
            holder = new FolderViewHolder(this);
            convertView = mInflater.inflate(R.layout.folder_item, null);
            ImageView iv = (ImageView) convertView.findViewById(R.id.cover);
            TextView tv = (TextView) convertView.findViewById(R.id.folder_name);
            TextView count = (TextView) convertView.findViewById(R.id.folder_count);
            holder.icon = iv;
            holder.title = tv;
            holder.count = count;
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        ImageUtils.displayWithResources(context,holder.icon,"file://"+mInfo.getPath_absolute(), R.drawable.ic_def_square,R.drawable.default72);
        holder.title.setText(mInfo.getName_album());
        // The count is the size of the album's photo list, e.g. 12 photos show "(12张)".
        holder.count.setText("(" + list.get(position).getList().size() + "张)");
        return convertView;
    }

}
