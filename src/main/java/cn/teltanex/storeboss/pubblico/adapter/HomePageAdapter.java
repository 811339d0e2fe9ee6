/*
 * Grid adapter for home-page menu entries: each cell shows the entry's cached icon, its text and a
 * badge derived from its pending count. Rows are inflated once and reused through a HomeViewHolder
 * stored as the view's tag.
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
import cn.teltanex.storeboss.pubblico.entity.MenuList;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import java.util.List;

public class HomePageAdapter extends BaseAdapter {

    private Context context;
    private List<MenuList> menuList;

    public HomePageAdapter(Context context,List<MenuList> menuList) {
        super();
        this.context = context;
        this.menuList=menuList;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public MenuList getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeViewHolder holder=null;
        if(convertView==null){
            holder=new HomeViewHolder(this);
            convertView= LayoutInflater.from(context).inflate(R.layout.app_item_layout, null);
            holder.icon=(ImageView) convertView.findViewById(R.id.item_icon);
            holder.title=(TextView) convertView.findViewById(R.id.item_title);
            holder.badge=(TextView) convertView.findViewById(R.id.item_bag);
            convertView.setTag(holder);
        }else{
            holder=(HomeViewHolder) convertView.getTag();
        }
        MenuList entity = menuList.get(position);
        ImageUtils.displayCached(context,holder.icon,entity.image);
        holder.title.setText(entity.text);

        // An empty count is written back into the entity as "0", so the badge hides and later
        // binds skip this step.
        if (StringUtils.isEmptyString(entity.num)) {
            entity.num = "0";
        }
        // A count that is not a decimal integer makes parseInt throw NumberFormatException here.
        int i = Integer.parseInt(entity.num);
        // Counts 1 to 99 show the number on a pink circle, e.g. 7 shows "7"; 100 and above show a
        // text-less big-count icon; zero or a negative count hides the badge.
        if (i > 0 && i < 100) {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setText(String.valueOf(i));
            holder.badge.setBackgroundResource(R.drawable.circle_pink);
        } else if(i>=100) {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setText("");
            holder.badge.setBackgroundResource(R.drawable.icon_big);
        }else{
            holder.badge.setVisibility(View.GONE);
        }
        return convertView;
    }
}
