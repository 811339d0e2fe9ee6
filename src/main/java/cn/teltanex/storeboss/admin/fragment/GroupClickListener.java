/*
 * Handles taps on a top-level category: tapping a different group makes it the selected tab,
 * selects its first subcategory and loads that subcategory's goods.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import cn.teltanex.storeboss.admin.entity.Class1;

import com.lidroid.xutils.util.LogUtils;

class GroupClickListener
    implements android.widget.ExpandableListView.OnGroupClickListener
{

    final PreviewRequestCallback callback;

    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        boolean flag = false;
        LogUtils.e((new StringBuilder("test==1=groupPos==")).append(callback.fragment.selectedTab).append("==groupPosition==").append(i).toString());
        // Tapping the group that is already selected returns true, which consumes the click so the
        // list does not toggle that group.
        if(callback.fragment.selectedTab == i)
        {
            flag = true;
        } else
        {
            callback.fragment.selectedTab = i;
            callback.fragment.selectCategory(callback.fragment.selectedEntity.getClass1(), i, 0);
            // Needs group i to have a child at index 0.
            callback.fragment.loadFilteredGoods(((Class1)callback.fragment.selectedEntity.getClass1().get(i)).class2.get(0).cid, ((Class1)callback.fragment.selectedEntity.getClass1().get(i)).type);
        }
        return flag;
    }

    GroupClickListener(PreviewRequestCallback previewrequestcallback)
    {
        callback = previewrequestcallback;
    }
}
