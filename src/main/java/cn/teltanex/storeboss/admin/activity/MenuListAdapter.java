/*
 * Draws the menu entries of AdminBBXActivity, one row per MenuList item, and reuses recycled rows
 * through a MenuViewHolder kept in the view's tag. Each row shows the entry's text, an icon picked
 * by its type code, and a total-count line. The count line is hidden for the preview entry.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.MenuList;

import java.util.List;

class MenuListAdapter extends BaseAdapter {

    private List<MenuList> menuList;
    private Context context;

    final AdminBBXActivity activity;

    public MenuListAdapter(AdminBBXActivity activity, Context context, List menuList) {
        this.activity = activity;
        this.context = context;
        this.menuList = menuList;
    }

    @Override
    public int getCount() {
        return this.menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getMenuAt(position);
    }

    public MenuList getMenuAt(int index) {
        return ((MenuList) menuList.get(index));
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder viewHolder;

        // A new row is inflated and its views are looked up once; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            viewHolder = new MenuViewHolder(this);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_menu_list, null);
            viewHolder.nameView = (TextView)convertView.findViewById(2131558781);
            viewHolder.iconView = (ImageView)convertView.findViewById(2131558560);
            viewHolder.countView = (TextView)convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuViewHolder)convertView.getTag();
        }

        MenuList data = menuList.get(position);
        viewHolder.nameView.setText(data.text);
        // The entry whose trimmed text is "预览" (preview) hides its count and gets the preview
        // icon. If its type matches a case below, that icon is still overridden.
        if("预览".equals(data.text.trim())){
            viewHolder.countView.setVisibility(View.GONE);
            viewHolder.iconView.setImageResource(R.drawable.home_icon_preview);
        }else{//显示总计件数
            viewHolder.countView.setVisibility(View.VISIBLE);
        }
        // A type outside these five codes leaves the icon as it was. On a recycled row, that is
        // the icon of the row drawn there before.
        switch (data.type) {
            case "100":
                viewHolder.iconView.setImageResource(R.drawable.bbx_shop);
                break;
            case "200":
                viewHolder.iconView.setImageResource(R.drawable.add_g);
                break;
            case "300":
                viewHolder.iconView.setImageResource(R.drawable.main_icon_tasks);
                break;
            case "400":
                viewHolder.iconView.setImageResource(R.drawable.main_icon_myfans);
                break;
            case "500":
                viewHolder.iconView.setImageResource(R.drawable.mine_my_joint_menber);
                break;
        }

        // The count text is set for every row, including the preview row where it is hidden. A num
        // of 3, for example, shows "总计：3件" (total: 3 pieces).
        viewHolder.countView.setText("总计：" + data.num + "件");

        return convertView;
    }
}
