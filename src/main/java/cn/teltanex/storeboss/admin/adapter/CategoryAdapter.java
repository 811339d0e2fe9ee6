/*
 * Backs a two-level expandable category list in which each group is a Class1 from the given list
 * and its children are that group's class2 entries. Group rows show the group name, and their
 * colours and arrow icon follow the expanded state. Child rows show the name, highlighted with a
 * check icon when the child's selected flag is "1". Both row kinds reuse recycled views through
 * holder objects stored as the view tag.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.Class1;
import cn.teltanex.storeboss.admin.entity.Class2;

import java.util.List;

public class CategoryAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Holds the caller's list itself, not a copy, and counts and items are read from it on every
     * call, so edits show once the list is notified.
     */
    List<Class1> groups;

    public CategoryAdapter(Context context, List<Class1> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty class2 list gives a group with no children, while a null list throws
        // NullPointerException here.
        return groups.get(groupPosition).class2.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public Class1 getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public Class2 getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).class2.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CategoryGroupHolder holder;
        // A row is inflated and given a new holder only when no recycled view is passed in;
        // otherwise the holder is taken from the recycled view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.admin_goods_category_group_item, null);
            holder = new CategoryGroupHolder(this);
            convertView.setTag(holder);
            holder.label = (TextView) convertView.findViewById(R.id.tx_label);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.img_picture2);
        }
        holder = (CategoryGroupHolder) convertView.getTag();
        holder.label.setText(getGroupItem(groupPosition).name);
        // Both branches set the label colour, arrow icon and background, because a recycled row
        // keeps whatever the previous group left there.
        if (isExpanded) {
            holder.label.setTextColor(context.getResources().getColor(R.color.Yellow));
            holder.arrowIcon.setImageResource(R.mipmap.icon_unfold);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.White));
        } else {
            holder.arrowIcon.setImageResource(R.mipmap.icon_package_up);
            holder.label.setTextColor(Color.parseColor("#747474"));
            convertView.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CategoryChildHolder holder;
        if (convertView == null) {
            // Child rows follow the same pattern as group rows: inflate and tag a holder once,
            // then rebind on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.admin_goods_category_child_item, null);
            holder = new CategoryChildHolder(this);
            convertView.setTag(holder);
            holder.label = (TextView) convertView.findViewById(R.id.tx_label);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.img_selected);
        }
        holder = (CategoryChildHolder) convertView.getTag();
        // Selection is the string "1"; any other value, null included, draws the grey unselected
        // look with the check icon gone.
        if ("1".equals(getChildItem(groupPosition, childPosition).selected)) {
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.Yellow));
            holder.label.setTextColor(context.getResources().getColor(R.color.White));
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.label.setBackgroundColor(Color.parseColor("#f7f7f7"));
            holder.label.setTextColor(Color.parseColor("#747474"));
            holder.checkIcon.setVisibility(View.GONE);
        }
        holder.label.setText(getChildItem(groupPosition, childPosition).name);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
